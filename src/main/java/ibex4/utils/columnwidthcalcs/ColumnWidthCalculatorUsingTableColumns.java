/*
 * Computes widths from table-column elements for fixed layout. A first pass gives each column a
 * zero-based slot, continuing from the previous column unless column-number is set, stores the
 * slot on the column, writes fixed widths into the result and collects proportional-column-width
 * columns. A second pass sends every slot still zero or below to the proportional list, creating a
 * proportional-column-width(1) column when no table-column claims it. Whatever width the fixed
 * columns leave is then divided among the proportional columns by their factors, and fixed totals
 * wider than the table are reported at most once per table.
 */
package ibex4.utils.columnwidthcalcs;

import ibex4.collections.GenericList;
import ibex4.constants.Ids;
import ibex4.formattingobjects.FOTable;
import ibex4.formattingobjects.FOTableColumn;
import ibex4.logging.Logger;
import ibex4.properties.Property;
import ibex4.regularex.RegexWrapper;
import ibex4.renderer.RenderingContext;
import ibex4.utils.Convert;
import ibex4.utils.MathHelper;
import ibex4.utils.helpers.ByteHelper;

import java.util.Iterator;

public class ColumnWidthCalculatorUsingTableColumns extends ColumnWidthCalculator {

	public int[] calcColumnWidthsImpl( RenderingContext rc, FOTable table, int widthLessIndents, int colCount )
	{
		// Group 1 captures the text inside the parentheses, which later becomes the column's
		// proportion factor.
		RegexWrapper proportionalRegex = rc.getRegexWrapperFactory( ).make( "proportional-column-width\\((.*)\\)" );

		int possible = widthLessIndents;

		// get set values

		GenericList columns = table.getColumns( );

		GenericList fixedWidthCols = new GenericList( );
		GenericList proportionals = new GenericList( );

		int[] colWidthMps = new int[colCount]; // set to 0 for now

		int totalFixedWidth = 0;

		int defaultColNo = 1;

		Iterator colitr = columns.iterator( );

		while ( colitr.hasNext( ) )
		{
			FOTableColumn col = (FOTableColumn) colitr.next( );

			// get width
			Property propWidth = col.get( Ids.COLUMN_WIDTH );

			String width = propWidth.getString( col );

			int actualColumnNumber = defaultColNo;

			// get column number attribute
			if ( col.attributeExists( Ids.COLUMN_NUMBER ) )
			{
				Property cw = col.get( Ids.COLUMN_NUMBER );
				actualColumnNumber = cw.getInteger( col );
			}

			// check width
			if ( width == null )
			{
				ibex4.utils.StringBuilder buff = new ibex4.utils.StringBuilder( );

				buff.append( "table-column" );
				buff.append( " element has no " );
				buff.append( Ids.names[198] );
				buff.append( " attribute" );

				Logger.getLogger( ).warning( buff.toString( ) );

				actualColumnNumber = 1;

				width = "3cm";
			}

			// check column number
			if ( ( actualColumnNumber < 1 ) || ( actualColumnNumber > colCount ) )
			{
				ibex4.utils.StringBuilder buff = new ibex4.utils.StringBuilder( );

				buff.append( "table-column" );
				buff.append( " element has invalid " );
				buff.append( Ids.names[197] );
				buff.append( " attribute '" );
				buff.append( actualColumnNumber );
				buff.append( "'" );

				Logger.getLogger( ).warning( buff.toString( ) );

				// Out-of-range numbers map to column 1, and the next unnumbered column then
				// becomes 2.
				actualColumnNumber = 1;
			}

			int zeroBased = actualColumnNumber - 1;

			// The stored slot is what the second pass and the proportional split use to place this
			// column.
			col.setCorrectColumnNumberZeroBased( zeroBased );

			if ( proportionalRegex.IsMatch( width ) )
			{
				proportionals.push_back( col );
			}
			else
			{
				int widthMps = propWidth.getMps( col );

				totalFixedWidth += widthMps;

				colWidthMps[zeroBased] = widthMps;
				fixedWidthCols.push_back( col );
			}

			defaultColNo = actualColumnNumber + 1;
		}

		// need to make columns if 0s in fixed widths ( which means they didnt exist, didn't have widths, or are proportional )
		for ( int i = 0; i < colWidthMps.length; i++ )
		{
			if ( colWidthMps[i] <= 0 )
			{
				boolean added = false;

				int correctColNo = i;

				Iterator colitr1 = columns.iterator( );

				while ( colitr1.hasNext( ) )
				{
					FOTableColumn col = (FOTableColumn) colitr1.next( );

					// The first table-column in list order holding this slot is used, and a
					// proportional one already listed is not added twice.
					if ( col.getCorrectColumnNumberZeroBased( ) == correctColNo )
					{
						if ( !proportionals.contains( col ) )
						{
							proportionals.push_back( col );
						}

						added = true;

						break;
					}
				}

				// The new column exists only in the local list, with factor 1, so an uncovered
				// slot shares the leftover width like proportional-column-width(1).
				if ( !added )
				{
					FOTableColumn newie = new FOTableColumn( rc );

					newie.setCorrectColumnNumberZeroBased( correctColNo );

					proportionals.push_back( newie );

					Property prop = rc.getFactory( ).makeNew( 198 );

					prop.setSpecified( rc, "proportional-column-width(1)" );

					newie.addProperty( Ids.COLUMN_WIDTH, prop );
				}
			}
		}

		// fixed widths wider than the available space
		if ( totalFixedWidth > possible )
		{
			// The table's flag is set whether or not the setting allows the message, so only the
			// first calculation for a table can log it.
			if ( !table.getHaveWarnedAboutColumnWidths( ) )
			{
				table.setHaveWarnedAboutColumnWidths( true );

				if ( rc.Settings.WarnIfColumnsWiderThanTable )
				{
					Logger.getLogger( ).warning( table.getXMLLocation( ) + " fo:table element has fixed width fo:table-column attributes equalling '" + MathHelper.Round( totalFixedWidth * 3.528e-05F, 4 ) + "cm', available space is only '"
							+ MathHelper.Round( possible * 3.528e-05F, 4 ) + "cm" + "'" );
				}
			}

			// scaling the fixed widths down to fit is switched off
			boolean scale = false;
			if ( scale )
			{
				float proportion = (float) possible / totalFixedWidth;

				Iterator colitr1 = fixedWidthCols.iterator( );

				while ( colitr1.hasNext( ) )
				{
					FOTableColumn col = (FOTableColumn) colitr1.next( );

					Property prop = col.get( Ids.COLUMN_WIDTH );

					int widthMps = prop.getMps( col );

					totalFixedWidth -= widthMps;

					widthMps = (int) ( ( widthMps ) * ( proportion ) );

					int correct = col.getCorrectColumnNumberZeroBased( );

					if ( correct >= 0 && correct < colWidthMps.length )
					{
						colWidthMps[correct] = widthMps;
					}

					totalFixedWidth += widthMps;

					prop.setMps( widthMps );
				}
			}
		}

		// .. all width has been calculated, now distribute the remainder

		int availableForProportionalColumns = possible - totalFixedWidth;

		if ( ( availableForProportionalColumns < 0 ) && ( proportionals.size( ) > 0 ) )
		{
			Logger.getLogger( ).warning( "table element has fixed width table-column attributes equalling '" + totalFixedWidth + "', available space is only '" + possible
					+ "' and proportional width columns have no available space" );
		}

		if ( proportionals.size( ) > 0 )
		{
			float totalPropAmounts = 0;

			Iterator colitr1 = proportionals.iterator( );

			while ( colitr1.hasNext( ) )
			{
				FOTableColumn col = (FOTableColumn) colitr1.next( );

				String width = col.get( Ids.COLUMN_WIDTH ).getString( col );

				// A width that does not match or whose factor fails to parse is logged and adds
				// nothing to the total.
				try
				{
					String value = proportionalRegex.execute( width ).value( 0, 1 );

					float proportion = Convert.ToSingle( value, ByteHelper.NZFormat );

					col.setProportion( proportion );

					totalPropAmounts += proportion;
				}
				catch ( Exception ex )
				{
					Logger.getLogger( ).severe( "Failed to extract column proportion from '" + width + "'" );
				}
			}

			// With no positive factor total, the proportional slots keep the 0 left by the first
			// pass.
			if ( totalPropAmounts > 0 )
			{
				Iterator colitr2 = proportionals.iterator( );

				while ( colitr2.hasNext( ) )
				{
					FOTableColumn col = (FOTableColumn) colitr2.next( );

					float pro = col.getProportion( );

					// Each proportional column gets its factor's share of the leftover space,
					// truncated; factors 1 and 3 with 200000 mps left give 50000 and 150000.
					float part = pro / totalPropAmounts;

					if ( col.getCorrectColumnNumberZeroBased( ) < colWidthMps.length )
					{
						colWidthMps[col.getCorrectColumnNumberZeroBased( )] = (int) ( part * availableForProportionalColumns );
					}
				}
			}
		}

		return colWidthMps;
	}
}
