/*
 * A first-in, first-out queue of objects backed by an ArrayList. Enqueue appends, and Dequeue
 * removes index 0 or returns null when empty. Synchronized flags the given instance, so later
 * Enqueue and Dequeue calls lock on it, while size never locks.
 */
package ibex4.utils;

import java.util.ArrayList;

public class Queue {

	private ArrayList _list;
	private boolean _synchronised;

	public Queue() {
		_list = new ArrayList();
	}

	public static Queue Synchronized(Queue other) {
		other._synchronised = true;
		return other;
	}

	public void Enqueue(Object newie) {

		if (_synchronised) {
			synchronized (this) {

				enqueueImpl(newie);

			}
		} else {

			enqueueImpl(newie);

		}

	}

	private void enqueueImpl(Object newie) {
		_list.add(newie);
	}

	public int size() {
		return _list.size();
	}

	public Object Dequeue() {

		if (_synchronised) {
			synchronized (this) {

				return dequeueImpl();

			}
		} else {

			return dequeueImpl();

		}

	}

	private Object dequeueImpl() {
		if (_list.size() < 1) {
			return null;
		}
		return _list.remove(0);
	}

}//class
