/*
 * JUnit checks for IntMath's base-2 logarithm under each RoundingMode, its saturating addition,
 * and its power-of-two test. The cases pin the boundaries: exact powers, the HALF-mode midpoint
 * 2^k·√2, the int extremes, and the exceptions for non-positive input and for an inexact
 * UNNECESSARY.
 */
package app.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.math.RoundingMode;

import org.junit.Test;

public class IntMathTest {
    @Test
    public void log2RoundsByMode() {
        assertEquals(2, IntMath.log2(5, RoundingMode.FLOOR));
        assertEquals(2, IntMath.log2(5, RoundingMode.DOWN));
        assertEquals(3, IntMath.log2(5, RoundingMode.CEILING));
        assertEquals(3, IntMath.log2(5, RoundingMode.UP));
        assertEquals(4, IntMath.log2(16, RoundingMode.UNNECESSARY));
        assertEquals(4, IntMath.log2(16, RoundingMode.CEILING));
        // 2^15 * sqrt(2) = 46340.95: the HALF modes round down at 46340 and up at 46341.
        for (RoundingMode mode : new RoundingMode[]{RoundingMode.HALF_UP, RoundingMode.HALF_DOWN, RoundingMode.HALF_EVEN}) {
            assertEquals(15, IntMath.log2(46340, mode));
            assertEquals(16, IntMath.log2(46341, mode));
            // 5 and 6 straddle 4·√2 ≈ 5.66, so every HALF mode gives 2 for 5 and 3 for 6.
            assertEquals(2, IntMath.log2(5, mode));
            assertEquals(3, IntMath.log2(6, mode));
        }
        // Integer.MAX_VALUE is 2^31 − 1, just under 2^31, so FLOOR gives 30. It also lies above
        // 2^30·√2 ≈ 1.518e9, so HALF_UP gives 31.
        assertEquals(30, IntMath.log2(Integer.MAX_VALUE, RoundingMode.FLOOR));
        assertEquals(31, IntMath.log2(Integer.MAX_VALUE, RoundingMode.HALF_UP));
    }

    @Test
    public void log2RejectsNonPositiveAndInexactUnnecessary() {
        assertThrows(IllegalArgumentException.class, () -> IntMath.log2(-1, RoundingMode.FLOOR));
        assertThrows(IllegalArgumentException.class, () -> IntMath.log2(0, RoundingMode.CEILING));
        // 6 is not a power of two, so no exact log exists and UNNECESSARY must throw rather than
        // round.
        assertThrows(ArithmeticException.class, () -> IntMath.log2(6, RoundingMode.UNNECESSARY));
    }

    @Test
    public void addAndNarrowSaturates() {
        assertEquals(7, IntMath.addAndNarrow(3, 4));
        // The true sum 2^31 does not fit in an int, so the result clamps to MAX_VALUE instead of
        // wrapping to MIN_VALUE.
        assertEquals(Integer.MAX_VALUE, IntMath.addAndNarrow(Integer.MAX_VALUE, 1));
        assertEquals(Integer.MIN_VALUE, IntMath.addAndNarrow(Integer.MIN_VALUE, -1));
    }

    @Test
    public void isPowerOfTwo() {
        assertTrue(IntMath.isPowerOfTwo(1));
        assertTrue(IntMath.isPowerOfTwo(1 << 30));
        assertFalse(IntMath.isPowerOfTwo(0));
        assertFalse(IntMath.isPowerOfTwo(6));
        // MIN_VALUE has a single set bit but is negative, so it must not count as a power of two.
        assertFalse(IntMath.isPowerOfTwo(Integer.MIN_VALUE));
    }
}
