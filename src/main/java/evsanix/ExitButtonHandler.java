/*
 * Ends the whole program with exit status 0 when the Exit button fires, without saving or asking
 * first.
 */
package evsanix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ExitButtonHandler implements ActionListener
{
    private CircuitCalculatorFrame frame;

    public ExitButtonHandler(CircuitCalculatorFrame f) {
        frame = f;
    }

    public void actionPerformed(ActionEvent e) {
        System.exit(0);
    }

} // End of ExitButtonHandler
