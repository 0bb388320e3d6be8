/*
 * Returns the MD5 digest of a byte array using MessageDigest, and rethrows a missing algorithm as
 * an unchecked IbexException.
 */
package ibex4.utils;

import ibex4.exceptions.IbexException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

	public static byte[] computeHash(byte[] input){

		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(input);
			byte[] digest = md5.digest();
			return digest;
		} catch (NoSuchAlgorithmException e) {
			throw new IbexException(e);
		}

	}

	

}
