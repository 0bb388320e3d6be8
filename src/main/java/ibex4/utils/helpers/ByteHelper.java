/*
 * Converts strings to and from byte arrays as ASCII, UTF-8 or UTF-16BE, and writes text and
 * numbers to an OutputStream. The numeric write overloads first format the number with the shared
 * NZFormat and then pass the text to the ASCII string writer. NZFormat is built once in the static
 * initializer. Every write wraps a stream exception in a RuntimeException. The write overloads
 * return the byte count, and the writeUTF8 ones return nothing.
 */
package ibex4.utils.helpers;

import ibex4.logging.Logger;
import ibex4.utils.ASCIIEncoding;
import ibex4.utils.Convert;
import ibex4.utils.UTF8Encoding;

public class ByteHelper
{
	
	/**
	 * Assigned once in the static block below; a failure there is logged and rethrown as
	 * IbexException, which aborts class initialization.
	 */
	public static final system.globalization.NumberFormatInfo NZFormat;

	static
	{
		system.globalization.NumberFormatInfo nf = null;
		try
		{
            
            // GODZONE is a compile-time String constant, so its value is available here even
            // though it is declared further down.
            system.globalization.CultureInfo cinfo =  system.globalization.CultureInfo.CreateSpecificCulture(ByteHelper.GODZONE);
			nf = cinfo.NumberFormat;
			// The separators are set explicitly so the formatted numbers always use '.' for
			// decimals and ',' for grouping.
			nf.NumberDecimalSeparator = ".";
			nf.NumberGroupSeparator = ",";
			nf.PercentDecimalSeparator = ".";
		}catch(Exception e){
			Logger.getLogger().severe("CultureInfo.CreateSpecificCulture failed");
			throw new ibex4.exceptions.IbexException(e);
		}
		NZFormat = nf;
	}
    
private static final String GODZONE = "en-NZ";
	

	
	private ByteHelper(){
	}


	public static byte[] getBytes(String s) {
		return ASCIIEncoding.ASCII.GetBytes(s);
	}

	public static byte[] getBytesUTF8(String s) 
	{
		return UTF8Encoding.UTF8.GetBytes(s);
	}

  
	public static byte[] getBytesBigEndianUnicode(String s) 
	{
		byte[] result = null;
		try{
			// Passes the canonical charset name to String.getBytes(String); if that name is
			// rejected, the exception is swallowed and null is returned.
			result = s.getBytes (java.nio.charset
					.Charset.forName ("UTF-16BE").name ());
		}catch(java.io.UnsupportedEncodingException ex){
		}
		return result;
	}


	public static byte[] getBytes(ibex4.utils.StringBuilder s) {
		return ASCIIEncoding.ASCII.GetBytes(s.toString());
	}

	public static String getString(byte[] bytes) 
	{
		// Null input gives null, not an empty string.
		if(bytes == null){
			return null;
		}
		char[] chars = ASCIIEncoding.ASCII.GetChars(bytes);
		String s = new String(chars);
		return s;
	}

	public static String getUTF8String(byte[] bytes) 
	{
		if(bytes == null){
			return null;
		}

		char[] chars = UTF8Encoding.UTF8.GetChars(bytes);
		String s = new String(chars);
		return s;
	}

	
	public static int write(java.io.OutputStream os, ibex4.utils.StringBuilder s) {
		return write(os,s.toString());
	}

	public static void writeUTF8(java.io.OutputStream os, ibex4.utils.StringBuilder s) {
		writeUTF8(os,s.toString());
	}


	public static int write(java.io.OutputStream os, float i) 
	{
        String tmp = Convert.toString(i, ByteHelper.NZFormat );
		return write (os, tmp);
	}

	public static int write(java.io.OutputStream os, String s) {

		// Encodes the text as ASCII and writes the whole array; for example, "12.5" writes 4 bytes
		// and returns 4.
		byte[] ba = getBytes(s);
		try{
			os.write (ba, 0, ba.length);
		}catch(Exception e){
			throw new RuntimeException(e);
		}
		return (ba.length);
	}
	
	public static void writeUTF8(java.io.OutputStream os, String s)
	{
		byte[] ba = getBytesUTF8(s);
		try{
			os.write (ba, 0, ba.length);
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}

	public static int write(java.io.OutputStream os, byte[] ba){

		// A null array or a null stream writes nothing and reports 0 bytes.
		if(ba==null || os==null)
		{
			return 0;
		}
		try{
			os.write (ba, 0, ba.length);
			}
		catch(Exception e)
		{
			throw new RuntimeException(e);
			}
		return (ba.length);
	}

	public static int write(java.io.OutputStream os, int i) 
	{
		// Formats the number as text and writes it as ASCII, not as binary bytes.
		String tmp = Convert.toString(i, ByteHelper.NZFormat);
        return write (os, tmp); 
	}

	public static int write(java.io.OutputStream os, long i) 
	{
        String tmp = Convert.toString(i, ByteHelper.NZFormat);
		return write (os, tmp);
	}
}
