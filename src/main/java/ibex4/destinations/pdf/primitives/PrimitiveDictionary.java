package ibex4.destinations.pdf.primitives;

import ibex4.collections.GenericMap;
import ibex4.destinations.pdf.PDFObject;
import ibex4.interfaces.IWriteableAsPDF;
import ibex4.renderer.RenderingContext;
import ibex4.utils.DictionaryEntry;

import java.util.Iterator;

public class PrimitiveDictionary extends Primitive
{
    private GenericMap map = new GenericMap();

    /**
     * Add a new Name/PDFObject to this dictionary entry.
     * @param key The key to identify this entry
     * @param obj The object the key identifies
     * @return The modified dictionary
     */
    public PrimitiveDictionary addEntry(Name key, PDFObject obj)
    {
       if (key!=null && obj!=null)
          map.put(key,obj);
       return this;
    }

    public boolean contains(Name key)
    {
       return map.containsKey(key);
    }

    /**
     * Add a new Name/Primitive to this dictionary entry.
     * @param key The key to identify this entry
     * @param obj The object the key identifies
     * @return The modified dictionary
     */
    public PrimitiveDictionary addEntry(Name key, Primitive obj)
    {
        if (key!=null && obj!=null)
            map.put(key,obj);
        return this;
    }

    public PrimitiveDictionary addEntry(Name key, IndirectReference obj)
    {
       if (key!=null && obj!=null)
          map.put(key,obj);
       return this;
    }

    protected void appendHashtableToBuffer(RenderingContext rc)
    {
        appendHashtableToBuffer(rc,map);
    }

    private void appendHashtableToBuffer(RenderingContext rc, GenericMap _map)
    {
        if(_map==null)
            return;

        Iterator entryitr = _map.keySet().iterator();
        while(entryitr.hasNext())
        {
            DictionaryEntry entry = new DictionaryEntry();
            entry.Key = entryitr.next();
            entry.Value = _map.get(entry.Key);

            Name key = (Name)entry.Key;

            IWriteableAsPDF value = (IWriteableAsPDF)entry.Value;

            key.writeAsPDF(rc);
            rc.space();

            value.writeAsPDF(rc);
            rc.space();
        }
    }

    public void writeAsPDF(RenderingContext rc)
    {
        rc.startMap();
        appendHashtableToBuffer(rc, map);

        rc.endMap();
    }

    public boolean getIsEmpty()
    {
        return map.size()==0;
    }

}
