/*
 * Exercises the calculator window end to end by typing into its text fields, clicking its buttons
 * with doClick, and reading back the fields, the parts list and the title. Each test gets a fresh
 * frame from openFrame, which closeFrame disposes, so state such as circuitName cannot leak
 * between tests. Save and load open modal file choosers, so answerChooser must be started before
 * the click that opens one. The test of released files reads /proc/self/fd, which exists only on
 * Linux.
 */
package evsanix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import circuit.Circuit;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.nio.file.Path;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the window through its buttons, as CircuitCalculator joins the frame and its handlers.
 * Needs a display (xvfb-run where there is none).
 */
public class CircuitCalculatorFrameTest
{
    /**
     * Replaced before each test; the tests set and click its fields and buttons directly.
     */
    private CircuitCalculatorFrame frame;

    @BeforeEach
    void openFrame() {
        frame = new CircuitCalculatorFrame();
    }

    @AfterEach
    void closeFrame() {
        frame.dispose();
    }

    /**
     * Puts the maximum voltage, frequency, source resistance and expression in as raw text, the
     * same strings the print and save tests later expect to see unchanged.
     */
    private void fill(String v, String f, String r, String expression) {
        frame.maxVoltageField.setText(v);
        frame.frequencyField.setText(f);
        frame.resistanceField.setText(r);
        frame.expressionField.setText(expression);
    }

    /**
     * Answers the next modal file chooser from another thread, however long it takes to show,
     * since the click blocks until the dialog closes.
     */
    private static void answerChooser(Consumer<JFileChooser> answer) {
        // Polls all windows every 50 ms for a showing JDialog whose first content component is a
        // JFileChooser, answers the first one found, and then ends.
        Thread helper = new Thread(() -> {
            while (true) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing()
                            && ((JDialog) w).getContentPane().getComponent(0) instanceof JFileChooser) {
                        JFileChooser chooser = (JFileChooser) ((JDialog) w).getContentPane().getComponent(0);
                        // The answer runs on the event dispatch thread, where Swing components
                        // must be touched; approving or cancelling closes the dialog and lets the
                        // blocked doClick return.
                        SwingUtilities.invokeLater(() -> answer.accept(chooser));
                        return;
                    }
                }
                try { Thread.sleep(50); } catch (InterruptedException ie) { return; }
            }
        });
        // Made a daemon so that a helper still waiting for a chooser cannot keep the JVM alive
        // after the tests end.
        helper.setDaemon(true);
        helper.start();
    }

    @Test
    void calculateShowsImpedanceCurrentPowerAndParts() {
        // 3|6 = 2 ohms, 2 H at 2 gives j4; with the 1 ohm source |3+j4| = 5, so 10/5 = 2 A
        fill("10", "2", "1", "3R | 6R + 2L");
        frame.calculateButton.doClick();
        // The impedance field shows the circuit alone as (real+jimag) with two decimals; the 1 ohm
        // source enters only the current, and current and power show as plain doubles.
        assertEquals("(2.00+j4.00)", frame.impedanceField.getText());
        assertEquals("2.0", frame.currentField.getText());
        assertEquals("20.0", frame.powerField.getText());
        // One entry per component in expression order, so 3R comes first and 2L third.
        assertEquals(3, frame.partsList.getModel().getSize());
        assertEquals("3.00 Ohms", frame.partsList.getModel().getElementAt(0));
        assertEquals("2.00 Henrys", frame.partsList.getModel().getElementAt(2));
    }

    @Test
    void printReportsInputsAndResults() {
        fill("10", "2", "1", "3R | 6R + 2L");
        // System.out is swapped for a buffer and restored in finally, so the report can be
        // searched and a failing click cannot leave later tests printing into the buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream report = new ByteArrayOutputStream();
        System.setOut(new PrintStream(report, true));
        try {
            frame.printButton.doClick();
        } finally {
            System.setOut(out);
        }
        String text = report.toString();
        // A new frame still has the default name *.ccf, and the inputs must appear exactly as
        // typed.
        assertTrue(text.contains("*.ccf:"), text);
        assertTrue(text.contains("10 Volts, 2 Hz, 1 Ohms"), text);
        assertTrue(text.contains("3R | 6R + 2L"), text);
        assertTrue(text.contains("Impedance: (2.00+j4.00)"), text);
        assertTrue(text.contains("Current: 2.0 Amps"), text);
        assertTrue(text.contains("Power: 20.0 Watts"), text);
    }

    @Test
    void resetReturnsToNewWindow() {
        fill("10", "2", "1", "3R | 6R + 2L");
        frame.calculateButton.doClick();
        // Set by hand to look like a loaded circuit, so that reset can be seen restoring the
        // defaults.
        frame.circuitName = "old.ccf";
        frame.setTitle("Circuit Calculator - old.ccf");
        frame.resetButton.doClick();
        // Joining all seven fields checks in one assertion that every input and result was
        // cleared.
        assertEquals("", frame.maxVoltageField.getText() + frame.frequencyField.getText()
                + frame.resistanceField.getText() + frame.expressionField.getText()
                + frame.impedanceField.getText() + frame.currentField.getText() + frame.powerField.getText());
        assertEquals(0, frame.partsList.getModel().getSize());
        assertEquals("*.ccf", frame.circuitName);
        assertEquals("Circuit Calculator - *.ccf", frame.getTitle());
    }

    @Test
    void keypadButtonTogglesPanel() {
        // The keypad starts hidden; each click flips its visibility and the label on the button.
        assertFalse(frame.keypad.isVisible());
        frame.keypadButton.doClick();
        assertEquals("Hide Keypad", frame.keypadButton.getText());
        assertTrue(frame.keypad.isVisible());
        frame.keypadButton.doClick();
        assertEquals("Show Keypad", frame.keypadButton.getText());
        assertFalse(frame.keypad.isVisible());
    }

    @Test
    void keypadKeysBuildExpressionAndEqualCalculates() {
        // The clicks spell (2R|2L)+1.09, then Backspace drops the 9 and the capacitor key adds C;
        // the component keys add the letters R, L and C.
        for (JButton key : new JButton[] {frame.lParen, frame.two, frame.res,
                frame.pipe, frame.two, frame.ind, frame.rParen, frame.plus, frame.one, frame.dot,
                frame.zero, frame.nine, frame.back, frame.cap}) {
            key.doClick();
        }
        assertEquals("(2R|2L)+1.0C", frame.expressionField.getText());

        // 2|j2 = 1+j1, and 1 F at 1 gives -j1; with the 1 ohm source 3 V drives 1.5 A
        fill("3", "1", "1", frame.expressionField.getText());
        frame.equal.doClick();
        // 1+j1 plus the capacitor's -j1 gives 1+j0 for the circuit; the current adds the 1 ohm
        // source, 3 / (1 + 1) = 1.5.
        assertEquals("(1.00+j0.00)", frame.impedanceField.getText());
        assertEquals("1.5", frame.currentField.getText());
        assertEquals("4.5", frame.powerField.getText());
    }

    @Test
    void saveThenLoadRestoresCircuit(@TempDir Path dir) {
        // JUnit creates a fresh directory and deletes it afterwards, so the saved file cannot
        // clash with other runs.
        File file = dir.resolve("filter.ccf").toFile();
        fill("10", "2", "1", "3R | 6R + 2L");
        // Answered before the click, since doClick blocks on the modal save dialog until the
        // helper approves it.
        answerChooser(c -> { c.setSelectedFile(file); c.approveSelection(); });
        frame.saveButton.doClick();
        assertTrue(file.exists());
        // The title and the circuit name use only the file name, not the directory path.
        assertEquals("Circuit Calculator - filter.ccf", frame.getTitle());

        // Reset clears the fields first, so the values asserted below can only have come from the
        // file.
        frame.resetButton.doClick();
        answerChooser(c -> { c.setSelectedFile(file); c.approveSelection(); });
        frame.loadButton.doClick();
        assertEquals("10", frame.maxVoltageField.getText());
        assertEquals("2", frame.frequencyField.getText());
        assertEquals("1", frame.resistanceField.getText());
        assertEquals("3R | 6R + 2L", frame.expressionField.getText());
        assertEquals("filter.ccf", frame.circuitName);
        assertEquals("Circuit Calculator - filter.ccf", frame.getTitle());
    }

    @Test
    void failedSaveAndLoadReleaseTheirFiles(@TempDir Path dir) throws IOException {
        // /dev/full refuses every write, as a full disk does
        answerChooser(c -> { c.setSelectedFile(new File("/dev/full")); c.approveSelection(); });
        // saveCircuit opens its own chooser, which is answered above, and the failed write must
        // reach the caller as IOException.
        assertThrows(IOException.class, () -> new Circuit("10", "2", "1", "3R", "*.ccf").saveCircuit());

        File file = dir.resolve("cut.ccf").toFile();
        answerChooser(c -> { c.setSelectedFile(file); c.approveSelection(); });
        new Circuit("10", "2", "1", "3R", "*.ccf").saveCircuit();
        try (RandomAccessFile cut = new RandomAccessFile(file, "rw")) {
            // Halving the saved file makes the next load run out of data partway through.
            cut.setLength(file.length() / 2);
        }
        answerChooser(c -> { c.setSelectedFile(file); c.approveSelection(); });
        assertThrows(IOException.class, Circuit::loadCircuit);

        // Each entry here links to a file the process has open; none may still point at /dev/full
        // or at the cut file, which shows that both failed streams were closed.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            String open = fd.getCanonicalPath();
            assertFalse(open.equals("/dev/full") || open.equals(file.getCanonicalPath()), open);
        }
    }

    @Test
    void cancelledLoadLeavesInputsAndTitle() {
        fill("10", "2", "1", "3R | 6R + 2L");
        answerChooser(JFileChooser::cancelSelection);
        // Cancelling must leave the typed inputs and the default title as they were.
        frame.loadButton.doClick();
        assertEquals("10", frame.maxVoltageField.getText());
        assertEquals("3R | 6R + 2L", frame.expressionField.getText());
        assertEquals("Circuit Calculator - *.ccf", frame.getTitle());
    }

    @Test
    void cancelledSaveLeavesNameAndTitle() {
        answerChooser(JFileChooser::cancelSelection);
        frame.saveButton.doClick();
        // A cancelled save keeps the default name and does not take any file name.
        assertEquals("*.ccf", frame.circuitName);
        assertEquals("Circuit Calculator - *.ccf", frame.getTitle());
    }

} // End of CircuitCalculatorFrameTest
