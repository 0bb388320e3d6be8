package ibex4.destinations.pdf;

import ibex4.interfaces.IWriteableAsPDF;
import ibex4.utils.DictionaryEntry;
import ibex4.utils.helpers.ByteHelper;

import java.util.Iterator;

/**
    A PDFDictionary designed for holding font information. It has
    a custom writeAsPDF method designed to write just a map of font
    references.
*/
public class FontDictionary
	extends PDFDictionary
	implements IWriteableAsPDF
{

	public byte[] writeAsPDF()
	{
		ibex4.utils.StringBuilder buff = new ibex4.utils.StringBuilder();
		buff.append(Bytes.MAP);

		Iterator entryitr = _map.keySet().iterator();
		while (entryitr.hasNext())
		{
			DictionaryEntry entry = new DictionaryEntry();
			entry.Key = entryitr.next();
			entry.Value = _map.get(entry.Key);

			String fontName = (String)entry.Key;
			String reference = (String)entry.Value;

			buff.append(fontName).append(Bytes.SPACE).append(reference).append(Bytes.CR);
		}
		buff.append(Bytes.END_MAP);

		return ByteHelper.getBytes(buff);
	}
}
