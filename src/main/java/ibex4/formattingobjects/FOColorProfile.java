/*
 * A colour profile holding attributes; Declarations stores these under a name.
 */
package ibex4.formattingobjects;

import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

public class FOColorProfile extends ObjectWithAttributes
{
   public FOColorProfile(RenderingContext rc){super(rc);}
}
