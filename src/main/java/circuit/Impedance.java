/*
 * Wraps a complex impedance and combines two impedances in series (their sum) or in parallel
 * (product over sum). Each combination returns a new Impedance. Equality, hashing, magnitude and
 * text all come from the wrapped ComplexNumber.
 */
package circuit;

public class Impedance implements Cloneable {

    private ComplexNumber impZ;

    public Impedance() {
        impZ = new ComplexNumber();
    }
    
    public Impedance(double r, double i) {
        impZ = new ComplexNumber(r,i);
    }
    
    public Impedance(ComplexNumber z) {
        impZ = new ComplexNumber(z); // deep clone for safety
    }
    
    public Impedance calcSerialImpedance(Impedance rightOp) {
        ComplexNumber z1 = impZ;
        ComplexNumber z2 = rightOp.impZ;
        // Example: (2, 3) in series with (1, -3) gives (3, 0).
        ComplexNumber zEq = z1.add(z2);
        return new Impedance(zEq);
    }
    
    public Impedance calcParallelImpedance(Impedance rightOp) {
        ComplexNumber z1 = impZ;
        ComplexNumber z2 = rightOp.impZ;
        ComplexNumber zDenominator = z1.add(z2);
        // Checked here so a zero sum reports a circuit error instead of the generic divide-by-zero
        // from ComplexNumber.divide.
        if (zDenominator.isZero()) {
            throw new ArithmeticException("Matched impedances; same as open circuit");
        }
        ComplexNumber zNumerator = z1.multiply(z2);
        // Example: two 2-ohm resistors give 4/4, that is (1, 0).
        ComplexNumber zEq = zNumerator.divide(zDenominator);
        return new Impedance(zEq);
    }
    
    public double magnitude() {
        return impZ.magnitude();
    }
    
    public boolean isZero() {
        return impZ.isZero();
    }
    
    @Override
    public String toString() {
        return impZ.toString();
    }
    
    @Override
    public boolean equals(Object rightOp) {
        if (rightOp != null && rightOp instanceof Impedance) {
            Impedance tempZ = (Impedance) rightOp;
            return (impZ.equals(tempZ.impZ));
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        return impZ.hashCode();
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        
        // clone this object to a temporary object
        Impedance temp = (Impedance)super.clone();
        
        // deep clone any mutable object fields
        temp.impZ = (ComplexNumber)impZ.clone();

        // return temp 
        return temp;
    }
    
}
