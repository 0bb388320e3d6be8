/*
 * A bookmark title that accepts text but no inline-level children.
 */
package ibex4.formattingobjects;

import ibex4.interfaces.IExtractable;
import ibex4.renderer.RenderingContext;

import java.util.Iterator;

public class FOBookmarkTitle extends FOInline
{
   public FOBookmarkTitle(RenderingContext r)
   {
      super(r);
   }

   public boolean getAllowsText() {return true;}

   /**
    * Joins, in child order, the text of the children that implement IExtractable and skips all
    * others; an empty title yields an empty string.
    */
   public String extractTextFromChildElements()
   {
        ibex4.utils.StringBuilder buff = new ibex4.utils.StringBuilder();
        if (empty()) return buff.toString();
        Iterator nodeitr = _children.iterator();
        while (nodeitr.hasNext()) {
          FONode node = (FONode)nodeitr.next();
          if (node instanceof IExtractable) {
              IExtractable ex = (IExtractable)node;
              buff.append(ex.extractTextFromChildElements());
          }
        }
        return buff.toString();
   }
   public boolean getCanContainInlineLevelChildren() {return false;}

}
