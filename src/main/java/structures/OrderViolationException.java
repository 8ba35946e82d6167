package structures;

/**
 * <p>Title: OrderViolationException Class</p>
 * <p>Description: This class defines an exception that is thrown when an
 * order violation occurs. For example, if elements in a
 * collection are to be in ascending order but it is
 * discovered that an element is either duplicated or out of
 * order.</p>
 */
public class OrderViolationException extends RuntimeException {

	/**
	 * Creates OrderViolationException with no error message.
	 */
	public OrderViolationException() {}
	
	/**
	 * Creates OrderViolationException with an error message.
	 *
	 * @param msg	Error message
	 */
	public OrderViolationException(String msg) {
		// Unchecked like its superclass, so callers need not declare it; the message is returned
		// by getMessage.
		super(msg);
	}
}
