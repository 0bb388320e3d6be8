package ibex4.utils.helpers;

public class StreamHelper
{

private static final int BUFFER_SIZE = 65536;

private StreamHelper()
{
}

/**
*	Marshall the entire text from a stream into a byte[].
*	@param stream the stream to get the text from
*	@return the text in the form of a byte array.
*/
public static byte[] readAllBytesFromStream (java.io.InputStream stream) throws java.io.IOException
{
	java.io.ByteArrayOutputStream storage = new java.io.ByteArrayOutputStream ();

	byte[] buffer = new byte[BUFFER_SIZE];


	while (true)
	{
		int bytesRead = stream.read (buffer);

		// end of file
		if (bytesRead == -1)
		{
		break;
		}

		// ignore zero length read
		if (bytesRead > 0)
		{
			storage.write (buffer, 0, bytesRead);
		}
	}

	byte[] wholeThing = storage.toByteArray ();
	return wholeThing;
}

}
