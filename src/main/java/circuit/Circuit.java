/*
 * Holds a circuit's settings as unparsed strings (voltage, frequency, resistance, a component
 * expression and a name). It saves or loads one such object through Java serialization, with a
 * Swing file dialog choosing the file. saveCircuit writes this object after renaming it to the
 * chosen file's name. The static loadCircuit reads one back, filtering the stream to this class
 * and String. Equality and hashing use only the name, ignoring case, so circuits whose names
 * differ only in case are equal even when their values differ.
 */
package circuit;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.JFileChooser;

public class Circuit implements Cloneable, Serializable {

    /**
     * Written into every serialized stream; a file holding a different value is rejected inside
     * readObject and reported as an error reading the file.
     */
    public static final long serialVersionUID = 1;
    
    private String voltage, frequency, resistance, expression, circuitName;
    
    /**
     * Private, so within this class it serves only as the placeholder in loadCircuit that
     * readObject replaces.
     */
    private Circuit() {
        voltage = "";
        frequency = "";
        resistance = "";
        expression = "";
        circuitName = "";
    }
    
    public Circuit(String v, String f, String r, String e, String n) {
        voltage = v;
        frequency = f;
        resistance = r;
        expression = e;
        circuitName = n;
    }
    
    public String getVoltage() {return voltage;}
    public String getFrequency() {return frequency;}
    public String getResistance() {return resistance;}
    public String getExpression() {return expression;}
    public String getCircuitName() {return circuitName;}
    
    public void setVoltage(String v) {voltage = v;}
    public void setFrequency(String f) {frequency = f;}
    public void setResistance(String r) {resistance = r;}
    public void setExpression(String e) {expression = e;}
    public void setCircuitName(String n) {circuitName = n;}
    
    public String saveCircuit() throws IOException {
                
        // open file chooser
        JFileChooser fileChooser = new JFileChooser(circuitName);
        // Any result but approval, such as cancel, returns null without writing a file or changing
        // the name.
        int buttonClicked = fileChooser.showSaveDialog(null);
        if (buttonClicked != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        
        // get name and path of file chosen
        File chosenFile = fileChooser.getSelectedFile();
        // The name is changed before writing, so the serialized object and the returned value both
        // carry the chosen file name.
        circuitName = chosenFile.getName();
        String circuitPath = chosenFile.getPath();
        
        // open file for output
        FileOutputStream fileOutput = null;
        ObjectOutputStream output;
        try {
            fileOutput = new FileOutputStream(circuitPath);
            output = new ObjectOutputStream(fileOutput);
        }
        catch(IOException ioe) {
            // The stream header is written here, so this can fail after the file is open.
            if (fileOutput != null) {
                fileOutput.close();
            }
            throw new IOException("Error opening file: " + circuitPath);
        }
        
        // write circuit to file
        try {
            output.writeObject(this);
        }
        catch(IOException ioe) {
            // The file stream is closed directly, since the object stream is abandoned on this
            // path.
            fileOutput.close();
            throw new IOException("Error writing circuit to file: " + circuitPath);
        }

        // close file
        try {
            output.close();
        }
        catch(IOException ioe) {
            // The flush in close() may fail before the file itself is closed.
            fileOutput.close();
            throw new IOException("Error closing file: " + circuitPath);
        }
        
        return circuitName;
        
    }
    
    public static Circuit loadCircuit() throws IOException {
        
        Circuit tempC = new Circuit();
        
        // open file chooser
        JFileChooser fileChooser = new JFileChooser();
        int buttonClicked = fileChooser.showOpenDialog(null);
        if (buttonClicked != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        
        // get name and path of file chosen
        File chosenFile = fileChooser.getSelectedFile();
        String circuitName = chosenFile.getName();
        String circuitPath = chosenFile.getPath();
        
        FileInputStream fileInput = null;
        ObjectInputStream input;
        try {
            fileInput = new FileInputStream(circuitPath);
            input = new ObjectInputStream(fileInput);
        }
        catch(IOException ioe) {
            // The stream header is read here, so a short or foreign file fails after it is open.
            if (fileInput != null) {
                fileInput.close();
            }
            throw new IOException("Error opening file: " + circuitPath);
        }
        
        // Installed after the header is read but before readObject. It admits circuit.Circuit and
        // String, and the trailing !* rejects every other class; a rejection surfaces as an
        // IOException and so as an error reading the file.
        input.setObjectInputFilter(ObjectInputFilter.Config.createFilter(
                "circuit.Circuit;java.lang.String;!*"));
        
        try {
            tempC = (Circuit)input.readObject();
        }
        catch(EOFException eofe){
            input.close();
            throw new IOException("Unexpected end of file: " + circuitPath);
        }
        catch(ClassNotFoundException cnfe) {
            input.close();
            throw new IOException("Unable to create circuit: " + circuitPath);
        }
        catch(IOException ioe) {
            // Closing the object stream also closes the underlying file stream.
            input.close();
            throw new IOException("Error reading file: " + circuitPath);
        }
        
        try {
            input.close();
            return tempC;
        }
        catch(IOException ioe) {
            throw new IOException("Error closing file: " + circuitPath);
        }
        
    }
    
    @Override
    public boolean equals(Object rightOp) {
        if (rightOp != null && rightOp instanceof Circuit) {
            Circuit temp = (Circuit) rightOp;
            // Example: circuits named "Amp" and "AMP" are equal whatever their voltage or
            // expression.
            return (getCircuitName().equalsIgnoreCase(temp.getCircuitName()));
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Each character is folded as equalsIgnoreCase compares it, so equal circuits hash alike.
        int[] folded = circuitName.codePoints()
                .map(c -> Character.toLowerCase(Character.toUpperCase(c))).toArray();
        // Example: "AbC" folds to "abc", so it hashes the same as "abc" and "ABC".
        return new String(folded, 0, folded.length).hashCode();
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        // use default clone method to shallow clone this object
        return super.clone();
    }
    
    public String toString() {
        return String.format("Circuit: %s\n\t%s Volts, %s Hz, %s Ohms\n\tpassive components: %s", 
                circuitName, voltage, frequency, resistance, expression);
    }

}
