package evsanix;

import circuit.Circuit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JOptionPane;

public class SaveButtonHandler implements ActionListener
{
    private CircuitCalculatorFrame frame;
    private String circuitName;

    public SaveButtonHandler(CircuitCalculatorFrame f) {
        frame = f;
    }

    /**
     * The raw field text is saved, not the calculated values, so a saved circuit may hold inputs
     * that never passed calculation.
     */
    public void actionPerformed(ActionEvent event) {
        // Fill the Circuit data structure with values obtained from the GUI
        Circuit tempC = new Circuit(frame.maxVoltageField.getText(),
                                    frame.frequencyField.getText(),
                                    frame.resistanceField.getText(),
                                    frame.expressionField.getText(),
                                    frame.circuitName);

        // Save the circuit to a file
        try {
            // The returned name becomes the frame's circuit name. On IOException or a cancelled
            // dialog (null) the name and the title both keep their previous values.
            circuitName = tempC.saveCircuit();
            if (circuitName == null) {
                return;
            }
            frame.circuitName = circuitName;
        } catch (IOException ioe) {
            JOptionPane.showMessageDialog(null, ioe.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }        

        frame.setTitle("Circuit Calculator - " + circuitName);
    }

} // End of SaveButtonHandler
