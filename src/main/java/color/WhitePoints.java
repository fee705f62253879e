/*
 * Keeps one shared catalogue of white points: the static initializer builds every WhitePoint once
 * from two float coordinates, and the getters on INSTANCE hand back those same objects. Some white
 * points are constructed there but never stored, so only four are reachable.
 */
package color;

public final class WhitePoints {

  public static final WhitePoints INSTANCE = new WhitePoints();

  private static final WhitePoint illuminantC;

  private static final WhitePoint illuminantD50;

  private static final WhitePoint illuminantD60;

  private static final WhitePoint illuminantD65;

  /**
   * Three entries; the middle one is exactly 1.0.
   */
  private static final float[] whitePointXyz;

  static {
    // The remaining white points are constructed but not kept.
    new WhitePoint(0.44757f, 0.40745f);
    new WhitePoint(0.34842f, 0.35161f);
    illuminantC = new WhitePoint(0.31006f, 0.31616f);
    illuminantD50 = new WhitePoint(0.34567f, 0.35850f);
    new WhitePoint(0.33242f, 0.34743f);
    illuminantD60 = new WhitePoint(0.32168f, 0.33767f);
    illuminantD65 = new WhitePoint(0.31271f, 0.32902f);
    new WhitePoint(0.29902f, 0.31485f);
    new WhitePoint(0.33333f, 0.33333f);
    whitePointXyz = new float[]{0.964212f, 1.00000f, 0.825188f};
  }

  public final WhitePoint getIlluminantC() {
    return illuminantC;
  }

  public final WhitePoint getIlluminantD50() {
    return illuminantD50;
  }

  public final WhitePoint getIlluminantD60() {
    return illuminantD60;
  }

  public final WhitePoint getIlluminantD65() {
    return illuminantD65;
  }

  /**
   * Returns the shared array itself, so writing into the result changes it for every later caller.
   */
  public final float[] getWhitePointXyz() {
    return whitePointXyz;
  }

  private WhitePoints() {}
}
