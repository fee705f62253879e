/*
 * Pairs each photo source with an int code: CAMERA 0, GALLERY 1, UNKNOWN -1.
 */
package uk.co.quadelix.driver.feature.dordevio;

enum PhotoSource {
   CAMERA(0),
   GALLERY(1),
   UNKNOWN(-1);

   private final int code;

   private PhotoSource(int code) {
      this.code = code;
   }

   public final int getCode() {
      return this.code;
   }
}
