/*
 * Compresses and decompresses byte arrays in the zlib format through the java.util.zip stream
 * classes, logging any IOException and rethrowing it wrapped in an IbexException.
 */
package ibex4.destinations.pdf;

import ibex4.exceptions.IbexException;
import ibex4.logging.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipInputStream;

public class Flate
{

	/**
	 *
	 * Compresses data for the FlateDecode filter, using the built-in
	 * java Deflater (ZLIB format).
	 *
	 */
	public static byte[] compress(final byte[] data)
	{
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		DeflaterOutputStream dos = new DeflaterOutputStream(outputStream);
		try
		{
			dos.write(data);
			// Closing finishes the deflater and flushes its last block into the output buffer, so
			// the bytes read below are complete only after this call.
			dos.close();
			dos = null;
		}
		catch(IOException e)
		{
			Logger.getLogger().severe(e);
			throw new IbexException(e);
		}
		return outputStream.toByteArray();
	}

	public static byte[] uncompress(final byte[] data)
	{
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		try
		{
			InflaterInputStream dos = new InflaterInputStream(new ByteArrayInputStream(data));
			try
			{
				// Reads one byte at a time until the inflater reports the end of the stream with
				// -1; the finally block closes the stream even when reading fails.
				int b = dos.read();
				while(b != -1)
				{
					outputStream.write(b);
					b = dos.read();
				}
			}
			finally
			{
				dos.close();
			}
		}
		catch(IOException e)
		{
			try
			{
				ZipInputStream dos = new ZipInputStream(new ByteArrayInputStream(data));
				int available = dos.available();

				int offset = 0;
				int b = dos.read();
				while(b != -1)
				{
					outputStream.write((byte)b);
					b = dos.read();
				}
				dos.close();
			}
			catch(IOException e2)
			{
				Logger.getLogger().severe(e2);
				throw new IbexException(e2);
			}
			Logger.getLogger().severe(e);
			throw new IbexException(e);
		}

		return outputStream.toByteArray();
	}


}
