/*
 * Builds the content of a footnote-separator static-content from its header. A StaticContentReader
 * is initialised and then advanced with Integer.MAX_VALUE. If initialisation yields null, it logs
 * the header's byte offset and returns null without advancing.
 */
package ibex4.intermediateformat;

import ibex4.formattingobjects.AbstractFlowOrStaticContent;
import ibex4.logging.Logger;
import ibex4.reading.ps.StaticContentReader;
import ibex4.renderer.RenderingContext;

public abstract class XMLReplayHeader {

  public static AbstractFlowOrStaticContent getNodesFromFootnoteSeparatorStaticContent(RenderingContext rc, IntermediateFormatHeader header) {
    StaticContentReader reader = new StaticContentReader(rc,header);
    AbstractFlowOrStaticContent sc = reader.initialise(null);
    if (sc==null) {
      Logger.getLogger().info("failed to read static-content(xsl-footnote-separator) from byte offset "+header.byte_offset);
    } else {
      reader.advance(rc, Integer.MAX_VALUE);
    }
    return sc;
  }

}
