package structures;

import java.util.LinkedList;
import java.util.NoSuchElementException;

/**
 * <p>Title: Stack Class</p>
 * <p>Description: This class implements a stack using a
 * <b>LinkedList</b> object from the Java Collection
 * Framework. The list contains objects of the generic type.
 * </p>
 * 
 * @param <T> The type of the objects in the collection
 */
public class Stack<T> {

	private LinkedList<T> stack; // Underlying list object, top first
	
	/**
	 * Creates the stack.
	 */
	public Stack() {
		stack = new LinkedList<T>();
	}
	
	/**
	 * Puts an item on the top of the stack.
	 * 
	 * @param item	The object to be added to the stack
	 */
	public void push(T item) {
		stack.addFirst(item);
	}
	
	/**
	 * Removes and returns the object on the top of the stack.
	 * 
	 * @return	The object on the top of the stack
	 * @exception NoSuchElementException	Raised if the stack is empty
	 */
	public T pop() {
		// LinkedList.removeFirst throws NoSuchElementException when the stack is empty.
		return stack.removeFirst();
	}

	/**
	 * Returns the object on the top of the stack without removing it.
	 * 
	 * @return	The object on the top of the stack
	 * @exception NoSuchElementException	Raised if the stack is empty
	 */
	public T first() {
		return stack.getFirst();
	}

	/**
	 * Determines whether or not the stack is empty.
	 * 
	 * @return true if the stack is empty; false otherwise
	 */
	public boolean isEmpty() {
		return stack.isEmpty();
	}

}
