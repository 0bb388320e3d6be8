/*
 * Splits a PFB file held in memory into three segments: clear ASCII text, the encrypted portion
 * and an optional trailing fixed part. parse reads from offset 0 and takes the segmented layout
 * only when the first byte is 0x80. Otherwise it just logs that the format is unsupported and
 * leaves the segments null. getFontData rejoins the segments into one array, and the length
 * getters report each segment's size, 0 when absent.
 */
package ibex4.fonts;

import ibex4.logging.Logger;

import java.io.ByteArrayOutputStream;

public class Type1PFBFile extends LowLevelFile
{
	private int _format;

	private byte[] _ascii_segment;
	private byte[] _encrypted_segment;
	private byte[] _fixed_content_segment;

	public Type1PFBFile load(String file_name)
	{
		super.loadData(file_name);
		return this;
	}

	public void parse()
	{		_offset = 0;

		int first = readUnsignedByte();

		if(first == 0x80)
			_format = 1;
		else
			_format = 2;

		switch(_format)
		{
			case 1:
				parsePC();
				break;
			case 2:
				parseRAW();
		}
	}

	private void parseRAW()
	{
		Logger.getLogger().info("RAW format Type 1 font files are not supported");

		return;
	}

	private void parsePC()
	{
		int segment_type;
		int segment_len;

		// Each segment header is the 0x80 marker byte (consumed by parse for the first segment,
		// and as segment_head for later ones), a type byte, then a four-byte length; the body is
		// copied and the offset moved past it.
		segment_type = readUnsignedByte();

		segment_len = readType1DWORD();

		_ascii_segment = new byte[segment_len];
		System.arraycopy(_data, _offset, _ascii_segment, 0, segment_len);
		_offset += segment_len;

		int segment_head = 	readUnsignedByte();

		segment_type = readUnsignedByte();

		segment_len = readType1DWORD();

		_encrypted_segment = new byte[segment_len];
		System.arraycopy(_data, _offset, _encrypted_segment, 0, segment_len);
		_offset += segment_len;

		segment_head = 	readUnsignedByte();

		segment_type = readUnsignedByte();

		segment_len = readType1DWORD();

		// A zero length leaves the trailing segment null, which getLength3 reports as 0 and
		// getFontData omits.
		if(segment_len > 0)
		{
			_fixed_content_segment = new byte[segment_len];
			System.arraycopy(_data, _offset, _fixed_content_segment, 0, segment_len);
		}
	}
	public byte [] getFontData()
	{
		if(_ascii_segment == null || _encrypted_segment == null)
			return new byte[0];

		ByteArrayOutputStream ms = new ByteArrayOutputStream(
			_ascii_segment.length +
			_encrypted_segment.length +
			(_fixed_content_segment != null ? _fixed_content_segment.length : 0));
		ms.write(_ascii_segment, 0, _ascii_segment.length);
		ms.write(_encrypted_segment, 0, _encrypted_segment.length);
		if(_fixed_content_segment != null)
			ms.write(_fixed_content_segment, 0, _fixed_content_segment.length);

		return ms.toByteArray();
	}

	public int getLength1()
	{
		if(_ascii_segment != null)
		{
			return _ascii_segment.length;
		}
		else
		{
			return 0;
		}
	}

	public int getLength2()
	{
		if(_encrypted_segment != null)
		{
			return _encrypted_segment.length;
		}
		else
		{
			return 0;
		}
	}
	public int getLength3()
	{
		if(_fixed_content_segment != null)
		{
			return _fixed_content_segment.length;
		}
		else
		{
			return 0;
		}
	}
}
