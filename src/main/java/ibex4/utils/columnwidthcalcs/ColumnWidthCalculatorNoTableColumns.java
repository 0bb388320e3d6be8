/*
 * Splits the available width equally over every column by integer division, so 100001 mps over 2
 * columns gives 50000 each; zero columns yield an empty array.
 */
package ibex4.utils.columnwidthcalcs;

import ibex4.formattingobjects.FOTable;
import ibex4.renderer.RenderingContext;

public class ColumnWidthCalculatorNoTableColumns extends ColumnWidthCalculator {

	public int[] calcColumnWidthsImpl( RenderingContext rc, FOTable table, int widthLessIndents, int colCount )
	{
		int possible = widthLessIndents;

		int[] colWidthMps = new int[colCount];

		if ( colCount > 0 )
		{
			int width = possible / colCount;

			for ( int i = 0; i < colCount; i++ )
			{
				colWidthMps[i] = width;
			}
		}

		return colWidthMps;
	}

}
