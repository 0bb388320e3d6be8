/*
 * A Run with no text that only supplies a font handle and size. getFonts adds that font to the
 * given map as its own key.
 */
package ibex4.destinations.pdf;

import ibex4.collections.GenericMap;
import ibex4.interfaces.ILogicalFontRO;
import ibex4.renderer.RenderingContext;

/**
 * Run without text that only carries a font handle and size
 */
public class DummyTextObject extends Run {


    public DummyTextObject(float fnt_size,short font_handle) {
        super(fnt_size,font_handle,0);
       _font_handle=font_handle;
    }

    public short getFirstFontHandle() {
        return _font_handle;
    }

    public void getFonts(RenderingContext rc, GenericMap putHere) {
           // A handle of -1 or a font that cannot be found adds nothing.
           if (_font_handle != -1) {
              ILogicalFontRO font =(ILogicalFontRO) rc.getFont(_font_handle);
               if (font!=null) {
                 putHere.put(font,font);
               }
           }
       }
}
