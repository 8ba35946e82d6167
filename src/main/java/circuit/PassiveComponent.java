/*
 * Contract for components whose impedance depends on a given power source.
 */
package circuit;

public interface PassiveComponent {
    
    public Impedance calcImpedance(PowerSource ps);
    
}
