package circuit;

import javax.swing.JTextField;

/**
 * Voltage is stored as a positive magnitude, and frequency and resistance are never negative.
 * Every constructor passes through setAll to enforce this.
 */
public class PowerSource implements Cloneable {
    
    private double voltage, frequency, resistance;
    
    /**
     * Defaults are 1 V, frequency 0 (DC) and 1 ohm.
     */
    public PowerSource() {
        // maximum voltage, frequency, resistance
        // must call setAll() to get correct exception handling
        setAll(1.0, 0.0, 1.0);
    }
    
    public PowerSource(double v, double f, double r) {
        // maximum voltage, frequency, resistance
        // calls setAll() to throw exception for illegal values
        setAll(v, f, r);
    }
    
    /**
     * Each string is parsed separately, so the message names the bad value. A null string throws
     * NullPointerException from parseDouble rather than IllegalArgumentException.
     */
    public PowerSource(String vStr, String fStr, String rStr) {
        // maximum voltage, frequency, resistance
        // converts strings to doubles, throwing exception for non-double values
        // calls setAll() to throw exception for illegal values
        double v=0.0, f=0.0, r=0.0;
        try {
            v = Double.parseDouble(vStr);
        }
        catch(NumberFormatException nfe) {
            throw new IllegalArgumentException(vStr + " is not a real number");
        }
        try {
            f = Double.parseDouble(fStr);
        }
        catch(NumberFormatException nfe) {
            throw new IllegalArgumentException(fStr + " is not a real number");
        }
        try {  
            r = Double.parseDouble(rStr);
        }
        catch(NumberFormatException nfe) {
            throw new IllegalArgumentException(rStr + " is not a real number");
        }
        setAll(v, f, r);
    }
    
    /**
     * The text is read once, when the object is built. Later edits to the fields do not affect
     * this object.
     */
    public PowerSource(JTextField vField, JTextField fField, JTextField rField) {
        // maximum voltage, frequency, resistance
        // calls (String, String, String) constructor
        this(vField.getText(), fField.getText(), rField.getText());
    }
    
    /**
     * Zero voltage is refused. Negative voltage passes the checks and is stored as its magnitude,
     * so -5 becomes 5.
     */
    private void setAll(double v, double f, double r) {
        if (v == 0.0) {
            throw new IllegalArgumentException("Maximum voltage " + v + " cannot be 0");
        }
        if (f < 0.0) {
            throw new IllegalArgumentException("Frequency " + f + " cannot be negative");
        }
        if (r < 0.0) {
            throw new IllegalArgumentException("Resistance " + r + " cannot be negative");
        }
        if (v < 0.0) {
            v = -v;
        }
        voltage=v;
        frequency=f;
        resistance=r;
    }
    
    public double getVoltage() {return voltage;}
    public double getFrequency() {return frequency;}
    public double getResistance() {return resistance;}
    
    /**
     * The source's internal resistance is added in series with the component network.
     */
    public Impedance calcCircuitImpedance(Impedance pcImp) {
        // total impedance of circuit
        Impedance psImp = new Impedance(resistance, 0.0);
        return psImp.calcSerialImpedance(pcImp);
    }
    
    /**
     * Maximum current |V|/|Z|. Example: 10 V with a 2-ohm source and a (1+4j) load gives |3+4j| =
     * 5, so 2 A. A total of zero is only possible with zero source resistance and a zero load.
     */
    public double calcCurrent(Impedance pcImp) {
        // magnitude of current through circuit (brief exception handling)
        double denom = calcCircuitImpedance(pcImp).magnitude();
        if (denom==0.0) {
            throw new ArithmeticException("Circuit has zero impedance, so it acts like a short circuit");
        }
        return voltage/denom;
    }
    
    /**
     * Voltage times current magnitude; the example above gives 20.
     */
    public double calcPower(Impedance pcImp) {
        // power dissipation in circuit
        return voltage * calcCurrent(pcImp);
    }
    
    public String toString() {
        return String.format("Power source: %.3g Volts, %.3g Hz, %.3g Ohms", voltage, frequency, resistance);
    }
    
    public boolean equals(Object rightOp) {
        if (rightOp != null && rightOp instanceof PowerSource) {
            PowerSource tempPs = (PowerSource) rightOp;
            return (voltage == tempPs.voltage &&
                    frequency == tempPs.frequency &&
                    resistance == tempPs.resistance);
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        Double voltageDbl = new Double(voltage);
        Double frequencyDbl = new Double(frequency);
        Double resistanceDbl = new Double(resistance);
        int voltageHash = voltageDbl.hashCode();
        int frequencyHash = frequencyDbl.hashCode();
        int resistanceHash = resistanceDbl.hashCode();
        return voltageHash - frequencyHash + resistanceHash;
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        // use default clone method to shallow clone this object
        return super.clone();
    }
    
}
