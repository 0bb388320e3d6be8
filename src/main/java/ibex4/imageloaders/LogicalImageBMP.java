/*
 * BMP logical image whose getPaletteUsed always returns true.
 */
package ibex4.imageloaders;

public class LogicalImageBMP extends DotNetImage
{
	//----------------------------------------------------------------------------------------------
	public boolean getPaletteUsed()
	{
		return true;
	}
}
