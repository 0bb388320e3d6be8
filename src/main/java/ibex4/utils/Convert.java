/*
 * Static helpers that parse strings into numbers and format numbers as text, built on one shared
 * English NumberFormat. The zone and numberFormatInfo arguments are accepted but never read.
 */
package ibex4.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class Convert
{
	private static NumberFormat _nf;

	static
	{
		_nf = NumberFormat.getInstance(Locale.ENGLISH);
		if (_nf instanceof DecimalFormat)
		{
			DecimalFormat df = (DecimalFormat) _nf;
			// Allows up to six fraction digits and forces none, so 2.0f prints "2" and 0.1f prints
			// "0.1". A grouping size of zero keeps separators out, so 1234567 stays "1234567".
			df.setMaximumFractionDigits(6);
			df.setMinimumFractionDigits(0);
			df.setGroupingSize(0);
		}
	}

	private Convert()
	{
	}

	public static final String toString(int mps)
	{
		return Integer.toString(mps);
	}


	public static final double ToDouble(String s, Object zone)
	{
		return Double.parseDouble(s);
	}

	/**
	 * Null or empty input gives 0. A fraction is cut at the first '.', so "3.9" gives 3 and "-2.7"
	 * gives -2. A leading '.' is not cut, so ".5" makes parseInt throw NumberFormatException.
	 */
	public static final int ToInt32(String s, Object zone)
	{
		if (s == null || s.length() == 0)
			return 0;
		if (s.indexOf('.') > 0)
		{
			int pos = s.indexOf('.');
			s = s.substring(0, pos);
		}
		return Integer.parseInt(s);
	}

	public static final int ToInt32(String s)
	{
		if (s == null || s.length() == 0)
			return 0;
		if (s.indexOf('.') > 0)
		{
			int pos = s.indexOf('.');
			s = s.substring(0, pos);
		}

		return Integer.parseInt(s);
	}

	public static final int ToInt32(String s, int base)
	{
		if (s == null || s.length() == 0)
			return 0;
		if (s.indexOf('.') > 0)
		{
			int pos = s.indexOf('.');
			s = s.substring(0, pos);
		}

		return Integer.parseInt(s, base);
	}


	/**
	 * Parses at double precision, then narrows the result to float.
	 */
	public static final float ToSingle(String s, Object zone)
	{
		double d = ToDouble(s, zone);
		return (float) d;
	}

	/**
	 * Bases 16 and 8 format the value cast to int, so only its low 32 bits show. Any other base is
	 * ignored, and decimal formatting is used.
	 */
	public static final String toString(long value, int base)
	{
		if (base == 16)
		{
			return Integer.toHexString((int) value);
		}
		else if (base == 8)
		{
			return Integer.toOctalString((int) value);
		}

		String result = _nf.format(value);
		return result;
	}

	public static final String toString(int value, int base)
	{
		if (base == 16)
		{
			return Integer.toHexString(value);
		}
		else if (base == 8)
		{
			return Integer.toOctalString(value);
		}

		String result = _nf.format(value);
		return result;
	}

	public static final String toString(long value)
	{
		String result = _nf.format(value);
		return result;
	}

	public static final String toString(float value)
	{
		String result = _nf.format(value);
		return result;
	}

	public static final String toString(long value, Object numberFormatInfo)
	{
		String result = _nf.format(value);
		return result;
	}

	public static final String toString(float value, Object numberFormatInfo)
	{
		String result = _nf.format(value);
		return result;
	}
}
