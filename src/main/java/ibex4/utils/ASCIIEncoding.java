/*
 * Converts between strings and byte or char arrays for ASCII-style text, through the nested ASCII
 * helper.
 */
package ibex4.utils;

import java.io.UnsupportedEncodingException;

public class ASCIIEncoding
{

	public static class ASCII
	{
		private static byte[] EMPTY = new byte[0];

		public static void GetBytes(String arg, int start, int len, byte[] dest, int offset)
		{
			for (int i = start; i < start + len; i++)
			{
				// Each char is narrowed to its low 8 bits. dest must hold at least offset + len
				// bytes.
				dest[offset + (i - start)] = (byte) arg.charAt(i);
			}
		}

		public static byte[] GetBytes(String arg)
		{
			if (arg == null)
				return EMPTY;

			byte[] result = EMPTY;
			try
			{
				result = arg.getBytes("ascii");
			}
			catch (UnsupportedEncodingException ex)
			{
				throw new RuntimeException(ex);
			}
			return result;
		}

		public static char[] GetChars(byte[] args)
		{
			// Decodes with the platform default charset, not with ASCII.
			return (new String(args, 0, args.length)).toCharArray();
		}
	}
}
