package evtetia;

import circuit.Capacitor;
import circuit.Impedance;
import circuit.Inductor;
import circuit.PassiveComponent;
import circuit.PowerSource;
import circuit.Resistor;

import java.util.NoSuchElementException;
import java.util.Vector;

import structures.Queue;
import structures.Stack;

/**
 * This class evaluates an infix equation and calculates the impedance 
 * of a circuit.
 */
public class EvteTia {
	/**
	 * All state is static and replaced on each call, so overlapping calls would overwrite each
	 * other's queue, stacks and parts list.
	 */
	private static String infixStr; // First infix expression, later modified
	
	private static Queue<String> postfixQ; // Postfix expression in a queue
	private static Stack<Character> stackOps; // Operator stack
	
	private static String operandStr; // Operand being accumulated
	
	private static Vector<String> parts;
	private static PowerSource ps;
	private static Stack<Impedance> stackImp; // Operand stack

	/**
	 * Initializes this class in preparation for a new expression.
	 * Initialize and resets the postfix expression queue and the operator
	 * stack. Sets the operand accumulator to empty.
	 * 
	 * @param expression	The infix expression
	 */
	
	private static void infix2postfix(String expression){
		// Initialize and reset the postfix expression queue and the
		// operator stack. Remember to initialize the operand accumulator.
		
		infixStr = expression;
		// Only the empty string is rejected here; an expression of only whitespace or parentheses
		// leaves the postfix queue empty and is rejected at the end.
		if (infixStr.isEmpty())
			throw new IllegalExpressionException("Expression is empty");
		
		stackOps = new Stack<Character>();
		postfixQ = new Queue<String>();
		operandStr = "";
		
		char inChar;
		char topStack = 0;
		Character inCharacter;

		// 6. Repeat steps 2 through 5 until the entire infix expression
		//    has been processed.
		do {
			// Consumes one character per pass, so the loop ends once the remaining text is empty.
			inChar = infixStr.charAt(0);
			
			if (infixStr.length() > 1)
				infixStr = infixStr.substring(1);
			else
				infixStr = "";
			
			// Digits, '.', 'e'/'E' and the type letters all accumulate into one operand token, so
			// "4.7e3r" stays a single token until a space, operator or parenthesis ends it.
			inCharacter = new Character(inChar);
			
			// 2. If the symbol is an operand, append it to the operand
			//    accumulator. Otherwise, add the accumulated operand
			//    to the postfix queue. Then clear the operand
			//    accumualtor.
			if (Character.isDigit(inChar) | inChar == '.' | inChar == 'e' |
			    inChar == 'E' | inChar == 'r' | inChar == 'R' | inChar == 'l' |
			    inChar =='L' | inChar == 'c' | inChar == 'C')
				operandStr += inChar;
			else {
				
				// 4. This step is embedded in step 2.
				if (!operandStr.isEmpty()) {
					postfixQ.enqueue(operandStr);
					operandStr = "";
				}
				
				switch (inChar) {
					case ' ':
					case '\t':
						break; // 1. Ignore whitespace
				
				// 5. If the symbol is a left parenthesis, push it onto the
				//    operator stack. If the symbol is a right parenthesis,
				//    pop and enqueue the operator stack until a left
				//    parenthesis is popped. Pop the left parenthesis and
				//    go to the next symbol in the infix expression.
					
					// If the stack is empty, all operators added
					// If there are more right parenthesis, the next right will have no matching left.
					
					case '+':
					// '|' binds tighter than '+': only a '+' on top survives an incoming '|', so
					// "1r+2r|3r" becomes 1r 2r 3r | +. Equal operators pop first, making both
					// left-associative.
					case '|':
						// 3. If the symbol is an operator, then move the operator
						//    on top of the operator stack to the postfix queue
						//    if its priority is higher or equal to the priority
						//    of the current operator. Repeat until there is no
						//    operator on the operator stack with a higher or
						//    equal priority. Push the current operator onto
						//    the operator stack.
						while (!stackOps.isEmpty() &&
						       (topStack = stackOps.first().charValue()) != '(' &&
						       !(topStack == '+' && (inChar == '|'))) {
						       
								postfixQ.enqueue("" + topStack);
								stackOps.pop();
							}
						
						stackOps.push(inCharacter);
						break;
					
					case '(':
						stackOps.push(inCharacter);
						break;
					
					case ')':
						// A ')' with nothing stacked cannot have a matching '('.
						if (stackOps.isEmpty()){
							throw new IllegalExpressionException("Too many right parentheses");
						}
						
						while (!stackOps.isEmpty()) {

							topStack = stackOps.pop().charValue();
							
							if (topStack == '(')
								break;
							
							postfixQ.enqueue("" + topStack);
						} 
						
						// The loop emptied the stack without finding '(', so this ')' is
						// unmatched.
						if (topStack != '('){
							throw new IllegalExpressionException("Too many right parentheses");
						}
						
						break;
					
					default: throw new IllegalExpressionException(inChar + " is an illegal character in " + expression);
				}
			}
		} while (!infixStr.isEmpty());
		
		// 7. If there are any remaining symbols in the operator stack,
		//    then move them to the postfix queue.
		// If the operand accumulator is not empty, do that first (step 4).
		if (!operandStr.isEmpty()) {
			// Flushing the last operand first keeps it ahead of the pending operators in postfix
			// order.
			postfixQ.enqueue(operandStr);
			operandStr = "";
		}
		
		while (!stackOps.isEmpty()) {
			topStack = stackOps.pop().charValue();
			
			// Any '(' still stacked never met its ')'.
			if (topStack == '(') {
				throw new IllegalExpressionException("Too many left parentheses");
			}
	
			postfixQ.enqueue("" + topStack);
		}
		
		if (postfixQ.isEmpty())
			throw new IllegalExpressionException("Expression is empty");
	}

	/**
	 * Evaluates the expression.
	 * 
	 * @param infixExpression The infix expression to be evaluated
	 * @return Value of infix expression
	 */
	
	public static Impedance infixEval(
								String infixExpression,
								Vector<String> partsList,
								PowerSource p) {
		
		// The caller's list receives one entry per operand token, in infix order, as each operand
		// is converted.
		parts = partsList;
		ps = p;
		
		infix2postfix(infixExpression);
		
		stackImp = new Stack<Impedance>();
		
		Impedance imp = new Impedance(0,0);
		Impedance rightOp = new Impedance(0,0);
		Impedance leftOp = new Impedance(0,0);
		Impedance equivImp = new Impedance(0,0);
		
		String nextStr = "";
		char firstChar = 0;
		
		// 2. Repeat as long as there are symbols in the postfix queue.
		do {
			// 1. Remove the next symbol from the queue and examine it.
			nextStr = postfixQ.dequeue();
			// Every queued token is non-empty: operands are queued only when non-empty, and
			// operators are single characters.
			firstChar = nextStr.charAt(0);
			
			// 2. If the symbol is an operand, push it onto the operand
			//    stack. Begin next cycle.
			if (firstChar != '+' & firstChar != '|') {
				// Any token not starting with '+' or '|' is an operand; its last character gives
				// the component type.
				try { 
					imp = convertOp(nextStr);
					stackImp.push(imp);
				} catch (IllegalArgumentException iae){
					throw new IllegalExpressionException(iae.getMessage());
				}
				
			// 3. If the symbol is an operator, pop the top two operands
			//    from the operand stack, perform the operation, and
			//    push the result onto the operand stack.
			} else{
				try {								// If no two operands are presented to the operator, go to first catch
					// The right operand is on top, so it is popped first to keep left and right in
					// their written order.
					rightOp = stackImp.pop();
					leftOp = stackImp.pop();
					equivImp = calcImp(leftOp, nextStr, rightOp);
					stackImp.push(equivImp);
				} catch (NoSuchElementException nsee){ // If there is less than two values
					throw new IllegalExpressionException("Too many operators");
				} catch (ArithmeticException ae){ // parallel components
					throw new IllegalExpressionException(ae.getMessage());
				}
			}
		} while(!postfixQ.isEmpty());
		
		// 4. When the postfix queue is empty, pop the result from
		//    the operand stack and return as the result of the method.
		
		try {
			Impedance pcImp = stackImp.pop();
			
			// 5. At this point, the operand stack should be empty.
			if (!stackImp.isEmpty()) {
				// Leftover values mean operands had no operator joining them, as in "1r 2r".
				throw new IllegalExpressionException("Too many operands");
			}
			return pcImp;
		} catch (NoSuchElementException nsee) { // If the operand stack is empty
			throw new IllegalExpressionException("Too many operators");
		}
		
		
	}
	
	private static Impedance convertOp(String operand){
		// The last character is the type letter and the rest is the value. A lone "r" leaves an
		// empty value string, which fails to parse.
		char pCompType = operand.charAt(operand.length() - 1);
		String pCompValueStr = operand.substring(0,operand.length() - 1);
		double pCompValue = 0;
		// Placeholder only; every path that does not throw replaces it.
		PassiveComponent pComp = new Resistor(1);
		
		try {
			pCompValue = Double.parseDouble(pCompValueStr);
		} catch (NumberFormatException nfe){
			// Converted to IllegalExpressionException by infixEval.
			throw new IllegalArgumentException(pCompValueStr + " is not a real number");
		}
		
		
		switch (pCompType){
		case 'r': case 'R':
			pComp = new Resistor(pCompValue);
			break;
		case 'l': case 'L':
			pComp = new Inductor(pCompValue);
			break;
		case 'c': case 'C':
			pComp = new Capacitor(pCompValue);
			break;
		default:
			throw new IllegalExpressionException(pCompType + " is not a legal type of passive component");
		}
		
		// Recorded before the impedance is computed, so the part is listed even when calcImpedance
		// throws.
		parts.add(pComp.toString());
		
		Impedance imp = null;
		
		try {
			imp = pComp.calcImpedance(ps);
		} catch (ArithmeticException ae){
			throw new IllegalExpressionException(ae.getMessage());
		}
		
		return imp;
		
	}
	
	private static Impedance calcImp(Impedance leftOp, String opStr, Impedance rightOp){
		char opChar = opStr.charAt(0);
		Impedance retImp = new Impedance(0,0);
		
		switch(opChar){
		case '+':
			retImp = leftOp.calcSerialImpedance(rightOp);
			break;
		case '|':
			try{
				retImp = leftOp.calcParallelImpedance(rightOp);
			}catch(ArithmeticException ae){
				throw new IllegalExpressionException(ae.getMessage());
			}
			break;
		default:
			// infixEval only passes '+' or '|', so this branch is not reached from there.
			throw new IllegalExpressionException(opChar + " is an illegal operator");
		}
		
		return retImp;
		
	}
}
