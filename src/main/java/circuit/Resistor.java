package circuit;

/**
 * Purely real impedance, independent of frequency. The resistance is always positive because every
 * constructor goes through setResistance.
 */
public class Resistor implements PassiveComponent, Cloneable {

    private double resistance;

    public Resistor() {
        setResistance(1.0);
    }
    
    public Resistor(double r) {
        // throws exception for illegal values
        setResistance(r);
    }
    
    /**
     * Non-numeric text becomes an IllegalArgumentException naming the input. Null text throws
     * NullPointerException from parseDouble.
     */
    public Resistor(String rStr) {
        // throws exception for non-double values
        double r=0.0;
        try {
            r = Double.parseDouble(rStr);
        }
        catch(NumberFormatException nfe) {
            throw new IllegalArgumentException(rStr + " is not a real number");
        }
        // let setResistance() throw exception for illegal values
        setResistance(r);
    }
    
    /**
     * Zero and negative values are rejected, whereas PowerSource accepts zero internal resistance.
     */
    private void setResistance(double r) {
        if (r <= 0.0) {
            throw new IllegalArgumentException("Resistance must be positive");
        }
        resistance = r;
    }
    
    /**
     * @param ps PowerSource this resistor is connected to
     * @return resistance in ohms (frequency is not used)
     */
    @Override
    public Impedance calcImpedance(PowerSource ps) {
        return new Impedance(resistance, 0.0);
    }
    
    @Override
    public String toString() {
        return String.format("%.3g Ohms", resistance);
    }

    @Override
    public boolean equals(Object rightOp) {
        if (rightOp != null && rightOp instanceof Resistor) {
            Resistor tempR = (Resistor) rightOp;
            return (resistance == tempR.resistance);
        }
        return false;
    }
    
    /**
     * Hashes the Double value, so resistors that are equal under equals share a hash.
     */
    @Override
    public int hashCode() {
        Double resistanceDbl = new Double(resistance);
        return resistanceDbl.hashCode();
    }
    
    /**
     * A shallow copy is enough because the only field is a primitive.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // use default clone method to shallow clone this object
        return super.clone();
    }
    
}
