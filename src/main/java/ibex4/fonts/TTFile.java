package ibex4.fonts;

import ibex4.exceptions.IbexException;

/**
 * Class TTFile represents a True Type file.
 */
public abstract class TTFile implements Cloneable
{
	protected static final int NAMEID_POSTSCRIPT_NAME	= 6;

	public static final int SIZEOF_FIXED		= 4;
	public static final int SIZEOF_ULONG		= 4;
	public static final int SIZEOF_USHORT		= 2;
	public static final int SIZEOF_LONGDATETIME	= 8;
	public static final int SIZEOF_FWORD		= 2;
	public static final int SIZEOF_UFWORD		= 2;
	public static final int SIZEOF_SHORT		= 2;
	public static final int SIZEOF_CHAR			= 1;
	public static final int SIZEOF_BYTE			= 1;
	public static final int SIZEOF_2DOT14		= 2;

	public static final int GLYPHS_IN_MAC_STANDARD_ORDER = 257;


// shallow copy
	public Object clone()
	{
		try
		{
			return super.clone();
		}
		catch ( Exception impossible )
		{
			throw new IbexException(impossible);
		}
	}


	/**
	 * Calculates the checksum of 'length' bytes of data starting at 'data_offset'.
	 */
	public abstract long calculateChecksum(int data_offset, int length);

}
