package evsanix;

import circuit.Circuit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JOptionPane;

public class LoadButtonHandler implements ActionListener
{
    private CircuitCalculatorFrame frame;
    private Circuit tempC;

    public LoadButtonHandler(CircuitCalculatorFrame f) {
        frame = f;
    }

    public void actionPerformed(ActionEvent event) {
        // Load circuit from file in a temporary circuit object
        try {
            // Loaded into a temporary object first, so a failed read returns early and leaves the
            // frame's current contents untouched.
            tempC = Circuit.loadCircuit();
        } catch (IOException ioe) {
            JOptionPane.showMessageDialog(null, ioe.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // A cancelled dialog returns null and leaves the frame as it is
        if (tempC == null) {
            return;
        }

        // Clear the frame
        ResetButtonHandler tempRBH = new ResetButtonHandler(frame);
        // Clearing removes the old results and parts list. Nothing is recalculated here, so the
        // outputs stay blank until Calculate is pressed.
        tempRBH.clear();

        // Copy the temporary circuit to the contents of the frame
        frame.maxVoltageField.setText(tempC.getVoltage());
        frame.frequencyField.setText(tempC.getFrequency());
        frame.resistanceField.setText(tempC.getResistance());
        frame.expressionField.setText(tempC.getExpression());
        frame.circuitName = tempC.getCircuitName();
        frame.setTitle("Circuit Calculator - " + tempC.getCircuitName());
    }

} // End of LoadButtonHandler
