/*
 * Writes the outer frame of a PDF file around objects collected in a catalog. initialise stores
 * the rendering context and emits the header, and endPDFFile finishes the document. endPDFFile
 * queues output intents, math objects and, when signing is enabled, an AcroForm onto the catalog,
 * then lets the catalog build its own objects. It then adds the Info dictionary and, when needed,
 * the Encrypt dictionary and ID array. After all queued objects are flushed, the cross-reference
 * table is built from their recorded offsets, and the trailer points back at Info, Encrypt, ID,
 * the catalog and the table's start. The fields _section, infoBlock, _encrypt_block and _idBlock
 * carry results from these steps into the trailer, so the steps must run in that order.
 */
package ibex4.renderer;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.config.UA2;
import ibex4.constants.Ids;
import ibex4.destinations.pdf.Bytes;
import ibex4.destinations.pdf.Catalog;
import ibex4.destinations.pdf.CrossReferenceSection;
import ibex4.destinations.pdf.EncryptorBase;
import ibex4.destinations.pdf.Names;
import ibex4.destinations.pdf.PDFDictionary;
import ibex4.destinations.pdf.PDFDictionaryWithStream;
import ibex4.destinations.pdf.PDFObject;
import ibex4.destinations.pdf.PDFReal;
import ibex4.destinations.pdf.PDFSignatureField;
import ibex4.destinations.pdf.RenderedObject;
import ibex4.destinations.pdf.StandardSecurityHandlerFactory;
import ibex4.destinations.pdf.primitives.IndirectReference;
import ibex4.destinations.pdf.primitives.IndirectReferenceStub;
import ibex4.destinations.pdf.primitives.Name;
import ibex4.destinations.pdf.primitives.PrimitiveArrayExpandable;
import ibex4.destinations.pdf.primitives.PrimitiveDictionary;
import ibex4.destinations.pdf.primitives.PrimitiveFactory;
import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.destinations.pdf.primitives.PrimitiveString;
import ibex4.destinations.pdf.primitives.PrimitiveUnicodeString;
import ibex4.exceptions.IbexException;
import ibex4.interfaces.ILogicalFontRO;
import ibex4.interfaces.IWriteableAsPDF;
import ibex4.logging.Logger;
import ibex4.logical.DocumentBase;
import ibex4.logical.UsedFontCollection;
import ibex4.utils.DictionaryEntry;
import ibex4.utils.UTF8Encoding;
import ibex4.utils.helpers.ByteHelper;
import ibex4.utils.helpers.StringHelper;
import ibex4.versioning.XVersion;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.util.Iterator;
import java.util.List;

public class Renderer
{
	/**
	 * Cross-reference section built by crossReferenceTable; the trailer reads its entry count and
	 * start address from it, so it stays null until the table has been written.
	 */
	private CrossReferenceSection _section;
	/**
	 * Info dictionary created by makeInfoObject during endPDFFile; the trailer writes a reference
	 * to it, which needs the object number set there.
	 */
	private PDFDictionary infoBlock;
	/**
	 * Encrypt dictionary, set only when the document is encrypted; the trailer writes an /Encrypt
	 * entry only when this is non-null.
	 */
	private PDFDictionary _encrypt_block;
	/**
	 * Two-element /ID array holding the document identifier; it is built for encrypted, PDF/X,
	 * PDF/A or signed output, and the trailer writes it when non-null.
	 */
	private PrimitiveArrayExpandable _idBlock;
	/**
	 * Context supplied by initialise; every output path writes through it, and most methods read
	 * the document and catalog from it.
	 */
	protected RenderingContext _rc;

	protected void output(String s)
	{
		// Converts the text to bytes with ByteHelper and writes them at the current output
		// position.
		output(ByteHelper.getBytes(s));
	}

	private void output(byte[] bytes)
	{
		_rc.write(bytes);
	}

	private void output(IWriteableAsPDF wr)
	{
		// Lets the object serialise itself into the context; the cross-reference section is
		// written this way.
		wr.writeAsPDF(_rc);
	}

	protected void outputDocumentHeader()
	{
		// Version used when there is no context, or no document to supply one.
		String version = "1.3";

		if (_rc != null)
		{
			DocumentBase doc = _rc.getDocument();

			if (doc != null) version = doc.getPDFVersion();
		}

		output("%PDF-" + version + "\n");

		ibex4.utils.StringBuilder sig = new ibex4.utils.StringBuilder();
		// A comment line of characters above 127 follows the version line, the usual PDF way to
		// mark a file as binary; it ends with CR LF.
		sig.append("%").append((char) 0xC8).append((char) 0xC1).append((char) 0xC4).append((char) 0xD7).append('\r').append('\n');

		byte[] bytes = UTF8Encoding.UTF8.GetBytes(sig.toString());

		output(bytes);
	}

	/**
	 * Builds the Info dictionary from document properties and queues it for writing; it takes the
	 * next object number so the trailer can reference it.
	 */
	private void makeInfoObject(RenderingContext rc)
	{
		DocumentBase doc = rc.getDocument();

		infoBlock = new PDFDictionary();

		infoBlock.setNumber(rc.getNext());

		infoBlock.addEntry(Names.PRODUCER, PrimitiveFactory.makeString(XVersion.getInfoVersion(), doc, infoBlock));
		// Creation and modification dates are both taken from the context's creation time, so they
		// are always equal.
		infoBlock.addEntry(Names.CREATIONDATE, PrimitiveFactory.makeDate(doc, infoBlock, rc.getCreationDateTime()));
		infoBlock.addEntry(Names.MODIFICATION_DATE, PrimitiveFactory.makeDate(doc, infoBlock, rc.getCreationDateTime()));

		if (doc != null)
		{
			// Each of subject, author, title and keywords is skipped when the context records it
			// as already loaded from metadata, and an empty value adds no entry.
			if (!rc.getSubjectLoadedFromMetadata())
			{
				String subject = doc.get(Ids.SUBJECT).getString(doc);
				if (!StringHelper.empty(subject)) infoBlock.addEntry(Names.SUBJECT, PrimitiveFactory.makeStringUnicode(subject, doc, infoBlock));
			}

			if (!rc.getAuthorLoadedFromMetadata())
			{
				String author = doc.get(Ids.AUTHOR).getSpecifiedWithUnits();
				if (!StringHelper.empty(author)) infoBlock.addEntry(Names.AUTHOR, PrimitiveFactory.makeStringUnicode(author, doc, infoBlock));
			}

			if (!rc.getTitleLoadedFromMetadata())
			{
				String title = doc.get(Ids.TITLE).getSpecifiedWithUnits();

				// An empty title still gets placeholder text for PDF/X or PDF/A output, checked in
				// that order, so a file that is both gets the PDF/X text.
				if (!StringHelper.empty(title))
				{
					infoBlock.addEntry(Names.TITLE, PrimitiveFactory.makeStringUnicode(title, doc, infoBlock));
				}
				else if (rc.getCreatingPDFXFile())
				{
					infoBlock.addEntry(Names.TITLE, PrimitiveFactory.makeStringUnicode("required-pdfx-title", doc, infoBlock));
				}

				else if (rc.getCreatingPDFAFile())
				{
					infoBlock.addEntry(Names.TITLE, PrimitiveFactory.makeStringUnicode("required-pdfa-title", doc, infoBlock));
				}
			}

			// Creator is added whenever it is non-empty, with no metadata check.
			String tmp = doc.get(Ids.CREATOR).getString(doc);
			if (!StringHelper.empty(tmp)) infoBlock.addEntry(Names.CREATOR, PrimitiveFactory.makeStringUnicode(tmp, doc, infoBlock));

			if (!rc.getKeywordsLoadedFromMetadata())
			{
				String keywords = doc.get(Ids.KEYWORDS).getString(doc);
				if (!StringHelper.empty(keywords)) infoBlock.addEntry(Names.KEYWORDS, PrimitiveFactory.makeStringUnicode(keywords, doc, infoBlock));
			}

			// PDF/X output also marks the document as not trapped and, below, records the PDF/X
			// version.
			if (rc.getCreatingPDFXFile()) infoBlock.addEntry(Names.TRAPPED, Names.FALSE);
		}

		if (rc.getCreatingPDFXFile()) infoBlock.addEntry(Names.GTS_PDFXVersion, new PrimitiveString(infoBlock, "PDF/X-3:2002"));

		// add the customer attributes

		GenericMap map = doc.customAttributes();

		if (map != null)
		{
			Iterator entryitr = map.keySet().iterator();
			DictionaryEntry entry;

			while (entryitr.hasNext())
			{
				entry = new DictionaryEntry();
				entry.Key = entryitr.next();
				entry.Value = map.get(entry.Key);

				String key = (String) entry.Key;
				String val = (String) entry.Value;

				// A key that cannot become a name, or any other failure, is logged and only that
				// attribute is skipped; the loop goes on with the rest.
				try
				{
					Name name = new Name(key);
					infoBlock.addEntry(name, PrimitiveFactory.makeStringUnicode(val, doc, infoBlock));
				}
				catch (Exception e)
				{
					Logger.getLogger().info("error adding customer property [" + key + "] " + e.getMessage());
				}
			}
		}

		Catalog catalog = rc.getCatalog();

		// Queued on the catalog's unwritten list so writeUnwrittenObjects emits it and records its
		// offset for the cross-reference table; without a catalog it is never written.
		if (catalog != null) catalog.getUnwrittenObjects().push_back(new RenderedObject(rc, infoBlock));

	}

	/**
	 * For PDF/X output, adds a one-element /OutputIntents array to the catalog whose intent
	 * carries the PDF/X condition strings and references an ICC profile stream.
	 */
	private void addPDFXOutputIntents(RenderingContext rc)
	{
		if (!rc.getCreatingPDFXFile()) return;

		Catalog catalog = rc.getCatalog();

		if (catalog != null)
		{
			PDFXInfo info = rc.getPDFXInfo();

			PrimitiveArrayExpandable intents = new PrimitiveArrayExpandable();

			PrimitiveDictionary output_intents_dictionary = new PrimitiveDictionary();

			output_intents_dictionary.addEntry(Names.TYPE, Names.OUTPUT_INTENT);
			output_intents_dictionary.addEntry(Names.S, Names.GTS_PDFX);

			output_intents_dictionary.addEntry(Names.INFO, new PrimitiveString(catalog, info.info));
			output_intents_dictionary.addEntry(Names.OUTPUT_CONDITION_IDENTIFIER, new PrimitiveString(catalog, info.outputConditionIdentifier));
			output_intents_dictionary.addEntry(Names.OUTPUT_CONDITION, new PrimitiveString(catalog, info.outputCondition));
			output_intents_dictionary.addEntry(Names.REGISTRY_NAME, new PrimitiveString(catalog, info.registryName));

			// The profile stream takes a new object number; /N 4 declares four colour components.
			PDFDictionaryWithStream profile = new PDFDictionaryWithStream(rc.getNext());
			profile.addEntry(Names.N, new PrimitiveInteger(4));

			String fileName = info.colorProfileFileName;

			// With no file name the stream is still created and referenced, but has no content.
			if (!StringHelper.empty(fileName))
			{
				try
				{
					// The whole file is read into memory in 1024-byte chunks and appended
					// uncompressed; a read failure is logged and rethrown as IbexException, which
					// aborts endPDFFile.
					ByteArrayOutputStream mem = new ByteArrayOutputStream();
					byte[] buffer = new byte[1024];
					FileInputStream fs = new FileInputStream(fileName);

					int bytes = 0;

					while ((bytes = fs.read(buffer, 0, buffer.length)) > 0) mem.write(buffer, 0, bytes);

					fs.close();

					byte[] uncompressed = mem.toByteArray();

					if (uncompressed != null) Logger.getLogger().info("uncompressed size of color profile file is " + uncompressed.length);

					profile.append(uncompressed);

				}
				catch (Exception e)
				{
					Logger.getLogger().severe("failed to read color profile from file " + fileName + " [" + e.getMessage() + "]");
					throw new IbexException(e);
				}
			}

			if (profile != null)
			{
				catalog.getUnwrittenObjects().push_back(new RenderedObject(rc, profile));
				output_intents_dictionary.addEntry(Names.DESTOUTPUTPROFILE, new IndirectReference(profile));
			}

			intents.add(output_intents_dictionary);

			// Added before catalog.makePDFObjects runs in endPDFFile, so the entry is part of the
			// catalog when it is built.
			catalog.addEntry(Names.OUTPUT_INTENTS, intents);

		}
	}

	/**
	 * PDF/A counterpart of addPDFXOutputIntents with the PDF/A subtype; it may reuse a default
	 * profile stream instead of loading a file.
	 */
	private void addPDFAOutputIntents(RenderingContext rc)
	{
		if (!rc.getCreatingPDFAFile()) return;

		Catalog catalog = rc.getCatalog();

		if (catalog != null)
		{
			PDFAInfo info = rc.getPDFAInfo();

			PrimitiveArrayExpandable output_indents_array = new PrimitiveArrayExpandable();

			PrimitiveDictionary pdfa_output_intent = new PrimitiveDictionary();

			pdfa_output_intent.addEntry(Names.TYPE, Names.OUTPUT_INTENT);
			pdfa_output_intent.addEntry(Names.S, Names.GTS_PDFA1);

			pdfa_output_intent.addEntry(Names.INFO, new PrimitiveString(catalog, info.info));
			pdfa_output_intent.addEntry(Names.OUTPUT_CONDITION_IDENTIFIER, new PrimitiveString(catalog, info.outputConditionIdentifier));
			pdfa_output_intent.addEntry(Names.OUTPUT_CONDITION, new PrimitiveString(catalog, info.outputCondition));
			pdfa_output_intent.addEntry(Names.REGISTRY_NAME, new PrimitiveString(catalog, info.registryName));

			// With the default colour profile, the intent points through a stub reference at the
			// object number of a colour space stream the context already holds, so no new stream
			// is created here.
			if (rc.getUsingDefaultColorProfile())
			{
				pdfa_output_intent.addEntry(Names.DESTOUTPUTPROFILE, new IndirectReferenceStub(rc.getColorSpaceStreamObjectNumber()));
			}
			else
			{
				PDFDictionaryWithStream profile = new PDFDictionaryWithStream(rc.getNext());
				profile.addEntry(Names.N, new PrimitiveInteger(4));

				// Without profile info or a file name, the stream is queued with no content.
				if (info != null && info.color_profile_file_name != null)
				{
					try
					{
						ByteArrayOutputStream mem = new ByteArrayOutputStream();
						byte[] buffer = new byte[1024];
						FileInputStream fs = new FileInputStream(info.color_profile_file_name);

						int bytes = 0;

						while ((bytes = fs.read(buffer, 0, buffer.length)) > 0) mem.write(buffer, 0, bytes);

						fs.close();

						byte[] uncompressed = mem.toByteArray();

						if (uncompressed != null) Logger.getLogger().info("uncompressed size of color profile file is " + uncompressed.length);

						profile.append(uncompressed);

					}
					catch (Exception e)
					{
						Logger.getLogger().severe("failed to read color profile from file " + info.color_profile_file_name + " [" + e.getMessage() + "]");
						throw new IbexException(e);
					}
				}

				catalog.getUnwrittenObjects().push_back(new RenderedObject(rc, profile));
				pdfa_output_intent.addEntry(Names.DESTOUTPUTPROFILE, new IndirectReference(profile));
			}

			output_indents_array.add(pdfa_output_intent);

			catalog.addEntry(Names.OUTPUT_INTENTS, output_indents_array);
		}
	}

	/**
	 * Sets up encryption data: the Encrypt dictionary when onlyMakeId is false, and the /ID array
	 * in every case.
	 */
	private void makeEncryptBlock(RenderingContext rc, boolean onlyMakeId)
	{
		EncryptorBase encryptor = rc.getEncryptor();

		// Creates and stores a standard security handler when none is set, so a document id exists
		// even for unencrypted PDF/X, PDF/A or signed output.
		if (encryptor == null) encryptor = _rc.setEncryptor(StandardSecurityHandlerFactory.getHandler(_rc, _rc.getDocument()));

		if (!onlyMakeId)
		{

			_encrypt_block = new PDFDictionary();

			// Values come from the encryptor: version, owner and user entries, key length in bits,
			// permission flags and revision.
			_encrypt_block.addEntry(Names.FILTER, new Name("Standard"));
			_encrypt_block.addEntry(Names.V, new PrimitiveInteger(encryptor.getV()));
			_encrypt_block.addEntry(Names.O, new PrimitiveUnicodeString(encryptor.getO()));
			_encrypt_block.addEntry(Names.U, new PrimitiveUnicodeString(encryptor.getU()));
			_encrypt_block.addEntry(Names.LENGTH, new PrimitiveInteger(encryptor.getKeyLengthBits()));

			int signed = encryptor.getPEntry();

			_encrypt_block.addEntry(Names.P, new PrimitiveInteger(signed));

			_encrypt_block.addEntry(Names.R, new PrimitiveInteger(encryptor.getR()));

			// Numbered after its entries are set, and queued like the other late objects so the
			// trailer can reference it.
			_encrypt_block.setNumber(rc.getNext());

			rc.getCatalog().getUnwrittenObjects().push_back(new RenderedObject(rc, _encrypt_block));
		}

		_idBlock = new PrimitiveArrayExpandable();

		// The same document id fills both slots of the array.
		byte[] id = rc.getEncryptor().getDocumentId();

		_idBlock.add(new PrimitiveUnicodeString(id));
		_idBlock.add(new PrimitiveUnicodeString(id));

	}

	/**
	 * Must be called before any other public method, since they all use _rc; it writes the header
	 * at once so it precedes every object.
	 */
	public void initialise(RenderingContext rc)
	{
		_rc = rc;

		outputDocumentHeader();
	}

	/**
	 * Flushes the catalog's queued objects; endOfFile is passed through and is true in
	 * endPDFFile's final flush.
	 */
	public void writeUnwrittenObjects(boolean endOfFile)
	{
		Catalog catalog = _rc.getCatalog();

		catalog.writeUnwrittenObjects(endOfFile);
	}

	/**
	 * Intents, math objects and the AcroForm must be queued before makePDFObjects builds the
	 * catalog. Info and Encrypt follow and take later object numbers. Everything must be written
	 * before the cross-reference table, which must precede the trailer that reads its results.
	 */
	public void endPDFFile()
	{
		Catalog catalog = _rc.getCatalog();

		addPDFXOutputIntents(_rc);
		addPDFAOutputIntents(_rc);
		addMathObjects(_rc);

		if (UA2.SecurityEnableDigitalSigning) makeAcroformObject(_rc);

		catalog.makePDFObjects(_rc);

		makeInfoObject(_rc);

		boolean encrypt = _rc.getDocument().getEncrypted();

		// An ID array is needed for encryption, PDF/X, PDF/A or signing; only real encryption also
		// gets an Encrypt dictionary.
		if (encrypt || _rc.getCreatingPDFXFile() || _rc.getCreatingPDFAFile() || UA2.SecurityEnableDigitalSigning)
		{
			boolean onlyMakeDocumentId = !encrypt;

			makeEncryptBlock(_rc, onlyMakeDocumentId);
		}

		writeUnwrittenObjects(true);

		crossReferenceTable(catalog);

		trailer(catalog);
	}

	/**
	 * Builds the cross-reference section from the written objects, storing each object's byte
	 * offset at the index of its object number.
	 */
	private void crossReferenceTable(Catalog catalog)
	{
		int number_of_last_written_object = 0;

		GenericList roc = catalog.getWrittenObjects();

		_section = new CrossReferenceSection(roc.size());

		long[] offsets = _section.getOffsets();

		Iterator roitr = catalog.getWrittenObjects().iterator();

		while (roitr.hasNext())
		{
			RenderedObject ro = (RenderedObject) roitr.next();
			int ono = ro.getObjectNumber();

			// An object number past the end of the offsets array is logged, with the last in-range
			// number seen, and left out of the table rather than failing.
			if (ono >= offsets.length)
			{
				Logger.getLogger().severe("internal error: an object was created but not added to catalog, last written=" + number_of_last_written_object);
			}
			else
			{
				offsets[ro.getObjectNumber()] = ro.getOffset();
				number_of_last_written_object = ro.getObjectNumber();
			}
		}

		// The current output offset, taken before the section is written, is where the table
		// starts; the trailer writes it after startxref.
		_section.setStartAddress(_rc.getOffset());
		output(_section);
	}

	/**
	 * Writes the trailer dictionary (/Size, /Info, optional /Encrypt and /ID, /Root), then
	 * startxref and the end-of-file marker; any exception becomes IbexException.
	 */
	private void trailer(Catalog catalog)
	{
		try
		{
			_rc.write("trailer\n<<\n");

			Names.SIZE.writeAsPDF(_rc);
			_rc.write(Bytes.SPACE);

			// /Size is the entry count of the cross-reference section.
			PDFReal.getBytes(_rc, _section.getCountOfEntries());

			_rc.write(Bytes.CR);

			Names.INFO.writeAsPDF(_rc);
			_rc.write(Bytes.SPACE);

			// Writes an indirect reference to the Info object, relying on the number assigned in
			// makeInfoObject.
			infoBlock.getReference(_rc);

			_rc.write(Bytes.CR);

			if (_encrypt_block != null)
			{
				Names.ENCRYPT.writeAsPDF(_rc);

				_rc.space();

				_encrypt_block.getReference(_rc);

				_rc.write(Bytes.CR);
			}

			if (_idBlock != null)
			{
				Names.ID.writeAsPDF(_rc);

				_rc.write(Bytes.SPACE);

				_idBlock.writeAsPDF(_rc);

				_rc.write(Bytes.CR);
			}

			Names.ROOT.writeAsPDF(_rc);
			_rc.write(Bytes.SPACE);

			catalog.getReference(_rc);

			_rc.write("\n>>\nstartxref\n");

			PDFReal.getBytes(_rc, _section.getStartAddress());

			_rc.write("\n%%EOF\n");
		}
		catch (Exception e)
		{
			throw new IbexException(e);
		}
	}

	/**
	 * Builds the AcroForm dictionary for a digital signature: its /Fields array holds only the
	 * context's signature field, and the fallback font is used for the default appearance.
	 */
	public void makeAcroformObject(RenderingContext rc)
	{
		PDFDictionary acroformDictionary = new PDFDictionary();

		acroformDictionary.setNumber(rc.getNext());

		List unwrittenObjects = rc.getCatalog().getUnwrittenObjects();

		PrimitiveArrayExpandable fieldList = new PrimitiveArrayExpandable();

		PDFSignatureField sig = rc.getDigitalSignatureField();

		fieldList.add(new IndirectReference(sig));

		acroformDictionary.addEntry(Names.FIELDS, fieldList);

		PrimitiveDictionary resourcesDictionary = new PrimitiveDictionary();

		ILogicalFontRO fallbackFont = rc.getFont(rc.getFallbackFontHandle());

		// Default appearance text; a font named F1 gives "/F1 0 Tf 0 g", where size 0 lets the
		// viewer auto-size text and 0 g sets a black fill.
		ibex4.utils.StringBuilder buff = new ibex4.utils.StringBuilder("/");
		buff.append(fallbackFont.getUniqueName());
		buff.append(" 0 Tf 0 g");

		PrimitiveString defaultAppearanceDictionary = new PrimitiveString(acroformDictionary, buff.toString());

		UsedFontCollection fontsInFields = rc.getDocument().getFontsUsedInFields();

		// The fallback font is added to the fonts used by fields, and any not yet written are
		// queued before the /DR font dictionary refers to them.
		fontsInFields.addFont(fallbackFont);

		fontsInFields.writeUnwrittenFontsToObjectList(rc);

		resourcesDictionary.addEntry(Names.FONT, fontsInFields.makeDictionary(rc));

		acroformDictionary.addEntry(Names.DR, resourcesDictionary);

		new PrimitiveString(acroformDictionary, "/" + fallbackFont.getUniqueName() + " 0 Tf 0 g ");

		acroformDictionary.addEntry(Names.DA, defaultAppearanceDictionary);

		// The catalog gets an indirect reference, and the AcroForm and signature field are
		// appended to the unwritten list so the final flush writes them.
		rc.getCatalog().addEntry(Names.ACROFORM, new IndirectReference(acroformDictionary));

		unwrittenObjects.add(new RenderedObject(rc, acroformDictionary));

		unwrittenObjects.add(new RenderedObject(rc, sig));
	}

	/**
	 * Queues every math object held by the catalog for writing; does nothing when there are none.
	 */
	private void addMathObjects(RenderingContext rc)
	{
		GenericList mathos = rc.getCatalog().getMathObjects();

		if (mathos != null && mathos.size() > 0)
		{
			List unwrittenObjects = rc.getCatalog().getUnwrittenObjects();

			Iterator objitr = mathos.iterator();
			PDFObject obj;

			while (objitr.hasNext())
			{
				obj = (PDFObject) objitr.next();
				unwrittenObjects.add(new RenderedObject(rc, obj));
			}
		}
	}

	/**
	 * Returns the context set by initialise, or null before it is called.
	 */
	public RenderingContext getRC()
	{
		return _rc;
	}
}
