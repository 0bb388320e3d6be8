/*
 * Expands CSS "vertical-align" into four alignment properties: alignment-baseline,
 * alignment-adjust, baseline-shift and dominant-baseline. Every branch writes all four at the
 * VERTICAL_ALIGN level. Each write is judged on its own. A property already present that was not
 * created at a lower level keeps its value, while the others are still written.
 */
package ibex4.properties.shorthand;

import ibex4.constants.Ids;
import ibex4.constants.PrecisionLevels;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

public class VerticalAlignProperty extends ShortHandPropertyExpander
{
    public String getName()
    {
        return getPropertyName();
    }

    public static String getPropertyName()
    {
        return "vertical-align";
    }
    public void createRealProperties(RenderingContext rc, ObjectWithAttributes container, String value)
    {
        // Keywords match exactly and are case-sensitive, so "Top" goes to the fallback. Only
        // alignment-baseline and baseline-shift differ between keyword branches; alignment-adjust
        // and dominant-baseline are auto in each of them.
        if ("baseline".equals(value))
        {
            setAttributeIfNotAlreadySet(rc, container, Ids.ALIGNMENT_BASELINE, "baseline", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, Ids.ALIGNMENT_ADJUST, "auto", PrecisionLevels.VERTICAL_ALIGN);

            setAttributeIfNotAlreadySet(rc, container, Ids.BASELINE_SHIFT, "baseline", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, Ids.DOMINANT_BASELINE, "auto", PrecisionLevels.VERTICAL_ALIGN); 
        }
        else
        if ("top".equals(value))
        {
            // "top" aligns to the before-edge.
            setAttributeIfNotAlreadySet(rc, container, Ids.ALIGNMENT_BASELINE, "before-edge", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, Ids.ALIGNMENT_ADJUST, "auto", PrecisionLevels.VERTICAL_ALIGN);

            setAttributeIfNotAlreadySet(rc, container, Ids.BASELINE_SHIFT, "baseline", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, Ids.DOMINANT_BASELINE, "auto", PrecisionLevels.VERTICAL_ALIGN); 
        }
        else
        if ("text-top".equals(value))
        {
            // "text-top" maps to text-before-edge.
            setAttributeIfNotAlreadySet(rc, container, Ids.ALIGNMENT_BASELINE, "text-before-edge", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, Ids.ALIGNMENT_ADJUST, "auto", PrecisionLevels.VERTICAL_ALIGN);

            setAttributeIfNotAlreadySet(rc, container, Ids.BASELINE_SHIFT, "baseline", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, Ids.DOMINANT_BASELINE, "auto", PrecisionLevels.VERTICAL_ALIGN); 
        }
        else
        if ("middle".equals(value))
        {
            // "middle" passes through as the same alignment-baseline keyword.
            setAttributeIfNotAlreadySet(rc, container, Ids.ALIGNMENT_BASELINE, "middle", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, Ids.ALIGNMENT_ADJUST, "auto", PrecisionLevels.VERTICAL_ALIGN);

            setAttributeIfNotAlreadySet(rc, container, Ids.BASELINE_SHIFT, "baseline", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, Ids.DOMINANT_BASELINE, "auto", PrecisionLevels.VERTICAL_ALIGN); 
        }
        else
        if ("bottom".equals(value))
        {
            // "bottom" and "text-bottom" mirror top and text-top, using after-edge and
            // text-after-edge.
            setAttributeIfNotAlreadySet(rc, container, Ids.ALIGNMENT_BASELINE, "after-edge", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, Ids.ALIGNMENT_ADJUST, "auto", PrecisionLevels.VERTICAL_ALIGN);

            setAttributeIfNotAlreadySet(rc, container, Ids.BASELINE_SHIFT, "baseline", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, Ids.DOMINANT_BASELINE, "auto", PrecisionLevels.VERTICAL_ALIGN); 
        }
        else
        if ("text-bottom".equals(value))
        {
            setAttributeIfNotAlreadySet(rc, container, Ids.ALIGNMENT_BASELINE, "text-after-edge", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, Ids.ALIGNMENT_ADJUST, "auto", PrecisionLevels.VERTICAL_ALIGN);

            setAttributeIfNotAlreadySet(rc, container, Ids.BASELINE_SHIFT, "baseline", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, Ids.DOMINANT_BASELINE, "auto", PrecisionLevels.VERTICAL_ALIGN); 
        }
        else
        if ("sub".equals(value))
        {
            // "sub" and "super" keep baseline alignment and express the drop or raise through
            // baseline-shift instead.
            setAttributeIfNotAlreadySet(rc, container, Ids.ALIGNMENT_BASELINE, "baseline", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, Ids.ALIGNMENT_ADJUST, "auto", PrecisionLevels.VERTICAL_ALIGN);

            setAttributeIfNotAlreadySet(rc, container, Ids.BASELINE_SHIFT, "sub", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, Ids.DOMINANT_BASELINE, "auto", PrecisionLevels.VERTICAL_ALIGN); 
        }
        else
        if ("super".equals(value))
        {
            setAttributeIfNotAlreadySet(rc, container, Ids.ALIGNMENT_BASELINE, "baseline", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, Ids.ALIGNMENT_ADJUST, "auto", PrecisionLevels.VERTICAL_ALIGN);

            setAttributeIfNotAlreadySet(rc, container, Ids.BASELINE_SHIFT, "super", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, Ids.DOMINANT_BASELINE, "auto", PrecisionLevels.VERTICAL_ALIGN); 
        }
        else
        {
            // Any other value is taken as an alignment-adjust value with baseline alignment. For
            // example, "3pt" gives alignment-baseline=baseline, alignment-adjust=3pt,
            // baseline-shift=baseline and dominant-baseline=auto.
            setAttributeIfNotAlreadySet(rc, container, Ids.ALIGNMENT_BASELINE, "baseline", PrecisionLevels.VERTICAL_ALIGN);
            // The raw value goes to the factory unchecked. If the value is null, the setter skips
            // only this property and the other three are still written. If the factory returns
            // null for it, nothing is added for alignment-adjust.
            setAttributeIfNotAlreadySet(rc, container, Ids.ALIGNMENT_ADJUST, value, PrecisionLevels.VERTICAL_ALIGN);

            setAttributeIfNotAlreadySet(rc, container, Ids.BASELINE_SHIFT, "baseline", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, Ids.DOMINANT_BASELINE, "auto", PrecisionLevels.VERTICAL_ALIGN); 
        }
    }
}
