/*
 * Encodes strings as UTF-8 byte arrays through the nested UTF8 class's static methods.
 */
package ibex4.utils;

import java.io.UnsupportedEncodingException;

public class UTF8Encoding {

	public static class UTF8 {
		private static byte[] EMPTY = new byte[0];
		
		public static void GetBytes(String text, int startIndex, int length, byte[] destination, int destinationIndex) {
			throw new RuntimeException("not done 42");
		}
		
		public static byte[] GetBytes(String text) {
			// Null text gives the one shared empty array, so callers must not write into the
			// result.
			if(text == null)
				return EMPTY;
			byte[] result = EMPTY;
			try {
				result = text.getBytes("utf-8");
			} catch (UnsupportedEncodingException ex) {
				throw new RuntimeException(ex);
			}
			return result;
		}
		
		public static char[] GetChars(byte[] bytes) {
			throw new RuntimeException("not done 44");
		}
		
	}

}
