package ibex4.licensing;

/**
 * Base64 encoding and decoding of byte data.
 */
public class Base64 {

	public static char[] encode(byte[] data)
	{
		return java.util.Base64.getEncoder().encodeToString(data).toCharArray();
	}

	public static byte[] decode(char[] data)
	{
		return java.util.Base64.getMimeDecoder().decode(new String(data));
	}
}
