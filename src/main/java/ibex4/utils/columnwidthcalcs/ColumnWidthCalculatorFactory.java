/*
 * Chooses the column-width strategy for a table, and may first change the table's columns. When
 * exactly one table-column lacks column-width and none has a width starting with "proportional",
 * that column gets the table's content width minus the others' widths in whole points, which then
 * lets the all-widths test treat the table as fixed. Fixed layout, from table-layout or from every
 * column having a width, uses the table-column widths only when all columns have one; otherwise
 * widths are split equally, and the columns are cleared when only some have widths. Any other
 * table gets automatic layout, with a warning for each proportional-column-width.
 */
package ibex4.utils.columnwidthcalcs;

import ibex4.collections.GenericList;
import ibex4.constants.Ids;
import ibex4.formattingobjects.FOTable;
import ibex4.formattingobjects.FOTableColumn;
import ibex4.logging.Logger;
import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.IntHelper;

import java.util.Iterator;

public class ColumnWidthCalculatorFactory {

	private ColumnWidthCalculatorFactory( )
	{
		// only static methods in this class
	}

	// picks the column width calculator for the table's layout and columns
	public static ColumnWidthCalculator make( RenderingContext rc, FOTable table )
	{
		// if exactly one table-column has no width, give it the width left over by the others
		GenericList columns = table.getColumns( );

		if ( !GenericList.empty( columns ) )
		{
			int count_without_width = 0;
			FOTableColumn last_without = null;

			int cumulative = 0;

			Iterator columnitr = columns.iterator( );

			while ( columnitr.hasNext( ) )
			{
				FOTableColumn column = (FOTableColumn) columnitr.next( );

				if ( !column.getHasProperty( Ids.COLUMN_WIDTH ) )
				{
					count_without_width++;

					last_without = column;
				}
				else
				{
					String value = column.get( Ids.COLUMN_WIDTH ).getSpecifiedWithUnits( );

					if ( value != null && value.startsWith( "proportional" ) )
					{
						count_without_width = 2; // definitely don't want this calc
						break;
					}
					else
					{
						cumulative += column.get( Ids.COLUMN_WIDTH ).getMps( column );
					}

				}
			}

			if ( count_without_width == 1 )
			{
				// Leftover inline width: 400000 mps of content with 300000 given becomes "100pt",
				// and 100500 left also becomes "100pt" because the conversion truncates to whole
				// points; nothing is added when no space is left.
				int remainder = table.content_inline_progression_dimension - cumulative;

				if ( remainder > 0 )
				{
					Property prop = rc.getFactory( ).makeNew( 198 );

					prop.setSpecified( rc, IntHelper.stringFromLong( (int) ( remainder * 0.001f ) ) + "pt" );

					// Once added, this column counts as having a width in the checks below, so
					// even without table-layout fixed the table can be treated as fixed.
					last_without.addProperty( Ids.COLUMN_WIDTH, prop );
				}
			}
		}

		boolean use_fixed_layout = false;

		String layout = table.get( Ids.TABLE_LAYOUT ).getString( table );

		if ( "fixed".equals( layout ) )
		{
			use_fixed_layout = true;
		}
		else if ( columns != null && columns.size( ) > 0 )
		{
			// bit of intelligence, if all column widths specified assume fixed

			use_fixed_layout = true;

			Iterator columnitr = columns.iterator( );

			while ( columnitr.hasNext( ) )
			{
				FOTableColumn column = (FOTableColumn) columnitr.next( );

				if ( !column.getHasProperty( Ids.COLUMN_WIDTH ) )
				{
					use_fixed_layout = false;
					break;
				}
			}
		}

		if ( use_fixed_layout )
		{
			// no columns and use_fixed
			if ( GenericList.empty( columns ) )
			{
				return new ColumnWidthCalculatorNoTableColumns( );
			}
			else
			{
				// check whether all, some or none of the columns have a width
				boolean allColumnsHaveWidth = true;
				boolean someColumnsHaveWidth = false;

				Iterator columnitr = columns.iterator( );

				while ( columnitr.hasNext( ) )
				{
					FOTableColumn column = (FOTableColumn) columnitr.next( );

					if ( column.getHasProperty( Ids.COLUMN_WIDTH ) )
					{
						someColumnsHaveWidth = true;
					}
					else
					{
						allColumnsHaveWidth = false;
					}
				}

				if ( allColumnsHaveWidth )
				{
					return new ColumnWidthCalculatorUsingTableColumns( );
				}
				else if ( someColumnsHaveWidth && !allColumnsHaveWidth )
				{
					Logger.getLogger( ).info( "problem with table from " + table.getXMLLocation( ) + " some but not all table columns have a width, using automatic layout" );

					// Clearing removes every table-column from this table's column list, so none
					// of the partial widths are used afterwards.
					columns.clear( );

					return new ColumnWidthCalculatorNoTableColumns( );
				}
				else
				{
					// Reached when fixed layout was requested but no column has a width; the
					// columns are kept and the width is split equally.
					return new ColumnWidthCalculatorNoTableColumns( );
				}
			}
		}
		else
		{
			if ( columns != null && columns.size( ) > 0 )
			{
				Iterator columnitr = columns.iterator( );

				while ( columnitr.hasNext( ) )
				{
					FOTableColumn column = (FOTableColumn) columnitr.next( );

					if ( column.getHasProperty( Ids.COLUMN_WIDTH ) )
					{
						String s = column.get( Ids.COLUMN_WIDTH ).getString( column );

						// Proportional widths are only reported here; the automatic calculator is
						// still returned.
						if ( ( s != null ) && ( s.startsWith( "proportional-column-width" ) ) )
						{
							Logger.getLogger( ).warning( "error on fo:table-column from " + column.getXMLLocation( ) + " proportional-column-width can only be used if table-layout='fixed'" );
						}
					}
				}
			}

			return new ColumnWidthCalculatorAuto( );
		}
	}

}
