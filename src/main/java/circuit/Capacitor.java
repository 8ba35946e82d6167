/*
 * Models a capacitor whose impedance is purely imaginary and negative. It is computed from the
 * stored capacitance and the power source's frequency, and equality compares capacitance exactly.
 */
package circuit;

public class Capacitor implements PassiveComponent {

    private double capacitance;   // farads

    public Capacitor() {
        capacitance = 1e-9;
    }
        
    public Capacitor(double c) {
        // Zero and negative values are rejected, so the division in calcImpedance never sees a
        // zero capacitance.
        if (c <= 0.0) {
            throw new IllegalArgumentException("Capacitance must be positive");
        }
        capacitance = c;
    }
    
    @Override
    public Impedance calcImpedance(PowerSource ps) {
        double frequency = ps.getFrequency();
        // Without this check, -1.0/0.0 would quietly give negative infinity instead of an error.
        if (frequency==0.0) {
            throw new ArithmeticException("A capacitor in a DC circuit has infinite impedance, acting like an open circuit");
        }
        // Example: 1e-9 F at frequency 1e6 gives -1/(1e-3), that is (0, -1000).
        return new Impedance(0.0, -1.0/(capacitance*frequency));
    }

    @Override
    public String toString() {
        return String.format("%.3g Farads", capacitance);
    }

    @Override
    public boolean equals(Object rightOp) {
        if (rightOp != null && rightOp instanceof Capacitor) {
            Capacitor tempC = (Capacitor) rightOp;
            return (capacitance == tempC.capacitance);
        }
        return false;
    }
    
}
