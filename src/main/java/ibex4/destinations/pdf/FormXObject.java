/*
 * Writes a form XObject as a PDF stream object between the rendering context's open and close
 * calls. It fills in the stream dictionary, gathers font, ProcSet and resource-usage entries into
 * its own resources dictionary, and then writes the dictionary followed by the possibly compressed
 * and encrypted content. freeSpace drops the resources dictionary, so it has to come after
 * writing.
 */
package ibex4.destinations.pdf;

import ibex4.destinations.pdf.primitives.PrimitiveArrayExpandable;
import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.destinations.pdf.primitives.ProcSet;
import ibex4.destinations.pdf.primitives.ResourcesDictionary;
import ibex4.logical.UsedFontCollection;
import ibex4.renderer.RenderingContext;
import ibex4.utils.ResourceUsage;
import ibex4.utils.helpers.ByteHelper;

import java.io.ByteArrayOutputStream;

/**
    An XObject that contains content streams.
    A FormXObject is to PDF and renderer as a page content stream.
*/
public abstract class FormXObject extends XObject
{


	// resources used in this form
	protected ResourceUsage _resources;
	protected String _fontName;
	protected float _fontSize;

	private ResourcesDictionary _resourcesDictionary;


	public FormXObject(final int number)
	{
		super(number);
		_resourcesDictionary = new ResourcesDictionary();

	}

	public void setResourceUsage(final ResourceUsage usage)
	{
		_resources = usage;
	}

	public ResourcesDictionary getResourcesDictionary()
	{
		return _resourcesDictionary;
	}

	public void setFontName(final String s)
	{
		_fontName = s;
	}

	public void setFontSize(final float s)
	{
		_fontSize = s;
	}

	public void addResourcesFromResourceUsage(final RenderingContext rc,
											  final ResourcesDictionary rd)
	{
		// If no resource usage has been set, nothing is added.
		if(_resources != null)
		{
			_resources.updateDictionary(rd);
		}
	}

	/**
	    Sets up the entries of the form and writes it out as a stream object.
	*/
	public void writeAsPDF(final RenderingContext rc)
	{
		// correct any null content streams:
		if(_content == null ||
				_content.size() == 0)
		{
			// Missing or empty content is replaced by an empty text block, so the object still has
			// a stream to write.
			_content = new ByteArrayOutputStream();
			ByteHelper.write(_content, "BT () ET");
		}

		rc.openObject(this.getNumber());

		this.addEntry(Names.LENGTH, new PrimitiveInteger(_content.size()));
		this.addEntry(Names.SUBTYPE, Names.FORM);

		PrimitiveArrayExpandable box = new PrimitiveArrayExpandable();
		// The bounding box is a square from -20000 to 20000 on both axes, so in practice it does
		// not limit the form's drawing.
		int infinity = 20000;
		box.add(new PrimitiveInteger(-1 * infinity));
		box.add(new PrimitiveInteger(-1 * infinity));
		box.add(new PrimitiveInteger(infinity));
		box.add(new PrimitiveInteger(infinity));
		this.addEntry(Names.BBOX, box);

		if (this.getUsesFonts())
		{
			// add any fonts used in the object
			UsedFontCollection usedFonts = new UsedFontCollection();
			usedFonts.addFontsUsedByObject(rc, this);
			if (!usedFonts.isEmpty())
			{
				// An existing Font entry is kept as it is, but the used fonts are still written to
				// the object list either way.
				if (!_resourcesDictionary.contains(Names.FONT))
				{
					_resourcesDictionary.addEntry(Names.FONT,
												  usedFonts.makeDictionary(rc));
				}
				usedFonts.writeUnwrittenFontsToObjectList(rc);
			}
		}

		// add a default ProcSet if none is present
		if (!_resourcesDictionary.contains(Names.PROCSET))
		{
			ProcSet procset = _resourcesDictionary.getProcSet();
			procset.add(Names.IMAGEB);
			procset.add(Names.IMAGEC);
			procset.add(Names.IMAGEI);
			if (!procset.isEmpty())
			{
				_resourcesDictionary.addEntry(Names.PROCSET, procset);
			}
		}

		addResourcesFromResourceUsage(rc, _resourcesDictionary);

		// Resources are attached only when the form has no Resources entry yet and the dictionary
		// holds something.
		if (!this.contains(Names.RESOURCES)
				&& !_resourcesDictionary.getIsEmpty())
		{
			this.addEntry(Names.RESOURCES, _resourcesDictionary);
		}

		// Compression runs before the dictionary is written, and the compressed bytes are what
		// goes into the stream.
		byte[] compressedData = compressIfNeeded(rc, this, _content);

		rc.startMap();
		writeOutTheEntriesInTheMap(rc);
		rc.endMap();

		if (_content!=null)
		{
			rc.startStream();
			rc.writeStreamPotentiallyEncrypted(this, compressedData);
			rc.endStream();
		}

		rc.closeObject();
	}

	public void freeSpace()
	{
		if (_resourcesDictionary!=null) _resourcesDictionary = null;
		super.freeSpace();
	}

}
