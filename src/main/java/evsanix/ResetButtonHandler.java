/*
 * Returns the frame to its starting state when Reset is clicked. CalculateButtonHandler also calls
 * its partial clear methods after errors, and LoadButtonHandler calls clear before filling in a
 * loaded circuit.
 */
package evsanix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class ResetButtonHandler implements ActionListener 
{
    private CircuitCalculatorFrame frame;

    public ResetButtonHandler(CircuitCalculatorFrame f) {
        frame = f;
    }

    public void actionPerformed(ActionEvent event) {
        clear();
    }

    public void clear() {
        clearPowerSource();
        frame.expressionField.setText("");
        clearCalculations();
        clearPartsList();
        clearCircuitName();
    }

    public void clearPowerSource() {
        frame.maxVoltageField.setText("");
        frame.frequencyField.setText("");
        frame.resistanceField.setText("");
    }

    public void clearCalculations() {
        frame.impedanceField.setText("");
        frame.currentField.setText("");
        frame.powerField.setText("");
    }

    public void clearPartsList() {
        // A new vector is handed to the list, so frame.partsListVector and the list share the same
        // empty vector afterwards.
        frame.partsListVector = new Vector();
        frame.partsList.setListData(frame.partsListVector);
    }

    public void clearCircuitName() {
        // Must match the default in CircuitCalculatorFrame so a reset window's title looks like a
        // freshly opened one.
        frame.circuitName = "*.ccf";
        frame.setTitle("Circuit Calculator - " + frame.circuitName);
    }

} // End of ResetButtonHandler
