/*
 * Generates a ToUnicode CMap stream that maps subset glyph numbers back to Unicode. createContent
 * resets the stream, then writes the CIDInit header, the CIDSystemInfo and CMap name, a single
 * codespace range, the glyph mappings batched into bfchar blocks through outputBfGroup, and the
 * closing resource definition. Each line written by addLine ends with a carriage return.
 */
package ibex4.destinations.pdf.fonts;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.Bytes;
import ibex4.destinations.pdf.PDFDictionaryWithStream;
import ibex4.renderer.RenderingContext;
import ibex4.utils.CharUtils;
import ibex4.utils.helpers.IntHelper;

import java.util.Iterator;

public class ToUnicodeCMap extends PDFDictionaryWithStream implements Cloneable {
	/**
	 * Caps the entries per bfchar block, matching the 100-entry limit that CMap syntax places on
	 * each block.
	 */
	private static final int MAX_MAPPINGS_IN_ONE_GROUP=100;
	/**
	 * constructor to create unicode map for converting glyph numbers to unicode
	 */
	public ToUnicodeCMap() {
		super(0);
	}
	public void addLine(String str) {
		append(str);
		append(Bytes.CR);
	}

	public void addLine(ibex4.utils.StringBuilder str) {
		append(str.toString());
		append(Bytes.CR);
	}	

	public void createContent(RenderingContext rc, Mappings mappings,CMapName name) {
		initContent();
		// Write the header
		addLine("/CIDInit /ProcSet findresource begin");
		addLine("12 dict begin");
		addLine("begincmap");
		addLine("/CIDSystemInfo");
		ibex4.utils.StringBuilder tmp=new ibex4.utils.StringBuilder();					
		tmp.append("<< /Registry (").append(CMapName._registry).append(") /Ordering (")
			.append(name.getOrdering(rc)).append(") /Supplement ").append(name._supplement).append(" >> def");
		addLine(tmp);
		tmp.setLength(0);
		tmp.append("/CMapName /").append(name.getFullName()).append(" def");									
		addLine(tmp);

		addLine("/CMapType 2 def");
		int numRanges=1;	// one range for unicode 

		tmp.setLength(0);

		tmp.append(numRanges).append(" begincodespacerange");
		addLine(tmp);

		// Declares one two-byte code range from 0000 to FFFF, agreeing with the numRanges count
		// written above.
		addLine("<0000> <FFFF>");
		addLine("endcodespacerange");
		Iterator itr=mappings.getNewIndexIterator();
		GenericList group=new GenericList(MAX_MAPPINGS_IN_ONE_GROUP);
		// write the mappings in groups of bfchar entries
		while(itr.hasNext())
		{
			Mapping mapping=mappings.getMappingFromNewIndex(IntHelper.intFromObject(itr.next()));
			group.push_back(mapping);
			// With 250 mappings, this flushes two blocks of 100 and leaves 50 for the flush after
			// the loop.
			if (group.size()>=MAX_MAPPINGS_IN_ONE_GROUP)
			{
				outputBfGroup(group);
				group.clear();
			}
		}
		if (group.size()>0)
			outputBfGroup(group);		


		addLine("endcmap");

		addLine("CMapName currentdict /CMap defineresource pop");
		addLine("end");
		addLine("end");
	}
	protected void outputBfGroup(GenericList group) {
		if (group==null || group.size()==0)
			return;

		int size=group.size();
		ibex4.utils.StringBuilder buff=new ibex4.utils.StringBuilder();
		buff.append(size).append(" beginbfchar");
		addLine(buff);
		Mapping mapping=null;
		for(int i=0;i<size;i++) {
			mapping=(Mapping) group.get(i);
			buff.setLength(0);
			/// TBD support range syntax here
			buff.append("<").append(CharUtils.expandcharCode(mapping.newGlyphIndex)).append("> <").append(CharUtils.expandcharCode(mapping.unicode)).append(">");
			addLine(buff);

		}
		addLine("endbfchar");		
	}
	
	public Object clone() {
		ToUnicodeCMap o=(ToUnicodeCMap)super.clone();
		return o;
	}
}
