/*
 * Holds the fixed set of region names a page master may use. They are stored as a map from each
 * name to itself, which gives a quick validity lookup and a comma-joined list of every name for
 * messages.
 */
package ibex4.masters;

import ibex4.collections.GenericMap;
import ibex4.utils.DictionaryEntry;

import java.util.Iterator;

public abstract class RegionNameConstants
{

    public static GenericMap _names = new GenericMap();
    static
    {
        _names.put("xsl-region-body", "xsl-region-body");
        _names.put("xsl-region-before", "xsl-region-before");
        _names.put("xsl-region-after", "xsl-region-after");
        _names.put("xsl-region-start", "xsl-region-start");
        _names.put("xsl-region-end", "xsl-region-end");
        _names.put("xsl-footnote-separator", "xsl-footnote-separator");
        _names.put("xsl-before-float-separator", "xsl-before-float-separator");
    }

    public static boolean getIsValidRegionName(String name)
    {
        // A name is valid only when the map holds an entry for it; since each stored value equals
        // its key, a listed name never maps to null.
        return _names.get(name) != null;
    }

    public static String getAllValid()
    {
        ibex4.utils.StringBuilder buff = new ibex4.utils.StringBuilder();
        Iterator entryitr = _names.keySet().iterator();
        while (entryitr.hasNext())
        {
            DictionaryEntry entry = new DictionaryEntry();
            entry.Key = entryitr.next();
            entry.Value = _names.get(entry.Key);
            // The comma goes before every name except the first, so two names give "a,b" with no
            // leading or trailing separator.
            if (buff.length() > 0)
            {
                buff.append(",");
            }
            buff.append(entry.Key);
        }
        return buff.toString();
    }
}
