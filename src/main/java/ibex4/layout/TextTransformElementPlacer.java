package ibex4.layout;

import ibex4.collections.AreaStack;
import ibex4.constants.Ids;
import ibex4.formattingobjects.InlineLevelNode;
import ibex4.formattingobjects.PCDATA;
import ibex4.interfaces.ILogicalFont;
import ibex4.renderer.RenderingContext;

/**
 * Base placer for inlines that applies text transforms and translates text for fonts
 * without unicode support.
 *
 */
abstract public class TextTransformElementPlacer extends AbstractInlinePlacer {

  public TextTransformElementPlacer(PlacerBehaviour beh) {
    super(beh);
  }

  /**
   * Applies the text-transform property to a text node.
   */
  protected void applyTextTransform(AreaStack stack, InlineLevelNode inlineArea) {
    if (inlineArea instanceof PCDATA) {
      PCDATA word = (PCDATA) inlineArea;

      String specified = word.get(Ids.TEXT_TRANSFORM).getString(word);

      if ("none".equals(specified)) {
        return;
      }

      if ("capitalize".equals(specified)) {
        word.transform(0);
      } else if ("uppercase".equals(specified)) {
        word.transform(1);
      } else if ("lowercase".equals(specified)) {
        word.transform(2);
      }
    }
  }

  /**
   * Function to handle fonts that do not support the unicode character set.
   */
  protected void transformFromUnicodeForNonUnicodeFonts(RenderingContext rc, InlineLevelNode word) {
    ILogicalFont font = rc.getFont(word.getFontHandle());

    if (word instanceof PCDATA) {
      if ((font != null) && (!font.getIsUnicode())) {
        ((PCDATA) word).translateUnicodeCharsToAscii(rc);
      }
    }
  }
}
