package ibex4.utils;

import ibex4.logging.Logger;

import java.net.URI;
import java.net.URISyntaxException;

public class Uri {

	private URI _javaURI;
	private String _asString;

	public Uri(URI javaUri) {
		_javaURI = javaUri;
		_asString = (javaUri != null) ? javaUri.toString() : null;
	}

	/**
	 * Constructor that accepts "string"; paths without a file or http
	 * prefix are treated as file URIs.
	 * @param path
	 */
	public Uri(String path) {
		try	{
			if (path != null) {
				path = path.replace('\\','/');
				if ( (!path.startsWith("file")) && (!path.startsWith("http")) ) {
					path = "file:///"+path;
				}
			}
			_asString = path;
			try {
				_javaURI = new URI(path);
			}
			catch (URISyntaxException e) {
				// a path with a space or another character that a URI may not hold: quote it
				_javaURI = new URI(null, path, null);
			}
		}
		catch (URISyntaxException e)	{
			Logger.getLogger().severe("URISyntaxException creating new URI ["+e.getMessage()+"]");
		}
	}
	
	public Uri(Uri other, String file) {
		_javaURI = other.resolve(file);
		_asString = (_javaURI != null) ? _javaURI.toString() : null;
	}
	
	public URI resolve(String path) {
		if (_javaURI != null)
		{
			URI newie = _javaURI.resolve(path);
			return newie;
		}
		return null;
	}

	public URI getJavaUri() {
		return _javaURI;
	}

	public String asString() {
		return _asString;
	}
}
