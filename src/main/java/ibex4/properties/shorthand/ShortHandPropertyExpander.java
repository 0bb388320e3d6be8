/*
 * Base for shorthand handlers: each subclass turns one shorthand value into concrete properties on
 * a container by calling the protected setter. That setter writes a property only if the container
 * lacks it or holds one created at a lower precision level. A precision override set with
 * overridePrecisionLevel applies to every later write by this instance until restorePrecisionLevel
 * is called.
 */
package ibex4.properties.shorthand;

import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

public abstract class ShortHandPropertyExpander
{

    public abstract String getName();
    
    /**
     * Implementations write their results into the container through the protected setters.
     */
    public abstract void createRealProperties(RenderingContext rc, ObjectWithAttributes container, String value);

    private short _overridePrecisionLevel;
    private boolean _precisionLevelIsOverridden;

    // An absoluteId of 0 means there is no corresponding absolute property
    protected void setAttributeIfNotAlreadySet(RenderingContext rc, ObjectWithAttributes container,
            short relativeId, short absoluteId, String value, short precisionLevel)
    {
        setAttributeIfNotAlreadySet(rc, container, relativeId, value, precisionLevel);

        if (absoluteId != 0)
            setAttributeIfNotAlreadySet(rc, container, absoluteId, value, precisionLevel);
    }

    protected void setAttributeIfNotAlreadySet(RenderingContext rc, ObjectWithAttributes container,
            short id, String value, short precisionLevel)
    {
        // A null value or a null container makes the call a no-op.
        if (value == null)
            return;
        if (container == null)
            return;

        // While the override is active, the level passed by the caller is ignored.
        if (_precisionLevelIsOverridden)
        {
            precisionLevel = _overridePrecisionLevel;
        }

        boolean setit = false;

        if (!container.getHasProperty(id))
            setit = true;
        else
        {
            Property prop = container.get(id);
            // An existing property survives unless it reports that it was created at a lower
            // precision level than this write.
            if (prop.createdByLowerPrecisionLevel(precisionLevel))
            {
                setit = true;
            }
        }

        if (setit)
        {
            // The factory may return null; then nothing is added, and any existing property stays.
            Property prop = rc.getFactory().make(id, value);
            if (prop != null)
            {
                prop.setCreatedByShorthandLevel(precisionLevel);
                container.addProperty(id, prop);
            }
        }
    }

    /**
     * The instance keeps this level until restorePrecisionLevel is called, so the two calls must
     * bracket the writes they should affect.
     */
    public void overridePrecisionLevel(short newlevel)
    {
        _overridePrecisionLevel = newlevel;
        _precisionLevelIsOverridden = true;
    }

    public void restorePrecisionLevel()
    {
        _precisionLevelIsOverridden = false;
    }
}
