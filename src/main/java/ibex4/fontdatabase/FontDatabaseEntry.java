package ibex4.fontdatabase;

import ibex4.interfaces.ILogicalFont;

/**
   This class represents one entry in the font database.
 */
public class FontDatabaseEntry
{
    // the name as entered by the user
    public String name;
    // the file name for the TrueType file
    public String filename;
    // the file name for the Type1 .pfm file
    public String filename_pfm;
    // the name as it is found in the Windows registry
    public String name_in_registry;
	
    // true if the BASE font is bold
    public boolean bold;
    // true if the BASE font is italic
    public boolean italicOrOblique;

    /** 
	The font data related to this font (inside Ibex)	
     */
    public ILogicalFont logical;
	
    // the font type code
    public int type;
    // index of font in TTC file
    public int truetype_collection_index;

    public FontDatabaseEntry()
    {
    }

    public FontDatabaseEntry(int atype)
    {
	type=atype;
    }

    public FontDatabaseEntry(ILogicalFont logicalFont, int atype)
    {
	logical=logicalFont;
	type=atype;
    }

}

// End of file
