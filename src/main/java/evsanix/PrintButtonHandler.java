/*
 * Prints the circuit name to standard output, reruns the calculation through a new
 * CalculateButtonHandler so the frame's results are current, then prints a report built from the
 * frame's fields.
 */
package evsanix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PrintButtonHandler implements ActionListener
{
    private CircuitCalculatorFrame frame;

    public PrintButtonHandler(CircuitCalculatorFrame f) {
        frame = f;
    }

    public void actionPerformed(ActionEvent event) {
        // The name is printed before recalculating, so it appears even when the calculation fails.
        System.out.println("\n" + frame.circuitName);

        // Recalculate it
        CalculateButtonHandler tempCBH = new CalculateButtonHandler(frame);
        try {
            // On failure, calculate has already shown a dialog and cleared the outputs, so only
            // its message is printed and the report block is skipped.
            tempCBH.calculate();
            System.out.printf("\n%s:\n\t%s\n\t%s\n\tImpedance: %s\n\tCurrent: %s Amps\n\tPower: %s Watts\n",
                              frame.circuitName,
                              "PowerSource: "+ frame.maxVoltageField.getText() + " Volts, " + frame.frequencyField.getText() + " Hz, " + frame.resistanceField.getText() + " Ohms",
                              "Passive Component Expression:\n\t" + frame.expressionField.getText(),
                              frame.impedanceField.getText(),
                              frame.currentField.getText(),
                              frame.powerField.getText());
        } catch (RuntimeException re) {
            System.out.println(re.getMessage());
        }

    }

} // End of PrintButtonHandler
