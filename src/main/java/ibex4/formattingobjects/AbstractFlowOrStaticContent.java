/*
 * Abstract attribute-bearing base whose subclasses must report through empty() whether they hold
 * any content.
 */
package ibex4.formattingobjects;

import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

public abstract class AbstractFlowOrStaticContent extends ObjectWithAttributes
{

    public AbstractFlowOrStaticContent(RenderingContext rc)
    {
        super(rc);
    }

    public abstract boolean empty();


}
