/*
 * Builds a PDF name from a string by escaping every character that is outside printable ASCII or
 * is a delimiter, and writes it after a slash.
 */
package ibex4.destinations.pdf.primitives;

import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.ByteHelper;

import java.nio.charset.StandardCharsets;

import system.IComparable;

/**
 * A PDF name object, written with a leading slash.
 */
public class Name extends Primitive implements IComparable
{
	private static final int MIN_VALID_CHAR = 0x21;
	private static final int MAX_VALID_CHAR = 0x7e;
	private static final String illegals = " %()<>[]{}/#";

	private static final byte[] SLASH = ByteHelper.getBytes("/");

	//
	//  leave this constructor private - we don't want default names.
	//
	/**
	 * Creates a new Name object
	 */
	private Name()
	{
	}
	/**
	 * Creates a directly writeable Name of sorts.  Replaces illegal (or PDF - illegal) characters
	 * with hex escapes.
	 */
	public Name(String sName)
	{
		// A leading slash is dropped so that writeAsPDF adds exactly one; "/Type" and "Type" give
		// the same value.
		if(sName.startsWith("/"))
		{
			sName = sName.substring(1, sName.length()-1 + 1);
		}

		ibex4.utils.StringBuilder buf = new ibex4.utils.StringBuilder("");
		for(int i=0;i<sName.length();i++)
		{
			char ch = sName.charAt(i);
			// Only characters from 0x21 to 0x7e that are not in the delimiter set are kept as they
			// are.
			if(ch >= MIN_VALID_CHAR && ch <= MAX_VALID_CHAR && illegals.indexOf(ch) <= -1)
			{
				buf.append(ch);
			}
			else if(ch <= 0xFF)
			{
				// Characters up to 0xFF become one lowercase hex escape padded to two digits; for
				// example, a space gives #20 and a newline gives #0a.
				buf.append('#');
				String tmp = Integer.toHexString(ch);
				if(tmp.length() < 2)
					buf.append("0");
				buf.append(tmp);
			}
			else
			{
				// Above 0xFF the character is UTF-8 encoded, together with the following low half
				// when it is a high surrogate, and each byte is escaped; for example, U+20AC gives
				// #e2#82#ac.
				int n = (Character.isHighSurrogate(ch) && i + 1 < sName.length()) ? 2 : 1;
				byte[] bytes = sName.substring(i, i + n).getBytes(StandardCharsets.UTF_8);
				// Skips the low surrogate that was already encoded with its pair.
				i += n - 1;
				for(int j=0;j<bytes.length;j++)
				{
					buf.append('#');
					String tmp = Integer.toHexString(bytes[j] & 0xFF);
					if(tmp.length() < 2)
						buf.append("0");
					buf.append(tmp);
				}
			}
		}
		_value = buf.toString();
	}

	private String _value;
	/*inherited*/ public void writeAsPDF(RenderingContext rc)
	{
		rc.write(SLASH);
		rc.write(_value);
	}

	public int compare(Name n)
	{
		return _value.compareTo(n._value);
	}

	/**
	 * Compares the escaped value without its slash, so the argument must already be in that form
	 * to match.
	 */
	public boolean equals(String n)
	{
		if (_value == null)
			return false;
		else
			return _value.equals(n);
	}
	public boolean equalsIgnoreCase(String arg)
	{
		if (_value != null && arg != null)
			return _value.toLowerCase().equals(arg.toLowerCase());
		else
			return false;

	}
	public String getValue()
	{
		return _value;
	}

	public int compareTo(Object o)
	{
		// A null or a non-Name argument returns -1; otherwise the escaped values are compared
		// lexicographically.
		if(o==null) return -1;
		if(!(o instanceof Name)) return -1;

		return _value.compareTo(((Name)o)._value);
	}

}
