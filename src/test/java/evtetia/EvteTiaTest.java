/*
 * Checks EvteTia.infixEval on operator precedence, malformed expressions and circuits with no
 * finite impedance, comparing exception messages whole. Each call gets a new empty Vector as its
 * second argument.
 */
package evtetia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import circuit.Impedance;
import circuit.PowerSource;

import java.util.Vector;

import org.junit.jupiter.api.Test;

public class EvteTiaTest {

	private static Impedance eval(String expression, PowerSource ps) {
		return EvteTia.infixEval(expression, new Vector<String>(), ps);
	}

	private static void assertRejected(String message, String expression, PowerSource ps) {
		IllegalExpressionException iee = assertThrows(IllegalExpressionException.class,
				() -> eval(expression, ps));
		assertEquals(message, iee.getMessage());
	}

	@Test
	void parallelBindsTighterThanSeriesAndParenthesesOverride() {
		PowerSource ps = new PowerSource(1, 1, 0);
		// Parallel is evaluated first: 4|4 = 2, plus 2 gives 4; in the next line the parentheses
		// make 6|6 = 3.
		assertEquals(new Impedance(4, 0), eval("2R + 4R | 4R", ps));
		assertEquals(new Impedance(3, 0), eval("( 2R + 4R ) | 6R", ps));
	}

	@Test
	void malformedExpressionsAreRejected() {
		PowerSource ps = new PowerSource(1, 1, 0);
		assertRejected("Too many left parentheses", "( 1R + 2R", ps);
		assertRejected("Too many right parentheses", ") 1R", ps);
		assertRejected("Too many right parentheses", "1R + 2R )", ps);
		assertRejected("Too many operators", "1R + + 2R", ps);
		assertRejected("Too many operands", "1R 2R", ps);
		assertRejected("* is an illegal character in 1R * 2R", "1R * 2R", ps);
		// The letter after the number picks the component type, and e is refused.
		assertRejected("e is not a legal type of passive component", "5e", ps);
	}

	@Test
	void impossibleCircuitsAreRejected() {
		// Frequency 0 makes the source DC, where a capacitor is refused.
		assertRejected("A capacitor in a DC circuit has infinite impedance, acting like an open circuit",
				"1C", new PowerSource(1, 0, 0));
		// At 1 Hz, 1 H gives +j1 and 1 F gives -j1, so in parallel j1·(-j1) / (j1 - j1) has a zero
		// denominator.
		assertRejected("Matched impedances; same as open circuit", "1L | 1C", new PowerSource(1, 1, 0));
	}

}
