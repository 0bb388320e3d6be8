/*
 * A bookmark container that also holds one title; getTitle returns null until setTitle is called.
 */
package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

public class FOBookmark extends AbstractBookmarkContainer
{
   private FOBookmarkTitle _title;
   
   public FOBookmark(RenderingContext r)
   {
      super(r);
   }

   public void setTitle(FOBookmarkTitle t) {_title = t;}
   
   public FOBookmarkTitle getTitle() {return _title;}
}
