/*
 * Base for shorthand names that have no expansion: a call to create properties logs a severe
 * message naming the handler and sets nothing.
 */
package ibex4.properties.shorthand;

import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

public abstract class UnimplementedShortHandProperty extends ShortHandPropertyExpander
{
    public void createRealProperties(RenderingContext rc, ObjectWithAttributes container, String font)
    {
        Logger.getLogger().severe("The shorthand property handler '" + getName() + "' is not implemented");
    }
}
