/*
 * Block node that also carries the reference-area interface, adding no behaviour of its own.
 */
package ibex4.formattingobjects;

import ibex4.interfaces.AReferenceArea;
import ibex4.renderer.RenderingContext;

public class BlockLevelAspect extends FOBlock implements AReferenceArea
{
    public BlockLevelAspect(RenderingContext rc)
    {
        super(rc);
    }
}
