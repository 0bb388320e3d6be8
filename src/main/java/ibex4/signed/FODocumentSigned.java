package ibex4.signed;

import ibex4.FODocument;
import ibex4.exceptions.IbexException;
import ibex4.logging.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * FODocumentSigned formats XML with an XSL stylesheet only if the stylesheets match a manifest.
 * The manifest lists the stylesheets that may be used, one a line, as sha256sum prints them:
 * the hex SHA-256 digest, two spaces, and the file name relative to the stylesheet's directory.
 */
public class FODocumentSigned extends FODocument {

	/**
	 * Checks that xslFile is listed in the manifest and that every listed file has its digest, then
	 * formats xml with xsl. Throws, naming the file, before anything is written to pdf if not.
	 */
	public void generate(String manifestFile, String xslFile, InputStream xml, InputStream xsl, OutputStream pdf,
			boolean closeOutputStream, Hashtable xsltParams, String xslBaseDir, boolean verbose) {
		byte[] xslBytes;
		try {
			xslBytes = xsl.readAllBytes();
			xsl.close();
			verify(manifestFile, Paths.get(xslFile).normalize(), xslBytes, xslBaseDir == null ? "" : xslBaseDir, verbose);
		} catch (IOException e) {
			throw new IbexException(e);
		}
		generate(xml, new ByteArrayInputStream(xslBytes), pdf, closeOutputStream, xsltParams);
	}

	private void verify(String manifestFile, Path xslPath, byte[] xslBytes, String xslBaseDir, boolean verbose) throws IOException {
		boolean listed = false;
		Iterator lines = Files.readAllLines(Paths.get(manifestFile)).iterator();
		while (lines.hasNext()) {
			String line = (String) lines.next();
			if (line.trim().length() == 0) {
				continue;
			}
			int space = line.indexOf(' ');
			if (space < 0 || line.length() < space + 3) {
				throw new IbexException("manifest " + manifestFile + " has a line without a file name: " + line);
			}
			// sha256sum writes "digest  name", or "digest *name" in binary mode
			Path path = Paths.get(xslBaseDir, line.substring(space + 2)).normalize();
			byte[] bytes;
			if (path.equals(xslPath)) {
				bytes = xslBytes;
				listed = true;
			} else {
				bytes = Files.readAllBytes(path);
			}
			if (!line.substring(0, space).equalsIgnoreCase(sha256(bytes))) {
				throw new IbexException("stylesheet " + path + " does not match its digest in manifest " + manifestFile);
			}
			if (verbose) {
				Logger.getLogger().info("verified " + path);
			}
		}
		if (!listed) {
			throw new IbexException("stylesheet " + xslPath + " is not listed in manifest " + manifestFile);
		}
	}

	private static String sha256(byte[] bytes) {
		try {
			return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(bytes));
		} catch (GeneralSecurityException e) {
			throw new IbexException(e);
		}
	}
}
