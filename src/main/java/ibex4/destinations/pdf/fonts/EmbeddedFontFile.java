/*
 * Holds the bytes of a font program to embed as a PDF stream, in one of three states: raw data,
 * trimmed data, or Flate-compressed trimmed data. Subclasses fill the trimmed state through
 * setTrimmedData and setTrimmed, and they supply the length entries and the descriptor key.
 * writeAsPDF then adds those entries and writes whichever byte array matches the current state.
 */
package ibex4.destinations.pdf.fonts;

import ibex4.destinations.pdf.EncryptorRevision2;
import ibex4.destinations.pdf.Flate;
import ibex4.destinations.pdf.PDFDictionary;
import ibex4.destinations.pdf.primitives.Name;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.ByteHelper;

import java.io.ByteArrayOutputStream;

/**
 * subclasses are streams.
 */
public abstract class EmbeddedFontFile extends PDFDictionary {
	private boolean _trimmed = false;	

	protected void setTrimmed(final boolean value) {
		_trimmed = value;
	}

	protected byte[] _rawData;
	protected byte[] _trimmedData;
	protected EncryptorRevision2 _encryptor;
	public void setData(final byte[] rawData) {
		_rawData = rawData;
	}
	
	public void setEncryptor(final EncryptorRevision2 e) {
		_encryptor = e;
	}
	
	protected int _uncompressedLength;
	protected byte[] _compressedData;
	protected boolean _compressed = false;

	protected abstract void addLengthEntries(final boolean trimmed) ;

	public abstract Name getPDFNameKey () ;

	public void writeAsPDF(final RenderingContext rc) {
		rc.openObject(this.getNumber());
		// Length entries are added just before the map is written, so they reflect the state at
		// write time, including any earlier compress call.
		addLengthEntries(_trimmed);
		rc.startMap();
		writeOutTheEntriesInTheMap(rc);		
		rc.endMap();
		rc.startStream();
		if( ! _trimmed) {
			rc.writeStreamPotentiallyEncrypted(this, _rawData);
		} else {
			if(_compressed) {
				rc.writeStreamPotentiallyEncrypted(this, _compressedData);
			} else {
				rc.writeStreamPotentiallyEncrypted(this, _trimmedData);
			}
		}
		rc.endStream();
		rc.closeObject();
	}

	/**
	 * Writes the low 32 bits of n in big-endian order; for example, 0x00010000 gives the bytes 00
	 * 01 00 00.
	 */
	protected void writeLong(final ByteArrayOutputStream os, final long n) {
		final byte[] longs = new byte[4];
		longs[0] = (byte) (n >> 24);
		longs[1] = (byte) (n >> 16);
		longs[2] = (byte) (n >> 8);
		longs[3] = (byte) (n);
		ByteHelper.write(os, longs);
	}

	protected void writeShort(final ByteArrayOutputStream os, final short n) {
		final byte[] longs = new byte[2];
		longs[0] = (byte) (n >> 8);
		longs[1] = (byte) (n);
		ByteHelper.write(os, longs);
	}

	/**
	 * Does nothing unless trimmed data exists and has not been compressed yet. On success the
	 * trimmed array is released and its length is kept for the Length1 entry.
	 */
	public void compress() {
		if (!_trimmed) {
			return;
		}
		if (_compressed) {
			return;
		}
		_uncompressedLength = _trimmedData.length;
		_compressedData = Flate.compress(_trimmedData);
		_trimmedData = null;
		_compressed = true;
		return;
	}

	/**
	 * Copies the first len bytes into a new array; a len larger than bytes.length makes arraycopy
	 * throw IndexOutOfBoundsException.
	 */
	protected void setTrimmedData(final byte[] bytes, final int len) {
		_trimmedData = new byte[len];
		System.arraycopy(bytes, 0, _trimmedData, 0, len);
	}

}
