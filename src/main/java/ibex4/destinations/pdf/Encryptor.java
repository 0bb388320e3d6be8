/*
 * Derives the password-based RC4 values for a PDF and encrypts stream bytes with them. The
 * attribute map supplies the user and owner passwords and three deny flags. These are turned into
 * a permission word, a 32-byte padded user password and a 16-byte document id. Then the O value, a
 * 5-byte key and the U value are computed in that order, each step reading fields set by the one
 * before. Getters expose O, U, P and the id, and encryptStream combines the stored key with an
 * object number to encrypt one stream.
 */
package ibex4.destinations.pdf;

import ibex4.logical.DocumentBase;
import ibex4.utils.ARC4;
import ibex4.utils.MD5;

import java.util.Date;
import java.util.Map;

public class Encryptor
{
	private String userPassword_;
	private String ownerPassword_;
	
	private byte[] userPasswordBytes_;
	private byte[] ownerPasswordBytes_;
	
	private byte[] OValue_;
	private byte[] UValue_;
	private byte[] documentId_;
	private byte[] userPadded_;
	
	/**
	 * Permission word: it starts as all ones, has its two lowest bits cleared, and loses one more
	 * bit for each deny flag that is set.
	 */
	public int pEntry_;

	private boolean denyPrint_ = false;
	private boolean denyModify_  = false;
	private boolean denyExtract_  = false;
	/**
	 * Holds the 5-byte key written by createEncryptionKey, which encryptStream extends per object,
	 * so it must be filled before any stream is encrypted.
	 */
	private byte[] encryptionKey_ = new byte[5];

	/**
	 * Every password is padded or cut to this length by padString.
	 */
	private int ENC_LEN = 32;
	
	/**
	 * Fixed 32-byte table that is appended to short passwords and used whole as the plaintext for
	 * U; its first 16 bytes also become the debug document id.
	 */
	private static byte [] padding =
	  {(byte)0x28, (byte)0xBF, (byte)0x4E, (byte)0x5E, (byte)0x4E, (byte)0x75,
	   (byte)0x8A, (byte)0x41, (byte)0x64, (byte)0x00, (byte)0x4E, (byte)0x56,
	   (byte)0xFF, (byte)0xFA, (byte)0x01, (byte)0x08, (byte)0x2E, (byte)0x2E,
	   (byte)0x00, (byte)0xB6, (byte)0xD0, (byte)0x68, (byte)0x3E, (byte)0x80,
	   (byte)0x2F, (byte)0x0C, (byte)0xA9, (byte)0xFE, (byte)0x64, (byte)0x53,
	   (byte)0x69, (byte)0x7A };
	
	public static  int PERMIT_BIT1 = 1;
	public static  int PERMIT_BIT2 = (1) << 1;
	public static  int PERMIT_PRINT = (1) << 2;
	public static  int PERMIT_MODIFY = (1) << 3;
	public static  int PERMIT_COPY_FROM = (1) << 4;
	public static  int PERMIT_ADD_MODIFY_ANNOTATIONS = (1) << 5;
	private static  int ToExp32 = 0xFFFFFFFF;
	
	private Encryptor()
	{
	}
	
	/**
	 * Only the document id is computed here; O, U and the permission word stay unset.
	 */
	public Encryptor(DocumentBase doc)
	{
		computeDocumentId( );
	}
	
	public Encryptor(DocumentBase doc, Map attributes)
	{
		userPassword_ = (String)attributes.get("user-password");
		ownerPassword_ = (String)attributes.get("owner-password");
		// Missing passwords become empty strings, so getBytes and padString never receive null.
		if(userPassword_ == null  ) userPassword_ = "";
		if(ownerPassword_ == null ) ownerPassword_ = "";
		
		String tmp = (String)attributes.get("deny-print");			
		// The comparison is false for a null value, so an absent attribute keeps the permission
		// granted.
		if("true".equalsIgnoreCase(tmp))
			denyPrint_ = true;
		
		tmp = (String)attributes.get("deny-modify");			
		if("true".equalsIgnoreCase(tmp))
			denyModify_ = true;
		
		tmp = (String)attributes.get("deny-extract");			
		if("true".equalsIgnoreCase(tmp))
			denyExtract_ = true;
		
		// getBytes() uses the platform default charset, so the bytes of non-ASCII passwords depend
		// on it.
		userPasswordBytes_ = userPassword_.getBytes();
		ownerPasswordBytes_ = ownerPassword_.getBytes();
		
		// With no deny flags the result is 0xFFFFFFFC (-4); with only deny-print it is 0xFFFFFFF8
		// (-8).
		pEntry_ = ToExp32;

		pEntry_ &= ~PERMIT_BIT1;
		pEntry_ &= ~PERMIT_BIT2;
		if(denyPrint_) pEntry_ &= ~PERMIT_PRINT;
		if(denyModify_) pEntry_ &= ~PERMIT_MODIFY;
		if(denyExtract_) pEntry_ &= ~PERMIT_COPY_FROM;
		
		
		// The order matters: O needs userPadded_, and U hashes O and the document id.
		userPadded_ = padString(userPasswordBytes_);
		computeDocumentId( );
		computeOValue();
		computeUValue();
		
		
	}

	public byte[] getUValue()
	{
		return UValue_;
	}
	
	public byte[] getOValue()
	{
		return OValue_;
	}
	
	public int getPEntry()
	{
		return pEntry_;
	}
	
	public byte[] getDocumentId()
	{
		return documentId_;
	}

	/**
	 * Hashes the padded user password, O, P and the id, which is 32 + 32 + 4 + 16 = 84 bytes, and
	 * keeps the first five bytes of the digest as the 40-bit key.
	 */
	private void createEncryptionKey()
	{
		byte[] padded = new byte[userPadded_.length];
		System.arraycopy(userPadded_, 0, padded, 0, padded.length);
		// need to pass this to md5
		
		MD5 md5 = new MD5();
		int sizeofPEntry = 4;
		byte[] temp = new byte[padded.length + OValue_.length + sizeofPEntry + documentId_.length];
		
		// copy password into temp array    
		int offset = 0;
		System.arraycopy(padded, 0, temp, offset, padded.length);
		offset += padded.length;
	    // copy the o string into temp after the password
		System.arraycopy(OValue_, 0, temp, offset, OValue_.length);
	    offset += OValue_.length;
		// copy pEntry into temp after O string, low-order byte first
	    byte lowByte = (byte)(pEntry_);
	    byte secondByte = (byte)(pEntry_ >> 8); 
	    byte thirdByte = (byte)(pEntry_ >> 16);
	    byte highByte =  (byte)(pEntry_ >> 24);
	    temp[offset++] = lowByte;     
	    temp[offset++] = secondByte;
	    temp[offset++] = thirdByte; 
	    temp[offset++] = highByte;
	    // copy document id into temp after pEntry
	    System.arraycopy(documentId_, 0, temp, offset, documentId_.length);
	    // md5 this bad boy and take the first 5 bytes
	    byte[] md5Result = MD5.computeHash(temp);
	    System.arraycopy(md5Result, 0, encryptionKey_, 0, encryptionKey_.length);
	}

	/**
	 * For "abc" the result is the 3 password bytes followed by the first 29 table bytes; a 40-byte
	 * password keeps only its first 32 bytes; an empty one yields the table itself.
	 */
	public byte[] padString(byte[] password)
	{
		byte[] buff = new byte[ENC_LEN];
		int PADDED_LEN = ENC_LEN;
		if(password.length >= PADDED_LEN)
		{
			System.arraycopy( password, 0, buff, 0, PADDED_LEN );
		}
		else
		{
			System.arraycopy( password, 0, buff, 0, password.length );
			System.arraycopy( padding, 0, buff, password.length,
				           PADDED_LEN - password.length );
		}
		return buff;
	}
	
	private void computeOValue()
	{
      byte[] buff = null;
	  // without an owner password the user password is used instead
	  if(ownerPassword_ == null || ownerPassword_.length() == 0)
	  {
		buff = new byte[userPadded_.length];
		System.arraycopy(userPadded_, 0, buff, 0, buff.length);
	  }
	  else
	  {
		buff = padString(ownerPasswordBytes_);
	  }
	  MD5 md5 = new MD5();  
	  byte[] md5Result = MD5.computeHash(buff);
	  ARC4.rc4_key key = new ARC4.rc4_key();
      ARC4 rc4 = new ARC4(); 
	  // Only the first 5 bytes of the owner hash are used as the RC4 key.
	  rc4.prepare_key( md5Result, 5 , key );
	  // A copy is encrypted, so userPadded_ stays as it was for createEncryptionKey; the encrypted
	  // copy becomes O.
	  byte[] userPasswordPadded = new byte[userPadded_.length];
	  System.arraycopy(userPadded_, 0, userPasswordPadded, 0, userPasswordPadded.length);
      rc4.encrypt( userPasswordPadded, userPasswordPadded.length,  key) ;
      OValue_ = userPasswordPadded;
	}
	
	private void computeUValue()
	{
      // Must run first, because the U key comes from this call.
      createEncryptionKey();
	  // encryptionKey_ is now first five bytes of md5 result
	  ARC4.rc4_key key = new ARC4.rc4_key();
      ARC4 rc4 = new ARC4(); 
	  rc4.prepare_key( encryptionKey_, encryptionKey_.length , key );
	  // now encrypt against the 32 byte padded string
	  byte[] encryptedPaddingString = new byte[padding.length];
	  // The static table is copied so that the shared array is not passed to encrypt.
	  System.arraycopy(padding, 0, encryptedPaddingString, 0, padding.length);
      rc4.encrypt( encryptedPaddingString, encryptedPaddingString.length,  key) ;
	  // store the result in UValue_
	  UValue_ = encryptedPaddingString;
	  
	}

	private void computeDocumentId()
	{
	  byte[] bytes = null;
	  String tmp =  System.getProperty("xmlpdf.debug.id");
	  // When the system property is "true", the id is fixed, so repeated runs give the same O, U
	  // and key.
	  if( tmp != null && tmp.equals("true"))
	  {
		  documentId_ = new byte[16];
		  System.arraycopy(padding, 0, documentId_, 0, 16);
		  bytes = new byte[]{'1'};
	  }
	  else
	  {
	      // Otherwise the id is the MD5 digest of the current date text, so it changes with the
	      // time.
	      tmp = new Date().toString();
		  bytes  = tmp.getBytes();
		  documentId_ = MD5.computeHash(bytes);
	  }
	}

	/**
	 * key is encryptionKey_
	 */
	public byte[] encryptStream( PDFObject pdfObject, byte[] data )
	{
		// append the object number and generation bytes to
		// the encryption key.
		byte[] tenbytekey = new byte[10];
		// Key layout: 5 key bytes, then 3 object-number bytes with the low byte first, then 2
		// generation bytes; object 300 (0x12C) adds 2C 01 00 00 00.
		System.arraycopy(encryptionKey_, 0, tenbytekey, 0, encryptionKey_.length);
		int offset = encryptionKey_.length;
		int number = pdfObject.getNumber();
		// Generation is always written as 0, and only the low three bytes of the object number are
		// used.
		int generation = 0;
		
		byte lowByte = (byte)(number);
	    byte secondByte = (byte)(number >> 8); 
	    byte thirdByte = (byte)(number >> 16);
	    tenbytekey[offset++] = lowByte;     
	    tenbytekey[offset++] = secondByte;
	    tenbytekey[offset++] = thirdByte; 
		
	    
	    lowByte = (byte)(generation);
	    secondByte = (byte)(generation >> 8); 
	    tenbytekey[offset++] = lowByte;     
	    tenbytekey[offset++] = secondByte;
		
		MD5 md5 = new MD5();
		// create the key for RC4
		byte[] hashed = md5.computeHash(tenbytekey);
		// The first 10 digest bytes replace the buffer and become the per-object RC4 key.
		System.arraycopy(hashed, 0, tenbytekey, 0, tenbytekey.length);
		
		ARC4.rc4_key key = new ARC4.rc4_key();
        ARC4 rc4 = new ARC4(); 
	    rc4.prepare_key( tenbytekey, tenbytekey.length , key );
	    // The same array passed to encrypt is returned.
	    rc4.encrypt( data, data.length,  key) ;
	    
		return data;
	}
	
}
