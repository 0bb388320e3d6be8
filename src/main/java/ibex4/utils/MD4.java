/*
 * Builds an MD4Hash from the string, runs calc, and returns its toString text.
 */
package ibex4.utils;

public class MD4 {
	
	public String GetHexHashFromString( String tag) {
		
		tag.getBytes();
		MD4Hash md4 = new MD4Hash(tag);
		md4.calc();
		String result = md4.toString();
		return result;
	} 
}
