package ibex4.constants;

import ibex4.collections.GenericMap;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

//
/// Describes the horizontal alignment of a context.
/// Values: 0 none, 1 left, 2 right, 3 center, 4 justify.
//
public class HorizontalAlignment
{
    private static GenericMap _translations;

    ///<summary>
    /// Static initializer ensures that the default translations are only 
    /// created once.
    ///</summary>
    static
    {
        // We initialize all known translations into the lookup table
        _translations = new GenericMap();
        _translations.add("none", 0);
        _translations.add("left", 1);
        _translations.add("right", 2);
        _translations.add("center", 3);
        _translations.add("middle", 3);
        _translations.add("justify", 4);
        _translations.add("justified", 4);
        _translations.add("start", 1);
        _translations.add("end", 2);
    }

    ///
    /// Translate the string to the alignment value.
    ///
    public static int stranslate(String align)
    {
        // Check for null
        if (align == null) return 0;

        // Check the table
        Object value = _translations.get(align); 
        if (value != null) return ((Integer)(value)).intValue();

        // Log warning
        Logger.getLogger().warning("The string '" + align + "' is not a valid horizontal alignment");
        return 0;     
    }        

    ///
    /// Translate the string to the alignment value. "inside" and "outside"
    /// are resolved using the parity of the current logical page.
    ///
    public static int translate(
        RenderingContext rc, ObjectWithAttributes container, String align)
    {
        if (align == null) return 0;

        // Check the table
        Object value = _translations.get(align); 
        if (value != null) return ((Integer)(value)).intValue();

        boolean even = false;
        if ("inside".equals(align) || "outside".equals(align))
        {
            even = !rc.getLogicalPageNumberIsOdd();
        }
        if ("inside".equals(align))
        {
            return even? 2: 1;
        }
        else if ("outside".equals(align))
        {
            return even? 1: 2;
        }
        else
        {
            // Log warning
            Logger.getLogger().warning("The string '" + align + "' is not a valid horizontal alignment");
            return 0;
        }
    }
}
