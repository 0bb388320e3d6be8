/*
 * Maps a CSS page-break keyword onto two properties held by id, a break property and a keep
 * property, both stamped with a precision level chosen by the subclass. Each recognised keyword
 * writes both properties. An earlier value in either property is replaced only when it was created
 * at a lower precision level.
 */
package ibex4.properties.shorthand;

import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

public abstract class PageBreakExpanderProperty extends ShortHandPropertyExpander
{
    private short _breakProperty;
    private short _keepProperty;
    private short _precisionLevel;
    
    public PageBreakExpanderProperty(short breakId, short keepId, short precisionLevel)
    {
        _breakProperty = breakId;
        _keepProperty = keepId;
        _precisionLevel = precisionLevel;
    }

    public void createRealProperties(RenderingContext rc, ObjectWithAttributes container, String value)
    {
        // Matches are exact and case-sensitive; a null or unrecognised value falls through to the
        // warning and writes nothing.
        if ("auto".equals(value))
        {
            setAttributeIfNotAlreadySet(rc, container, _breakProperty, "auto", _precisionLevel);
            setAttributeIfNotAlreadySet(rc, container, _keepProperty, "auto", _precisionLevel);
        }
        else
        if ("always".equals(value))
        {
            // "always" forces a page break and leaves keeping at auto.
            setAttributeIfNotAlreadySet(rc, container, _breakProperty, "page", _precisionLevel);
            setAttributeIfNotAlreadySet(rc, container, _keepProperty, "auto", _precisionLevel);
        }
        else
        if ("avoid".equals(value))
        {
            // "avoid" is expressed through the keep property set to always, not through the break
            // property.
            setAttributeIfNotAlreadySet(rc, container, _breakProperty, "auto", _precisionLevel);
            setAttributeIfNotAlreadySet(rc, container, _keepProperty, "always", _precisionLevel);
        }
        else
        if ("left".equals(value))
        {
            // "left" and "right" choose the page parity: left maps to even-page and right to
            // odd-page.
            setAttributeIfNotAlreadySet(rc, container, _breakProperty, "even-page", _precisionLevel);
            setAttributeIfNotAlreadySet(rc, container, _keepProperty, "auto", _precisionLevel);
        }
        else
        if ("right".equals(value))
        {
            setAttributeIfNotAlreadySet(rc, container, _breakProperty, "odd-page", _precisionLevel);
            setAttributeIfNotAlreadySet(rc, container, _keepProperty, "auto", _precisionLevel);
        }
        else
            Logger.getLogger().warning(" attribute set to '" + value + "' which is not valid ");
    }

}
