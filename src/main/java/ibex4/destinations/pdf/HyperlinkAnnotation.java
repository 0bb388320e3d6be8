/*
 * Builds a PDF link annotation for a rendered word. cachePropertiesOfSourceObject must run first:
 * it records whether the source is PCDATA inside a basic link and resolves its destination to a
 * bare URL string held in _url. makePDFObjects later writes the annotation's Subtype and Rect.
 * When a non-empty URL was cached, it also writes a URI action dictionary referenced from /A. Each
 * object it creates is pushed onto the caller's list, the action first and the annotation last.
 */
package ibex4.destinations.pdf;

import ibex4.collections.GenericList;
import ibex4.constants.Ids;
import ibex4.destinations.pdf.primitives.IndirectReference;
import ibex4.destinations.pdf.primitives.PrimitiveArrayOfFloats;
import ibex4.destinations.pdf.primitives.PrimitiveArrayOfInts;
import ibex4.destinations.pdf.primitives.PrimitiveFactory;
import ibex4.destinations.pdf.primitives.PrimitiveString;
import ibex4.formattingobjects.PCDATA;
import ibex4.interfaces.IWriteableAsPDF;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.regularex.RegexResult;
import ibex4.regularex.RegexWrapper;
import ibex4.renderer.RenderingContext;

public class HyperlinkAnnotation extends Annotation implements IWriteableAsPDF
{

	/**
	 * Set by cachePropertiesOfSourceObject. Both this and _inside_basic_link must be true for
	 * makePDFObjects to emit an action.
	 */
	private boolean _source_is_pcdata;
	/**
	 * Stays null until a PCDATA inside a basic link is cached. It may then be empty or a single
	 * space when the destination is missing or malformed.
	 */
	private String _url;
	private boolean _inside_basic_link;

	public HyperlinkAnnotation(int _number)
	{
		super(_number);
	}


	public void cachePropertiesOfSourceObject(
		RenderingContext rc,
		ObjectWithAttributes source)
	{
		// A null source leaves all three fields unchanged, so the annotation later gets no action.
		if (source != null)
		{
			_source_is_pcdata = source instanceof PCDATA;
			PCDATA word = _source_is_pcdata ? (PCDATA) source : null;
			if (word != null && word.getInsideABasicLink())
			{
				_inside_basic_link = true;
				// external-destination property
				String destination =
					source.get(Ids.EXTERNAL_DESTINATION).getString(source);
				String idstring = null;
				// EXTERNAL-DESTINATION has priority
				if (destination == null)
				{
					// id property
					idstring = source.get(Ids.INTERNAL_DESTINATION).getString(source);
					// The internal destination is used only when no external one exists, and it
					// goes through the same url() parsing below.
					destination = idstring;
				}
				if (destination != null)
					destination = destination.trim();
				_url = getUrl(rc, destination);
			}

		}
	}

	/**
	 * Strips a CSS-style url() wrapper. The patterns are tried double-quoted, then single-quoted,
	 * then bare, because the bare pattern would also match url("x") and keep the quotes. Example:
	 * url('a.pdf') fails the first test, matches the second, and group 2 yields a.pdf. A null
	 * destination gives an empty string, and a matching but unparsable one gives a single space.
	 * Text with no url() is logged and returned unchanged.
	 */
	private String getUrl(RenderingContext rc, String destination)
	{
		if (destination == null)
			return "";
		RegexWrapper rdouble =
			rc.getRegexWrapperFactory().make("(url\\(\\\"(.+)\\\"\\))");
		if (rdouble.IsMatch(destination))
		{
			RegexResult result = rdouble.execute(destination);
			// Group 2 holds the text inside the wrapper, so fewer than three groups means that
			// text is unavailable.
			if (result.nomatch() || result.groupCount(0) < 3)
			{
				Logger.getLogger().warning(
					"external-destination has value '"
						+ destination
						+ "' which is not in the required format url()");
				return " ";
			}
			return result.value(0, 2);
		}

		RegexWrapper rsingle =
			rc.getRegexWrapperFactory().make("(url\\(\\'(.+)\\'\\))");
		if (rsingle.IsMatch(destination))
		{
			RegexResult result = rsingle.execute(destination);
			if (result.nomatch() || result.groupCount(0) < 3)
			{
				Logger.getLogger().warning(
					"external-destination has value '"
						+ destination
						+ "' which is not in the required format url()");
				return " ";
			}
			return result.value(0, 2);
		}

		RegexWrapper rno =
			rc.getRegexWrapperFactory().make("(url\\((.+)\\))");
		if (rno.IsMatch(destination))
		{
			RegexResult result = rno.execute(destination);
			if (result.nomatch() || result.groupCount(0) < 3)
			{
				Logger.getLogger().warning(
					"external-destination has value '"
						+ destination
						+ "' which is not in the required format url()");
				return " ";
			}
			return result.value(0, 2);
		}
		Logger.getLogger().warning(
			"external-destination has value '"
				+ destination
				+ "' which is not in the required format url()");
		return destination;
	}

	public void makePDFObjects(
		RenderingContext rc,
		GenericList return_these_objects)
	{
		// Base-class fields are filled before any entries are added.
		setFieldsInBaseClass();

		// Always put a Subtype entry on.
		this.addEntry(Names.SUBTYPE, Names.LINK);
		// The border stays all zeros, giving a Border of [0 0 0], which in PDF draws no border
		// around the link.
		int[] border = new int[3];
		float[] corners = new float[4];
		PrimitiveArrayOfFloats px = new PrimitiveArrayOfFloats(getCorners());
		this.addEntry(Names.RECT, px);
		boolean remote;
		remote = true;
		String url = "";
		// Without a cached PCDATA in a basic link, the URL stays empty and only the bare
		// annotation is written.
		boolean found = _source_is_pcdata && _inside_basic_link;
		if (found)
			url = _url;
		String destination = url;
		boolean Square = false;
		if (Square)
		{
			border[2] = 1; //width
			border[1] = 1;
			border[0] = 1;
		}
		if (url != null && url.length() > 0)
		{
			PrimitiveArrayOfInts pi;

			pi = new PrimitiveArrayOfInts(border);
			this.addEntry(Names.BORDER, pi);

			// The action dictionary takes its object number from the context so the annotation can
			// refer to it indirectly through /A.
			PDFDictionary urlDict = new PDFDictionary(rc.getNext());
			if (remote)
			{
				urlDict.addEntry(Names.S, Names.URI);
				urlDict.addEntry(Names.URI,
					PrimitiveFactory.makeString(url, rc.getDocument(), urlDict));
				// The action is queued before the annotation itself, which is pushed last.
				return_these_objects.push_back(
					new RenderedObject(rc, urlDict));
			}
			else
			{
				PDFDictionary fileSpecObject = new PDFDictionary(rc.getNext());
				fileSpecObject.addEntry(Names.TYPE, Names.FILESPEC);
				fileSpecObject.addEntry(Names.F, new PrimitiveString(fileSpecObject, destination));
				return_these_objects.push_back(
					new RenderedObject(rc, fileSpecObject));

				PDFDictionary actionObject = urlDict;
				actionObject.addEntry(Names.F, new IndirectReference(fileSpecObject));
				actionObject.addEntry(Names.S, Names.LAUNCH);
				return_these_objects.push_back(
					new RenderedObject(rc, urlDict));
			}
			this.addEntry(Names.A, new IndirectReference(urlDict));
		}
		return_these_objects.push_back(new RenderedObject(rc, this));
	}
}
