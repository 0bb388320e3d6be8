package ibex4.intermediateformat;

import java.util.Stack;

public class StringStack {

	private Stack _impl = new Stack();
	
	public StringStack() {
		
	}
	
	public void push(String value) {
		_impl.push(value);
	}
	
	public String pop() {
		String in = (String) _impl.pop();
		return in;
	}

	public String peek() {
		String in = (String) _impl.peek();
		return in;
	}

	/**
	 * returns the number of items in the stack
	 * @return int
	 */
	public int size() {
		return _impl.size();
	}
}
