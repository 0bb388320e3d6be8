package ibex4.interfaces;

public interface IPDFWritable {
	/**
	 * Return a reference to the class which does the work on writing to PDF.
	 */
	public IPDFWriter getWriter();
}
