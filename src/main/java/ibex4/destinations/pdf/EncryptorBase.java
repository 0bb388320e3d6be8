package ibex4.destinations.pdf;

public abstract class EncryptorBase
{
	private int _V;
	protected int _R;
	
	protected EncryptorBase(int r, int v)
	{
		_V = v;
		_R = r;
	}
	
	/**
	 * 
	 * @return value of V in encryption dictionary
	 */
	public int getV()
	{
		return _V;
	}
	/**
	 * 
	 * @return value of R in encryption dictionary
	 */
	public int getR()
	{
		return _R;
	}
	
	public abstract byte[] getO();
	public abstract byte[] getU();
	public abstract int getKeyLengthBits();
	public abstract int getPEntry();
	public abstract byte[] encryptStream( PDFObject pdfObject, byte[] data );
	public abstract byte[] getDocumentId();
	
}
