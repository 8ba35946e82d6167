/*
 * Shows or hides the keypad panel on each click of the toggle button.
 */
package evsanix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class KeypadButtonHandler implements ActionListener
{
    private CircuitCalculatorFrame frame;

    public KeypadButtonHandler(CircuitCalculatorFrame f) {
        frame = f;
    }

    public void actionPerformed(ActionEvent e) {
        // The button's text is the only record of state: "Hide Keypad" means the panel is showing,
        // so it is hidden and the text flips, and the reverse for any other text.
        if (frame.keypadButton.getText().equals("Hide Keypad")) {
            frame.keypadButton.setText("Show Keypad");
            frame.keypad.setVisible(false);
        } else {
            frame.keypadButton.setText("Hide Keypad");
            frame.keypad.setVisible(true);
        }        
    }

} // End of KeypadButtonHandler
