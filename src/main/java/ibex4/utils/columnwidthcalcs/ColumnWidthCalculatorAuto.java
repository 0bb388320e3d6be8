/*
 * Sizes columns from cell content for automatic table layout. calcColumnWidthsImpl has
 * calculateData rebuild one AutoData per column from table-column widths and from measured header
 * and body rows, which consider merges into the columns each cell spans by keeping maxima. Columns
 * start at a minimum width; when the specified minimums leave room, text-heavy columns grow toward
 * their full text width, spare space is spread evenly and overflow is taken from the widest
 * columns. With no columns, or after shrinking leaves any column narrower than the font size, all
 * columns get equal widths. _data and the abort flag are per-call instance state.
 */
package ibex4.utils.columnwidthcalcs;

import ibex4.collections.GenericList;
import ibex4.collections.RowCollectionNode;
import ibex4.constants.Ids;
import ibex4.formattingobjects.FOTable;
import ibex4.formattingobjects.FOTableBody;
import ibex4.formattingobjects.FOTableCell;
import ibex4.formattingobjects.FOTableColumn;
import ibex4.formattingobjects.FOTableHeader;
import ibex4.formattingobjects.FOTableRow;
import ibex4.logging.Logger;
import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

import java.util.Iterator;

public class ColumnWidthCalculatorAuto extends ColumnWidthCalculatorNoTableColumns {

	/**
	 * Set when there are no columns or when shrinking leaves a column narrower than the font size;
	 * the width is then divided equally.
	 */
	private boolean _abortAutoFormatUseProportional;

	private AutoData[] _data;


	/**
	 * Copies non-auto column-width values into a column's specified minimum and maximum;
	 * unnumbered columns follow the previous one, so column-number 5 followed by an unnumbered
	 * column gives columns 5 and 6.
	 */
	private void getValuesFromTableColumns( GenericList columns, int col_count, FOTable table )
	{
		int defaultColNo = 1;

		// get set values
		Iterator colitr = columns.iterator( );

		while ( colitr.hasNext( ) )
		{
			FOTableColumn col = (FOTableColumn) colitr.next( );

			int actualColumnNumber = defaultColNo;

			// get column number attribute
			if ( col.attributeExists( Ids.COLUMN_NUMBER ) )
			{
				Property cw = col.get( Ids.COLUMN_NUMBER );
				actualColumnNumber = cw.getInteger( col );
			}

			// check column number
			if ( ( actualColumnNumber < 1 ) || ( actualColumnNumber > col_count ) )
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

			// get specified width
			if ( col.getHasProperty( Ids.COLUMN_WIDTH ) )
			{
				Property propWidth = col.get( Ids.COLUMN_WIDTH );

				if ( propWidth != null && ! propWidth.getIsAuto( col ) )
				{
					if ( ( zeroBased >= 0 ) && ( zeroBased < _data.length ) )
					{
						_data[zeroBased].maximum_width_specified = propWidth.getMps( table );
						_data[zeroBased].minimum_width_specified = _data[zeroBased].maximum_width_specified;
					}
				}
			}

			defaultColNo = actualColumnNumber + 1;
		}
	}

	/**
	 * Order matters: table-column widths are written first, then header and body cells can only
	 * raise the stored values.
	 */
	private void calculateData( RenderingContext rc, FOTable table, int widthLessIndents, int col_count )
	{
		// the rest, this will possibly not work with spanned cells :-(
		_data = new AutoData[col_count];

		for ( int i = 0; i < col_count; i++ )
		{
			_data[i] = new AutoData( );

			_data[i].maximum_width = widthLessIndents;
		}

		// get set values
		GenericList columns = table.getColumns( );

		if ( ! GenericList.empty( columns ) )
		{
			getValuesFromTableColumns( columns, col_count, table );
		}

		if ( rc.Settings.AutoLayoutHeaderRowsToConsider > 0 )
		{
			FOTableHeader header = table.getHeader( );

			if ( header != null )
			{
				consider( rc, header, rc.Settings.AutoLayoutHeaderRowsToConsider );
			}
		}

		if ( ! _abortAutoFormatUseProportional )
		{
			int rowsconsidered = 0;

			// also do for footers?
			Iterator bodyitr = table.getBodies( ).iterator( );

			while ( bodyitr.hasNext( ) )
			{
				FOTableBody body = (FOTableBody) bodyitr.next( );

				body.calcTraits( );

				// The body-row limit is shared across bodies: with a limit of 10 and a first body
				// of 4 rows, the next body may contribute 6.
				rowsconsidered += consider( rc, body, rc.Settings.AutoLayoutBodyRowsToConsider - rowsconsidered );

				if ( ( rowsconsidered >= rc.Settings.AutoLayoutBodyRowsToConsider ) || _abortAutoFormatUseProportional )
				{
					break;
				}
			}
		}

		return;
	}

	public int[] calcColumnWidthsImpl( RenderingContext rc, FOTable table, int widthLessIndents, int colCount )
	{
		_abortAutoFormatUseProportional = false;
		int[] colWidthMps = new int[colCount];

		// find minimum width required
		int sum_of_min_widths = 0;
		int sum_of_all_words_mps = 0;

		if ( ! _abortAutoFormatUseProportional )
		{
			calculateData( rc, table, widthLessIndents, colCount );

			for ( int i = 0; i < colCount; i++ )
			{
				int min = 0;

				min = Math.max( min, _data[i].minimum_width_specified );
				min = Math.max( min, _data[i].longest_word_mps );

				// Largest of the specified minimum, the longest word and AutoLayoutMinWidthPts at
				// 1000 mps per point; e.g. 0, 42000 and a setting of 20 give 42000.
				colWidthMps[i] = Math.max( min, rc.Settings.AutoLayoutMinWidthPts * 1000 );

				// Only specified minimums are summed here, so the room test below ignores
				// word-based minimums.
				sum_of_min_widths += _data[i].minimum_width_specified;
				sum_of_all_words_mps += _data[i].all_words_mps;
			}
		}

		// mark all additional space as proportional
		if ( ( _data == null ) || ( _data.length == 0 ) )
		{
			_abortAutoFormatUseProportional = true;
		}

		if ( ! _abortAutoFormatUseProportional )
		{
			if ( sum_of_min_widths < widthLessIndents )
			{
				// flag columns whose words do not fit in their minimum width as expand
				sum_of_min_widths = 0;

				// Both branches add the actual width, so the sum now includes word-based minimums;
				// only columns whose text is wider than their width expand.
				for ( int i = 0; i < _data.length; i++ )
				{
					if ( _data[i].all_words_mps > colWidthMps[i] )
					{
						sum_of_min_widths += colWidthMps[i];
						_data[i].expand = true;
					}
					else
					{
						sum_of_min_widths += colWidthMps[i];
						_data[i].expand = false;
					}
				}

				// Can be negative when word-based minimums exceed the available width.
				int diff = widthLessIndents - sum_of_min_widths;

				for ( int i = 0; i < colCount; i++ )
				{
					if ( _data[i].expand )
					{
						// Each expanding column gains diff times its share of all columns' text
						// width, capped at its own text width; diff 100000 with 60000 of 200000
						// text mps adds 30000. The divisor is positive because an expanding column
						// has text wider than a non-negative width.
						float proportion = _data[i].all_words_mps / (float) sum_of_all_words_mps;

						int expand_to = (int) ( diff * proportion ) + colWidthMps[i];

						if ( expand_to > _data[i].all_words_mps )
						{
							expand_to = _data[i].all_words_mps;
						}

						colWidthMps[i] = expand_to;
					}
				}

				// distribute any remaining space if we can
				int remainder = widthLessIndents;

				for ( int i = 0; i < colWidthMps.length; i++ )
				{
					remainder -= colWidthMps[i];
				}

				// Integer division: 10 spare mps over 3 columns add 3 to each and leave 1 unused.
				if ( ( remainder > 0 ) && ( colWidthMps.length != 0 ) )
				{
					remainder /= colWidthMps.length;

					for ( int i = 0; i < colWidthMps.length; i++ )
					{
						colWidthMps[i] += remainder;
					}
				}
				else
				{
					// A zero or negative remainder is overflow; columns above
					// AutoLayoutOnOverflowReduceIfWiderThanPct percent of the total width are
					// marked to absorb it.
					int sum_of_allocated = 0;
					int sum_of_reduced = 0;

					boolean[] reduce = new boolean[colWidthMps.length];

					for ( int i = 0; i < colWidthMps.length; i++ )
					{
						sum_of_allocated += colWidthMps[i];
					}

					for ( int i = 0; i < colWidthMps.length; i++ )
					{
						float proportion = ( colWidthMps[i] / (float) sum_of_allocated ) * 100;

						if ( proportion > rc.Settings.AutoLayoutOnOverflowReduceIfWiderThanPct )
						{
							reduce[i] = true;
							sum_of_reduced += colWidthMps[i];
						}
					}

					//See if we found any columns to reduce
					if ( Math.abs( sum_of_reduced ) < Math.abs( remainder ) )
					{
						float percent_to_use = rc.Settings.AutoLayoutOnOverflowReduceIfWiderThanPct;

						sum_of_reduced = 0;

						while ( ( Math.abs( sum_of_reduced ) < Math.abs( remainder ) ) && percent_to_use > 1 )
						{
							percent_to_use *= 0.6F;
							sum_of_reduced = 0;

							for ( int i = 0; i < colWidthMps.length; i++ )
							{
								float proportion = ( colWidthMps[i] / (float) sum_of_allocated ) * 100;

								if ( proportion > percent_to_use )
								{
									reduce[i] = true;
									sum_of_reduced += colWidthMps[i];
								}
							}
						}
					}

					// ok do the reductions
					for ( int i = 0; i < colWidthMps.length; i++ )
					{
						if ( reduce[i] )
						{
							if ( colWidthMps[i] != 0 )
							{
								// Marked columns share the overflow by width: a remainder of
								// -30000 over widths 60000 and 40000 shrinks them by 18000 and
								// 12000.
								int allocate = (int) ( remainder * ( colWidthMps[i] / (float) sum_of_reduced ) );

								colWidthMps[i] += allocate;
							}
						}
					}

					// The table's font size in mps is the narrowest width accepted.
					int min = table.get( Ids.FONT_SIZE ).getMps( table );

					// values too small, now allocate other way
					for ( int i = 0; i < colWidthMps.length; i++ )
					{
						if ( colWidthMps[i] < min )
						{
							_abortAutoFormatUseProportional = true;
						}
					}
				}
			}
		}

		if ( _abortAutoFormatUseProportional )
		{
			// divide up equally, we can't do anything better
			int diff = widthLessIndents;

			if ( colCount == 0 )
			{
				diff = 0;
			}
			else
			{
				diff /= colCount;
			}

			for ( int i = 0; i < colCount; i++ )
			{
				colWidthMps[i] = diff;
			}
		}

		return colWidthMps;
	}

	/**
	 * Spreads a spanning cell's measurements evenly with integer division, e.g. 90000 over colspan
	 * 2 gives 45000; maximum_width is left as is and a colspan of 1 or less changes nothing.
	 */
	public static void divideAutoDataByColspan( AutoData cell_data, int colspan )
	{
		if ( colspan > 1 )
		{
			cell_data.all_words_mps = cell_data.all_words_mps / colspan;
			cell_data.longest_word_mps = cell_data.longest_word_mps / colspan;
			cell_data.maximum_width_specified = cell_data.maximum_width_specified / colspan;
			cell_data.minimum_width_specified = cell_data.minimum_width_specified / colspan;
		}
	}

	/**
	 * Reads at most maxRowsToConsider rows, merging each cell into every column it covers by
	 * maximum, and returns the number of rows read; a zero or negative limit reads none.
	 */
	private int consider( RenderingContext rc, FOTableBody body, int maxRowsToConsider )
	{
		int rowsconsidered = 0;

		RowCollectionNode node = body.getRows( ).start( );

		while ( node != null )
		{
			FOTableRow row = node.row_ptr;

			row.calcTraits( );

			// only consider the first x rows

			if ( rowsconsidered >= maxRowsToConsider )
			{
				break;
			}

			rowsconsidered++;

			Iterator cellitr = row.iterator( );

			while ( cellitr.hasNext( ) )
			{
				FOTableCell cell = (FOTableCell) cellitr.next( );

				int col_no = cell.getColumnNumberLowestZeroBased( );
				int colspan = cell.getColspan( );

				if ( ( col_no >= 0 ) && ( col_no < _data.length ) )
				{
					AutoData cell_data = cell.getCalculateAutoData( rc, 0 );

					int border_and_padding = cell.getBorderAndPaddingInline( );

					// Border and padding go onto the longest word before the span division, so
					// spanned columns share them.
					cell_data.longest_word_mps += border_and_padding;

					colspan = Math.max( 1, colspan );

					divideAutoDataByColspan( cell_data, colspan );

					// The span stops at the last column of the table.
					for ( int column = col_no; ( column < _data.length ) && ( column < col_no + colspan ); column++ )
					{
						_data[column].maximum_width_specified = Math.max( _data[column].maximum_width_specified, cell_data.maximum_width_specified );

						_data[column].minimum_width_specified = Math.max( _data[column].minimum_width_specified, cell_data.minimum_width_specified );

						_data[column].all_words_mps = Math.max( _data[column].all_words_mps, cell_data.all_words_mps );

						_data[column].longest_word_mps = Math.max( _data[column].longest_word_mps, cell_data.longest_word_mps );
					}
				}
			}

			node = node.next;
		}

		return rowsconsidered;
	}

}
