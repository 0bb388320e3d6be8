/*
 * Maps page-size names to fixed PageSize instances whose width and height are set through
 * ConverterUtil.mmToMps from millimetre values. The static constants are built first, then the
 * static block registers them under lowercase keys in _sizes. The make method looks a name up in
 * that map and falls back to A4.
 */
package ibex4.logical;

import ibex4.collections.GenericMap;
import ibex4.logging.Logger;
import ibex4.utils.ConverterUtil;

public class PageSize
{
    public int width;
    public int height;

    public PageSize(int xMps, int yMps)
    {
        width=xMps;
        height=yMps;
    }

    /**
     * The constants are shared single instances with public, assignable fields, so changing width
     * or height on any returned size changes it for every caller.
     */
    public static final PageSize A3 = new PageSize(ConverterUtil.mmToMps(297),ConverterUtil.mmToMps(420));
    public static final PageSize A4 = new PageSize(ConverterUtil.mmToMps(210),ConverterUtil.mmToMps(297));
    public static final PageSize A5 = new PageSize(ConverterUtil.mmToMps(148),ConverterUtil.mmToMps(210));
    public static final PageSize LEGAL = new PageSize(ConverterUtil.mmToMps(216),ConverterUtil.mmToMps(356));
    public static final PageSize TABLOID = new PageSize(ConverterUtil.mmToMps(279),ConverterUtil.mmToMps(432));
    public static final PageSize LETTER = new PageSize(ConverterUtil.mmToMps(216),ConverterUtil.mmToMps(279));
    public static final PageSize EXECUTIVE = new PageSize(ConverterUtil.mmToMps(190),ConverterUtil.mmToMps(254));

    /**
     * Declared after the constants, so they are already built when the static block below puts
     * them in the map.
     */
    public static GenericMap _sizes = new GenericMap();
    static
    {
        _sizes.put ("a3",A3);
        _sizes.put("a4",A4);
        _sizes.put("legal", LEGAL);
        _sizes.put("tabloid", TABLOID);
        _sizes.put("letter", LETTER);
        _sizes.put("executive", EXECUTIVE);
        _sizes.put("a5",A5);
    }

    /**
     * The lookup ignores case: "Letter" becomes "letter" and returns LETTER. A null name or an
     * unregistered one such as "b5" logs a warning and returns the shared A4 instance, so the
     * result is never null.
     */
    public static PageSize make(String name)
    {
        if (name == null)
        {
            Logger.getLogger().warning ("page size is null defaulting to A4");
            return A4;
        }
        PageSize size = (PageSize)_sizes.get(name.toLowerCase());

        if (size != null) return size;

        Logger.getLogger().warning ("page size is null defaulting to A4");
        return A4;
    }
}
