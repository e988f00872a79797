/*
 * Integer helpers. log2 chooses a bit-position formula by rounding mode. addAndNarrow adds in long
 * and clamps the sum to the int range. isPowerOfTwo backs log2's exact-mode check.
 */
package app.math;

import com.google.common.primitives.Ints;

import java.math.RoundingMode;

public final class IntMath {

    /**
     * Floor of the base-2 logarithm, rounded by mode; x must be positive. Example: log2(5,
     * FLOOR) is 2 and log2(5, CEILING) is 3.
     */
    public static int log2(int x, RoundingMode mode) {
        MathChecks.checkPositive("x", x);
        switch (mode) {
            case UNNECESSARY:
                // There is no break here: after the exactness check, control falls through to the
                // floor formula, which is exact when x is a power of two.
                MathChecks.checkRoundingUnnecessary(isPowerOfTwo(x));

            case DOWN:
            case FLOOR:
                return (Integer.SIZE - 1) - Integer.numberOfLeadingZeros(x);

            case UP:
            case CEILING:
                // Subtracting one moves exact powers down a bit. x=5 gives 32 -
                // numberOfLeadingZeros(4) = 32 - 29 = 3, x=4 gives 2, and x=1 gives 0.
                return Integer.SIZE - Integer.numberOfLeadingZeros(x - 1);

            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:

                int leadingZeros = Integer.numberOfLeadingZeros(x);
                // Shifting the constant right by x's leading-zero count lines it up with x's top
                // bit. If it is then below x, signBitOfDifference adds one to the floor.
                int cmp = MAX_POWER_OF_SQRT2_UNSIGNED >>> leadingZeros;
                int logFloor = (Integer.SIZE - 1) - leadingZeros;
                return logFloor + signBitOfDifference(cmp, x);

            default:
                throw new AssertionError();
        }
    }

    public static int addAndNarrow(int a, int b) {
        return Ints.saturatedCast((long) a + b);
    }

    public static boolean isPowerOfTwo(int x) {
        return x > 0 & (x & (x - 1)) == 0;
    }

    static int signBitOfDifference(int a, int b) {
        // Gives 1 when a - b is negative and 0 otherwise.
        return (a - b) >>> (Integer.SIZE - 1);
    }

    static final int MAX_POWER_OF_SQRT2_UNSIGNED = 0xB504F333;
}
