package ibex4.interfaces;

/**
 * Document-level settings: base URIs for XML and XSL, the page count, and a forced PDF version.
 */
public interface IFODocument{
	public  void setBaseURI_XML(String SystemId);
	public void setBaseURI_XSL(String SystemId);
	public int getPageCount();
	public void ForcePDFVersion(String string);
}
