package ibex4.destinations.pdf;

import ibex4.collections.GenericMap;
import ibex4.logical.DocumentBase;
import ibex4.utils.ARC4;
import ibex4.utils.MD5;

import java.util.Date;

public class EncryptorRevision3 extends EncryptorBase
{
	private String _user_password;
	private String _owner_password;
	private byte[] _user_password_bytes;
	private byte[] _owner_password_bytes;
	private byte[] _O_value;
	private byte[] _U_value;
	private byte[] _document_id;
	private byte[] _user_password_padded;
	public int _P_entry;
	private boolean _deny_print			 	= false;
	private boolean _deny_print_high_resolution = false;
	private boolean _deny_modify 	 		= false;
	private boolean _deny_modify_annotations_and_fields = false;
	private boolean _deny_extract 	 		= false;
	private boolean _deny_extract_for_accessibility = false;
	private boolean _deny_assembly		 	= false;
	private boolean _deny_fill_form_fields  = false;
	public static int KEYLEN_BITS			= 128;
	private byte[] _encryption_key			= new byte[KEYLEN_BITS/8];
	private int ENC_LEN						= 32;
	private static byte[] padding
	= {(byte)0x28, (byte)0xBF, (byte)0x4E, (byte)0x5E, (byte)0x4E, (byte)0x75,
	   (byte)0x8A, (byte)0x41, (byte)0x64, (byte)0x00, (byte)0x4E, (byte)0x56,
	   (byte)0xFF, (byte)0xFA, (byte)0x01, (byte)0x08, (byte)0x2E, (byte)0x2E,
	   (byte)0x00, (byte)0xB6, (byte)0xD0, (byte)0x68, (byte)0x3E, (byte)0x80,
	   (byte)0x2F, (byte)0x0C, (byte)0xA9, (byte)0xFE, (byte)0x64, (byte)0x53,
	   (byte)0x69, (byte)0x7A};


	public EncryptorRevision3(final DocumentBase doc,
							  final GenericMap attributes)
	{
		super(3,2);
		_user_password = (String)attributes.get("user-password");
		_owner_password = (String)attributes.get("owner-password");
		if(_user_password==null)
		{
			_user_password = "";
		}
		if(_owner_password==null)
		{
			_owner_password = "";
		}

		_deny_print =
			"true".equals(attributes.getString("deny-print"));

		_deny_print_high_resolution =
			"true".equals(attributes.getString("deny-print-high-resolution"));

		_deny_modify =
			"true".equals(attributes.getString("deny-modify"));

		_deny_modify_annotations_and_fields =
			"true".equals(attributes.getString("deny-modify-annotations"));

		_deny_extract =
			"true".equals(attributes.getString("deny-extract"));

		_deny_extract_for_accessibility =
			"true".equals(attributes.getString("deny-extract-for-accessibility"));

		_deny_assembly =
			"true".equals(attributes.getString("deny-assembly"));

		_deny_fill_form_fields =
			"true".equals(attributes.getString("deny-fill-form-fields"));

		_user_password_bytes = _user_password.getBytes();
		_owner_password_bytes = _owner_password.getBytes();
		_P_entry=-4;
		_P_entry = setBitIf(_P_entry, 3, _deny_print);
		_P_entry = setBitIf(_P_entry, 4, _deny_modify);
		_P_entry = setBitIf(_P_entry, 5, _deny_extract);
		_P_entry = setBitIf(_P_entry, 6, _deny_modify_annotations_and_fields);
		_P_entry = setBitIf(_P_entry, 9, _deny_fill_form_fields);
		_P_entry = setBitIf(_P_entry, 10, _deny_extract_for_accessibility);
		_P_entry = setBitIf(_P_entry, 11, _deny_assembly);
		_P_entry = setBitIf(_P_entry, 12, _deny_print_high_resolution);
		_user_password_padded = padString(_user_password_bytes);
		computeDocumentId();
		computeOValue();
		createEncryptionKey();
		computeUValue();
	}

	public EncryptorRevision3(final DocumentBase doc)
	{
		super(3,2);
		computeDocumentId();
	}


	private int setBitIf(
		final int initial,
		final int bit,
		final boolean deny)
	{
		int initial_ = initial;
		if(deny)
		{
			int shifted = 1 << (bit - 1);
			initial_ &= ~shifted;
		}
		return initial_;
	}

	public byte[] getU()
	{
		return _U_value;
	}

	public byte[] getO()
	{
		return _O_value;
	}

	public int getPEntry()
	{
		return _P_entry;
	}

	public byte[] getDocumentId()
	{
		return _document_id;
	}

	public int getKeyLengthBits()
	{
		return KEYLEN_BITS;
	}

	private void createEncryptionKey()
	{
		byte[] padded = new byte[_user_password_padded.length];
		System.arraycopy(_user_password_padded, 0, padded, 0, padded.length);
		final int sizeofPEntry = 4;
		byte[] pbytes = new byte[sizeofPEntry];
		pbytes[0] = (byte)(_P_entry);
		pbytes[1] = (byte)(_P_entry >> 8);
		pbytes[2] = (byte)(_P_entry >> 16);
		pbytes[3] = (byte)(_P_entry >> 24);
		byte[] temp = new byte[padded.length + _O_value.length + pbytes.length + _document_id.length];
		System.arraycopy(padded, 0, temp, 0, padded.length);
		System.arraycopy(_O_value, 0, temp, padded.length, _O_value.length);
		System.arraycopy(pbytes, 0, temp, padded.length + _O_value.length, pbytes.length);
		System.arraycopy(_document_id, 0, temp, padded.length + _O_value.length + pbytes.length, _document_id.length);
		byte[] md5Result = MD5.computeHash(temp);
		for(int i = 0; i < 50; i++)
		{
			byte[] res = MD5.computeHash(md5Result);
			System.arraycopy(res, 0, md5Result, 0, _encryption_key.length);
		}
		System.arraycopy(md5Result, 0, _encryption_key, 0, _encryption_key.length);
	}


	public byte[] padString(final byte[] password)
	{
		byte[] buff = new byte[ENC_LEN];
		final int PADDED_LEN = 32;
		if(password.length >= PADDED_LEN)
		{
			System.arraycopy(password, 0, buff, 0, PADDED_LEN);
		}
		else
		{
			System.arraycopy(password, 0, buff, 0, password.length);
			System.arraycopy(padding, 0, buff,
							 password.length, PADDED_LEN - password.length);
		}
		return buff;
	}



	private void computeOValue()
	{
		/*
		• Pad the owner password.
		• Initialize the MD5 hash function and pass the result of step 1 as
		  input to this function.
		• Do the following 50 more times:
		• Take the output from the previous MD5 hash and pass it as input
		  into a new MD5 hash.
		• Create an RC4 key using the first n bytes of the output from the final MD5 hash,
		  where n is always 5 for revision 2 but, for revision 3 or greater,
		  depends on the value of the encryption dictionary’s Length entry.
		• Pad the user password.
		• Encrypt the result of step 2, using an RC4 encryption function
		  with the RC4 key created in step 3
		• Do the following 19 times: Take the output from the previous invocation
		  of the RC4 function and pass it as input to a new invocation of the function;
		  use an RC4 key created by taking each byte of the RC4 of step 4 and performing
		  an XOR(exclusive or) operation between that byte and the single-byte value
		  of the iteration counter (from 1 to 19).
		• Store the output from the final invocation of the RC4 function
		  as the value of the O key in the Encrypt dictionary.
		*/

		byte[] padded_owner_password = null;
		if(_owner_password == null || _owner_password.length() == 0)
		{
			padded_owner_password = padString(_user_password_bytes);
		}
		else
		{
			padded_owner_password = padString(_owner_password_bytes);
		}
		byte[] result_of_md5_hash = MD5.computeHash(padded_owner_password);
		_O_value = new byte[_user_password_padded.length];
		System.arraycopy(_user_password_padded, 0, _O_value, 0, _user_password_padded.length);
		for(int i = 0; i < 50; i++)
		{
			byte[] res = MD5.computeHash(result_of_md5_hash);
			System.arraycopy(res, 0, result_of_md5_hash, 0, _encryption_key.length);
		}
		byte[] key_buf = new byte[_encryption_key.length];
		ARC4 rc4 = new ARC4();
		ARC4.rc4_key step_4_key = new ARC4.rc4_key();
		for(int i = 0; i < 20; i++)
		{
			byte counter_as_byte = (byte)i;
			for(int j = 0; j < _encryption_key.length; j++)
			{
				key_buf[j] = (byte)(result_of_md5_hash[j] ^ counter_as_byte);
			}
			rc4.prepare_key(key_buf, key_buf.length, step_4_key);
			rc4.encrypt(_O_value, _O_value.length, step_4_key);
		}
	}


	private void computeUValue()
	{
		_U_value = new byte[32];
		ARC4 rc4 = new ARC4();
		ARC4.rc4_key step_4_key = new ARC4.rc4_key();
		byte[] encryptedPaddingString = new byte[padding.length];
		System.arraycopy(padding, 0, encryptedPaddingString, 0, padding.length);
		byte[] padding_plus_id = new byte[padding.length + _document_id.length];
		System.arraycopy(padding, 0, padding_plus_id, 0, padding.length);
		System.arraycopy(_document_id, 0, padding_plus_id, padding.length, _document_id.length);
		byte[] result_of_md5_hash = MD5.computeHash(padding_plus_id);
		System.arraycopy(result_of_md5_hash, 0, _U_value, 0, 16);
		for(int i = 0; i < 20; i++)
		{
			byte counter_as_byte = (byte)i;
			for(int j = 0; j < _encryption_key.length; j++)
			{
				result_of_md5_hash[j] = (byte)(_encryption_key[j] ^ counter_as_byte);
			}
			rc4.prepare_key(result_of_md5_hash, _encryption_key.length, step_4_key);
			rc4.encrypt(_U_value, 16, step_4_key);
		}
	}


	private void computeDocumentId()
	{
		byte[] bytes = null;
		String tmp = System.getProperty("xmlpdf.debug.id");
		if(tmp != null && tmp.equals("true"))
		{
			_document_id = new byte[16];
			System.arraycopy(padding, 0, _document_id, 0, 16);
			bytes = new byte[] {(byte)0x31};
		}
		else
		{
			tmp = new Date().toString();
			bytes = tmp.getBytes();
			_document_id = MD5.computeHash(bytes);
		}
	}


	public byte[] encryptStream(PDFObject pdfObject, byte[] data)
	{
		byte[] tenbytekey = new byte[_encryption_key.length + 5];
		System.arraycopy(_encryption_key, 0, tenbytekey, 0, _encryption_key.length);
		int offset = _encryption_key.length;
		int number = pdfObject.getNumber();
		// the generation number is always written as 0
		final int generation = 0;
		byte byte1 = (byte)(number);
		byte byte2 = (byte)(number >> 8);
		byte byte3 = (byte)(number >> 16);
		tenbytekey[offset++] = byte1;
		tenbytekey[offset++] = byte2;
		tenbytekey[offset++] = byte3;
		byte1 = (byte)(generation);
		byte2 = (byte)(generation >> 8);
		tenbytekey[offset++] = byte1;
		tenbytekey[offset++] = byte2;
		byte[] hashed = MD5.computeHash(tenbytekey);
		final int max = Math.min(_encryption_key.length + 5, 16);
		System.arraycopy(hashed, 0, tenbytekey, 0, max);
		ARC4 rc4 = new ARC4();
		ARC4.rc4_key key = new ARC4.rc4_key();
		rc4.prepare_key(tenbytekey, max, key);
		rc4.encrypt(data, data.length, key);
		return data;
	}
}
