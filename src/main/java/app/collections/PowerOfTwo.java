/*
 * Rounds a positive int up to a power of two: 100 gives 128, 16 stays 16.
 */
package app.collections;

public final class PowerOfTwo {
    public static int tableSizeFor(int n) {
        return 1 << (32 - Integer.numberOfLeadingZeros(n - 1));
    }
}
