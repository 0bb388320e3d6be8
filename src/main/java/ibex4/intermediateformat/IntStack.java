package ibex4.intermediateformat;

import java.util.Stack;

public class IntStack {

	private Stack _impl = new Stack();
	
	public IntStack() {
		
	}
	
	public void push(int value) {
		_impl.push(new Integer(value));
	}
	
	public int pop() {
		Integer in = (Integer) _impl.pop();
		return in.intValue();
	}

	public int peek() {
		Integer in = (Integer) _impl.peek();
		return in.intValue();
	}

	/**
	 * returns the number of items in the stack
	 * @return int
	 */
	public int size() {
		return _impl.size();
	}
}
