/*
 * Checks that a HashSet finds a Circuit whose name differs only in letter case, even though every
 * other field differs, so equals and hashCode must agree.
 */
package circuit;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

public class CircuitTest {

    @Test
    void namesEqualIgnoringCaseAreFoundInAHashSet() {
        Set<Circuit> circuits = new HashSet<Circuit>();
        circuits.add(new Circuit("10", "2", "1", "3R", "Filter.ccf"));
        assertTrue(circuits.contains(new Circuit("5", "1", "1", "2L", "FILTER.ccf")));
    }

}
