/*
 * Models an inductor whose impedance is purely imaginary and positive: the inductance times the
 * source frequency. Equality compares inductance exactly.
 */
package circuit;

public class Inductor implements PassiveComponent {

    private double inductance;

    public Inductor() {
        inductance = 1e-6;
    }
        
    public Inductor(double i) {
        if (i <= 0.0) {
            throw new IllegalArgumentException("Inductance must be positive");
        }
        inductance = i;
    }
    
    @Override
    public Impedance calcImpedance(PowerSource ps) {
        // Zero frequency gives zero impedance rather than an error; example: 1e-6 H at 1e6 gives
        // (0, 1).
        return new Impedance(0.0, inductance * ps.getFrequency());
    }

    @Override
    public String toString() {
        return String.format("%.3g Henrys", inductance);
    }

    @Override
    public boolean equals(Object rightOp) {
        if (rightOp != null && rightOp instanceof Inductor) {
            Inductor tempL = (Inductor) rightOp;
            return (inductance == tempL.inductance);
        }
        return false;
    }
    
}
