/*
 * Argument checks that throw on bad input: a non-positive value gets IllegalArgumentException, a
 * false rounding condition gets ArithmeticException.
 */
package app.math;

final class MathChecks {
    /**
     * Returns x unchanged, so a caller can check and assign in one expression.
     */
    static int checkPositive(String role, int x) {
        if (x <= 0) {
            throw new IllegalArgumentException(role + " (" + x + ") must be > 0");
        }
        return x;
    }

    static void checkRoundingUnnecessary(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }
}
