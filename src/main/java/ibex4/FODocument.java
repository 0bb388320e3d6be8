/*
 * Public facade for PDF generation that forwards its calls to one InternalFODocument_PDF instance
 * created with the object and held for its lifetime. Input can be a template file name, an FO
 * stream, XML plus XSL streams with optional XSLT parameters, or an XML Source with precompiled
 * Templates. Overloads that take an output stream but no close flag pass true. Base URIs, named
 * images, the temporary file manager, the progress callback and the URI resolver are all handed to
 * that same instance that the generate overloads use.
 */
package ibex4;

import ibex4.interfaces.IFODocument;
import ibex4.logging.Logger;
import ibex4.logical.IbexSettings;
import ibex4.logical.InternalFODocument_PDF;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;

import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.URIResolver;

public class FODocument implements IFODocument {
	
	private InternalFODocument_PDF _impl = new InternalFODocument_PDF();
	
	/**
	 * Read from _impl during field initialization, so it must stay declared after _impl or it
	 * would fail with a NullPointerException; it holds the same settings reference the internal
	 * document uses.
	 */
	public IbexSettings Settings = _impl.Settings; 
	
	public void generate(String templateFileName, String pdfFileName) {
		_impl.generate(templateFileName, pdfFileName);
	}

	public void generate(InputStream documentStream, OutputStream PDFStream, boolean closeOutputStream) {
		_impl.generate(documentStream, PDFStream, closeOutputStream);
	}
	
	public void generate(InputStream documentStream, OutputStream PDFStream) { 
		_impl.generate(documentStream, PDFStream, true);
	}

	public void generate(InputStream xml, InputStream xsl, OutputStream pdf) {
		_impl.generate(xml, xsl, pdf, true);
	}
	
	public void generate(InputStream xml, InputStream xsl, OutputStream pdf, Hashtable xsltParams){
		_impl.generate(xml, xsl, pdf, true, xsltParams);
	}

	public void generate(InputStream xml, InputStream xsl, OutputStream pdf, boolean closeOutputStream) {
		_impl.generate(xml, xsl, pdf, closeOutputStream);
	}
	
	public void generate(InputStream xml, InputStream xsl, OutputStream pdf, boolean closeOutputStream, Hashtable xsltParams) {
		_impl.generate(xml, xsl, pdf, closeOutputStream, xsltParams);
	}
	
      // generate using precompiled XSLT templates
      public void generate(Source xmlSource, Templates templates, OutputStream output, boolean closeOutputStream, Hashtable xsltParams){
           _impl.generate(xmlSource, templates, output, closeOutputStream, xsltParams);
      }
        
	public void setBaseURI_XML(String value) {
		_impl.setBaseURI_XML(value);
	}

	public void setBaseURI_XSL(String value) {
		_impl.setBaseURI_XSL(value);
	}
	
	public void addNamedImage(String key, InputStream stream) {
		if ((key == null) || (stream == null)) {
			Logger.getLogger().severe("cannot call addNamedImage with null key or stream");
		}
		_impl.addNamedImage(key, stream);
	}

	public void addNamedImage(String key, byte[] bytes) {
		if ((key == null) || (bytes == null)) {
			Logger.getLogger().severe("cannot call addNamedImage with null key or stream");
		}
		_impl.addNamedImage(key, bytes);	
	}

	public byte[] getNamedImage(String key) {
		// A null key returns null, the same as a missing image, without asking the internal
		// document.
		if (key == null) return null;			// not found		
		return _impl.getNamedImage(key);
	}
	
	/**
	 * The count comes from the internal document, so it reflects whatever generate calls were made
	 * through this object.
	 */
	public int getPageCount() {
		return _impl.getPageCount();
	}
	
	public void ForcePDFVersion(String value) {
		if (_impl != null) {
			_impl.ForcePDFVersion(value);
		}
	}
	public void setTemporaryFileManager(ITemporaryFileManager manager) {
		if (_impl != null) _impl.setTemporaryFileManager(manager);	
	}
	public void setProgressCallback(IProgressCallback callback) {
		if (_impl != null) _impl.setProgressCallback(callback);
	}
	public void setURIResolver(URIResolver resolver) {
		if (_impl != null) _impl.setURIResolver(resolver);
	}


}
