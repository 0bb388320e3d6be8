package ibex4.destinations.pdf.fonts;

import ibex4.collections.GenericMap;
import ibex4.fonts.GlyphMetric;
import ibex4.fonts.TTFileInMemory;
import ibex4.fonts.truetype.tables.TableDirectoryEntry;
import ibex4.utils.helpers.IntHelper;

import java.util.Iterator;

public class Subsetter {
	protected TTFileInMemory source_;
	protected TTFileInMemory dest_;
	protected Mappings mappings_;
	protected int[]	locations_;	
	private TableDirectoryEntry head,hhea,loca,maxp,cvt,prep,glyf,hmtx,fpgm;
	protected int offsetOfChecksumAdjustment_;
	protected int contentLength_;
	/**
	 * Copy the head table from the source to the destination
	 * @param entry  dest table data to place 
	 */
	protected void putHeadTable(TableDirectoryEntry entry) {
		entry.setOffsetOfTable(dest_.getOffset());
		offsetOfChecksumAdjustment_=dest_.getOffset()+8;
		TableDirectoryEntry sourceEntry=source_.getTable("head");
		if (sourceEntry!=null) {
			entry.setLength(sourceEntry.getLength());

			dest_.appendFrom(source_,sourceEntry.getOffsetOfTable(),entry.getLength());

			// force location type, works on head directly
			//this is indexToLocFormat
			dest_.putByte(entry.getOffsetOfTable()+50,(byte) 0);
			dest_.putByte(entry.getOffsetOfTable()+51,(byte) 1); //long
		}
		entry.setLength(dest_.getOffset()-entry.getOffsetOfTable());
	}
	
	/**
	 * Copy hhea to destination
	 * @param entry
	 */
	protected void putHheaTable(TableDirectoryEntry entry) {
		dest_.pad4();
		entry.setOffsetOfTable(dest_.getOffset());
		TableDirectoryEntry sourceEntry=source_.getTable("hhea");
		if (sourceEntry!=null) {
			entry.setLength(sourceEntry.getLength());
			dest_.appendFrom(source_,sourceEntry.getOffsetOfTable(),entry.getLength());
			dest_.putUShort(dest_.getOffset()-2,mappings_.size());
		}
		entry.setLength(dest_.getOffset()-entry.getOffsetOfTable());
	}
	protected void putMaxpTable(TableDirectoryEntry entry) {
		dest_.pad4();
		entry.setOffsetOfTable(dest_.getOffset());
		TableDirectoryEntry sourceEntry=source_.getTable("maxp");
		if (sourceEntry!=null) {
			entry.setLength(sourceEntry.getLength());
			dest_.appendFrom(source_,sourceEntry.getOffsetOfTable(),entry.getLength());
			// Update the number of glyphs
			dest_.putUShort(entry.getOffsetOfTable()+4,mappings_.size());
		}
		entry.setLength(dest_.getOffset()-entry.getOffsetOfTable());
	}
	protected void putLocaTable(TableDirectoryEntry entry) {
		dest_.pad4();
		entry.setOffsetOfTable(dest_.getOffset());
		for (int i = 0; i < locations_.length; i++) {
			dest_.putULong(locations_[i]);
		}
		entry.setLength(dest_.getOffset()-entry.getOffsetOfTable());
	}
	protected void copyTable(TableDirectoryEntry entry,String name) {
		dest_.pad4();
		entry.setOffsetOfTable(dest_.getOffset());
		TableDirectoryEntry sourceEntry=source_.getTable(name);
		if (sourceEntry!=null) {
			entry.setLength(sourceEntry.getLength());
			dest_.appendFrom(source_,sourceEntry.getOffsetOfTable(),entry.getLength());
		}
		entry.setLength(dest_.getOffset()-entry.getOffsetOfTable());
		
	}

	
	protected void putHmtxTable(TableDirectoryEntry entry) {
		dest_.pad4();
		entry.setOffsetOfTable(dest_.getOffset());
		TableDirectoryEntry sourceEntry=source_.getTable("hmtx");
		if (sourceEntry!=null) {
			Iterator itr=mappings_.getNewIndexIterator();
			while(itr.hasNext()) {
				// this iterator should return the glyphs in order
				int oldIndex=mappings_.getOldIndex(IntHelper.intFromObject(itr.next()));
				// Write all width & lsb to dest
				dest_.putUShort(source_.getMetrics()[oldIndex].getWidth());
				dest_.putUShort(source_.getMetrics()[oldIndex].getLSB());
			}

			
		}
		entry.setLength(dest_.getOffset()-entry.getOffsetOfTable());
	}
	protected void putGlyfTable(TableDirectoryEntry entry) {
		dest_.pad4();
		entry.setOffsetOfTable(dest_.getOffset());
		TableDirectoryEntry sourceEntry=source_.getTable("glyf");
		if (sourceEntry!=null) {
			// allocate an array for where glyphs end up in the new table
			locations_=new int[mappings_.size()+1];
			// store - it is a bit expensive to compute this property
			int endPosition=source_.getLocaTable_EndOfTable();
			int count=mappings_.size();
			int counter=0;
			Iterator itr=mappings_.getNewIndexIterator();
			while(itr.hasNext()) {
				int newIndex=IntHelper.intFromObject(itr.next());
				Mapping mapping=mappings_.getMappingFromNewIndex(newIndex);
				int nextpos =0;
				int nextIndex=mapping.originalGlyphIndex+1;
				// use end of location table
				if ((mapping.originalGlyphIndex+1)>=source_.getMetrics().length) {
					nextpos=endPosition;
				}
				// use next glyph
				else {
					nextpos=source_.getMetrics()[nextIndex].getOffset() ;
				}
				
				int sourcePos=source_.getMetrics()[mapping.originalGlyphIndex].getOffset();
				int len=nextpos-sourcePos;
				if (len<0)
					len=0;
				locations_[counter]=dest_.getOffset()-entry.getOffsetOfTable();		
				if ((counter+1)==count)	// Last Entry So Mark End Of DestGliph
					locations_[count]=locations_[counter]+len;
				
				int destGlyphOffset=dest_.getOffset();
				// append the glyph data and renumber its composite references
				dest_.appendFrom(source_,sourceEntry.getOffsetOfTable()+ sourcePos,len);
				updateComposingGlyphNumbers(destGlyphOffset);

				counter++;
			}
			
			
		}
		// set the table length
		entry.setLength(dest_.getOffset()-entry.getOffsetOfTable());
	}
	
	protected void writeOverallChecksum() {
		// add the whole thing up
		long checksum=dest_.calculateChecksum(0,contentLength_);
		dest_.putULong(offsetOfChecksumAdjustment_,(int)(0xb1b0afbaL-checksum));
	}
	/**
	 * Produce a subset of a font
	 * @return the length of the subset font
	 */
	public int subset(TTFileInMemory source,TTFileInMemory destination,Mappings mappings) {
		source_=source;
		dest_=destination;
		mappings_=mappings;
		
		
		// Prepare to add the minimum number of tables with placeholders, then fill them in
		head=dest_.addDirectoryEntry("head");
		hhea=dest_.addDirectoryEntry("hhea");
		loca=dest_.addDirectoryEntry("loca");
		maxp=dest_.addDirectoryEntry("maxp");
		// Conditional
		cvt=null;
		if (source_.getTable("cvt ")!=null) {
			cvt=dest_.addDirectoryEntry("cvt ");
		}
		// Conditional
		prep=null;
		if (source_.getTable("prep")!=null) {
			prep=dest_.addDirectoryEntry("prep");
		}
		glyf=dest_.addDirectoryEntry("glyf");
		hmtx=dest_.addDirectoryEntry("hmtx");
		fpgm=null;
		if (source_.getTable("fpgm")!=null)
			fpgm=dest_.addDirectoryEntry("fpgm");

		findCompositeGlyphs();
		
		// set the calculated initial memory requirement
		dest_.setCapacity(forecastSubsetSize());
		dest_.setOffset(0);

		// write signature
		dest_.writeSignature();
		// write in the header info
		short ntables=(short) dest_.getTableCount();
		dest_.putUShort(ntables);
		short maxPowerOf2=(short) (31-Integer.numberOfLeadingZeros(ntables));
		short searchRange=(short) ((1<<maxPowerOf2)*16);
		dest_.putUShort(searchRange);
		short entrySelector=maxPowerOf2;
		dest_.putUShort(entrySelector);
		short rangeShift=(short) (ntables*16-searchRange);
		dest_.putUShort(rangeShift);
		// place the table offsets at head
		dest_.moveToHeadStart();

		// Put the data for all of the tables, save the directory
		putHeadTable(head);
		putHheaTable(hhea);
		putHmtxTable(hmtx);
		putMaxpTable(maxp);
		// Conditional
		if (prep!=null)
			copyTable(prep,"prep");
		if (fpgm!=null)
			copyTable(fpgm,"fpgm");
		if (cvt!=null)
			copyTable(cvt,"cvt ");		
		// contains the glyphs
		putGlyfTable(glyf);
		// Create the loca table after glyf because it is filled during glyf generation
		putLocaTable(loca);
		//calculate the checksum of each table
		dest_.calculateTableChecksums();
		// write the directory
		dest_.writeHeaders();
			
		contentLength_=dest_.getOffset();
		writeOverallChecksum();
		
		return contentLength_;
	}
	protected void findCompositeGlyphs()
	{
		/// add the components of composite glyphs to the mappings

		// get the source glyph table	
			TableDirectoryEntry sourceEntry=source_.getTable("glyf");
			if (sourceEntry!=null) {
				GlyphMetric[] metrics=source_.getMetrics();
				GenericMap components=new GenericMap();
				Iterator itr=mappings_.getNewIndexIterator();
				while(itr.hasNext()) {
					int newIndex=IntHelper.intFromObject(itr.next());
					Mapping mapping=mappings_.getMappingFromNewIndex(newIndex);	
					if (mapping!=null)
					{
						getComponents(sourceEntry,metrics,mapping.originalGlyphIndex,components);
					}
				}
				Iterator itr1=components.keySet().iterator();
				while(itr1.hasNext()) {
					int originalGlyphIndex=IntHelper.intFromObject(itr1.next());
					if (!mappings_.containsOldGlyph(originalGlyphIndex))
					{
						mappings_.add(originalGlyphIndex, 0);
					}
				}					
			}
	}
	protected int advanceBasedOnFlags(int flags,int pos)
	{
		// skip the component arguments
		if ((flags&1)!=0) {
			pos+=2;	// advance 2 extra bytes 
			pos+=2;	// advance 2 extra bytes 
			}
		else {
			pos+=2;
			}	
			
			if ((flags&8)!=0) {
				pos+=2; //advance for scale
			}
			else {						
				if((flags&0x40)!=0)
				{
					pos+=2;	//x & y scale
					pos+=2;
				} 
				else {
					if ((flags&0x80)!=0) {
						// 2x2 transformation matrix
						pos+=2;
						pos+=2;
						pos+=2;
						pos+=2;									
						
					}
				}
		}
		return pos;
	}
	protected void getComponents(TableDirectoryEntry sourceEntry,GlyphMetric[] metrics,int srcIndex,GenericMap components)
	{
		boolean more=true;
		if (srcIndex<0 || srcIndex>=metrics.length) {
			return;
		}
		int pos=sourceEntry.getOffsetOfTable()+metrics[srcIndex].getOffset();
		// look at the composite table
		int numberOfContours=source_.readShort(pos);
		if (numberOfContours>=0) {
			return;
		}
		pos+=10;
		/// walk the component graph
		while(more)
		{										
			int flags,glyphIndex,suspect;
				flags=source_.readUnsignedShort(pos);
				pos+=2;
				glyphIndex=suspect=source_.readUnsignedShort(pos); 
				pos+=2;	
				// recursively find children
				if (suspect<metrics.length && !mappings_.containsOldGlyph(suspect) && !components.contains(suspect))
				{
					components.put(suspect, suspect);
					getComponents(sourceEntry,metrics,glyphIndex,components);
				}
				
				more=(flags&0x20)!=0;
				pos=advanceBasedOnFlags(flags,pos);							
		}

	}
	protected void updateComposingGlyphNumbers(int destGlyphOffsetTable)
	{
		boolean more=true;
		int pos=destGlyphOffsetTable;
		// look at the composite table
		int numberOfContours=dest_.readShort(pos);
		if (numberOfContours>=0) {
			return;

		}
		pos+=10;
		/// walk the component graph
		while(more)
		{							
					int flags,oldComposingGlyphIndex,newIndex;
					
					flags=dest_.readUnsignedShort(pos);
					pos+=2;

					oldComposingGlyphIndex=dest_.readUnsignedShort(pos);
					newIndex=mappings_.getNewIndex(oldComposingGlyphIndex);
					// edit composite reference glyphs to the new number
					if (newIndex!=-1) {
						dest_.putUShort(pos,newIndex); 
					}
					
					
					pos+=2;
					
					more=(flags&0x20)!=0;
					
					pos=advanceBasedOnFlags(flags,pos);
		}

	}
	private int pad4(int size)

	{

	    int padSize=(4-size%4)%4;

	    return size+padSize;

	}    

	protected int calculateSizeOfGlyfTable(TableDirectoryEntry entry) {
		int size=0;
		TableDirectoryEntry sourceEntry=source_.getTable("glyf");
		if (sourceEntry!=null) {			
			// store - it is a bit expensive to compute this property
			int endPosition=source_.getLocaTable_EndOfTable();
			int count=mappings_.size();
			int counter=0;
			Iterator itr=mappings_.getNewIndexIterator();
			while(itr.hasNext()) {
				int newIndex=IntHelper.intFromObject(itr.next());
				Mapping mapping=mappings_.getMappingFromNewIndex(newIndex);
				int nextpos =0;
				
				int nextIndex=mapping.originalGlyphIndex+1;
				if ((mapping.originalGlyphIndex+1)>=source_.getMetrics().length) {
					nextpos=endPosition;
				}
				else {
					nextpos=source_.getMetrics()[nextIndex].getOffset() ;
				}
				 
				int sourcePos=source_.getMetrics()[mapping.originalGlyphIndex].getOffset();
				int len=nextpos-sourcePos;
				if (len<0)
					len=0;
				size+=len;
				counter++;
			}
		}

		return size;

	}
	
	private int forecastSubsetSize() {
		int size=0;
		// 12 bytes base type header + 16 bytes directory/subdirectory for each table
		size=12;
		int nTables=0;
		nTables++;
		nTables++;
		nTables++;//head hhea loca
		if (maxp!=null)
			nTables++;
		if (prep!=null)
			nTables++;
		if (fpgm!=null)
			nTables++;
		if (cvt!=null)
			nTables++;
		nTables++;//glyf
		nTables++;//hmtx

		size+=nTables*16;
		// size of each table
		TableDirectoryEntry tmp=source_.getTable("head");
		if (tmp!=null) {
			size+=tmp.getLength();
		}
		tmp=source_.getTable("hhea");
		if (tmp!=null) {
			size=pad4(size);
			size+=tmp.getLength();
		}
		// hmtx has 4 bytes per entry : width,lsb/ == hori metric
		size=pad4(size);
		size+=mappings_.size()*4;
		// put optional tables
		tmp=source_.getTable("maxp");
		if (tmp!=null) {
			size=pad4(size);
			size+=tmp.getLength();
		}
		tmp=source_.getTable("prep");
		if (tmp!=null) {
			size=pad4(size);
			size+=tmp.getLength();
		}
		tmp=source_.getTable("fpgm");
		if (tmp!=null) {
			size=pad4(size);
			size+=tmp.getLength();
		}
		tmp=source_.getTable("cvt ");
		if (tmp!=null) {
			size=pad4(size);
			size+=tmp.getLength();
		}
		
		{
			size=pad4(size);
			size+=calculateSizeOfGlyfTable(glyf);
		}
		// size of the loca entries
		{
			size=pad4(size);
			size+=(mappings_.size()+1)*4;
		}
		
		return size;
	}
}
