package evsanix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for the keypad's keys, except '=', which the frame gives to CalculateButtonHandler.
 */
public class KeyButtonHandler implements ActionListener
{
    private CircuitCalculatorFrame frame;

    public KeyButtonHandler(CircuitCalculatorFrame f) {
        frame = f;
    }

    /**
     * Appends the key's text to the expression; the component keys append the type letter that
     * EvteTia reads, and Backspace removes the last character.
     */
    public void actionPerformed(ActionEvent event) {
        String expression = frame.expressionField.getText();
        Object key = event.getSource();

        if (key == frame.back) {
            if (!expression.isEmpty()) {
                frame.expressionField.setText(expression.substring(0, expression.length() - 1));
            }
        } else if (key == frame.res) {
            frame.expressionField.setText(expression + "R");
        } else if (key == frame.ind) {
            frame.expressionField.setText(expression + "L");
        } else if (key == frame.cap) {
            frame.expressionField.setText(expression + "C");
        } else {
            frame.expressionField.setText(expression + event.getActionCommand());
        }
    }

} // End of KeyButtonHandler
