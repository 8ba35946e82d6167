/*
 * Turns the frame's power-source fields and passive component expression into impedance, current,
 * power and a parts list, and writes them back into the frame. The steps run in a fixed order:
 * build a PowerSource, evaluate the expression against it, then compute current and power. When a
 * step fails, it shows an error dialog, clears the results and parts list through a
 * ResetButtonHandler, and rethrows as a RuntimeException.
 */
package evsanix;

import circuit.Impedance;
import circuit.PowerSource;

import evtetia.IllegalExpressionException;
import evtetia.EvteTia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JOptionPane;

public class CalculateButtonHandler implements ActionListener
{
    private CircuitCalculatorFrame frame;
    private PowerSource ps;
    private Impedance pcImp;
    private Impedance cImp;
    private double curr;
    private double pow;

    public CalculateButtonHandler(CircuitCalculatorFrame f) {
        frame = f;
    }

    public void actionPerformed(ActionEvent event) {
        // calculate has already shown the error and cleared the outputs before rethrowing, so the
        // exception is simply dropped here.
        try {
            calculate();
        } catch (RuntimeException re) {}
    }

    /**
     * A failure stops before any later output field is written, and the four input fields are
     * never changed here.
     */
    public void calculate() {
        Vector<String> partsListVector = new Vector();

        String expression = frame.expressionField.getText();

        String vStr = frame.maxVoltageField.getText();
        String fStr = frame.frequencyField.getText();
        String rStr = frame.resistanceField.getText();

        // Make the power source by calling the constructor
        try {
            ps = new PowerSource(vStr, fStr, rStr);
        } catch (IllegalArgumentException iae) {
            JOptionPane.showMessageDialog(null, iae.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            ResetButtonHandler rbh = new ResetButtonHandler(frame);
            rbh.clearCalculations();
            rbh.clearPartsList();
            throw new RuntimeException(iae.getMessage());
        }

        // Make a passive component impedance by evaluating the infix expression
        try {
            // The vector passed here is the one later shown in the parts list; a failed parse
            // leaves the list cleared instead.
            pcImp = EvteTia.infixEval(expression, partsListVector, ps);
        } catch (IllegalExpressionException iee) {
            JOptionPane.showMessageDialog(null, iee.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            ResetButtonHandler rbh = new ResetButtonHandler(frame);
            rbh.clearCalculations();
            rbh.clearPartsList();
            throw new RuntimeException(iee.getMessage());
        }

        // Get the total impedance of the circuit
        cImp = ps.calcCircuitImpedance(pcImp);
        // The impedance field shows pcImp, the evaluated expression, using Impedance's own
        // toString format.
        frame.impedanceField.setText(pcImp.toString());

        // Get the output current and power
        try {
            curr = ps.calcCurrent(pcImp);
            pow = ps.calcPower(pcImp);
        } catch (ArithmeticException ae) {
            JOptionPane.showMessageDialog(null, ae.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            ResetButtonHandler rbh = new ResetButtonHandler(frame);
            rbh.clearCalculations();
            rbh.clearPartsList();
            throw new RuntimeException(ae.getMessage());
        }

        // Display results
        frame.currentField.setText(""+curr);
        // Concatenating with an empty string gives Java's default double text, so 0.5 shows as 0.5
        // and very small values use the E form, such as 1.0E-4.
        frame.powerField.setText(""+pow);

        // Show the parts list
        frame.partsList.setListData(partsListVector);

    }

} // End of CalculateButtonHandler
