/*
 * Holds the per-run state shared by layout and PDF output, and writes PDF syntax to the current
 * output stream while counting the bytes written. Every write helper adds the byte count returned
 * by ByteHelper.write to _current_offset, so getOffset is the position within the current stream;
 * pushStream and popStream swap streams and save and restore that offset in matching pairs. Around
 * this sit lookup tables that layout fills and later passes read: ids to first and last pages,
 * page-sequence number formats, markers by class name, index entries by key, change-bar
 * generations, footnotes and floats pending per flow routing, and a two-way font/handle registry.
 * Subclasses supply the physical-font mapping and the page-deletion policy, and construction needs
 * a non-null document, whose Settings are copied.
 */
package ibex4.renderer;

import ibex4.DefaultTemporaryFileManager;
import ibex4.IProgressCallback;
import ibex4.ITemporaryFileManager;
import ibex4.bidi.BidiTypeResolver;
import ibex4.bidi.ShapingWrapper;
import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.constants.Ids;
import ibex4.constants.XMLConstants;
import ibex4.constants.XMLNamespaceURIs;
import ibex4.creation.FlowRouting;
import ibex4.destinations.Destination;
import ibex4.destinations.pdf.Bytes;
import ibex4.destinations.pdf.Catalog;
import ibex4.destinations.pdf.ColorIndependentCodes;
import ibex4.destinations.pdf.EncryptorBase;
import ibex4.destinations.pdf.NamedExtendedGraphicsState;
import ibex4.destinations.pdf.Names;
import ibex4.destinations.pdf.ObjectNumberer;
import ibex4.destinations.pdf.PDFObject;
import ibex4.destinations.pdf.PDFSignatureField;
import ibex4.destinations.pdf.PDFTransparencyGroupXObject;
import ibex4.destinations.pdf.maths.patterns.ComplexPattern;
import ibex4.destinations.pdf.primitives.IndirectReference;
import ibex4.destinations.pdf.primitives.PrimitiveArrayExpandable;
import ibex4.exceptions.IbexException;
import ibex4.fonts.FontFactory;
import ibex4.fonts.FontParser;
import ibex4.formatters.FormattingResult;
import ibex4.formattingobjects.AbstractFlowOrStaticContent;
import ibex4.formattingobjects.AbstractPageMaster;
import ibex4.formattingobjects.BlockOrInlineLevelNode;
import ibex4.formattingobjects.BlockWithBlockLevelChildren;
import ibex4.formattingobjects.CustomPageNumberCitationBase;
import ibex4.formattingobjects.Declarations;
import ibex4.formattingobjects.FOBlock;
import ibex4.formattingobjects.FOBookmarkTree;
import ibex4.formattingobjects.FOColorProfile;
import ibex4.formattingobjects.FOLayoutMasterSet;
import ibex4.formattingobjects.FOMarker;
import ibex4.formattingobjects.FOPageSequence;
import ibex4.formattingobjects.FOSimplePageMaster;
import ibex4.formattingobjects.JavascriptNode;
import ibex4.formattingobjects.PDFANode;
import ibex4.formattingobjects.PDFXNode;
import ibex4.formattingobjects.PropertiesNode;
import ibex4.formattingobjects.SecurityNode;
import ibex4.formattingobjects.ViewerPreferencesNode;
import ibex4.imageloaders.ImageLoader;
import ibex4.indexing.AbstractIndexingObject;
import ibex4.indexing.IndexEntry;
import ibex4.indexing.IndexEntryRangeBegin;
import ibex4.interfaces.ILogicalFont;
import ibex4.interfaces.ILogicalFontRO;
import ibex4.interfaces.IPhysicalFont;
import ibex4.intermediateformat.IntermediateFormat;
import ibex4.intermediateformat.IntermediateFormatHeader;
import ibex4.layout.FloatHelper;
import ibex4.logging.Logger;
import ibex4.logical.DocumentBase;
import ibex4.logical.IbexSettings;
import ibex4.logical.InternalFODocument;
import ibex4.logical.LogicalImage;
import ibex4.logical.LogicalPage;
import ibex4.logical.ObjectWithAttributes;
import ibex4.pathcomponents.PathComponentFactory;
import ibex4.properties.NewFactory;
import ibex4.properties.shorthand.ShortHandPropertyExpander;
import ibex4.reading.ps.MultiFlowReader;
import ibex4.regions.SubRegion;
import ibex4.regularex.RegexWrapperFactory;
import ibex4.stackers.LineStacker;
import ibex4.stackers.LineStacker4FontHeight;
import ibex4.stackers.LineStacker4LineHeight;
import ibex4.stackers.LineStacker4MaxHeight;
import ibex4.utils.DateTime;
import ibex4.utils.DictionaryEntry;
import ibex4.utils.HorizontalAlignmentHelperForCompositeBlock;
import ibex4.utils.Justifier;
import ibex4.utils.MathHelper;
import ibex4.utils.ResourceUsage;
import ibex4.utils.SegmentListWrapper;
import ibex4.utils.VerticalAlignmentHelperForBlockWithBlockLevelChildren;
import ibex4.utils.VerticalAlignmentHelperForFOBlock;
import ibex4.utils.VerticalAlignmentHelperForSubRegion;
import ibex4.utils.helpers.ByteHelper;
import ibex4.utils.helpers.IntHelper;
import ibex4.utils.helpers.StringHelper;
import ibex4.utils.spaceresolvers.InlineSpaceResolver2;
import ibex4.xml.JavascriptCodeBlock;

import java.io.OutputStream;
import java.util.Date;
import java.util.Iterator;
import java.util.Stack;

import javax.xml.transform.URIResolver;

public abstract class RenderingContext
{
  private PathComponentFactory _path_component_factory = new PathComponentFactory();
  private FloatHelper _float_helper_instance = new FloatHelper();
  private boolean _markers_used;
  private RegexWrapperFactory _regex_wrapper_factory = new RegexWrapperFactory();
  /**
   * Custom counters by counter name, created lazily by getCustomNumber, so this stays null until
   * the first counter is requested.
   */
  private GenericMap _custom_numbers;
  private boolean _custom_numbers_used;
  private boolean _in_final_bidi_processing;
  /**
   * Starts true and is only stored and returned here, through getUsing40BitEncryptor and
   * setUsing40BitEncryptor.
   */
  private boolean _using_40_bit_enryptor = true;
  /**
   * Handle-to-font half of the font registry; getFontHandle(ILogicalFont) writes it together with
   * the next map so the two always hold the same pairs.
   */
  private GenericMap _font_handle_to_font_map = new GenericMap();
  /**
   * Font-to-handle half of the font registry; its size also decides the next handle number to be
   * issued.
   */
  private GenericMap _font_object_to_font_handle = new GenericMap();
  private boolean _title_loaded_from_metadata = false;
  private boolean _author_loaded_from_metadata = false;
  private boolean _subject_loaded_from_metadata = false;
  private boolean _keywords_loaded_from_metadata = false;
  /**
   * Set once in the constructor from the current time, so every use in one run sees the same
   * creation instant.
   */
  private DateTime _creation_date_time;
  private URIResolver _java_uri_resolver;
  private boolean _using_default_color_profile;
  private int _colorspace_main_object_number;
  private int _colorspace_stream_object_number;
  private FormattingResult _last_formatting_result;
  private IProgressCallback _progress_callback;
  private ITemporaryFileManager _temporary_file_manager = new DefaultTemporaryFileManager();
  private boolean _bidi_processing_required;
  private boolean _bidi_characters_in_document;
  private int _change_bar_generation_sequence;
  /**
   * Append-only history of change-bar sets: each begin or end pushes a new ChangeBarGeneration, so
   * the last element is always the prevailing set and earlier ones stay readable by generation
   * number.
   */
  private GenericList _change_bar_generations = new GenericList();
  private int _pageSequenceCounter;
  /**
   * Table id to list of TableFragment; created on the first addTableFragment call, so lookups
   * before that return null.
   */
  private GenericMap _fragmentsByTableId;
  /**
   * Used as a set: each recorded path is stored as both key and value.
   */
  private GenericMap _badImagePaths = new GenericMap();
  public IbexSettings Settings;
  /**
   * Next value handed out by getNextFootnoteSequence; the first call returns 101.
   */
  private int _footnoteNumberSequence = 101;
  private boolean _floatsUsed;
  private JavascriptCodeBlock _javascriptCodeBlock;
  private GenericMap _namespaceMappings = new GenericMap();
  private GenericMap _foNamespacePrefixes = new GenericMap();
  private GenericMap _ibexNamespacePrefixes = new GenericMap();
  private int _elementCount;
  private FlowRouting _currentFlowRouting;
  /**
   * FlowRouting to list of pending footnotes, with the lists created on demand by
   * getPendingFootnotes.
   */
  private PendingFootnoteMap _pendingFootnotesMap = new PendingFootnoteMap();
  /**
   * FlowRouting to list of pending before-floats, filled the same way through
   * getPendingBeforeFloats.
   */
  private PendingFootnoteMap _pending_before_floats_map = new PendingFootnoteMap();
  private PendingBlockMap _pendingBlockMap = new PendingBlockMap();
  private FOSimplePageMaster _currentSimplePageMaster;
  private IntermediateFormatHeader _currentPageSequenceHeader;
  private FOPageSequence _currentPageSequence;
  private FOLayoutMasterSet _layoutMasterSet;
  private Declarations _declarations;
  private JavascriptNode _js;
  private PropertiesNode _propertiesNode;
  private PDFXNode _pdfxNode;
  private PDFANode _pdfaNode;
  private FOBookmarkTree _bookmarkTree;
  private SecurityNode _securityNode;
  private ViewerPreferencesNode _viewerPreferencesNode;
  private AbstractPageMaster _currentAbstractPageMaster;
  private IntermediateFormat _inter = new IntermediateFormat();
  private NewFactory _factory;
  private SegmentListWrapper _segment_list_for_borders;
  private SegmentListWrapper _segment_list_for_backgrounds;
  private GenericList _imageList = new GenericList();
  private GenericMap _runParameters = new GenericMap();
  /**
   * Protected so subclasses can fill it; getTransparentImagesUsed scans its values for
   * transparency groups.
   */
  protected GenericMap _logical_image_to_xobject_image_or_transparency_group = new GenericMap();
  protected GenericMap _logicalToPhysicalFontMap = new GenericMap();
  /**
   * Index key to the list of AbstractIndexingObject entries (plain entries and range beginnings)
   * recorded for that key.
   */
  private GenericMap _index = new GenericMap();
  private GenericList _wrapperList = new GenericList();
  private GenericList _wordList = new GenericList();
  private InlineSpaceResolver2 _inlineSpaceResolver2 = new InlineSpaceResolver2();
  private VerticalAlignmentHelperForFOBlock _verticalAlignmentHelperForFOBlock = new VerticalAlignmentHelperForFOBlock();
  private VerticalAlignmentHelperForBlockWithBlockLevelChildren _verticalAlignmentHelperForBlockWithBlockLevelChildren = new VerticalAlignmentHelperForBlockWithBlockLevelChildren();
  private VerticalAlignmentHelperForSubRegion _verticalAlignmentHelperForSubRegion = new VerticalAlignmentHelperForSubRegion();
  private HorizontalAlignmentHelperForCompositeBlock _horizontalAlignmentHelperForCompositeBlock = new HorizontalAlignmentHelperForCompositeBlock();
  private boolean _creating_pdf_x_file = false;
  private boolean _creating_pdf_a_file = false;
  private PDFXInfo _pdf_x_info = new PDFXInfo();
  private PDFAInfo _pdf_a_info = new PDFAInfo();
  private ShorthandExpanderCache _expanderCache = new ShorthandExpanderCache();
  private ShapingWrapper _shapingWrapper = new ShapingWrapper();
  private LineStacker _line_stacker_MaxHeight;
  private LineStacker _line_stacker_LineHeight;
  private LineStacker _line_stacker_FontHeight;
  private Justifier _justifier = new Justifier();
  private FontParser _fontParser = new FontParser();
  private BidiTypeResolver _bidiTypeResolver = new BidiTypeResolver();
  private GenericMap _colorProfiles = new GenericMap();
  /**
   * Marker class name to the Occurrence records added for it, kept in the order
   * addMarkerOccurrence was called, which the marker-retrieval helpers rely on for first and last.
   */
  private GenericMap _markers = new GenericMap();
  public static final int DEFAULT_BUFFER_SIZE = 4096;
  private boolean _renderDeferredLines;
  private boolean _disposing;
  private boolean _inAdvance;
  private LogicalPage _currentPage;
  /**
   * Id to logical page number of its first appearance; written only on the id's first saveId call.
   */
  private GenericMap _id_to_first_page_object_is_on = new GenericMap();
  /**
   * Id to logical page number of its latest appearance; overwritten on every saveId call.
   */
  private GenericMap _id_to_last_page_object_is_on = new GenericMap();
  /**
   * Id to object number of the page sequence it first appeared in, which
   * getNumberFormatForPageSequence(String) uses to find a page-number format.
   */
  private GenericMap _idToContainingPageSequenceObjectNumber = new GenericMap();
  /**
   * Page-sequence object number to page-number format string; the first format recorded for a
   * sequence is kept.
   */
  private GenericMap _pageSeqObjectIDToFormat = new GenericMap();
  private FontFactory _fontFactory;

  /**
   * Subclasses resolve a logical font description to the physical font used for output.
   */
  public abstract IPhysicalFont getPhysicalFontFromLogicalFont(RenderingContext context, ILogicalFontRO logicalFont);

  /**
   * Saved streams for pushStream/popStream; kept in step with the offset stack below so each pop
   * restores a matching stream and offset.
   */
  private Stack _streamStack = new Stack();
  private Stack _offsetStack = new Stack();

	private OutputStream  _current_stream;
  private EncryptorBase _encryptor;

  private ObjectNumberer _objectNumberer;

  private DocumentBase _document;

  private Catalog _catalog;
	private Assembler _assembler;

	private Destination _destination;

  private static long _sId;
  /**
   * Each instance takes the next value of the static counter, so contexts created in one JVM get
   * increasing ids starting from 0.
   */
  private long _id = _sId++;
  /**
   * Signature field built lazily by getDigitalSignatureField and reused afterwards.
   */
  private PDFSignatureField _sig;

  /**
   * Saves the current stream and offset, then directs all later writes to new_stream with the
   * offset reset to 0, so getOffset is measured within the new stream; returns this for chaining.
   * Each call must be matched by one popStream.
   */
  public RenderingContext pushStream(OutputStream new_stream)
  {
    _streamStack.push(_current_stream);
    _offsetStack.push(new Long(_current_offset));
    _current_stream = new_stream;
    _current_offset = 0;
    return this;
  }

  /**
   * Restores the stream and byte offset saved by the most recent pushStream; bytes written to the
   * pushed stream do not add to the restored offset. Calling it without a matching push makes
   * java.util.Stack throw EmptyStackException.
   */
  public void popStream()
  {
    _current_stream = (OutputStream)_streamStack.pop();
    Long tmp = (Long)_offsetStack.pop();
    _current_offset = tmp.longValue();
  }

  public ObjectNumberer getObjectNumberer()
  {
    return _objectNumberer;
  }

  /**
   * Replaces the current stream outright without touching the push/pop stacks, and restarts offset
   * counting at 0.
   */
  public void setDestinationStream(OutputStream stream)
  {
    this._current_stream = stream;
    this._current_offset = 0;
  }

  public void initialiseRenderer()
  {
    this.getDocument().initialiseRenderer();
  }

  /**
   * Returns this so calls can be chained.
   */
  public RenderingContext setDestination(Destination file)
  {
    this._destination = file;
    return this;
  }

	/**
	 * Returns the encryptor just stored, which may be null; when null, every potentially-encrypted
	 * write below falls back to plain output.
	 */
	public EncryptorBase setEncryptor(EncryptorBase encryptor)
  {
    this._encryptor = encryptor;
    return this._encryptor;
  }

  private void setObjectNumberer(ObjectNumberer numberer)
  {
    this._objectNumberer = numberer;
  }

  /**
   * Each write overload sends its value through ByteHelper.write and adds the byte count it
   * returns to _current_offset, which is what keeps getOffset accurate; returns this for chaining.
   */
  public RenderingContext write(ibex4.utils.StringBuilder buff)
  {
    this._current_offset += ByteHelper.write(this._current_stream, buff);
    return this;
  }

  public RenderingContext write(int value)
  {
    this._current_offset += ByteHelper.write(this._current_stream, value);
    return this;
  }

  public RenderingContext write(String text)
  {
    this._current_offset += ByteHelper.write(this._current_stream, text);
    return this;
  }

  public RenderingContext write(byte[] bytes)
  {
    this._current_offset += ByteHelper.write(this._current_stream, bytes);
    return this;
  }

  public RenderingContext write(long number)
  {
    this._current_offset += ByteHelper.write(this._current_stream, number);
    return this;
  }

  public RenderingContext write(float value)
  {
    this._current_offset += ByteHelper.write(this._current_stream, value);
    return this;
  }

  /**
   * Rounds with MathHelper.Round to the given number of decimals before writing, so the value
   * written has that precision.
   */
  public RenderingContext write(float value, int decimals)
  {
    value = (float)MathHelper.Round(value, decimals);
    this._current_offset += ByteHelper.write(this._current_stream, value);
    return this;
  }

  /**
   * Unlike the write overloads these two return nothing, but they still advance the offset by the
   * bytes written.
   */
  public void space()
  {
    this._current_offset += ByteHelper.write(this._current_stream, ColorIndependentCodes.SPACE_BYTES);
  }

  public void cr()
  {
    this._current_offset += ByteHelper.write(this._current_stream, Bytes.CR);
  }

  /**
   * Gives the bytes written so far only when the current stream is a ByteArrayOutputStream; for
   * any other stream type the result is an empty array, not an error.
   */
  public byte[] toArray()
  {
    if (this._current_stream instanceof java.io.ByteArrayOutputStream)
    {
      return ((java.io.ByteArrayOutputStream) this._current_stream).toByteArray();
    }

    return new byte[0];
  }

  /**
   * Renders the whole document into the current stream, then flushes it; a failure while flushing
   * is rethrown as an unchecked RuntimeException that wraps the original exception.
   */
  public void terminate()
  {
    this._document.render();
    try
    {
      this._current_stream.flush();
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  /**
   * Turns bytes into uppercase hexadecimal, two characters per byte: masking with 0xFF makes
   * negative bytes positive and a leading 0 pads single digits, so {0x0A, (byte)0xFF} gives
   * "0AFF".
   */
  public static String toUnicode(byte[] source)
  {
    ibex4.utils.StringBuilder buff = new ibex4.utils.StringBuilder();

    for (int i=0; i < source.length; i++)
    {
      String tmp = java.lang.Integer.toHexString(0xFF & source[i]);
      if (tmp.length() < 2)
      {
        buff.append("0");
      }

      buff.append(tmp.toUpperCase());
    }
    return buff.toString();
  }

  /**
   * Text is passed on as a String to the overload below.
   */
  public void writePotentiallyEncryptedString(PDFObject obj, ibex4.utils.StringBuilder buff)
  {
    writePotentiallyEncryptedString(obj, buff.toString());
  }

  /**
   * With an encryptor present, the text's bytes are encrypted for obj and written as a hex string
   * in angle brackets, since the encrypted bytes are arbitrary binary; without one, the raw bytes
   * are written between round brackets as a literal string. Either way the offset grows by every
   * byte written.
   */
  public void writePotentiallyEncryptedString(PDFObject obj, String text)
  {
    byte[] bytes = ByteHelper.getBytes(text);

    if (this._encryptor != null)
    {
      bytes = this._encryptor.encryptStream(obj, bytes);
      write(Bytes.OPEN_ANGLE);
      write(toUnicode(bytes));
      write(Bytes.CLOSE_ANGLE);
    }
    else
    {
      write(Bytes.OPEN_ROUND);
      this._current_offset += ByteHelper.write(this._current_stream, bytes);
      write(Bytes.CLOSE_ROUND);
    }
  }

  public DocumentBase getDocument()
  {
      return this._document;
  }

  /**
   * Asks the object numberer for a number, so repeated calls draw on that numberer's own sequence.
   */
  public int getNext()
  {
    return this._objectNumberer.getNext();
  }

  public Catalog getCatalog()
  {
    return _catalog;
  }

  public void setCatalog(Catalog value)
  {
      _catalog = value;
  }

  public EncryptorBase getEncryptor()
  {
      return _encryptor;
  }

    /// <summary>
    /// Writes the contents of a stream - if an encryptor is present we use
    /// it to encrypt the stream prior to writing.
    /// </summary>
    /// <param name="obj">Object that is holding the stream.</param>
  public void writeStreamPotentiallyEncrypted(PDFObject obj, byte [] bytes)
  {
        // obj is passed to the encryptor along with the bytes, and the offset grows by the length
        // of the bytes actually written, which is the encrypted length when an encryptor is set.
        if (_encryptor != null)
        {
            bytes = _encryptor.encryptStream(obj, bytes);
        }

        _current_offset += ByteHelper.write(_current_stream, bytes);
  }

  /**
   * Stream data must sit between startStream and endStream; endStream puts a newline before the
   * keyword so it begins its own line.
   */
  public void startStream()
  {
        write ("stream\n");
  }

  public void endStream()
  {
        write("\nendstream\n");
  }

  public void openObject(int number)
  {
      this.openObject(number, 0);
  }

  /**
   * Writes an object header: openObject(12) writes "12 0 obj\n" and openObject(12, 3) writes "12 3
   * obj\n". It must be followed later by closeObject.
   */
  public void openObject(int number, int generation)
  {
      ibex4.utils.StringBuilder buff = new ibex4.utils.StringBuilder();
      buff.append(number);
      if (generation == 0)
      {
          buff.append(" 0 obj\n");
      }
      else
      {
          buff.append(" ").append(generation).append(" obj\n");
      }
      this.write(buff);
  }

  public void closeObject()
  {
      this.write("endobj\n");
  }

  public void startMap()
  {
      this.write(Bytes.MAP);
  }

  public void endMap()
  {
      this.write(Bytes.END_MAP);
  }

  public void openSquare()
  {
      this._current_offset += ByteHelper.write(this._current_stream, Bytes.OPEN_SQ);
  }

  public void closeSquare()
  {
      this._current_offset += ByteHelper.write(this._current_stream, Bytes.CLOSE_SQ);
  }

  public Assembler getAssembler()
  {
    return this._assembler;
  }

  /**
   * Number of bytes written to the current stream since it was set or pushed; every write path
   * adds to it.
   */
  private long _current_offset;

  public long getOffset()
  {
    return this._current_offset;
  }

  public abstract boolean getDeleteLogicalPageAtEndOfPage();

  /**
   * Order matters here: Settings are copied from doc, so doc must not be null, and the factory,
   * segment lists and line stackers all receive this while construction is still in progress, so
   * they must not depend on state set later.
   */
  public RenderingContext(ObjectNumberer on, DocumentBase doc, EncryptorBase enc, Catalog cat, Assembler assembler, FontFactory fontfact)
  {
      this._creation_date_time = new DateTime();
      this._creation_date_time.setDate(new Date());
      this.setObjectNumberer(on);
      this.setEncryptor(enc);
      this._assembler = assembler;
      this._document = doc;
      this._catalog = cat;
      this._fontFactory = fontfact;
      this.Settings = doc.Settings;
      this._factory = new NewFactory(this);
      this._segment_list_for_borders = new SegmentListWrapper(this);
      this._segment_list_for_backgrounds = new SegmentListWrapper(this);
      this._line_stacker_MaxHeight = new LineStacker4MaxHeight(this);
      this._line_stacker_FontHeight = new LineStacker4FontHeight(this);
      this._line_stacker_LineHeight = new LineStacker4LineHeight(this);
  }

    /**
     * Returns the images for url, reusing one the document already holds for the same url, page
     * and dpi. Its cache key is the url plus "-page-" and the page number, so "logo.pdf" with
     * ibex:page="3" becomes "logo.pdf-page-3". An ibex:page value that cannot be parsed is logged
     * and page 1 is used. A null url gives null; otherwise the result is the loader's list, which
     * may be null or empty.
     */
    public GenericList getImage(String url, int dpi, GenericMap raw_attributes)
    {
        if (url == null)
            return null;

          int selectedPage = 1;
          if (raw_attributes != null && raw_attributes.contains("ibex:page"))
          {
            try
            {
            selectedPage = IntHelper.intFromString(
              (String)raw_attributes.get("ibex:page"));
            }
            catch (Exception e)
            { Logger.getLogger().warning("exception getting page number from ibex:page=\"" + raw_attributes.get("ibex:page") + "\""); }
          }

            ibex4.utils.StringBuilder urlPlusPageNumber = new ibex4.utils.StringBuilder(url);
            urlPlusPageNumber.append("-page-").append(selectedPage);

            LogicalImage existing_image = _document.getImage(urlPlusPageNumber.toString(), dpi);
            // A cached hit is returned as a one-element list, so callers never receive the soft
            // masks from the cache path.
            if (existing_image != null)
            {
              GenericList slist = new GenericList();
              slist.push_back(existing_image);
              return slist;
            }

              ImageLoader loader = new ImageLoader(100, dpi, raw_attributes);
              GenericList list = null;
              list = loader.load(this, url, selectedPage);

              // Loaded images are renamed to the cache key before registration, which lets the
              // cache lookup above find them on the next call with the same url, page and dpi.
              if (list != null && list.size() > 0)
              {
                LogicalImage image = (LogicalImage)list.get(0);
                image.setLogicalName(urlPlusPageNumber.toString());
                image.setFileName(urlPlusPageNumber.toString());

                // Only the exact value "false" turns interpolation off; any other value leaves the
                // loader's setting in place.
                if (raw_attributes != null && raw_attributes.contains("ibex:anti-alias"))
                {
                  String value = raw_attributes.getString("ibex:anti-alias");
                  if ("false".equals(value))
                  {
                    image.setInterpolate(false);
                  }
                }

                // the first image is the main one, any further ones are its soft masks
                boolean first = true;
                for (Iterator imgitr = list.iterator(); imgitr.hasNext(); )
                {
                  LogicalImage img = (LogicalImage)imgitr.next();

                  if (first)
                    first = false;
                  else
                  {
                    img.setLogicalName(urlPlusPageNumber.toString() + "-smask");
                    img.setFileName(urlPlusPageNumber.toString() + "-smask");
                  }

                  // Every returned image, mask or not, is registered with the document at this
                  // dpi.
                  _document.addLogicalImage(img, dpi);
                }
              }
            return list;
    }

    /**
     * Falls back to 1 when no document is attached; otherwise the document decides.
     */
    public int getDocumentColorSpace()
    {
      if (this._document == null)
          return 1;
      return this._document.getDocumentColorSpace();
    }

    public FontFactory getFontFactory()
    { return this._fontFactory; }
    private void setFontFactory(FontFactory ff)
    { this._fontFactory = ff; }

    /**
     * Records where an id appears: the first call for an id fixes its first page and containing
     * page sequence, and later calls only move the last page. For example, calls on pages 3, 4 and
     * 5 leave first = 3 and last = 5.
     */
    public void saveId(String id, int logicalPageNumber, long objectNumberOfContainingPageSequence)
    {
      if (!this._id_to_first_page_object_is_on.containsKey(id))
      {
        this._id_to_first_page_object_is_on.put(id, logicalPageNumber);
        this._id_to_last_page_object_is_on.put(id, logicalPageNumber);
        this._idToContainingPageSequenceObjectNumber.put(id, objectNumberOfContainingPageSequence);
      }
      else
      {
        this._id_to_last_page_object_is_on.put(id, logicalPageNumber);
      }
    }

    /**
     * The first format recorded for a page sequence wins; later calls for the same sequence are
     * ignored.
     */
    public void recordNumberFormatForPageSequence(long pageSequenceObjectID, String format)
    {
      if (this._pageSeqObjectIDToFormat.containsKeyLong(pageSequenceObjectID))
      {
        return;
      }
      this._pageSeqObjectIDToFormat.setLongString(pageSequenceObjectID, format);
    }

    /**
     * Goes from id to containing page-sequence object number (set by saveId) to that sequence's
     * format; returns null when the id was never saved.
     */
    public String getNumberFormatForPageSequence(String wordid)
    {
      String format = null;

      if (this._idToContainingPageSequenceObjectNumber.containsKey(wordid))
      {
        long page_sequence_ono = this._idToContainingPageSequenceObjectNumber.getLong(wordid);
        format = (String)this._pageSeqObjectIDToFormat.getStringWithLong(page_sequence_ono);
      }

      return format;
    }

    /**
     * Returns "1" when no format is known for this page sequence.
     */
    public String getNumberFormatForPageSequence(long page_sequence_ono)
    {
      String format = "1";

      if (this._pageSeqObjectIDToFormat.containsKey(page_sequence_ono))
      {
        format = (String)this._pageSeqObjectIDToFormat.getStringWithLong(page_sequence_ono);
      }

      return format;
    }

    /**
     * Returns 0 and logs a warning when the id was never saved, so an unresolved citation still
     * produces a number.
     */
    public int getFirstPageNumberForId(String refid)
    {
    int return_value = 0;

    if (this._id_to_first_page_object_is_on.containsKey(refid))
    { return_value = IntHelper.intFromObject(this._id_to_first_page_object_is_on.get(refid)); }
    else
    { Logger.getLogger().warning("Cannot find a page number for page-number-citation with ref-id = \"" + refid + "\""); }

    return return_value;
    }

    /**
     * Same as above but reads the last page the id was seen on; also returns 0 with a warning when
     * unknown.
     */
    public int getLastPageNumberForId(String refid)
    {
    int return_value = 0;

    if (this._id_to_last_page_object_is_on.containsKey(refid))
    { return_value = IntHelper.intFromObject(this._id_to_last_page_object_is_on.get(refid)); }
    else
    { Logger.getLogger().warning("Cannot find a page number for page-number-citation-last with ref-id = \"" + refid + "\""); }

    return return_value;
    }

    public boolean getRenderDeferredLines()
    { return this._renderDeferredLines; }

    public boolean getDisposing()
    { return this._disposing; }

    public boolean getInAdvanceCall()
    { return this._inAdvance; }

    public RenderingContext setInAdvanceCall(boolean val)
    {
    this._inAdvance = val;
    return this;
    }

    public void setDisposing(boolean value)
    { this._disposing = value; }

    public void setRenderDeferredLines(boolean b)
    { this._renderDeferredLines = b; }

    /**
     * Returns the single shared segment list after clearing it, so each call discards whatever the
     * previous caller left in it; two callers must not hold it at once. The background and
     * image-list variants below behave the same way.
     */
    public SegmentListWrapper getBlockToHoldBordersCleared()
    {
    this._segment_list_for_borders.clear();
    return this._segment_list_for_borders;
    }

    public SegmentListWrapper getBlockToHoldBackgroundsCleared()
    {
    this._segment_list_for_backgrounds.clear();
    return this._segment_list_for_backgrounds;
    }

    public GenericList getImageListCleared()
    {
    this._imageList.clear();
    return this._imageList;
    }

    public void setCurrentPage(LogicalPage p)
    {
        this._currentPage = p;
    }

    public LogicalPage getLogicalPage()
    {
        return this._currentPage;
    }

    /**
     * These page queries require setCurrentPage to have been called; with no current page they
     * throw NullPointerException.
     */
    public int getPageNumberLogical()
    {
        return this._currentPage.getPageNumberLogical();
    }

    /**
     * True when the logical page number leaves remainder 1 after division by 2, e.g. page 7 gives
     * true and page 8 gives false.
     */
    public boolean getLogicalPageNumberIsOdd()
    {
      boolean page_is_odd = (this._currentPage.getPageNumberLogical() % 2) == 1;
      return page_is_odd;
    }

    public int getPageNumberPhysical()
    {
        return this._currentPage.getPageNumberPhysical();
    }

    /**
     * Hands the finished page to the destination set by setDestination.
     */
    public void writePage(LogicalPage page)
    {
      _destination.addLogicalPage(page);
    }

    public void disposePage(LogicalPage page)
    {
      page.Dispose();
    }

    /**
     * Chooses the first current-page occurrence whose part is 0 or 2; failing that, the first
     * current-page occurrence of any part; failing that, the last qualifying occurrence from
     * earlier pages; otherwise null. With current-page parts [3, 2, 0] it picks the second
     * occurrence.
     */
    private FOMarker getFirstStartingWithinPage(int current_page_no, GenericList markers_on_prior_pages, GenericList markers_on_this_page)
    {
      for (Iterator occitr = markers_on_this_page.iterator(); occitr.hasNext(); )
      {
        Occurrence occ = (Occurrence)occitr.next();
        if (occ.part == 0 || occ.part == 2)
        { return occ.marker; }
      }

      if (!GenericList.empty(markers_on_this_page))
      {
        Occurrence occ = (Occurrence)markers_on_this_page.first();
        return occ.marker;
      }

      if (!GenericList.empty(markers_on_prior_pages))
      {
        Occurrence occ = (Occurrence)markers_on_prior_pages.last();
        return occ.marker;
      }

      return null;
    }

    /**
     * Takes the first current-page occurrence regardless of part, otherwise the last earlier one,
     * otherwise null.
     */
    private FOMarker getFirstIncludingCarryover(int current_page_no, GenericList markers_on_prior_pages, GenericList markers_on_this_page)
    {
      if (!GenericList.empty(markers_on_this_page))
      {
        Occurrence occ = (Occurrence)markers_on_this_page.first();
        return occ.marker;
      }

      if (!GenericList.empty(markers_on_prior_pages))
      {
        Occurrence occ = (Occurrence)markers_on_prior_pages.last();
        return occ.marker;
      }

      return null;
    }

    /**
     * Walks the current page backwards for the last occurrence with part 0 or 2, then falls back
     * to the last current-page occurrence, then to the last earlier one.
     */
    private FOMarker getLastStartingWithinPage(int current_page_no, GenericList markers_on_prior_pages, GenericList markers_on_this_page)
    {
      for (Iterator occitr = markers_on_this_page.reversed().iterator(); occitr.hasNext(); )
      {
        Occurrence occ = (Occurrence)occitr.next();
        if (occ.part == 0 || occ.part == 2)
        { return occ.marker; }
      }

      if (!GenericList.empty(markers_on_this_page))
      {
        Occurrence occ = (Occurrence)markers_on_this_page.last();
        return occ.marker;
      }

      if (!GenericList.empty(markers_on_prior_pages))
      {
        Occurrence occ = (Occurrence)markers_on_prior_pages.last();
        return occ.marker;
      }

      return null;
    }

    /**
     * Like the previous helper but accepts parts 0 or 3 on the backwards walk; with current-page
     * parts [0, 2] it returns the first occurrence, because the last has part 2.
     */
    private FOMarker getLastEndingWithinPage(int current_page_no, GenericList markers_on_prior_pages, GenericList markers_on_this_page)
    {
      for (Iterator occitr = markers_on_this_page.reversed().iterator(); occitr.hasNext(); )
      {
        Occurrence occ = (Occurrence)occitr.next();
        if (occ.part == 0 || occ.part == 3)
        { return occ.marker; }
      }

      if (!GenericList.empty(markers_on_this_page))
      {
        Occurrence occ = (Occurrence)markers_on_this_page.last();
        return occ.marker;
      }

      if (!GenericList.empty(markers_on_prior_pages))
      {
        Occurrence occ = (Occurrence)markers_on_prior_pages.last();
        return occ.marker;
      }

      return null;
    }

    /**
     * Retrieves a marker for class name id. Placed occurrences on current_page_no go into one
     * list; placed occurrences elsewhere go into a prior list according to boundary: all of them
     * for "document", those whose marker reports being on this page for "page", and those from the
     * same page sequence for "page-sequence". Occurrences not yet placed are skipped. The position
     * string then picks the helper; an unrecognised position returns null.
     */
    public FOMarker getMarker(String id, String position, int current_page_no, String boundary, long page_sequence_object_number)
    {
      if (GenericMap.empty(this._markers))
      { return null; }

      GenericList markers_for_required_id = (GenericList)this._markers.get(id);

      if (GenericList.empty(markers_for_required_id))
      { return null; }

      FOMarker best = null;

      // The first two branches only accept known values; any other boundary is logged and handled
      // as "page".
      if ("page".equals(boundary) || "page-sequence".equals(boundary))
      {
      }
      else if ("document".equals(boundary))
      {
      }
      else
      {
        Logger.getLogger().warning("unknown value [" + boundary + "] for retrieve-boundary, using page");
        boundary = "page";
      }

      GenericList current_page_list = new GenericList();
      GenericList prior_page_list = new GenericList();

      for (Iterator occitr = markers_for_required_id.iterator(); occitr.hasNext(); )
      {
        Occurrence occ = (Occurrence)occitr.next();

        if (!occ.marker.getHasBeenPlaced())
        { }
        else if (occ.page_number == current_page_no)
        { current_page_list.push_back(occ); }
        else if ("document".equals(boundary))
        { prior_page_list.push_back(occ); }
        else if ("page".equals(boundary) && occ.marker.getIsOnPage(current_page_no))
        { prior_page_list.push_back(occ); }
        else if ("page-sequence".equals(boundary) && page_sequence_object_number == occ.marker.getContainingPageSequenceObjectNumber())
        { prior_page_list.push_back(occ); }
      }

      if ("first-starting-within-page".equals(position))
      {
        best = getFirstStartingWithinPage(current_page_no, prior_page_list, current_page_list);
      }
      else if ("first-including-carryover".equals(position))
      {
        best = getFirstIncludingCarryover(current_page_no, prior_page_list, current_page_list);
      }
      else if ("last-ending-within-page".equals(position))
      {
        best = getLastEndingWithinPage(current_page_no, prior_page_list, current_page_list);
      }
      else if ("last-starting-within-page".equals(position))
      {
        best = getLastStartingWithinPage(current_page_no, prior_page_list, current_page_list);
      }

      if (best != null)
      { return best; }

      return null;
    }

    /**
     * Silently ignores a null or empty name or a null profile; a second profile with the same name
     * replaces the first.
     */
    public void addColorProfile(String name, FOColorProfile profile)
    {
      if (name == null || name.length() == 0 || profile == null)
      { return; }

      this._colorProfiles.put(name, profile);
    }

    public Destination getDestination() { return this._destination; }

    /**
     * Lookup by numeric id in the shorthand-expander cache.
     */
    public ShortHandPropertyExpander getExpander(int id)
    {
    return this._expanderCache.get(id);
    }

    public BidiTypeResolver getBidiTypeResolver()
    { return _bidiTypeResolver; }

    public FontParser getFontParser()
    { return _fontParser; }

    public Justifier getJustifier()
    {
    return _justifier;
    }

    /**
     * Each of these three getters returns the one stacker built in the constructor for this
     * context, shared by every caller.
     */
    public LineStacker getLineStacker4MaxHeight000()
    {
    return _line_stacker_MaxHeight;
    }

    public LineStacker getLineStacker4FontHeight000()
    {
    return _line_stacker_FontHeight;
    }

    public LineStacker getLineStacker4LineHeight000()
    {
    return _line_stacker_LineHeight;
    }

    public ShapingWrapper getShapingWrapper()
    { return _shapingWrapper; }


    private short _fallback_font_handle;

    /**
     * Computes the handle once and caches it, treating 0 as not yet computed; this works because
     * getFontHandle(ILogicalFont) numbers handles from 1. The font is Helvetica 12pt normal,
     * resolved through a temporary FOBlock carrying those properties.
     */
    public short getFallbackFontHandle()
    {
      if (_fallback_font_handle == 0)
      {
      FontFactory ff = this.getDocument().getFontFactory();

      // temporary block carrying the default helvetica 12pt font properties
      ObjectWithAttributes temp = new FOBlock(this);
      temp.addProperty(Ids.FONT_FAMILY, _factory.make(Ids.FONT_FAMILY, "helvetica"));
      temp.addProperty(Ids.FONT_SIZE, _factory.make(Ids.FONT_SIZE, "12pt"));
      temp.addProperty(Ids.FONT_WEIGHT, _factory.make(Ids.FONT_WEIGHT, "normal"));
      temp.addProperty(Ids.FONT_STYLE, _factory.make(Ids.FONT_STYLE, "normal"));

      _fallback_font_handle = getFontHandle(temp);
      }

      return _fallback_font_handle;
    }

    /**
     * Built once on first request with a Helvetica 12pt normal font from the document's font
     * factory, given an object number through setNumberIfZero, and returned unchanged on later
     * calls.
     */
    public PDFSignatureField getDigitalSignatureField()
    {
      if (_sig == null)
      {
      FontFactory ff = this.getDocument().getFontFactory();

      ObjectWithAttributes temp = new FOBlock(this);
      temp.addProperty(Ids.FONT_FAMILY, _factory.make(Ids.FONT_FAMILY, "helvetica"));
      temp.addProperty(Ids.FONT_SIZE, _factory.make(Ids.FONT_SIZE, "12pt"));
      temp.addProperty(Ids.FONT_WEIGHT, _factory.make(Ids.FONT_WEIGHT, "normal"));
      temp.addProperty(Ids.FONT_STYLE, _factory.make(Ids.FONT_STYLE, "normal"));

      ILogicalFont fallbackFont = ff.getFont(temp, -1);

      this._sig = new PDFSignatureField(this, fallbackFont);
      this._sig.setNumberIfZero(this);
      }

      return this._sig;
    }

    public boolean getCreatingPDFXFile()
    { return _creating_pdf_x_file; }
    public void setCreatingPDFXFile(boolean arg)
    { _creating_pdf_x_file = arg; }

    public boolean getCreatingPDFAFile()
    { return _creating_pdf_a_file; }
    public void setCreatingPDFAFile(boolean arg)
    { _creating_pdf_a_file = arg; }

    public PDFXInfo getPDFXInfo()
    { return _pdf_x_info; }

    public PDFAInfo getPDFAInfo()
    { return _pdf_a_info; }

    /**
     * Each alignment-helper overload returns one shared instance per kind; the argument only
     * selects the overload and is not used.
     */
    public VerticalAlignmentHelperForFOBlock getVerticalAlignmentHelper(FOBlock item)
    { return this._verticalAlignmentHelperForFOBlock; }

    public VerticalAlignmentHelperForBlockWithBlockLevelChildren getVerticalAlignmentHelper(BlockWithBlockLevelChildren item)
    { return this._verticalAlignmentHelperForBlockWithBlockLevelChildren; }

    public VerticalAlignmentHelperForSubRegion getVerticalAlignmentHelper(SubRegion item)
    { return this._verticalAlignmentHelperForSubRegion; }

    public HorizontalAlignmentHelperForCompositeBlock getHorizontalAlignmentHelper(FOBlock item)
    { return this._horizontalAlignmentHelperForCompositeBlock; }

    public InlineSpaceResolver2 getInlineSpaceResolver2()
    { return this._inlineSpaceResolver2; }

    public GenericList getWordList()
    { return this._wordList; }

    public GenericList getWrapperList()
    { return this._wrapperList; }

    /**
     * Returns the live list for key, creating and storing an empty one on first use, so entries
     * pushed onto the result are kept in the index.
     */
    public GenericList getIndexEntriesForIndexKey(String key)
    {
    GenericList entries = (GenericList)this._index.getObject(key);
    if (entries == null)
    {
      entries = new GenericList();
      this._index.add(key, entries);
    }
    return entries;
    }

    /**
     * Returns null when no catalog is attached; otherwise the catalog creates the graphics state.
     */
    public NamedExtendedGraphicsState createNewGState(int alphaValue, boolean stroking)
    {
      if (this._catalog != null)
      {
        return this._catalog.createNewGState(this, alphaValue, stroking);
      }
      return null;
    }

    /**
     * Delegates straight to the catalog, so a catalog must be set before this is called.
     */
    public ComplexPattern createNewGradient(ResourceUsage resources, boolean radial, GenericList colors, GenericList bounds, GenericList coords)
    {
      return this._catalog.createNewGradient(resources, radial, colors, bounds, coords);
    }

    /**
     * setRunParameter stores by name through GenericMap.add; getRunParameter returns null for a
     * name never set.
     */
    public void setRunParameter(String paramName, String value)
    { this._runParameters.add(paramName, value); }

    public String getRunParameter(String paramName)
    { return (String)this._runParameters.getObject(paramName); }

    /**
     * Only acts when the document is an InternalFODocument with a renderer, and passes false to
     * the renderer's writeUnwrittenObjects; any other document makes this a no-op.
     */
    public void writeUnwrittenObjects()
    {
    if (this._document instanceof InternalFODocument)
    {
      InternalFODocument fodoc = (InternalFODocument)this._document;
      Renderer rend = fodoc.getRenderer();
      if (rend != null)
      {
        rend.writeUnwrittenObjects(false);
      }
    }
    }


    public void writePotentiallyEncryptedStringAsUnicode(PDFObject obj, ibex4.utils.StringBuilder buff)
  {
    writePotentiallyEncryptedStringAsUnicode(obj, buff.toString());
  }

  /**
   * Encodes as big-endian UTF-16 and prefixes the two bytes 0xFE 0xFF (written as -2 and -1 in
   * Java's signed bytes), then writes hex in angle brackets when encrypting or raw bytes in round
   * brackets otherwise, exactly as the non-Unicode variant does. "A" becomes FE FF 00 41 before
   * any encryption.
   */
  public void writePotentiallyEncryptedStringAsUnicode(PDFObject obj, String text)
  {
    byte[] bytes = ByteHelper.getBytesBigEndianUnicode(text);

    // prefix the UTF-16BE byte order mark
    byte[] tmpBytes = new byte[bytes.length + 2];
    System.arraycopy(bytes, 0, tmpBytes, 2, bytes.length);
    tmpBytes[0] = -2;
    tmpBytes[1] = -1;
    bytes = tmpBytes;

    if (this._encryptor != null)
    {
      bytes = this._encryptor.encryptStream(obj, bytes);
      write(Bytes.OPEN_ANGLE);
      write(toUnicode(bytes));
      write(Bytes.CLOSE_ANGLE);
    }
    else
    {
      write(Bytes.OPEN_ROUND);
      this._current_offset += ByteHelper.write(this._current_stream, bytes);
      write(Bytes.CLOSE_ROUND);
    }
  }

  public NewFactory getFactory()
  { return _factory; }

  public IntermediateFormat getIntermediateFormat()
  { return this._inter; }

  public void setLayoutMasterSet(FOLayoutMasterSet lms)
  { this._layoutMasterSet = lms; }

  public FOLayoutMasterSet getLayoutMasterSet()
  { return this._layoutMasterSet; }

  public void setDeclarations(Declarations lms)
  { this._declarations = lms; }

  public Declarations getDeclarations()
  { return this._declarations; }

  public void setJavascriptNode(JavascriptNode lms)
  { this._js = lms; }

  public JavascriptNode getJavascriptNode()
  { return this._js; }

    public void setPropertiesNode(PropertiesNode lms)
  { this._propertiesNode = lms; }

  public PropertiesNode getPropertiesNode()
  { return this._propertiesNode; }

    public void setSecurityNode(SecurityNode lms)
  { this._securityNode = lms; }

  public SecurityNode getSecurityNode()
  { return this._securityNode; }

  public void setViewerPreferencesNode(ViewerPreferencesNode lms)
  { this._viewerPreferencesNode = lms; }

  public ViewerPreferencesNode getViewerPreferencesNode()
  { return this._viewerPreferencesNode; }

  public void setPDFXNode(PDFXNode lms)
  { this._pdfxNode = lms; }

  public PDFXNode getPDFXNode()
  { return this._pdfxNode; }

      public void setPDFANode(PDFANode lms)
  { this._pdfaNode = lms; }

  public PDFANode getPDFANode()
  { return this._pdfaNode; }

    public void setBookmarkTree(FOBookmarkTree lms)
  { this._bookmarkTree = lms; }

  public FOBookmarkTree getBookmarkTree()
  { return this._bookmarkTree; }

  public void setCurrentPageSequenceHeader(IntermediateFormatHeader h)
  { this._currentPageSequenceHeader = h; }

  public IntermediateFormatHeader getCurrentPageSequenceHeader()
  { return this._currentPageSequenceHeader; }


  /**
   * True as soon as any flow routing has a non-empty footnote list; routings whose lists were
   * created but emptied do not count.
   */
  public boolean anyPendingFootnotesOnAnyRegion()
  {
    if (this._pendingFootnotesMap == null)
    { return false; }

    for (Iterator entryitr = this._pendingFootnotesMap.keySet().iterator(); entryitr.hasNext(); )
    {
      DictionaryEntry entry = new DictionaryEntry();
        Object key = entryitr.next();
        entry.Key = key;
        entry.Value = this._pendingFootnotesMap.get(entry.Key);

      GenericList forRegion = (GenericList)entry.Value;
      if (!GenericList.empty(forRegion))
      { return true; }
    }
    return false;
  }

  /**
   * Returns the live pending list for fr, creating and storing an empty one on first request, so
   * callers add to and remove from the stored list directly.
   */
  public GenericList getPendingFootnotes(FlowRouting fr)
  {
    GenericList result = (GenericList)this._pendingFootnotesMap.getObject(fr);
    if (result == null)
    {
      result = new GenericList();
      this._pendingFootnotesMap.setObject(fr, result);
    }

    return result;
  }

  public FlowRouting getCurrentFlowRouting()
  {
  return this._currentFlowRouting;
  }

  public void setCurrentFlowRouting(FlowRouting fr)
  {
  this._currentFlowRouting = fr;
  }

  /**
   * Same create-on-demand pattern as getPendingFootnotes, for blocks held back per flow routing.
   */
  public GenericList getPendingBlocks(FlowRouting fr)
  {
    GenericList result = (GenericList)this._pendingBlockMap.getObject(fr);
    if (result == null)
    {
      result = new GenericList();
      this._pendingBlockMap.setObject(fr, result);
    }

    return result;
  }

  public void setCurrentPageSequence(FOPageSequence ps)
  { this._currentPageSequence = ps; }

  public FOPageSequence getCurrentPageSequence()
  { return this._currentPageSequence; }

    public int getElementCount()
    { return this._elementCount; }

    public void incrementElementCount()
    { this._elementCount++; }

    /**
     * Takes the namespace declarations out of an attribute map: keys beginning with
     * XMLConstants.XMLNS have that prefix and any following colon removed, so a prefixed
     * declaration yields its prefix and a bare one yields an empty string, which is then mapped to
     * the attribute value. Other attributes and null keys are skipped, as is a null map.
     */
    public void addNamespaceMappings(GenericMap attrs)
    {
            if (attrs == null)
                return;

        for (Iterator entryitr = attrs.keySet().iterator(); entryitr.hasNext(); )
        {
          DictionaryEntry entry = new DictionaryEntry();
          entry.Key = entryitr.next();
          entry.Value = attrs.get(entry.Key);

        String key = (String)entry.Key;
        if (key != null)
        {
          if (key.startsWith(XMLConstants.XMLNS))
          {
            int len = XMLConstants.XMLNS.length();
            key = key.substring(len);
            if (key.startsWith(":"))
            { key = key.substring(1); }
            String value = (String)entry.Value;
            this.addNamespaceMapping(key, value);
          }
        }
        }
    }

    /**
     * Records the prefix-to-URI mapping and, when the URI is the FO or Ibex namespace, also adds
     * the prefix to the set checked by prefixIsFO or prefixIsIbex; a null prefix or URI is
     * ignored.
     */
    public void addNamespaceMapping(String ns, String value)
    {
      if (ns == null || value == null)
      { return; }

      this._namespaceMappings.setString(ns, value);

      if (XMLNamespaceURIs.FO.equals(value))
      { this._foNamespacePrefixes.setObject(ns, value); }
      else if (XMLNamespaceURIs.IBEX.equals(value))
      { this._ibexNamespacePrefixes.setObject(ns, value); }
    }

    public boolean prefixIsFO(String prefix)
    {
      return this._foNamespacePrefixes.containsKey(prefix);
    }

    public boolean prefixIsIbex(String prefix)
    {
      return this._ibexNamespacePrefixes.containsKey(prefix);
    }

  public void setJavascriptCodeBlock(JavascriptCodeBlock code)
        {
      this._javascriptCodeBlock = code;
        }

  public JavascriptCodeBlock getJavascriptCodeBlock()
        {
      return this._javascriptCodeBlock;
    }

    /**
     * Returns null while the assembler is forcing a blank page, and also when there is no current
     * flow routing, reader or flow; otherwise the flow the current reader is consuming.
     */
    public AbstractFlowOrStaticContent getCurrentFlowOrStaticContent()
    {
    Assembler ass = this.getAssembler();

    if (ass.getForcingBlankPage())
    { return null; }

    FlowRouting fr = ass.getCurrentFlowRouting();

    if (fr != null)
    {
      MultiFlowReader reader = fr.getMultiFlowReader();
      if (reader != null)
      {
        AbstractFlowOrStaticContent flow = reader.getFlow();
        if (flow != null)
        { return flow; }
      }
    }

    return null;
    }

  public boolean getFloatsUsed()
  { return this._floatsUsed; }

  public void setFloatsUsed(boolean used)
  { this._floatsUsed = used; }

  /**
   * Hands out 101, 102, 103 and so on. Once the counter reaches Integer.MAX_VALUE it is reset
   * before use, so MAX_VALUE itself is never returned and the call after MAX_VALUE - 1 returns 0.
   */
  public int getNextFootnoteSequence()
  {
    if (this._footnoteNumberSequence >= Integer.MAX_VALUE)
    { this._footnoteNumberSequence = 0; }

    return this._footnoteNumberSequence++;
    }

  public void setSettings(IbexSettings settings)
  { Settings = settings; }

  public int getMinFormattingDepth()
  { return 0; }

  /**
   * A null path is not recorded; getIsKnownBadImagePath then reports whether a path was recorded
   * before.
   */
  public void addBadImagePath(String path)
  {
    if (path != null)
    {
      this._badImagePaths.add(path, path);
    }
  }

  public boolean getIsKnownBadImagePath(String path)
  {
    return this._badImagePaths.contains(path);
  }

  /**
   * Unlike getCurrentFlowOrStaticContent, this expects the assembler to have a current flow
   * routing.
   */
  public MultiFlowReader getCurrentMultiFlowReader()
  {
    Assembler ass = this.getAssembler();
    FlowRouting fr = ass.getCurrentFlowRouting();
    MultiFlowReader reader = fr.getMultiFlowReader();

    return reader;
  }

  /**
   * Returns null both when no fragment has been added for any table and when none has been added
   * for this table id.
   */
  public GenericList getTableFragmentsForTableId(int table_id)
  {
    if (this._fragmentsByTableId == null)
    { return null; }

    return (GenericList)this._fragmentsByTableId.getObject(table_id);
  }

  /**
   * Creates the map and the per-table list on first use, then appends, so fragments keep the order
   * in which they were added.
   */
  public void addTableFragment(int table_id, TableFragment fragment)
  {
    if (this._fragmentsByTableId == null)
    { this._fragmentsByTableId = new GenericMap(); }

    GenericList fragments_for_this_table = (GenericList)this._fragmentsByTableId.getObject(table_id);

    if (fragments_for_this_table == null)
    {
      fragments_for_this_table = new GenericList();
      this._fragmentsByTableId.setObject(table_id, fragments_for_this_table);
    }

    fragments_for_this_table.push_back(fragment);
  }

  /**
   * Same scan as anyPendingFootnotesOnAnyRegion, over the before-float lists.
   */
  public boolean getAnyPendingBeforeFloatsOnAnyRegion()
  {
    if (this._pending_before_floats_map == null)
    { return false; }

    for (Iterator entryitr = this._pending_before_floats_map.keySet().iterator(); entryitr.hasNext(); )
    {
      DictionaryEntry entry = new DictionaryEntry();
        Object key = entryitr.next();
        entry.Key = key;
        entry.Value = this._pending_before_floats_map.get(entry.Key);

      GenericList forRegion = (GenericList)entry.Value;
      if (!GenericList.empty(forRegion))
      { return true; }
    }
    return false;
  }

  public GenericList getPendingBeforeFloats(FlowRouting fr)
  {
    GenericList result = (GenericList)this._pending_before_floats_map.getObject(fr);
    if (result == null)
    {
      result = new GenericList();
      this._pending_before_floats_map.setObject(fr, result);
    }

    return result;
  }

  public int getPageSequenceCounter()
  { return this._pageSequenceCounter; }

  public void incrementPageSequenceCounter()
  { this._pageSequenceCounter++; }

  /**
   * Ignores an empty key; otherwise appends an IndexEntry with the physical page and, when a page
   * sequence is current, its object number and header offset.
   */
  public void addIndexEntry(String index_key, String index_class, int page_number_physical)
  {
    if (StringHelper.empty(index_key))
    { return; }

    GenericList entries = getIndexEntriesForIndexKey(index_key);

    IndexEntry entry = new IndexEntry();
    entry.index_key = index_key;
    entry.index_class = index_class;
    entry.page_number_physical = page_number_physical;
    this.setContainingPageSequenceObjectNumber(entry);

    entries.push_back(entry);
  }


  /**
   * Leaves the entry's page-sequence fields untouched when no page sequence is current.
   */
  private void setContainingPageSequenceObjectNumber(AbstractIndexingObject entry)
  {
    if (this._currentPageSequence != null)
    {
      entry.containing_page_sequence_ono = this._currentPageSequence.getObjectNumber();
      entry.containing_page_sequence_header_offset = this._currentPageSequence.getHeaderOffset();
    }
  }

  /**
   * Opens an index range: the begin entry records the begin node's id and XML location plus the
   * starting physical page, and stays unclosed until addIndexRangeEnd finds it by that id.
   */
  public void addIndexBeginEntry(String index_key, String index_class, BlockOrInlineLevelNode index_range_begin, int page_number_physical)
  {
  if (StringHelper.empty(index_key))
  { return; }

  GenericList entries = getIndexEntriesForIndexKey(index_key);

  IndexEntryRangeBegin entry = new IndexEntryRangeBegin();
  entry.index_class = index_class;
  entry.index_key = index_key;
  entry.id = index_range_begin.getId();
  entry.xml_location = index_range_begin.getXMLLocation();
  entry.page_number_physical_start = page_number_physical;
  this.setContainingPageSequenceObjectNumber(entry);

  entries.push_back(entry);
  }

  /**
   * Closes a range by searching every key's list for the first IndexEntryRangeBegin whose id
   * equals the end node's ref-id, then setting its end page and closed flag and stopping. An empty
   * or missing ref-id is logged at info level; when no beginning matches, nothing changes and
   * nothing is logged.
   */
  public void addIndexRangeEnd(BlockOrInlineLevelNode index_range_end, int page_number_logical, int page_number_physical)
  {
      String ref_id = index_range_end.get(Ids.REF_ID).getSpecifiedWithUnits();
      if (StringHelper.empty(ref_id))
      {
    Logger.getLogger().info("index-range-end element has empty or missing ref-id attribute");
    return;
      }

    for (Iterator entryitr = this._index.keySet().iterator(); entryitr.hasNext(); )
    {
      DictionaryEntry entry = new DictionaryEntry();
        Object key = entryitr.next();
        entry.Key = key;
        entry.Value = this._index.get(entry.Key);

      boolean found = false;
      GenericList entries = (GenericList)entry.Value;
      for (Iterator ioitr = entries.iterator(); ioitr.hasNext(); )
      {
        AbstractIndexingObject io = (AbstractIndexingObject)ioitr.next();
        if (io instanceof IndexEntryRangeBegin)
        {
          IndexEntryRangeBegin beginner = (IndexEntryRangeBegin)io;

          if (ref_id.equals(beginner.id))
          {
            beginner.page_number_physical_end = page_number_physical;
            beginner.closed = true;
            found = true;
            break;
          }
        }
      }

      if (found)
      { return; }
    }
  }

  public void setCurrentAbstractPageMaster(AbstractPageMaster master)
  { this._currentAbstractPageMaster = master; }

  public AbstractPageMaster getCurrentAbstractPageMaster()
  { return this._currentAbstractPageMaster; }

  public FOSimplePageMaster getCurrentSimplePageMaster()
  { return this._currentSimplePageMaster; }

  public void setCurrentSimplePageMaster(FOSimplePageMaster master)
  { this._currentSimplePageMaster = master; }

  /**
   * Each begin starts a new generation: the first gets number 1 holding only this bar, and later
   * ones copy the prevailing set and add the bar. Adding A then B gives generation 1 {A} and
   * generation 2 {A, B}.
   */
  public void addChangeBar(ChangeBar change_bar)
  {
    if (GenericList.empty(this._change_bar_generations))
    {
      this._change_bar_generation_sequence++;
      ChangeBarGeneration set = new ChangeBarGeneration();
      set.generation = this._change_bar_generation_sequence;
      set.addBar(change_bar);

      this._change_bar_generations.push_back(set);
    }
    else
    {
      ChangeBarGeneration copy = this.getCopyOfLastChangeBarSet();
      copy.addBar(change_bar);

      this._change_bar_generations.push_back(copy);
    }
  }

  /**
   * Increments the generation sequence and returns a new generation numbered with it and holding
   * the bars of the last one; the caller must push it onto the history. Returns null when the
   * history is empty.
   */
  private ChangeBarGeneration getCopyOfLastChangeBarSet()
  {
  if (GenericList.empty(this._change_bar_generations))
  { return null; }

  ChangeBarGeneration prevailing = (ChangeBarGeneration)this._change_bar_generations.last();
  this._change_bar_generation_sequence++;

  ChangeBarGeneration copy_of_prevailing = new ChangeBarGeneration();
  copy_of_prevailing.generation = this._change_bar_generation_sequence;
  copy_of_prevailing.addBars(prevailing);

  return copy_of_prevailing;
  }

  /**
   * Closing a bar also creates a generation: a copy of the prevailing set minus the bar matched by
   * end is appended. Continuing the example in addChangeBar, ending A gives generation 3 {B}. With
   * no generations yet, or an empty change-bar-class on end, it only logs a warning.
   */
  public void removePrevailingChangeBar(ObjectWithAttributes end)
  {
    if (GenericList.empty(this._change_bar_generations))
    {
      Logger.getLogger().warning("found a change-bar-end at " + end.getXMLLocation() + " cannot find matching change-bar-begin");
      return;
    }

    String end_change_bar_class = end.get(Ids.CHANGE_BAR_CLASS).getSpecifiedWithUnits();
    if (StringHelper.empty(end_change_bar_class))
    {
      Logger.getLogger().warning("found a change-bar-end at " + end.getXMLLocation() + " with missing or empty change-bar-class");
      return;
    }

    ChangeBarGeneration new_set = this.getCopyOfLastChangeBarSet();
    new_set.remove(end);
    this._change_bar_generations.push_back(new_set);
  }

  /**
   * Number of the prevailing generation, or 0 when no change bar has been started.
   */
  public int getChangeBarPrevailingSetNumber()
  {
  if (GenericList.empty(this._change_bar_generations))
  { return 0; }

  ChangeBarGeneration set = (ChangeBarGeneration)this._change_bar_generations.last();
  return set.generation;
  }

  /**
   * The sequence only moves when a generation is created, so this turns true with the first
   * change-bar begin and stays true even after all bars end.
   */
  public boolean getChangeBarsUsedInThisDocument()
  { return this._change_bar_generation_sequence != 0; }

  public boolean getBidiProcessingRequired()
  { return _bidi_processing_required; }

  public void setBidiProcessingRequired(boolean value)
  { this._bidi_processing_required = value; }

  public ITemporaryFileManager getTemporaryFileManager()
  { return this._temporary_file_manager; }

  /**
   * Rejects null with an IbexException, so getTemporaryFileManager never returns null.
   */
  public void setTemporaryFileManager(ITemporaryFileManager manager)
  {
  if (manager == null)
  { throw new IbexException("cannot set temporary file manager to null"); }

  this._temporary_file_manager = manager;
  }

  public void setLastFormattingResult(FormattingResult result)
  { this._last_formatting_result = result; }

  public FormattingResult getLastFormattingResult()
  { return this._last_formatting_result; }

  public void setUsingDefaultColorProfile(boolean value)
  { this._using_default_color_profile = value; }

  public boolean getUsingDefaultColorProfile()
  { return this._using_default_color_profile; }

  public RenderingContext setColorSpaceMainObjectNumber(int value)
  {
  this._colorspace_main_object_number = value;
  return this;
  }

  public int getColorSpaceMainObjectNumber()
  { return this._colorspace_main_object_number; }

  public RenderingContext setColorSpaceStreamObjectNumber(int value)
  {
  this._colorspace_stream_object_number = value;
  return this;
  }

  public int getColorSpaceStreamObjectNumber()
  {
  return this._colorspace_stream_object_number;
  }

  public PDFObject getDefaultColorSpace()
  { return this._catalog.getDefaultICCColorSpace(); }

  public PDFObject getDefaultColorSpaceStream()
  { return this._catalog.getDefaultColorSpaceStream(); }

  /**
   * Builds the two-element colour-space array of the ICCBased name and an indirect reference to
   * the catalog's default colour-space stream.
   */
  public PrimitiveArrayExpandable getPrimitiveReferenceToDefaultColorStream()
  {
  PrimitiveArrayExpandable reference_to_stream = new PrimitiveArrayExpandable();
  reference_to_stream.add(Names.ICCBASED);
  reference_to_stream.add(new IndirectReference(this.getDefaultColorSpaceStream()));
  return reference_to_stream;
  }

  public void setURIResolver(URIResolver resolver)
  { this._java_uri_resolver = resolver; }

  public URIResolver getURIResolver()
  { return this._java_uri_resolver; }

  /**
   * Returns the bytes behind url when a resolver is set and resolves it to a StreamSource with an
   * InputStream; the stream is read one byte at a time to its end and always closed. No resolver,
   * a null result, another Source type or a stream without an InputStream all give null, and any
   * exception is swallowed and also gives null.
   */
  public byte[] getBytesUsingURIResolver(String url)
  {
    byte[] result = null;

    if (this._java_uri_resolver != null)
    {
      javax.xml.transform.Source resolved = null;

      try
      {
        resolved = this._java_uri_resolver.resolve(url, null);

        if (resolved != null)
        {
          if (resolved instanceof javax.xml.transform.stream.StreamSource)
          {
            javax.xml.transform.stream.StreamSource ss = (javax.xml.transform.stream.StreamSource)resolved;
            java.io.InputStream input_stream = ss.getInputStream();

            if (input_stream != null)
            {
              try
              {
              java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
              while (true)
              {
                int byt = input_stream.read();

                if (byt == -1)
                { break; }

                baos.write(byt);
              }

           result = baos.toByteArray();
              }
              finally
              { input_stream.close(); }
            }
          }
        }
      }
      catch (Exception ex)
      { return null; }
    }

    return result;
  }

  public DateTime getCreationDateTime()
  { return this._creation_date_time; }

  public void setTitleLoadedFromMetadata(boolean value)
  { this._title_loaded_from_metadata = value; }

  public boolean getTitleLoadedFromMetadata()
  {
    return this._title_loaded_from_metadata;
  }

  public void setAuthorLoadedFromMetadata(boolean value)
  { this._author_loaded_from_metadata = value; }

  public boolean getAuthorLoadedFromMetadata()
  {
    return this._author_loaded_from_metadata;
  }

  public void setSubjectLoadedFromMetadata(boolean value)
  { this._subject_loaded_from_metadata = value; }

  public boolean getSubjectLoadedFromMetadata()
  {
    return this._subject_loaded_from_metadata;
  }

  public void setKeywordsLoadedFromMetadata(boolean value)
  { this._keywords_loaded_from_metadata = value; }

  public boolean getKeywordsLoadedFromMetadata()
  {
    return this._keywords_loaded_from_metadata;
  }

  /**
   * Returns null for a handle that was never issued by getFontHandle.
   */
  public ILogicalFont getFont(short font_handle)
  {
    if (!this._font_handle_to_font_map.containsKeyShort(font_handle))
    { return null; }

    return (ILogicalFont)this._font_handle_to_font_map.getObjectWithShort(font_handle);
  }

  // extract the logical font definition from the node, ask the font factory
  // for the associated ILogicalFont object and then return the handle for
  // the font.

  public short getFontHandle(ObjectWithAttributes node)
  {
    // Lets the font factory resolve the node's font properties, passing -1, and then registers or
    // looks up the handle of the resulting font.
    ILogicalFont font = _fontFactory.getFont(node, -1);
    return getFontHandle(font);
  }

  public boolean getUsing40BitEncryptor()
  { return this._using_40_bit_enryptor; }

  public void setUsing40BitEncryptor(boolean value)
  { this._using_40_bit_enryptor = value; }

  public boolean getInFinalBidiProcessing()
  { return this._in_final_bidi_processing; }

  public void setInFinalBidiProcessing(boolean value)
  { this._in_final_bidi_processing = value; }

  public boolean getCustomNumbersUsed()
  { return this._custom_numbers_used; }

  /**
   * Returns the counter named by the source's counter-name, creating it on first use. A new
   * counter takes initial-value when given, and sets post- or pre-increment only when that
   * attribute is exactly "true". The counter is registered before its attributes are read, so if
   * reading fails the exception is logged and the counter stays with its defaults. Later calls
   * with the same name return the same counter and do not read the attributes again.
   */
  public CustomNumber getCustomNumber(CustomPageNumberCitationBase source)
  {
    if (source == null)
    { return null; }

    // Without counter-name there is no key to look up, so a warning is logged and null returned.
    if (!source.getHasProperty(Ids.COUNTER_NAME))
    { Logger.getLogger().warning("ibex:custom-counter element is missing the counter-name attribute"); return null; }

    if (this._custom_numbers == null)
    { this._custom_numbers = new GenericMap(); }

    String name = source.get(Ids.COUNTER_NAME).getString(source);

    CustomNumber cn = (CustomNumber)this._custom_numbers.getObject(name);

    if (cn == null)
    {
      Logger.getLogger().info("creating custom number " + name);
      cn = new CustomNumber();
      this._custom_numbers.add(name, cn);

      try
      {
        if (source.getHasProperty(Ids.COUNTER_INITIAL_VALUE))
        {
          int initial = source.get(Ids.COUNTER_INITIAL_VALUE).getInteger(source);
          cn.value = initial;
        }

        if (source.getHasProperty(Ids.COUNTER_POST_INCREMENT))
        {
          String incr = source.get(Ids.COUNTER_POST_INCREMENT).getString(source);
          if ("true".equals(incr))
          { cn.post_increment = true; }
        }

        if (source.getHasProperty(Ids.COUNTER_PRE_INCREMENT))
        {
          String incr = source.get(Ids.COUNTER_PRE_INCREMENT).getString(source);
          if ("true".equals(incr))
          {
            cn.pre_increment = true;
          }
        }
      }
      catch (Exception e)
      { Logger.getLogger().warning(e); }
    }

    return cn;
  }

  public void setCustomNumbersUsed(boolean value)
  { this._custom_numbers_used = value; }

  /**
   * Linear search of the history by generation number; null when none matches or none exist.
   */
  public ChangeBarGeneration getChangeBarGeneration(int generation)
  {
  if (GenericList.empty(this._change_bar_generations))
  { return null; }

  for (Iterator setitr = _change_bar_generations.iterator(); setitr.hasNext(); )
  {
    ChangeBarGeneration set = (ChangeBarGeneration)setitr.next();
    if (set.generation == generation)
    { return set; }
  }

  return null;
  }

  /**
   * Asks every generation in the history, not just the prevailing one, to clear its block lists.
   */
  public void clearChangeBarBlockLists()
  {
  if (GenericList.empty(this._change_bar_generations))
  { return; }

      for (Iterator generationitr = this._change_bar_generations.iterator(); generationitr.hasNext(); )
      {
      ChangeBarGeneration generation = (ChangeBarGeneration)generationitr.next();
      generation.clearChangeBarBlockLists();
      }
  }

  /**
   * Records one placement of marker on page_number under its marker-class-name, together with the
   * container's part, which getMarker's helpers test. A marker with an empty class name is not
   * recorded.
   */
  public void addMarkerOccurrence(ObjectWithAttributes container, FOMarker marker, int page_number)
  {
    String marker_class_name = marker.get(Ids.MARKER_CLASS_NAME).getSpecifiedWithUnits();
    if (StringHelper.empty(marker_class_name))
    { return; }

    GenericList list_for_this_class_name = null;
    if (!GenericMap.empty(this._markers))
    { list_for_this_class_name = (GenericList)this._markers.get(marker_class_name); }

    if (list_for_this_class_name == null)
    {
      list_for_this_class_name = new GenericList();
      this._markers.put(marker_class_name, list_for_this_class_name);
    }

    Occurrence occur = new Occurrence();
    occur.class_name = marker_class_name;
    occur.marker = marker;
    occur.page_number = page_number;
    occur.part = container.getPart();
    list_for_this_class_name.push_back(occur);
  }

  public RegexWrapperFactory getRegexWrapperFactory()
  { return this._regex_wrapper_factory; }

  public boolean getMarkersUsedInThisDocument()
  { return this._markers_used; }

  public RenderingContext setMarkersUsedInThisDocument(boolean value)
  {
  this._markers_used = value;
  return this;
  }

    // returns the handle of the font, registering the font on first use
    public short getFontHandle(ILogicalFont font)
    {
      short handle = 0;

      if (this._font_object_to_font_handle.containsKey(font))
      {
        handle = this._font_object_to_font_handle.getShort(font);
      }
      else
      {
        handle = (short)(this._font_object_to_font_handle.size()+1);
        this._font_object_to_font_handle.setObjectShort(font, handle);
        this._font_handle_to_font_map.setShortObject(handle, font);
      }
      return handle;
    }

  /**
   * True when any logical image maps to a PDFTransparencyGroupXObject; false for an empty map or
   * when every value is some other object.
   */
  public boolean getTransparentImagesUsed()
  {
    if (GenericMap.empty(this._logical_image_to_xobject_image_or_transparency_group))
    { return false; }

    for (Iterator entryitr = this._logical_image_to_xobject_image_or_transparency_group.keySet().iterator(); entryitr.hasNext(); )
    {
      DictionaryEntry entry = new DictionaryEntry();
        Object key = entryitr.next();
        entry.Key = key;
        entry.Value = this._logical_image_to_xobject_image_or_transparency_group.get(entry.Key);

      if (entry.Value instanceof PDFTransparencyGroupXObject)
      { return true; }
    }
    return false;
  }

  public FloatHelper getFloatHelper()
  {
  return this._float_helper_instance;
  }

  public PathComponentFactory getPathComponentFactory()
  {
  return this._path_component_factory;
  }

  public void setProgressCallback(IProgressCallback callback)
  { this._progress_callback = callback; }

  public IProgressCallback getProgressCallback()
  { return this._progress_callback; }

  public boolean getBidiCharactersInDocument()
  { return this._bidi_characters_in_document; }

  /**
   * Sets the same flag that setBidiCharactersFoundFlag sets and getBidiCharactersInDocument reads.
   */
  public void setCharactersInDocument(boolean value)
  { this._bidi_characters_in_document = value; }

  /**
   * Sets the document-wide bidi flag at the first character the resolver says needs bidi. Once the
   * flag is true later calls return at once, and empty text or a missing resolver leaves the flag
   * unchanged.
   */
  public void setBidiCharactersFoundFlag(String text)
  {
  if (this._bidi_characters_in_document)
  { return; }

  if (StringHelper.empty(text))
  { return; }

  BidiTypeResolver btr = this.getBidiTypeResolver();
  if (btr == null)
  { return; }

  for (int i=0; i < text.length(); i++)
  {
    char ch = text.charAt(i);

    if (btr.getRequiresBidi(ch))
    { this._bidi_characters_in_document = true; break; }
  }
  }
}
