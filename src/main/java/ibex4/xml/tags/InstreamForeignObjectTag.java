package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.formattingobjects.FOExternalGraphic;
import ibex4.intermediateformat.IntermediateFormat;
import ibex4.intermediateformat.SVGIterator;
import ibex4.logging.Logger;
import ibex4.renderer.RenderingContext;
import ibex4.utils.DictionaryEntry;
import ibex4.utils.helpers.StringHelper;
import ibex4.xml.XMLContext;

import java.util.Iterator;

public class InstreamForeignObjectTag extends Tag {
	/**
	 * not used
	 */
	private static long _uniqueFileNameCounter;

	/**
	 * reads an SVG image from the xml
	 * 
	 * @return the svg image read from the xml
	 * @param iform the intermediate format to read from
	 * @param offset the offset to read from
	 */
	private String readSVGIntoString(final IntermediateFormat iform, final long offset) {
		ibex4.utils.StringBuilder svg_file_contents = null;
		
		SVGIterator itr = new SVGIterator(iform, offset, iform.getTempFileFullPath());
		svg_file_contents = new ibex4.utils.StringBuilder();

		String element_name = null;
		String element_prefix = null;
		String element_characters = null;
		GenericMap attrs = null;
		int svg_element_depth = 0;

		while (itr.read()) {
			switch (itr.getType()) {
				case 0: // start element
					if ("instream-foreign-object".equals(itr.getName())) {
						// skip it
						continue;
					}

					element_name = itr.getName();
					attrs = itr.getAttributes();

					svg_file_contents.append("<");
					element_prefix = itr.getPrefix();
					if (!StringHelper.empty(element_prefix)) {
						svg_file_contents.append(element_prefix).append(":");
					}

					svg_file_contents.append(element_name);

					if ("svg".equals(element_name)) {
						svg_element_depth++;
					}

					/**
					 * the namespace attribute might not exist, if it's not in this
					 * element itself, check ancestors
					 */
					if ("svg".equals(element_name) && ! StringHelper.empty(element_prefix)) {
						String declaration = "xmlns:" + element_prefix;

						if (GenericMap.empty(attrs) || !attrs.containsKey(declaration)) {
							String url = iform.getURIForNamespacePrefix(element_prefix);
							if (url != null) {
								attrs.setString(declaration, url);
							}
						}
					}

					if (GenericMap.empty(attrs)) {
						svg_file_contents.append(">");
						continue;
					} else {
						Iterator entryitr = attrs.keySet().iterator();
						while (entryitr.hasNext()) {
							DictionaryEntry entry = new DictionaryEntry();
							entry.Key = entryitr.next();
							entry.Value = attrs.get(entry.Key);
							svg_file_contents.append(" ").append((String)entry.Key).append("=")
							.append("\"").append((String)entry.Value).append("\"");
						}
					}

					svg_file_contents.append(">");
					break;

				case 1: // end element
					itr.getNamespaceURI();

					element_prefix = itr.getPrefix();
					svg_file_contents.append("</");
					if (! StringHelper.empty(element_prefix)) {
						svg_file_contents.append(element_prefix).append(":");
					}
					svg_file_contents.append(itr.getName()).append(">");

					if ("svg".equals(itr.getName())) {
						if (svg_element_depth == 0) {
							itr.setFinished(true);
							break;
						} else {
							svg_element_depth--;
						}
					}
					break;

				case 2: // characters
					element_characters = itr.getCharacters();
					element_characters = escapeAmpersands(element_characters);
					svg_file_contents.append(element_characters);
					break;
			}
		}

		return svg_file_contents.toString();
	}

	/**
	 * Called at the beginning of a "instream-foreign-object" element
	 * 
	 * @param rc
	 *            the renderer
	 * @param context
	 *            the context used for reading the XML
	 * @param attrs
	 *            a map of the attributes of the "instream-foreign-object" element
	 */
	public void start(final RenderingContext rc, final XMLContext context, final GenericMap attrs) {
		Logger.getLogger().warning("instream-foreign-object is not implemented");

		context.skippingInstreamForeignObject = true;
	}

	public void end(final RenderingContext rc, final XMLContext context) {
		context.skippingInstreamForeignObject = false;
		if (context.peek() instanceof FOExternalGraphic) {
			context.pop();
		}
	}

	private String escapeAmpersands(String xml) {
		if (StringHelper.empty(xml)) {
			return xml;
		}
		if (xml.indexOf('&') < 0) {
			return xml;
		}

		ibex4.utils.StringBuilder temp = new ibex4.utils.StringBuilder();
		for (int i = 0; i < xml.length(); i++) {
			char ch = xml.charAt(i);
			if (ch == '&') {
				temp.append("&amp;");
			} else {
				temp.append(ch);
			}
		}
		return temp.toString();
	}
}
