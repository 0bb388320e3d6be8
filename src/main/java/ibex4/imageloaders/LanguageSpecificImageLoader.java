/*
 * Fetches image bytes for the forms an image reference can take: plain paths and URLs read through
 * URL connections, references resolved against a base or document URI, named images stored in a
 * PDF document under a data:application/ibex-image, key, and base64 data:image URLs for jpeg, jpg
 * or gif. Failures mostly surface as a null result plus a log entry, with readUrl doing the shared
 * reading, logging and stream closing.
 */
package ibex4.imageloaders;

import ibex4.collections.GenericList;
import ibex4.constants.RE;
import ibex4.licensing.Base64;
import ibex4.logging.Logger;
import ibex4.logical.DocumentBase;
import ibex4.logical.InternalFODocument_PDF;
import ibex4.regularex.RegexWrapper;
import ibex4.renderer.RenderingContext;
import ibex4.utils.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;

public class LanguageSpecificImageLoader
{
	private static final int BUFFER_SIZE = 10240;
	private String _lastMimeType;
	
	//----------------------------------------------------------------------------------------------
	public String getLastMimeType()
	{
		return _lastMimeType;
	}

	//----------------------------------------------------------------------------------------------
	private byte[] getBytesFromStream(InputStream stream)
	{
		ByteArrayOutputStream memory = new ByteArrayOutputStream();
		byte[] buff = new byte[BUFFER_SIZE];
		int bytes = 0;

		try
		{
			bytes = stream.read(buff, 0, BUFFER_SIZE);
			
			while( bytes > 0 )
			{
				memory.write(buff, 0, bytes);
				bytes = stream.read(buff, 0, BUFFER_SIZE);
			}
		}
		catch(IOException ex)
		{
			throw new RuntimeException(ex);
		}

		return memory.toByteArray();
	}
	
	/**
	 * Returns null on every caught failure: a missing file silently, other URL and I/O errors with
	 * a severe log. result is assigned only after the loop, so an error mid-read also gives null
	 * rather than partial bytes. The stream is closed whenever it was opened.
	 */
	private byte[] readUrl(URL theURL) {
		byte[] result = null;
		InputStream stream = null;
		try {
			URLConnection conn = theURL.openConnection();

			stream = conn.getInputStream();

			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			int MAX = BUFFER_SIZE;
			byte[] buffer = new byte[MAX];

			int bytes;
			while ((bytes = stream.read(buffer, 0, MAX)) != -1) {
				bos.write(buffer, 0, bytes);
			}

			result = bos.toByteArray();
		} catch (MalformedURLException e) {
			Logger.getLogger().severe(e.getMessage());
		} catch (FileNotFoundException e) {
			// just return null...
		} catch (IOException e) {
			Logger.getLogger().severe(e.getMessage());
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
				}
			}
		}
		return result;
	}

	//----------------------------------------------------------------------------------------------
	public byte[] loadFromHttpOrHttps(RenderingContext rc, String fileName)
	{
		byte[] result = null;

		//-----------------------------------------------------------------------------------
		try
		{
			// Anything the pattern does not accept is treated as a file path: images/logo.png
			// becomes file:images/logo.png.
			RegexWrapper regexQualified = new RegexWrapper(RE.qualifiedURL_HTTP_OR_FILE);
			if (!regexQualified.IsMatch(fileName))
			{
				fileName = "file:" + fileName;
			}

			URL theURL = new URL(fileName);
			
			result = readUrl(theURL);

		}
		catch (MalformedURLException e)
		{
			Logger.getLogger().severe(e.getMessage());
		}

		return result;
	}
	
	// this is not currently supported
	//----------------------------------------------------------------------------------------------
	public byte[] loadFromResource(String url)
	{
		Logger.getLogger().info("url=" + url);
		return null;
	}
	
	//----------------------------------------------------------------------------------------------
	public byte[] loadFromMemory(RenderingContext rc, String url)
	{
		Logger.getLogger().info("url(loadFromMemory)=" + url);
		byte[] data = null;
		String imageKey;
		
		// The key is everything after the prefix, trimmed, so a URL ending in ", logo " looks up
		// logo. A prefix with nothing after it is rejected, but one followed only by spaces
		// reaches the lookup with an empty key.
		if( !url.startsWith("data:application/ibex-image,"))
		{
			Logger.getLogger().warning("the url " + url + " is invalid, data urls must start with " + "data:application/ibex-image,");
			return null;
		}
		
		if( url.length() == "data:application/ibex-image,".length())
		{
			Logger.getLogger().warning("the url " + url + " is invalid, data urls must start with " + "data:application/ibex-image," + " followed by the image key");
			return null;
		}

		imageKey = url.substring("data:application/ibex-image,".length());

		if( imageKey != null )
		{
			imageKey = imageKey.trim();
		}

		Logger.getLogger().info("looking for image with key " + imageKey);
		DocumentBase doc = rc.getDocument();

		// Named images are looked up only on InternalFODocument_PDF; for any other document type
		// the result is null with no log entry.
		if( doc instanceof InternalFODocument_PDF )
		{
			InternalFODocument_PDF fodoc = (InternalFODocument_PDF)doc;
			data = fodoc.getNamedImage(imageKey);
			
			if( data == null )
			{
				Logger.getLogger().info( "failed to find image [" + imageKey + "]");
			}
		}
			
		return data;
	}
	
	//----------------------------------------------------------------------------------------------
	public byte[] loadLocalFile(RenderingContext rc, String url)
	{
		// Shares the URL path, so a bare path gains the file: prefix.
		return loadFromHttpOrHttps(rc, url);
	}

	//----------------------------------------------------------------------------------------------
	public byte[] loadFromBaseURI(RenderingContext rc, GenericList locationsTried, String baseURI, String url)
	{
		byte[] data = null;
		// When UriMaker gives null nothing is recorded. Otherwise the resolved URI is added to
		// locationsTried before reading, so failed attempts still appear in the list.
		java.net.URI uri = UriMaker.make(baseURI, url);

		if( uri == null )
		{
			return null;
		}

		locationsTried.push_back(uri.toString());

		try
		{
			data =  readUrl(uri.toURL());
		}
		catch (MalformedURLException ex)
		{
		}

		return data;
	}
	
	//----------------------------------------------------------------------------------------------
	public byte[] loadFromDocumentURI(RenderingContext rc, GenericList locationsTried, Uri docUri, String url)
	{
		// A null document URI returns null without adding to locationsTried.
		if( docUri == null )
		{
			return null;
		}
		
		String asString = docUri.asString();
		
		return loadFromBaseURI(rc, locationsTried, asString, url);
	}

	//----------------------------------------------------------------------------------------------
	public byte[] loadFromInline(RenderingContext rc, String url)
	{
		byte[] data = null;

		if( !url.startsWith("data:image/"))
		{
			Logger.getLogger().warning("the url " + url + " is invalid, data urls must start with " + "data:image/");
			return null;
		}

		// After the prefix the type must be jpeg, jpg or gif, followed by an optional semicolon
		// and then base64,. So data:image/gif;base64,ABC decodes ABC, while a png URL is rejected.
		String imageString = url.substring("data:image/".length());

		if( imageString.startsWith("jpeg"))
		{
			imageString = imageString.substring("jpeg".length());
		}
		else if( imageString.startsWith("jpg"))
		{
			imageString = imageString.substring("jpg".length());
		}
		else if( imageString.startsWith("gif"))
		{
			imageString = imageString.substring("gif".length());
		}
		else
		{
			Logger.getLogger().warning("the url " + url + " is invalid, data urls must start with " + "data:image/");
			return null;
		}
		
		if( imageString.startsWith(";"))
		{
			imageString = imageString.substring(1);
		}

		if( !imageString.startsWith("base64,"))
		{
			Logger.getLogger().info("only inline images in base64 format are supported, expecting \"data:image/;base64,");
			return null;
		}

		imageString = imageString.substring("base64,".length());
		data = Base64.decode(imageString.toCharArray());

		return data;
	}
}
