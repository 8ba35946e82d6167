/*
 * Performs complex arithmetic on double real and imaginary parts. add, subtract, multiply and
 * divide each build a new result and leave both operands unchanged, though setAll can still change
 * an object in place. Equality compares both parts exactly with ==, and the hash combines the two
 * parts' Double hashes.
 */
package circuit;

public class ComplexNumber implements Cloneable {

    private double real, imag;

    public ComplexNumber() {
        setAll(0, 0);
    }

    public ComplexNumber(double r, double i) {
        setAll(r, i);
    }

    /**
     * Copies the parts, so a later setAll on the source leaves this object unchanged.
     */
    public ComplexNumber(ComplexNumber c) {
        setAll(c.real, c.imag);
    }

    public void setAll(double r, double i) {
        real = r;
        imag = i;
    }

    public ComplexNumber add(ComplexNumber rightOp) {
        double a = real;
        double b = imag;
        double c = rightOp.real;
        double d = rightOp.imag;
        ComplexNumber tempCn = new ComplexNumber();
        tempCn.real = a + c;
        tempCn.imag = b + d;
        return tempCn;
    }

    public ComplexNumber subtract(ComplexNumber rightOp) {
        double a = real;
        double b = imag;
        double c = rightOp.real;
        double d = rightOp.imag;
        ComplexNumber tempCn = new ComplexNumber();
        tempCn.real = a - c;
        tempCn.imag = b - d;
        return tempCn;
    }

    public ComplexNumber multiply(ComplexNumber rightOp) {
        double a = real;
        double b = imag;
        double c = rightOp.real;
        double d = rightOp.imag;
        ComplexNumber tempCn = new ComplexNumber();
        // (a+bj)(c+dj) = (ac-bd) + (ad+bc)j; example: (1+2j)(3+4j) gives -5+10j.
        tempCn.real = a * c - b * d;
        tempCn.imag = a * d + b * c;
        return tempCn;
    }

    public ComplexNumber divide(ComplexNumber rightOp) {
        double a = real;
        double b = imag;
        double c = rightOp.real;
        double d = rightOp.imag;
        // Only an exact zero is rejected; tiny divisors pass and can give huge or infinite parts.
        if (c == 0.0 && d == 0.0) {
            throw new ArithmeticException("Attempt to divide by zero: " + rightOp.toString());
        }
        // Multiplies numerator and divisor by the divisor's conjugate. Example: (1+2j)/(3+4j) has
        // denom 25, real 11/25 = 0.44 and imag 2/25 = 0.08.
        double denom = c * c + d * d;
        ComplexNumber tempCn = new ComplexNumber();
        tempCn.real = (a * c + b * d) / denom;
        tempCn.imag = (b * c - a * d) / denom;
        return tempCn;
    }

    public double magnitude() {
        double a = real;
        double b = imag;
        // hypot avoids overflowing the intermediate squares; example: (3, 4) gives 5.
        return Math.hypot(a, b);
    }

    public boolean isZero() {
        return (real == 0.0 && imag == 0.0);
    }

    @Override
    public String toString() {
        // The sign is printed apart from the value, so a negative imaginary part shows as
        // (1.00-j2.00) rather than +j-2.00.
        return String.format("(%.3g%sj%.3g)", real, (imag<0.0) ? "-" : "+", (imag<0.0) ? -imag : imag);
    }

    @Override
    public boolean equals(Object rightOp) {
        if (rightOp != null && rightOp instanceof ComplexNumber) {
            ComplexNumber tempCn = (ComplexNumber) rightOp;
            return (real == tempCn.real && imag == tempCn.imag);
        }
        return false;
    }

    @Override
    public int hashCode() {
        Double realDbl = new Double(real);
        Double imagDbl = new Double(imag);
        int realHash = realDbl.hashCode();
        int imagHash = imagDbl.hashCode();
        return realHash - imagHash;
    }

    /**
     * This allows objects of this class to be cloned.
     * Shallow cloning (the default Object.clone() method) is enough here,
     * since all fields are primitives.
     *
     * @return new object that is a clone of this object
     * @throws CloneNotSupportedException
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // use default clone method to shallow clone this object
        return super.clone();
    }
    
}
