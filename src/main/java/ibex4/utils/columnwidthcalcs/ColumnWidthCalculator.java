/*
 * Base of the column-width strategies: calcColumnWidths takes the table's highest discovered
 * column number as the column count and hands it to the subclass's calcColumnWidthsImpl.
 */
package ibex4.utils.columnwidthcalcs;

import ibex4.formattingobjects.FOTable;
import ibex4.renderer.RenderingContext;

public abstract class ColumnWidthCalculator {

	public abstract int[] calcColumnWidthsImpl( RenderingContext rc, FOTable table, int widthLessIndents, int colCount );

	public int[] calcColumnWidths( RenderingContext rc, FOTable table, int widthLessIndents )
	{
		int colCount = table.getHighestColumnNumberDiscovered( );

		return calcColumnWidthsImpl( rc, table, widthLessIndents, colCount );

	}

}
