/*
 * The top bookmark container; it adds only a constructor to AbstractBookmarkContainer.
 */
package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

public class FOBookmarkTree extends AbstractBookmarkContainer
{
   public FOBookmarkTree(RenderingContext r)
   {
      super(r);
   }
}
