/*
 * Writes the contents of the font database to a print stream as an XSL-FO document, with one table
 * per font family. writeListTo drives everything. It emits the page setup and a heading, then
 * walks the database entries by key and skips names that do not contain the pattern. For each
 * remaining family it calls startTable for the header row and writeFontRow for the style rows, and
 * writeFontRow calls writeFileNames for the file cell. All text goes through write into one shared
 * writer, which is flushed once, at the end of writeListTo.
 */
package ibex4.fontdatabase;

import ibex4.collections.IbexSortedList;
import ibex4.utils.DictionaryEntry;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.util.Iterator;

public class FontDatabaseLister
{
	private PrintStream _ps;
	/**
	 * Wraps the stream using the platform default charset and buffers the text, so nothing reaches
	 * the stream until flush runs.
	 */
	private OutputStreamWriter _writer;
	
	public FontDatabaseLister(PrintStream ps)
	{
		_ps = ps;
		_writer = new OutputStreamWriter(ps);
	}
	
	/**
	 * Each call produces exactly one output line. An IOException is ignored, so later lines are
	 * still attempted and the caller is never told about the failure.
	 */
	private void write(String text)
	{
		try {
			_writer.write(text);
			_writer.write("\n");
		}
		catch(IOException ex)
		{
				
		}
	}
	
	/**
	 * Pushes buffered text to the stream; without this call the end of the document can remain in
	 * the writer. Errors are ignored, as in write.
	 */
	private void flush()
	{
		try {
			_writer.flush();
		} catch (IOException e) {}
	}
	
	public void writeListTo(String pattern)
	{
		// The page master is 297mm by 210mm, which is A4 landscape, and every family table goes
		// into the single flow named body.
		write("<fo:root xmlns:fo=\"http://www.w3.org/1999/XSL/Format\" >");
		write("  <fo:layout-master-set>");
		write("     <fo:simple-page-master master-name=\"page\" page-width=\"297mm\" page-height=\"210mm\" >");
		write("     \t<fo:region-body margin=\"0.5in\" region-name=\"body\"/>");
		write("     </fo:simple-page-master>");
		write("  </fo:layout-master-set>");
		write("  <fo:page-sequence master-reference=\"page\" font-family=\"arial,sans-serif\">");
		write("  <fo:flow flow-name=\"body\">");
		if(pattern != null)
		{
			// Ampersands are replaced before angle brackets so that the new &lt; entities are not
			// escaped a second time; for example a<b&c becomes a&lt;b&amp;c.
			write("<fo:block space-before='3mm' space-after='3mm'>fonts matching pattern '" + pattern.replace("&", "&amp;").replace("<", "&lt;") + "' </fo:block>");
		}
		else
		{
			write("<fo:block space-before='3mm' space-after='3mm'>all available fonts</fo:block>");			
		}
	
		FontDatabase fdb = FontDatabase.instance();
		IbexSortedList sl = fdb.getAll();
		// using the enumerator ensures we get the list sorted
		for(Iterator entryitr = sl.keySet().iterator(); entryitr.hasNext();)
		{
			// Pairs the current key with its looked-up value so that the name and the FontList
			// record are read from one place below.
			DictionaryEntry entry=new DictionaryEntry();
			entry.Key = entryitr.next();
			entry.Value = sl.get(entry.Key);
		
			// Keys are family names and values are FontList records; the casts here and below
			// depend on that.
			String name = (String) entry.Key;
		
			// escape the first ampersand for the XML output
			if(name.indexOf("&") > -1)
			{
				 // Only the first ampersand is replaced, so A&B&C becomes A&amp;B&C. Matching
				 // below runs on this escaped name, so a pattern that spans the ampersand must
				 // contain &amp; to match.
				 int pos = name.indexOf("&");
				 name = name.substring(0,pos+0) + "&amp;" + name.substring(pos+1);			
			}
		
			if(pattern != null)
			{
				if(name == null)
				{
					continue; // no match				
				}
				// This is a case-sensitive substring test, so an empty pattern matches every name.
				if(name.indexOf(pattern) > -1)
				{
					// yes, it's a match
				}
				else
				{
					continue; // no match			
				}
			}
		
		
			FontList record = (FontList) entry.Value;
		
			// Each family gets its own table. startTable opens it and its body, writeFontRow adds
			// the style rows, and both are closed on the next lines.
			startTable(record, name);
		
			writeFontRow(record, name);
		
			write("</fo:table-body>");
		
			write("</fo:table>");
		
		}
		write("    </fo:flow>");
		write("  </fo:page-sequence>");
		write("</fo:root>");
		flush();
	}
	
	/**
	 * Opens the table and its body and writes the header row; the caller must close both. The five
	 * column widths add up to 100%. The name cell spans five rows: this header row plus up to four
	 * style rows from writeFontRow.
	 */
	private void startTable(FontList record, String name)
	{
		write("<fo:table font='10pt helvetica' border='.2pt solid black' space-after='3mm' keep-together='always'>");

		write("<fo:table-column column-width='15%'/>");
		write("<fo:table-column column-width='5%'/>");
		write("<fo:table-column column-width='30%'/>");
		write("<fo:table-column column-width='25%'/>");
		write("<fo:table-column column-width='25%'/>");

		write("<fo:table-body>");

		write("<fo:table-row keep-together='always'>");
		write("<fo:table-cell number-rows-spanned='5' display-align='center' padding='3pt'>");
		write("<fo:block text-align='center' display-align='center'>" + name + "<fo:block/>");
		write("</fo:block>");
		write("</fo:table-cell>");
		write("<fo:table-cell padding='2pt'>");
		write("<fo:block></fo:block>");
		write("</fo:table-cell>");
		write("<fo:table-cell border='.2pt solid black' padding='2pt'>");
		write("<fo:block>file(s)</fo:block>");
		write("</fo:table-cell>");
		write("<fo:table-cell border='.2pt solid black' padding='2pt'>");
		write("<fo:block>usage</fo:block>");
		write("</fo:table-cell>");
		write("<fo:table-cell border='.2pt solid black' padding='2pt'>");
		write("<fo:block>example</fo:block>");
		write("</fo:table-cell>");
		write("</fo:table-row>");		
	}
	
	/**
	 * Writes one entry's files inside a single block. For type 2 it writes the file name, followed
	 * by the bracketed collection index unless that index is 0. For type 3 it writes the two file
	 * names separated by an empty block. For any other type the block stays empty.
	 */
	private void writeFileNames(FontDatabaseEntry entry)
	{
		write("<fo:block>");
		switch (entry.type)
		{
		  case 2:
			  write(entry.filename);
			  if(entry.truetype_collection_index != 0)
			  {
				  write("["+ entry.truetype_collection_index + "]");
			  }
			  break;
		  case 3:
			  	write(entry.filename + "<fo:block/>" + entry.filename_pfm);
			  	break;
		  default:
			  	break;
		}        
		write("</fo:block>");
	}
	
	/**
	 * Writes one row per style, in the fixed order roman, bold, italic, bold italic, and skips
	 * styles whose entry is null, so a family gets at most four rows. The record itself must not
	 * be null.
	 */
	private void writeFontRow(FontList record, String name)
	{
		if(record.roman != null)
		{
			// The usage string is a font shorthand of style, size and family, with the family
			// quoted when it contains a space; for example, the roman row of Times New Roman gives
			// 10pt 'Times New Roman'.
			String usage = "10pt ";
			if(name.indexOf(" ") > -1)
			{
				usage += "'" + name + "'";
			}
			else
			{
				usage += name;
			}

			write("<fo:table-row keep-together='always'>");
			// The first cell holds the style label (r, b, i or bi) in a small italic font.
			write("<fo:table-cell font=\"italic 9pt times\" padding=\"2pt\"><fo:block text-align=\"right\">r</fo:block></fo:table-cell>");
			write("<fo:table-cell border='.2pt solid black' padding='2pt'>");
			writeFileNames(record.roman);
			write("</fo:table-cell>");

			write("<fo:table-cell border='.2pt solid black' padding='2pt'>");
			write("<fo:block>" + usage + "</fo:block>");
			write("</fo:table-cell>");
			write("<fo:table-cell border='.2pt solid black' padding='2pt'>");
			// The usage text goes into a double-quoted font attribute, so the single quotes around
			// spaced names do not end it. The example block is therefore drawn in the font it
			// describes.
			write("<fo:block font=\""+ usage + "\">" + usage + "</fo:block>");
			write("</fo:table-cell>");
			write("</fo:table-row>");
		}
		if(record.bold != null)
		{
			write("<fo:table-row keep-together='always'>");
			// Same construction as the roman row with a bold prefix; for example, Arial gives bold
			// 10pt Arial, with no quotes because the name has no space.
			String usage = "bold 10pt ";
			if(name.indexOf(" ") > -1)
			{
				usage += "'" + name + "'";
			}
			else
			{
				usage += name;
			}
			write("<fo:table-cell font=\"italic 9pt times\" padding=\"2pt\"><fo:block text-align=\"right\">b</fo:block></fo:table-cell>");
			write("<fo:table-cell border='.2pt solid black' padding='2pt'>");
			writeFileNames(record.bold);
			write("</fo:table-cell>");
			write("<fo:table-cell border='.2pt solid black' padding='2pt'>");
			write("<fo:block>" + usage + "</fo:block>");
			write("</fo:table-cell>");
			write("<fo:table-cell border='.2pt solid black' padding='2pt'>");
			write("<fo:block font=\""+ usage + "\">" + usage + "</fo:block>");
			write("</fo:table-cell>");

			write("</fo:table-row>");
		}
		if(record.italic != null)
		{
			write("<fo:table-row keep-together='always'>");
			String usage = "italic 10pt ";
			if(name.indexOf(" ") > -1)
			{
				usage += "'" + name + "'";
			}
			else
			{
				usage = usage + name;
			}
			write("<fo:table-cell font=\"italic 9pt times\" padding=\"2pt\"><fo:block text-align=\"right\">i</fo:block></fo:table-cell>");
			write("<fo:table-cell border='.2pt solid black' padding='2pt'>");
			writeFileNames(record.italic);
			write("</fo:table-cell>");
			write("<fo:table-cell border='.2pt solid black' padding='2pt'>");
			write("<fo:block>" + usage + "</fo:block>");
			write("</fo:table-cell>");
			write("<fo:table-cell border='.2pt solid black' padding='2pt'>");
			write("<fo:block font=\""+ usage + "\">" + usage + "</fo:block>");
			write("</fo:table-cell>");
			write("</fo:table-row>");
		}
		if(record.bolditalic != null)
		{
			write("<fo:table-row keep-together='always'>");
			
			// For example, Times New Roman gives bold italic 10pt 'Times New Roman'.
			String usage = "bold italic 10pt ";
			if(name.indexOf(" ") > -1)
			{
				usage += "'" + name + "'";
			}
			else
			{
				usage += name;
			}
			write("<fo:table-cell font=\"italic 9pt times\" padding=\"2pt\"><fo:block text-align=\"right\">bi</fo:block></fo:table-cell>");
			write("<fo:table-cell border='.2pt solid black' padding='2pt'>");
			writeFileNames(record.bolditalic);
			write("</fo:table-cell>");
			write("<fo:table-cell border='.2pt solid black' padding='2pt'>");
			write("<fo:block>" + usage + "</fo:block>");
			write("</fo:table-cell>");
			write("<fo:table-cell border='.2pt solid black' padding='2pt'>");
			write("<fo:block font=\""+ usage + "\">" + usage + "</fo:block>");
			write("</fo:table-cell>");
			write("</fo:table-row>");
		
		}	
	}
}
