/*
 * Entry point: builds the calculator frame, makes closing it end the program, sizes it to 750 by
 * 550 pixels and shows it.
 */
package evsanix;

import javax.swing.JFrame;

public class CircuitCalculator
{
    public static void main(String[] args) {
        CircuitCalculatorFrame app = new CircuitCalculatorFrame();
        app.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        app.setSize(750, 550);
        app.setVisible(true);
    }
} // End of CircuitCalculator
