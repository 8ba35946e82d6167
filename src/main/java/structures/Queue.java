package structures;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;

/**
 * <p>Title: Queue Class</p>
 * <p>Description: This class implements a queue using a
 * <b>LinkedList</b> object from the Java Collection
 * Framework. The list contains objects of the generic type.
 * </p>
 * 
 * @param <T> The type of the objects in the collection
 */
public class Queue<T> {

	private LinkedList<T> queue; // Underlying list object
	/**
	 * Shared cursor for first() and next(). Changing the queue between calls makes the LinkedList
	 * iterator throw ConcurrentModificationException.
	 */
	private Iterator<T> iterator; // Iterator
	
	/**
	 * Creates the queue.
	 */
	public Queue() {
		queue = new LinkedList<T>();
	}
	
	/**
	 * Adds an item to the end of the queue.
	 * 
	 * @param item	The object to be added to the queue
	 */
	public void enqueue(T item) {
		queue.add(item);
	}
	
	/**
	 * Removes and returns the object at the front of the queue.
	 * 
	 * @return	The object at the front of the queue
	 * @exception NoSuchElementException	Raised if the queue is empty
	 */
	public T dequeue() {
		// LinkedList.removeFirst throws NoSuchElementException when the queue is empty.
		return queue.removeFirst();
	}

	/**
	 * Returns the number of items in the queue.
	 * 
	 * @return	The number of items in the queue
	 */
	public int size() {
		return queue.size();
	}

	/**
	 * Determines whether or not the queue is empty.
	 * 
	 * @return true if the queue is empty; false otherwise
	 */
	public boolean isEmpty() {
		return queue.isEmpty();
	}
	
	/**
	 * Removes all objects from the queue.
	 */
	public void clear() {
		queue.clear();
	}
	
	/**
	 * Removes a specific object from the queue.
	 * 
	 * @param item	The object to be removed from the queue
	 * @exception NoSuchElementException	Raised if the item is not in the
	 *                                    queue
	 */
	public void remove(T item) {
		// Removes only the first equal element, compared with equals.
		if (!queue.contains(item))
			throw new NoSuchElementException(item.toString() +
					                       " is not in the queue");
		else
			queue.remove(item);
	}

	/**
	 * Removes all occurrences of an object from the queue.
	 * 
	 * @param item	The object to be removed from the queue
	 * @exception NoSuchElementException	Raised if the item is not in the
	 *                                    queue
	 */
	public void removeAll(T item) {
		boolean b;
		
		if (!queue.contains(item))
			throw new NoSuchElementException(item.toString() +
                    " is not in the queue");
		else
			for (b = queue.remove(item); b; b = queue.remove(item));
	}
	
	/**
	 * Returns the object at the front of the queue.
	 * <p>
	 * This version provides non-destructive, sequential access to the
	 * queue.
	 * 
	 * @return The object at the front of the queue or
	 *         <b>null</b> if the queue is empty
	 */
	public T first() {
		iterator = queue.iterator();
		
		try {
			return iterator.next();
		} catch (NoSuchElementException nsee) {
			// A null result cannot be told apart from a stored null element.
			return null;
		}
	}
	
	/**
	 * Returns the next object in the queue.
	 * <p>
	 * Should be called only after the <b>first()</b>
	 * method has been called.
	 * <p>
	 * This version provides non-destructive, sequential access to the
	 * queue.
	 * 
	 * @return The next object in the queue or <b>null</b> if no next
	 *         object exists
	 */
	public T next() {
		
		// Calling next() without first() starts from the front.
		if (iterator == null)
			iterator = queue.iterator();
		
		try {
			return iterator.next();
		} catch (NoSuchElementException nsee) {
			return null;
		}
	}

	/**
	 * Returns a string representation of the queue.
	 * 
	 * @return	A string representation of the queue
	 */
	@Override
	public String toString() {
		return queue.toString();
	}

}
