/*
 * Builds the whole calculator window with absolute pixel positions: power-source inputs, the
 * expression field, read-only result fields, a parts list, file and exit buttons, and a hidden
 * keypad panel. Controls are package-private, so the handler classes, each given this frame, read
 * and write them directly when their events fire. The Calculate button and the keypad's "=" share
 * one CalculateButtonHandler, and circuitName and the title are kept in step by the load, save and
 * reset handlers.
 */
package evsanix;

import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class CircuitCalculatorFrame extends JFrame
{
    /**
     * Default name shown in the title until a circuit is loaded or saved; ResetButtonHandler
     * restores the same literal, so the two must stay equal.
     */
    String circuitName = "*.ccf";

    private JLabel psLabel;

    private JLabel maxVoltageLabel;
    private JLabel frequencyLabel;
    private JLabel resistanceLabel;

    /**
     * Handlers read these as raw text; PowerSource does the parsing when a calculation runs.
     */
    JTextField maxVoltageField;
    JTextField frequencyField;
    JTextField resistanceField;

    private JLabel voltsLabel;
    private JLabel hzLabel;
    private JLabel ohmsLabel;

    /**
     * KeypadButtonHandler needs both, and uses the button's text to tell whether the panel is
     * showing.
     */
    JButton keypadButton;
    JPanel keypad;

    JButton one;
    JButton two;
    JButton three;
    JButton four;
    JButton five;
    JButton six;
    JButton seven;
    JButton eight;
    JButton nine;
    JButton zero;
    JButton lParen;
    JButton rParen;
    JButton dot;
    JButton pipe;
    JButton plus;
    JButton equal;
    JButton res;
    JButton ind;
    JButton cap;
    JButton back;

    private JLabel expressionLabel;
    private JLabel exampleLabel;
    JTextField expressionField;

    JButton calculateButton;

    private JLabel impedanceLabel;
    private JLabel currentLabel;
    private JLabel powerLabel;

    /**
     * Written by CalculateButtonHandler and emptied by ResetButtonHandler's clearCalculations.
     */
    JTextField impedanceField;
    JTextField currentField;
    JTextField powerField;

    private JLabel ohmsLabel2;
    private JLabel ampsLabel;
    private JLabel wattsLabel;

    private JLabel partsListLabel;
    /**
     * ResetButtonHandler replaces this vector on reset; CalculateButtonHandler shows its own
     * vector in partsList without storing it here.
     */
    Vector<String> partsListVector;
    JList partsList;
    JScrollPane partsScroll;

    JButton saveButton;
    JButton loadButton;
    JButton printButton;
    JButton resetButton;
    JButton exitButton;

    /**
     * Every component is created, sized, placed and added here, so the frame is complete before
     * main makes it visible.
     */
    public CircuitCalculatorFrame() {
        // Set the title
        setTitle("Circuit Calculator - " + circuitName);

        // No layout manager; components are placed absolutely
        setLayout(null);

        // Add components and register listeners in creation order
        // Components: * psLabel
        psLabel = new JLabel("Power Source");
        // With a null layout each component needs an explicit size and location; one left unsized
        // stays zero by zero and is not drawn.
        psLabel.setSize(100, 25);
        psLabel.setLocation(5, 10);
        add(psLabel);

        // Components: * maxVoltageLabel, frequencyLabel, resistanceLabel  
        //             * maxVoltageField, frequencyField, resistanceField
        maxVoltageLabel = new JLabel("Maximum Voltage");
        // Each input row uses the same columns: a right-aligned label from x 5 to 130, the field
        // from 135 to 285, and the unit label from 290, leaving 5-pixel gaps.
        maxVoltageLabel.setSize(125, 25);
        maxVoltageLabel.setLocation(5, 45);
        maxVoltageLabel.setHorizontalAlignment(JLabel.RIGHT);
        add(maxVoltageLabel);

        maxVoltageField = new JTextField();
        maxVoltageField.setSize(150, 25);
        maxVoltageField.setLocation(135, 45);
        maxVoltageField.setHorizontalAlignment(JTextField.RIGHT);
        add(maxVoltageField);

        voltsLabel = new JLabel("Volts");
        voltsLabel.setSize(55, 25);
        voltsLabel.setLocation(290, 45);
        add(voltsLabel);

        frequencyLabel = new JLabel("Frequency");
        frequencyLabel.setSize(125, 25);
        // Rows step down 35 pixels, at y 45, 80 and 115, so each 25-pixel row leaves a 10-pixel
        // gap.
        frequencyLabel.setLocation(5, 80);
        frequencyLabel.setHorizontalAlignment(JLabel.RIGHT);
        add(frequencyLabel);

        frequencyField = new JTextField();
        frequencyField.setSize(150, 25);
        frequencyField.setLocation(135, 80);
        frequencyField.setHorizontalAlignment(JTextField.RIGHT);
        add(frequencyField);

        hzLabel = new JLabel("Hz");
        hzLabel.setSize(55, 25);
        hzLabel.setLocation(290, 80);
        add(hzLabel);

        resistanceLabel = new JLabel("Resistance");
        resistanceLabel.setSize(125, 25);
        resistanceLabel.setLocation(5, 115);
        resistanceLabel.setHorizontalAlignment(JLabel.RIGHT);
        add(resistanceLabel);

        resistanceField = new JTextField();
        resistanceField.setSize(150, 25);
        resistanceField.setLocation(135, 115);
        resistanceField.setHorizontalAlignment(JTextField.RIGHT);
        add(resistanceField);

        ohmsLabel = new JLabel("Ohms");
        ohmsLabel.setSize(55, 25);
        ohmsLabel.setLocation(290, 115);
        add(ohmsLabel);

        // Components: * expressionLabel, exampleLabel, expressionField
        expressionLabel = new JLabel("Passive Component Expression");
        expressionLabel.setSize(200, 25);
        expressionLabel.setLocation(5, 160);
        add(expressionLabel);

        // This sample only describes the syntax. EvteTia.infixEval defines what is
        // accepted, so keep this text in step with it.
        exampleLabel = new JLabel("( 50R + ( 2C + ( 4L | 3R ) ) | 6C )");
        exampleLabel.setSize(250, 20);
        exampleLabel.setLocation(5, 180);
        add(exampleLabel);

        expressionField = new JTextField();
        // Starting at x 5 with width 733, the field ends at x 738, inside the 750-pixel width main
        // gives the frame.
        expressionField.setSize(733, 25);
        expressionField.setLocation(5, 200);
        add(expressionField);

        // Components: * calculateButton with handler
        calculateButton = new JButton("Calculate");
        calculateButton.setSize(100, 25);
        calculateButton.setLocation(5, 230);

        // Kept in a local so the keypad's "=" key further down can register the same instance.
        CalculateButtonHandler cbHandler = new CalculateButtonHandler(this);
        calculateButton.addActionListener(cbHandler);
        add(calculateButton);

        // Components: * impedanceLabel, impedanceField, ohmsLabel2
        impedanceLabel = new JLabel("Impedance");
        impedanceLabel.setSize(125, 25);
        impedanceLabel.setLocation(5, 300);
        impedanceLabel.setHorizontalAlignment(JLabel.RIGHT);
        add(impedanceLabel);

        impedanceField = new JTextField();
        impedanceField.setSize(225, 25);
        impedanceField.setLocation(135, 300);
        // Read-only, so only the handlers change these result fields.
        impedanceField.setEditable(false);
        add(impedanceField);

        ohmsLabel2 = new JLabel("Ohms");
        ohmsLabel2.setSize(55, 25);
        ohmsLabel2.setLocation(365, 300);
        add(ohmsLabel2);

        // Components: * currentLabel, currentField, ampsLabel
        currentLabel = new JLabel("Current");
        currentLabel.setSize(125, 25);
        currentLabel.setLocation(5, 335);
        currentLabel.setHorizontalAlignment(JLabel.RIGHT);
        add(currentLabel);

        currentField = new JTextField();
        currentField.setSize(225, 25);
        currentField.setLocation(135, 335);
        currentField.setEditable(false);
        add(currentField);

        ampsLabel = new JLabel("Amps");
        ampsLabel.setSize(55, 25);
        ampsLabel.setLocation(365, 335);
        add(ampsLabel);

        // Components: * powerLabel, powerField, wattsLabel
        powerLabel = new JLabel("Power");
        powerLabel.setSize(125, 25);
        powerLabel.setLocation(5, 370);
        powerLabel.setHorizontalAlignment(JLabel.RIGHT);
        add(powerLabel);

        powerField = new JTextField();
        powerField.setSize(225, 25);
        powerField.setLocation(135, 370);
        powerField.setEditable(false);
        add(powerField);

        wattsLabel = new JLabel("Watts");
        wattsLabel.setSize(55, 25);
        wattsLabel.setLocation(365, 370);
        add(wattsLabel);

        // Components: * partsListLabel, partsList, partsScroll
        partsListLabel = new JLabel("Circuit Parts List");
        partsListLabel.setSize(250, 25);
        // The parts list sits right of the results, x 450 to 700, with its scroll pane from y 260
        // to 450, just above the bottom buttons.
        partsListLabel.setLocation(450, 235);
        partsListLabel.setHorizontalAlignment(JLabel.CENTER);
        add(partsListLabel);

        partsList = new JList();
        // Disabling the list prevents selection, so it only displays parts.
        partsList.setEnabled(false);

        partsScroll = new JScrollPane(partsList);
        partsScroll.setSize(250, 190);
        partsScroll.setLocation(450, 260);
        add(partsScroll);

        partsListVector = new Vector();
        // Hands the empty vector to the list at start-up, so no parts are shown until a
        // calculation supplies its own vector.
        partsList.setListData(partsListVector);

        // Print the initial parts list
        for (String vString : partsListVector) {
            System.out.println(vString);
        }

        // Components: * saveButton with handler
        saveButton = new JButton("Save");
        saveButton.setSize(75, 25);
        // The bottom buttons share y 460, at x 145, 245, 340, 435 and 530, mostly 95 pixels apart.
        saveButton.setLocation(145, 460);

        // The handler gets this frame while it is still being built; it keeps the reference and
        // reads the fields only when its button fires.
        SaveButtonHandler sbHandler = new SaveButtonHandler(this);
        saveButton.addActionListener(sbHandler);
        add(saveButton);

        // Components: * loadButton with handler
        loadButton = new JButton("Load");
        loadButton.setSize(75, 25);
        loadButton.setLocation(245, 460);

        LoadButtonHandler lbHandler = new LoadButtonHandler(this);
        loadButton.addActionListener(lbHandler);
        add(loadButton);

        // Components: * printButton with handler
        printButton = new JButton("Print");
        printButton.setSize(75, 25);
        printButton.setLocation(340, 460);

        PrintButtonHandler pbHandler = new PrintButtonHandler(this);
        printButton.addActionListener(pbHandler);
        add(printButton);

        // Components: * resetButton with handler
        resetButton = new JButton("Reset");
        resetButton.setSize(75, 25);
        resetButton.setLocation(435, 460);

        ResetButtonHandler resetH = new ResetButtonHandler(this);
        resetButton.addActionListener(resetH);
        add(resetButton);

        // Components: * exitButton with handler
        exitButton = new JButton("Exit");
        exitButton.setSize(75, 25);
        exitButton.setLocation(530, 460);

        ExitButtonHandler ebHandler = new ExitButtonHandler(this);
        exitButton.addActionListener(ebHandler);
        add(exitButton);

        // Components: * keypad, keypadButton with handler
        //             * pipe, cap, lParen, rParen, res, ind
        //             * one, two, three, four, five, six, seven, eight, nine
        //             * zero, dot, equal, plus, back
        keypadButton = new JButton("Show Keypad");
        keypadButton.setSize(150, 25);
        // Placed at y 20 to 45, just above the keypad panel that starts at y 50.
        keypadButton.setLocation(475, 20); 

        KeypadButtonHandler kbHandler = new KeypadButtonHandler(this);
        keypadButton.addActionListener(kbHandler);
        add(keypadButton);

        // Keypad panel
        keypad = new JPanel();
        // The panel has its own null layout, so key locations below are in panel coordinates, not
        // frame coordinates.
        keypad.setLayout(null);
        keypad.setSize(350, 130);
        // At 375,50 with size 350 by 130, the panel covers x 375 to 725 and y 50 to 180, clear of
        // the input rows (which end at x 345) and of the expression field at y 200.
        keypad.setLocation(375, 50);

        // Row one
        seven = new JButton("7");
        // Digit and operator keys are 45 wide on a 50-pixel step, at x 5, 55, 105 and 155; each
        // row's wide key runs from 205 to 330, inside the 350-pixel panel.
        seven.setSize(45, 25);
        seven.setLocation(5, 5);
        keypad.add(seven);

        eight = new JButton("8");
        eight.setSize(45, 25);
        eight.setLocation(55, 5);
        keypad.add(eight);

        nine = new JButton("9");
        nine.setSize(45, 25);
        nine.setLocation(105, 5);
        keypad.add(nine);

        pipe = new JButton("|");
        pipe.setSize(45, 25);
        pipe.setLocation(155, 5);
        keypad.add(pipe);

        res = new JButton("Resistor");
        res.setSize(125, 25);
        res.setLocation(205, 5);
        keypad.add(res);

        // Row two
        four = new JButton("4");
        four.setSize(45, 25);
        // Rows step 30 pixels, at y 5, 35, 65 and 95, so the last row ends at 120, inside the
        // 130-pixel panel height.
        four.setLocation(5, 35);
        keypad.add(four);

        five = new JButton("5");
        five.setSize(45, 25);
        five.setLocation(55, 35);
        keypad.add(five);

        six = new JButton("6");
        six.setSize(45, 25);
        six.setLocation(105, 35);
        keypad.add(six);

        plus = new JButton("+");
        plus.setSize(45, 25);
        plus.setLocation(155, 35);
        keypad.add(plus);

        ind = new JButton("Inductor");
        ind.setSize(125, 25);
        ind.setLocation(205, 35);
        keypad.add(ind);

        // Row three
        one = new JButton("1");
        one.setSize(45, 25);
        one.setLocation(5, 65);
        keypad.add(one);

        two = new JButton("2");
        two.setSize(45, 25);
        two.setLocation(55, 65);
        keypad.add(two);

        three = new JButton("3");
        three.setSize(45, 25);
        three.setLocation(105, 65);
        keypad.add(three);

        equal = new JButton("=");
        equal.setSize(45, 25);
        equal.setLocation(155, 65);
        keypad.add(equal);

        cap = new JButton("Capacitor");
        cap.setSize(125, 25);
        cap.setLocation(205, 65);
        keypad.add(cap);

        // Row four
        lParen = new JButton("(");
        lParen.setSize(45, 25);
        lParen.setLocation(5, 95);
        keypad.add(lParen);

        zero = new JButton("0");
        zero.setSize(45, 25);
        zero.setLocation(55, 95);
        keypad.add(zero);

        rParen = new JButton(")");
        rParen.setSize(45, 25);
        rParen.setLocation(105, 95);
        keypad.add(rParen);

        dot = new JButton(".");
        dot.setSize(45, 25);
        dot.setLocation(155, 95);
        keypad.add(dot);

        back = new JButton("Backspace");
        back.setSize(125, 25);
        back.setLocation(205, 95);
        keypad.add(back);

        // Keys with handlers; '=' calculates as the Calculate button does
        KeyButtonHandler keyHandler = new KeyButtonHandler(this);
        // The nineteen keys other than "=" share one KeyButtonHandler; a new key must be added to
        // this array, or clicking it does nothing.
        for (JButton key : new JButton[] {one, two, three, four, five, six, seven, eight, nine,
                zero, lParen, rParen, dot, pipe, plus, res, ind, cap, back}) {
            key.addActionListener(keyHandler);
        }
        // With cbHandler registered, "=" runs the same calculate path as the Calculate button,
        // including its error dialogs and clearing.
        equal.addActionListener(cbHandler);

        // Hidden at start to match the toggle's initial "Show Keypad" text; if the two disagreed,
        // the first click would leave the panel as it was.
        keypad.setVisible(false);

        add(keypad);
    }
    
} // End of CircuitCalculatorFrame
