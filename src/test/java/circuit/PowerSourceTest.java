/*
 * Checks that the string constructor of PowerSource refuses bad inputs with exact messages, and
 * that calcCurrent throws when the total impedance is zero.
 */
package circuit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

public class PowerSourceTest {

    /**
     * Passes only if the constructor throws IllegalArgumentException with exactly this message;
     * numbers show as parsed doubles, so "0" appears as 0.0.
     */
    private static void assertRefused(String message, String v, String f, String r) {
        IllegalArgumentException iae = assertThrows(IllegalArgumentException.class,
                () -> new PowerSource(v, f, r));
        assertEquals(message, iae.getMessage());
    }

    @Test
    void illegalValuesAreRefused() {
        assertRefused("ten is not a real number", "ten", "1", "1");
        assertRefused("Maximum voltage 0.0 cannot be 0", "0", "1", "1");
        assertRefused("Frequency -1.0 cannot be negative", "1", "-1", "1");
        assertRefused("Resistance -1.0 cannot be negative", "1", "1", "-1");
    }

    @Test
    void zeroCircuitImpedanceIsAShortCircuit() {
        assertThrows(ArithmeticException.class, () -> new PowerSource(1, 0, 0).calcCurrent(new Impedance()));
    }

}
