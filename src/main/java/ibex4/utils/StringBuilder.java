/*
 * Wraps a StringBuffer behind a builder with mixed-case method names and a public length field.
 * Every method that changes the buffer's length copies the new length into that field, so the
 * field and length() agree only while all changes go through this class.
 */
package ibex4.utils;

import ibex4.exceptions.IbexException;
import ibex4.logging.Logger;

public class StringBuilder {
	private StringBuffer _buff;

	// *** Property
	public int length; // length of buffer

	// *** Constructor
	public StringBuilder(String value) {
		_buff = new StringBuffer(value);
		length = _buff.length();
	}

	/**
	 * The length field keeps its default of zero, which matches the empty buffer.
	 */
	public StringBuilder() {
		_buff = new StringBuffer();
	}

	public String ToString() {
		return _buff.toString();
	}

	// *** Mutations
	public void setLength(int value) {
		_buff.setLength(value);
		length = _buff.length();
	}

	public StringBuilder append(Object value) {
		_buff.append(value);
		length = _buff.length();
		return this;
	}

	public StringBuilder append(int value) {
		_buff.append(value);
		length = _buff.length();
		return this;
	}

	public StringBuilder append(long value) {
		_buff.append(value);
		length = _buff.length();
		return this;
	}

	public StringBuilder append(char value) {
		try {
			_buff.append(value);
		} catch (Exception ex) {
			// Any exception from the append is rethrown wrapped in IbexException.
			throw new IbexException(ex);
		}
		length = _buff.length();
		return this;
	}

	public StringBuilder append(float value) {
		_buff.append(value);
		length = _buff.length();
		return this;
	}

	public StringBuilder append(double value) {
		_buff.append(value);
		length = _buff.length();
		return this;
	}

	public StringBuilder AppendFormat(String format, char value) {
		Logger.getLogger().info(
				"StringBuilder::AppendFormat is incomplete");
		try {
			_buff.append(value);
		} catch (Exception ex) {
			throw new IbexException(ex);
		}
		return this;
	}
	
	public StringBuilder AppendFormat(String format, int first, int second) {
		throw new RuntimeException("not done 31");
	}
	
	public StringBuilder AppendFormat(String format, long first, int second) {
		throw new RuntimeException("not done 33");
	}

	public StringBuilder Insert(int pos, String value) {
		_buff.insert(pos, value);
		length = _buff.length();
		return this;
	}

	public StringBuilder Insert(int pos, char value) {
		_buff.insert(pos, value);
		length = _buff.length();
		return this;
	}
	
	/**
	 * Takes a start and a count, not an end index: on "abcdef", toString(2, 3) returns "cde".
	 */
	public String toString(int startIndex, int lengthin) {
		return _buff.substring(startIndex, startIndex + lengthin).toString();
	}
	
	public char get(int index) {
		return _buff.charAt(index);
	}
	
	/**
	 * Replacing one character keeps the length, so the length field needs no update.
	 */
	public void put(int index, char ch) {
		_buff.setCharAt(index, ch);
	}
	
	public int length() {
		return _buff.length();
	}
	
	public void Replace(String oldValue, String newValue) {
		throw new RuntimeException("not done 39");
	}
	
	public void Remove(int pos, int count) {
		// Rebuilds the buffer from the text before pos and the text from pos + count on, e.g.
		// Remove(1, 2) on "abcde" gives "ade"; out-of-range values throw
		// StringIndexOutOfBoundsException.
		StringBuffer tmp = new StringBuffer();
		tmp.append(_buff.substring(0, pos));
		tmp.append(_buff.substring(pos + count));
		_buff = tmp;
		length = _buff.length();
	}

	public StringBuilder append(boolean value) {
		_buff.append(value);
		length = _buff.length();
		return this;
	}

	public String toString() {
		return _buff.toString();
	}
}
