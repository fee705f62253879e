/*
 * Holds public constants and no behaviour: int positions running from 0 up to 64, and int arrays
 * whose values each run in ascending order. A position reads an element only when it is below that
 * array's length, so the same number can be valid for one array and out of range for another. The
 * ints are compile-time constants, while each array is one shared object built when the class
 * initialises.
 */
package app.resource;

/** Styleable attribute arrays and the indices of attributes within them. */
public final class AttrIds {
  /**
   * A static final int with a literal value is a compile-time constant, so classes that read it
   * get the value copied in when they are compiled; after changing a value here, every class that
   * uses it must be recompiled or it keeps the old number.
   */
  public static final int resIdA = 14;

  /**
   * resIdA0 and resIdA1 both hold 4; equal values are allowed because each constant is only a
   * position, not a key that must be unique.
   */
  public static final int resIdA0 = 4;

  public static final int resIdA1 = 4;

  public static final int resIdA2 = 0;

  public static final int resIdA3 = 18;

  /**
   * Used as a position, 27 needs an array of at least 28 elements; of the arrays below, only
   * attrIdsF (42) and attrIdsY3 (66) are that long.
   */
  public static final int resIdA4 = 27;

  public static final int resIdB = 15;

  public static final int resIdB0 = 5;

  public static final int resIdB1 = 6;

  public static final int resIdB2 = 1;

  public static final int resIdB3 = 19;

  public static final int resIdB4 = 28;

  public static final int resIdC = 16;

  public static final int resIdC0 = 6;

  public static final int resIdC1 = 7;

  public static final int resIdC2 = 2;

  public static final int resIdC3 = 20;

  public static final int resIdC4 = 29;

  public static final int resIdD1 = 8;

  public static final int resIdD2 = 3;

  public static final int resIdD3 = 21;

  public static final int resIdD4 = 30;

  public static final int resIdE = 3;

  public static final int resIdE0 = 0;

  public static final int resIdE1 = 9;

  public static final int resIdE2 = 4;

  public static final int resIdE3 = 22;

  public static final int resIdE4 = 31;

  public static final int resIdF0 = 1;

  public static final int resIdF2 = 5;

  public static final int resIdF3 = 23;

  public static final int resIdF4 = 32;

  public static final int resIdG = 0;

  public static final int resIdG1 = 0;

  public static final int resIdG2 = 6;

  public static final int resIdG3 = 24;

  public static final int resIdG4 = 33;

  public static final int resIdH = 1;

  public static final int resIdH0 = 0;

  public static final int resIdH1 = 1;

  public static final int resIdH2 = 7;

  public static final int resIdH3 = 25;

  public static final int resIdH4 = 34;

  public static final int resIdI = 2;

  public static final int resIdI0 = 1;

  public static final int resIdI1 = 2;

  public static final int resIdI2 = 8;

  public static final int resIdI4 = 35;

  public static final int resIdJ = 3;

  public static final int resIdJ0 = 2;

  public static final int resIdJ1 = 3;

  public static final int resIdJ2 = 9;

  public static final int resIdJ3 = 0;

  public static final int resIdJ4 = 36;

  public static final int resIdK = 4;

  public static final int resIdK1 = 4;

  public static final int resIdK3 = 1;

  public static final int resIdK4 = 37;

  public static final int resIdL = 5;

  public static final int resIdL0 = 0;

  public static final int resIdL1 = 5;

  public static final int resIdL2 = 0;

  public static final int resIdL3 = 2;

  public static final int resIdL4 = 38;

  public static final int resIdM = 6;

  public static final int resIdM0 = 1;

  public static final int resIdM1 = 6;

  public static final int resIdM2 = 1;

  public static final int resIdM3 = 3;

  public static final int resIdM4 = 39;

  public static final int resIdN = 7;

  public static final int resIdN1 = 7;

  public static final int resIdN2 = 2;

  public static final int resIdN3 = 4;

  /**
   * Position 40 fits attrIdsF, whose last position is 41, and attrIdsY3.
   */
  public static final int resIdN4 = 40;

  public static final int resIdO = 8;

  public static final int resIdO0 = 0;

  public static final int resIdO1 = 8;

  public static final int resIdO2 = 3;

  public static final int resIdO3 = 5;

  public static final int resIdO4 = 41;

  public static final int resIdP = 9;

  public static final int resIdP1 = 9;

  public static final int resIdP2 = 4;

  public static final int resIdP3 = 6;

  /**
   * 42 is one past attrIdsF's last position, 41, so applied to attrIdsF it throws
   * ArrayIndexOutOfBoundsException; only attrIdsY3 is long enough for it.
   */
  public static final int resIdP4 = 42;

  public static final int resIdQ = 10;

  public static final int resIdQ0 = 0;

  public static final int resIdQ2 = 5;

  public static final int resIdQ3 = 7;

  public static final int resIdQ4 = 43;

  public static final int resIdR = 11;

  public static final int resIdR0 = 1;

  public static final int resIdR1 = 0;

  public static final int resIdR2 = 6;

  public static final int resIdR3 = 8;

  public static final int resIdR4 = 44;

  public static final int resIdS = 12;

  public static final int resIdS1 = 1;

  public static final int resIdS2 = 9;

  public static final int resIdS3 = 9;

  public static final int resIdS4 = 45;

  public static final int resIdT = 13;

  public static final int resIdT0 = 0;

  public static final int resIdT1 = 2;

  public static final int resIdT2 = 10;

  public static final int resIdT3 = 10;

  public static final int resIdT4 = 46;

  public static final int resIdU = 14;

  public static final int resIdU0 = 1;

  public static final int resIdU1 = 3;

  public static final int resIdU3 = 12;

  public static final int resIdU4 = 47;

  public static final int resIdV = 15;

  public static final int resIdV0 = 2;

  public static final int resIdV1 = 4;

  public static final int resIdV2 = 0;

  public static final int resIdV3 = 14;

  public static final int resIdV4 = 48;

  public static final int resIdW = 16;

  public static final int resIdW1 = 5;

  public static final int resIdW2 = 1;

  public static final int resIdW4 = 49;

  public static final int resIdX = 17;

  public static final int resIdX0 = 0;

  public static final int resIdX1 = 6;

  public static final int resIdX2 = 2;

  public static final int resIdX3 = 0;

  public static final int resIdX4 = 50;

  public static final int resIdY = 18;

  public static final int resIdY1 = 10;

  public static final int resIdY2 = 3;

  public static final int resIdY4 = 51;

  public static final int resIdZ = 19;

  public static final int resIdZ0 = 0;

  public static final int resIdZ1 = 11;

  public static final int resIdZ2 = 4;

  public static final int resIdZ3 = 0;

  /**
   * 52 needs at least 53 elements, which among these arrays only attrIdsY3 has.
   */
  public static final int resIdZ4 = 52;

  public static final int resIdLowerA0 = 20;

  public static final int resIdLowerA1 = 1;

  public static final int resIdLowerA3 = 5;

  public static final int resIdLowerA4 = 1;

  /**
   * The suffix-5 run starts at 53, again in range only for attrIdsY3.
   */
  public static final int resIdLowerA5 = 53;

  public static final int resIdLowerB = 0;

  public static final int resIdLowerB0 = 21;

  public static final int resIdLowerB1 = 2;

  public static final int resIdLowerB2 = 0;

  public static final int resIdLowerB3 = 6;

  public static final int resIdLowerB4 = 2;

  public static final int resIdLowerB5 = 54;

  public static final int resIdLowerC = 1;

  public static final int resIdLowerC0 = 22;

  public static final int resIdLowerC1 = 3;

  public static final int resIdLowerC2 = 1;

  public static final int resIdLowerC3 = 7;

  public static final int resIdLowerC4 = 3;

  public static final int resIdLowerC5 = 57;

  public static final int resIdLowerD0 = 23;

  public static final int resIdLowerD1 = 4;

  public static final int resIdLowerD4 = 4;

  public static final int resIdLowerD5 = 58;

  public static final int resIdLowerE = 0;

  public static final int resIdLowerE0 = 24;

  public static final int resIdLowerE1 = 5;

  public static final int resIdLowerE2 = 0;

  public static final int resIdLowerE3 = 0;

  public static final int resIdLowerE4 = 5;

  public static final int resIdLowerE5 = 59;

  public static final int resIdLowerF = 1;

  public static final int resIdLowerF0 = 25;

  public static final int resIdLowerF1 = 6;

  public static final int resIdLowerF2 = 1;

  public static final int resIdLowerF3 = 1;

  public static final int resIdLowerF4 = 6;

  public static final int resIdLowerF5 = 60;

  public static final int resIdLowerG = 2;

  public static final int resIdLowerG0 = 26;

  public static final int resIdLowerG1 = 7;

  public static final int resIdLowerG3 = 2;

  public static final int resIdLowerG4 = 7;

  public static final int resIdLowerG5 = 61;

  public static final int resIdLowerH = 3;

  public static final int resIdLowerH0 = 27;

  public static final int resIdLowerH1 = 8;

  public static final int resIdLowerH2 = 0;

  public static final int resIdLowerH4 = 8;

  public static final int resIdLowerH5 = 62;

  public static final int resIdLowerI = 4;

  public static final int resIdLowerI0 = 28;

  public static final int resIdLowerI1 = 9;

  public static final int resIdLowerI2 = 1;

  public static final int resIdLowerI3 = 0;

  public static final int resIdLowerI4 = 9;

  public static final int resIdLowerI5 = 63;

  public static final int resIdLowerJ = 5;

  public static final int resIdLowerJ0 = 29;

  public static final int resIdLowerJ1 = 10;

  public static final int resIdLowerJ3 = 1;

  public static final int resIdLowerJ4 = 10;

  /**
   * 64 is the largest value in the class; it is the second-to-last position of the 66-element
   * attrIdsY3 and out of range for every other array here.
   */
  public static final int resIdLowerJ5 = 64;

  public static final int resIdLowerK = 6;

  public static final int resIdLowerK0 = 30;

  public static final int resIdLowerK1 = 11;

  public static final int resIdLowerK2 = 0;

  public static final int resIdLowerK3 = 2;

  public static final int resIdLowerK4 = 11;

  public static final int resIdLowerL0 = 31;

  public static final int resIdLowerL1 = 12;

  public static final int resIdLowerL2 = 1;

  public static final int resIdLowerL3 = 3;

  public static final int resIdLowerL4 = 12;

  /**
   * The suffix-5 values restart here, with resIdLowerL5, resIdLowerM5 and resIdLowerN5 at 0, 1 and
   * 2, so a suffix does not tell the range of its value.
   */
  public static final int resIdLowerL5 = 0;

  public static final int resIdLowerM = 0;

  public static final int resIdLowerM0 = 32;

  public static final int resIdLowerM1 = 13;

  public static final int resIdLowerM2 = 2;

  public static final int resIdLowerM3 = 4;

  public static final int resIdLowerM4 = 13;

  public static final int resIdLowerM5 = 1;

  public static final int resIdLowerN = 1;

  public static final int resIdLowerN0 = 33;

  public static final int resIdLowerN1 = 14;

  public static final int resIdLowerN3 = 5;

  public static final int resIdLowerN4 = 14;

  public static final int resIdLowerN5 = 2;

  public static final int resIdLowerO = 2;

  public static final int resIdLowerO0 = 34;

  public static final int resIdLowerO1 = 15;

  public static final int resIdLowerO2 = 0;

  public static final int resIdLowerO3 = 6;

  public static final int resIdLowerO4 = 15;

  public static final int resIdLowerP = 3;

  public static final int resIdLowerP0 = 35;

  public static final int resIdLowerP1 = 16;

  public static final int resIdLowerP2 = 1;

  public static final int resIdLowerP3 = 7;

  public static final int resIdLowerP4 = 16;

  public static final int resIdLowerQ = 4;

  public static final int resIdLowerQ0 = 36;

  public static final int resIdLowerQ1 = 19;

  public static final int resIdLowerQ2 = 2;

  public static final int resIdLowerQ3 = 8;

  public static final int resIdLowerQ4 = 17;

  public static final int resIdLowerR = 5;

  public static final int resIdLowerR0 = 37;

  public static final int resIdLowerR1 = 20;

  public static final int resIdLowerR3 = 9;

  public static final int resIdLowerR4 = 18;

  public static final int resIdLowerS = 6;

  public static final int resIdLowerS0 = 39;

  public static final int resIdLowerS2 = 0;

  public static final int resIdLowerS3 = 10;

  public static final int resIdLowerS4 = 19;

  public static final int resIdLowerT = 7;

  public static final int resIdLowerT0 = 40;

  public static final int resIdLowerT1 = 0;

  public static final int resIdLowerT2 = 1;

  public static final int resIdLowerT3 = 11;

  public static final int resIdLowerT4 = 20;

  public static final int resIdLowerU = 8;

  /**
   * 41 is exactly the last position of the 42-element attrIdsF; anything larger falls outside it.
   */
  public static final int resIdLowerU0 = 41;

  public static final int resIdLowerU1 = 1;

  public static final int resIdLowerU2 = 2;

  public static final int resIdLowerU3 = 12;

  public static final int resIdLowerU4 = 21;

  public static final int resIdLowerV = 9;

  public static final int resIdLowerV1 = 2;

  public static final int resIdLowerV3 = 13;

  public static final int resIdLowerV4 = 22;

  public static final int resIdLowerW = 10;

  public static final int resIdLowerW0 = 0;

  public static final int resIdLowerW2 = 0;

  public static final int resIdLowerW3 = 14;

  public static final int resIdLowerW4 = 23;

  public static final int resIdLowerX = 11;

  public static final int resIdLowerX0 = 1;

  public static final int resIdLowerX1 = 1;

  public static final int resIdLowerX3 = 15;

  public static final int resIdLowerX4 = 24;

  public static final int resIdLowerY = 12;

  public static final int resIdLowerY0 = 2;

  public static final int resIdLowerY1 = 2;

  public static final int resIdLowerY2 = 0;

  public static final int resIdLowerY3 = 16;

  public static final int resIdLowerY4 = 25;

  public static final int resIdLowerZ = 13;

  public static final int resIdLowerZ0 = 3;

  public static final int resIdLowerZ1 = 3;

  public static final int resIdLowerZ3 = 17;

  public static final int resIdLowerZ4 = 26;

  /**
   * final fixes only the reference: the elements stay writable, and since arrays are not
   * compile-time constants, every reader shares this one object, so a write shows up everywhere.
   * With two elements, only positions 0 and 1 are valid.
   */
  public static final int[] attrIdsLowerA = new int[] {
    2130969150, 2130969151
  };

  /**
   * Every array in the class keeps its values in ascending numeric order, which
   * Arrays.binarySearch requires; an added value has to go in at its sorted place to keep that,
   * and inserting it shifts the positions of all later elements.
   */
  public static final int[] attrIdsLowerD = new int[] {
    2130968642, 2130968652, 2130968654, 2130969014, 2130969209, 2130969269, 
    2130969585
  };

  /**
   * The same value can sit at different positions in different arrays: 2130969367 and 2130969370
   * are at positions 16 and 17 here, but at 0 and 1 in attrIdsLowerG2, so a position is meaningful
   * only for the array it was counted in.
   */
  public static final int[] attrIdsLowerL = new int[] {
    16843039, 16843840, 2130968650, 2130968661, 2130968662, 2130968663, 
    2130968664, 2130968665, 2130968667, 2130968668, 2130968669, 2130968994, 
    2130969281, 2130969283, 2130969284, 2130969287, 2130969367, 2130969370
  };

  /**
   * Positions 8 to 12 hold five of the seven consecutive values that attrIdsK2 keeps at positions
   * 0 to 6; 2130968834 and 2130968837 do not appear here.
   */
  public static final int[] attrIdsD = new int[] {
    16843071, 16843072, 2130968712, 2130968713, 2130968714, 2130968716, 
    2130968717, 2130968718, 2130968832, 2130968833, 2130968835, 2130968836, 
    2130968838
  };

  /**
   * Forty-two elements, positions 0 to 41; the ascending order puts the seven smaller values
   * first.
   */
  public static final int[] attrIdsF = new int[] {
    16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 
    2130968737, 2130968738, 2130968741, 2130968742, 2130968744, 2130968745, 
    2130968746, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 
    2130968753, 2130968754, 2130968759, 2130968760, 2130968761, 2130968763, 
    2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 
    2130968785, 2130968924, 2130969005, 2130969017, 2130969021, 2130969344, 
    2130969367, 2130969370, 2130969377, 2130969495, 2130969504
  };

  /**
   * Shares 2130969364 and 2130969384 with attrIdsLowerS1, where they sit at positions 1 and 2
   * instead of 4 and 6.
   */
  public static final int[] attrIdsV0 = new int[] {
    2130968736, 2130968755, 2130968756, 2130968757, 2130969364, 2130969383, 
    2130969384
  };

  public static final int[] attrIdsD0 = new int[] {
    2130968775, 2130968778
  };

  /**
   * 2130969201 is at position 1 here and at position 0 in attrIdsLowerV2.
   */
  public static final int[] attrIdsG0 = new int[] {
    2130968776, 2130969201, 2130969365
  };

  public static final int[] attrIdsK0 = new int[] {
    2130968659, 2130968660
  };

  /**
   * Its single value equals the first element of attrIdsK0, yet the two are separate objects, so
   * writing to one leaves the other unchanged.
   */
  public static final int[] attrIdsN0 = new int[] {
    2130968659
  };

  public static final int[] attrIdsP0 = new int[] {
    2130969062, 2130969157
  };

  public static final int[] attrIdsS0 = new int[] {
    16843017, 16843264, 2130968991
  };

  /**
   * One element, so position 0 is the only valid index.
   */
  public static final int[] attrIdsW0 = new int[] {
    16843296
  };

  /**
   * Twenty-one elements; 16843191 to 16843194 sit at positions 1 to 4 here but at 0 to 3 in
   * attrIdsF1.
   */
  public static final int[] attrIdsY0 = new int[] {
    16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968650, 
    2130968651, 2130968848, 2130968911, 2130969016, 2130969018, 2130969019, 
    2130969020, 2130969022, 2130969023, 2130969344, 2130969367, 2130969370, 
    2130969417, 2130969418
  };

  public static final int[] attrIdsLowerS1 = new int[] {
    2130968735, 2130969364, 2130969384
  };

  public static final int[] attrIdsLowerW1 = new int[] {
    16843277, 2130968873, 2130968874, 2130968875, 2130968876, 2130969268, 
    2130969330, 2130969610, 2130969611, 2130969612
  };

  /**
   * Ten elements, with its four smallest values at the front, ahead of the larger ones.
   */
  public static final int[] attrIdsF1 = new int[] {
    16843191, 16843192, 16843193, 16843194, 2130969046, 2130969055, 2130969056, 
    2130969063, 2130969064, 2130969068
  };

  public static final int[] attrIdsQ1 = new int[] {
    16843237, 2130968715, 2130968737, 2130968739, 2130968740, 2130968741, 
    2130969344, 2130969367, 2130969370, 2130969411, 2130969417, 2130969418
  };

  /**
   * Same two values as attrIdsLowerD2 but a distinct object: == between them is false while
   * Arrays.equals is true.
   */
  public static final int[] attrIdsLowerA2 = new int[] {
    2130968703, 2130969581
  };

  public static final int[] attrIdsLowerD2 = new int[] {
    2130968703, 2130969581
  };

  public static final int[] attrIdsLowerG2 = new int[] {
    2130969367, 2130969370
  };

  /**
   * Differs from attrIdsLowerN2 only at position 0; both keep 16844159 and 2130969156 at positions
   * 1 and 2.
   */
  public static final int[] attrIdsLowerJ2 = new int[] {
    16843958, 16844159, 2130969156
  };

  public static final int[] attrIdsLowerN2 = new int[] {
    16842804, 16844159, 2130969156
  };

  public static final int[] attrIdsLowerR2 = new int[] {
    2130969262, 2130969422, 2130969530
  };

  public static final int[] attrIdsLowerV2 = new int[] {
    2130969201
  };

  public static final int[] attrIdsLowerX2 = new int[] {
    2130968666
  };

  public static final int[] attrIdsLowerZ2 = new int[] {
    2130968843, 2130968844, 2130968845, 2130968846, 2130968847, 2130968849, 
    2130968850, 2130968851, 2130968852, 2130968853
  };

  /**
   * Eleven elements: seven consecutive values at positions 0 to 6, then four values that attrIdsQ1
   * and attrIdsY0 also hold.
   */
  public static final int[] attrIdsK2 = new int[] {
    2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 
    2130968838, 2130969367, 2130969370, 2130969417, 2130969418
  };

  public static final int[] attrIdsU2 = new int[] {
    16843039, 2130968612, 2130968626, 2130968647, 2130968650, 2130968651, 
    2130968911, 2130969207
  };

  public static final int[] attrIdsD3 = new int[] {
    16842754, 16842994, 16843087
  };

  /**
   * Twenty-six elements, so valid positions run from 0 to 25.
   */
  public static final int[] attrIdsH3 = new int[] {
    2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 
    2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 
    2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 
    2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969458, 
    2130969459, 2130969460
  };

  /**
   * Sixteen elements; the twelve smaller values take positions 0 to 11 and the four larger ones 12
   * to 15.
   */
  public static final int[] attrIdsI3 = new int[] {
    16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 
    16843106, 16843107, 16843108, 16843692, 16844165, 2130968979, 2130968988, 
    2130969465, 2130969499
  };

  public static final int[] attrIdsW3 = new int[] {
    2130969497
  };

  /**
   * At 66 elements this is the longest array, and the only one where positions 42 to 65 exist.
   */
  public static final int[] attrIdsY3 = new int[] {
    16842766, 16842906, 16843039, 16843071, 16843088, 2130968679, 2130968680, 
    2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 
    2130968687, 2130968688, 2130968689, 2130968854, 2130968855, 2130968856, 
    2130968857, 2130968858, 2130968859, 2130968916, 2130968917, 2130968918, 
    2130968919, 2130968920, 2130968921, 2130968925, 2130968926, 2130968927, 
    2130968928, 2130968929, 2130968930, 2130968931, 2130968934, 2130969000, 
    2130969001, 2130969002, 2130969003, 2130969008, 2130969009, 2130969010, 
    2130969011, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 
    2130969307, 2130969308, 2130969309, 2130969316, 2130969317, 2130969318, 
    2130969367, 2130969370, 2130969403, 2130969404, 2130969405, 2130969406, 
    2130969407, 2130969426, 2130969427, 2130969428
  };

  /**
   * 16842804 sits at position 0 here, just as in attrIdsF and attrIdsLowerN2, because in each it
   * is the smallest value.
   */
  public static final int[] attrIdsLowerK5 = new int[] {
    16842804, 2130968922, 2130968923
  };
}
