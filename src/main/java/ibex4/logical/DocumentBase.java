/*
 * Keeps the state of one document being laid out and rendered: settings, the rendering context,
 * base paths, cached images, named objects, security and PDF output options. The constructor
 * builds the rendering context from the destination manager and wires its assembler, destination
 * and settings before anything else is used. Later calls record state that rendering reads back
 * through the getters. Subclasses supply render().
 */
package ibex4.logical;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.config.UA2;
import ibex4.constants.Ids;
import ibex4.destinations.DestinationManager;
import ibex4.destinations.pdf.ObjectNumberer;
import ibex4.destinations.pdf.StandardSecurityHandlerFactory;
import ibex4.exceptions.IbexException;
import ibex4.fonts.FontFactory;
import ibex4.logging.Logger;
import ibex4.renderer.PDFRenderingContext;
import ibex4.renderer.RenderingContext;
import ibex4.utils.Uri;
import ibex4.utils.helpers.IOHelper;
import ibex4.utils.helpers.StringHelper;

public abstract class DocumentBase extends ObjectWithAttributes
{
	public IbexSettings Settings = new IbexSettings();

	/**
	 * Starts as "1.4" and changes only through ForcePDFVersion, which accepts "1.3" to "1.6".
	 */
	private String _pdfVersion = "1.4";

	/* custom attributes of the root element, kept apart from the
	known attributes */
	private GenericMap _xmlAttributes = new GenericMap();

	/* records the number of PDF pages created so far and is the
	finalised page count */
	private int _pagesCreated;

	private String _pdfBaseURL;
	private DestinationManager _destinationManager;

	// PDF page mode: File->Document Properties->Initial View
	private int _pageMode;

	/**
	 * The constructor puts the current directory first, and each setBaseURI_XML call appends to
	 * the list.
	 */
	protected GenericList _baseURI_XML = new GenericList();

	private String _baseURI_XSL;
	/**
	 * Once a user call has set the XSL base, later calls that are not from the user are ignored.
	 */
	private boolean _baseURI_XSL_SetByUser;

	/* the document colour space: 1 is RGB (the default), 2 is CMYK */
	private int _colorSpace = 1;

	// images cached by name and DPI for reuse
	private GenericMap _logicalImages = new GenericMap();

	// fonts that are used in PDF fields
	private UsedFontCollection _fontsInFields = new UsedFontCollection();

	/* in order to randomly access objects in the document, they are saved
	here by name */
	private GenericMap _namedObjects = new GenericMap();

	/* relatively positioned blocks whose handling is delayed, created
	on first use */
	private GenericMap _pendingRelativelyPostionedBlocks;

	private boolean _tableOfContentsRequired;

	/**
	 * Stays null until setUIDs is called.
	 */
	private GenericMap _uids;

	private FontFactory _fontPool;

	public FontFactory getFontFactory()
		{
			return _fontPool;
		}
	
	/**
	 * Order matters: the manager is checked before it is used, and _rc must exist before the font
	 * family, assembler, destination and settings steps, since each of them reads or configures
	 * it.
	 */
	public DocumentBase(FontFactory pool,DestinationManager manager)
	{
		// The base object gets no rendering context here; the inherited _rc is assigned a few
		// lines below from the manager.
		super(null);

		if (manager == null)
			throw new IbexException("The designation manager cannot be null");

		_fontPool = pool;

		/* the rendering context manages the output types,
		graphics states etc. */
		_rc = manager.createAppropriateRenderingContext(this);

		_destinationManager = manager;

		// attribute 64 is the font family; default comes from the settings
		setAttribute(Ids.FONT_FAMILY, _rc.Settings.DefaultFontFamily);

		_rc.getAssembler().initialise(_rc);

		_rc.setDestination(_destinationManager.getDestination(_rc));
		
		_rc.setSettings(Settings);
		
		// The current directory becomes the first XML base path.
		_baseURI_XML.push_back(IOHelper.currentDir());
		_baseURI_XSL = _rc.Settings.BaseURI_XSL;
	}

	/**
	 * An empty value gives the current directory. Otherwise backslashes become slashes and a
	 * trailing slash is added, so "C:\docs" becomes "C:/docs/".
	 */
	private Uri calculateURI(String useragentvalue,String xmlorxsl)
	{
		Uri uri = null;

		if (StringHelper.empty(useragentvalue))
			uri = new Uri(IOHelper.currentDir());
		else
		{
			useragentvalue = useragentvalue.replace('\\','/');
			if (!useragentvalue.endsWith("/"))
				useragentvalue=useragentvalue + "/";

			uri = new Uri(useragentvalue);
		}

		return uri;
	}

	/**
	 * Precondition: the rendering context must be a PDFRenderingContext, or the cast throws
	 * ClassCastException.
	 */
	public PDFRenderingContext getPDFRC()
	{
		return (PDFRenderingContext)_rc;
	}

	// must be implemented by derivations
	public abstract void render();

  /**
   * The name is lower-cased, so lookups ignore case: "Logo.PNG" at 300 gives "logo.png-300dpi".
   */
  private String makeImageKey(String name,int dpi)
  {
  	ibex4.utils.StringBuilder key=new ibex4.utils.StringBuilder();
  	key.append(name.toLowerCase())
  	   .append("-")
  	   .append(dpi)
		 	 .append("dpi");

  	return key.toString();
  }
  
  
	// simply stores images for reuse later
	public void addLogicalImage(LogicalImage image,int dpi)
	{
		String name=image.getLogicalName();
		// This is the same key getImage builds, so a lookup with the same name and DPI, in any
		// letter case, finds this image.
		String key=makeImageKey(name,dpi);
		
		if (!UA2.DisableImageCaching)
			_logicalImages.put(key,image);
	}

	/***
	Needed as an image at the specified DPI may have been formed already
	*/
	public LogicalImage getImage(String name,int dpi)
	{
		/* if image caching is not enabled, this always returns null
		because the images were not cached */
		String key=makeImageKey(name,dpi);
		
		// Returns whatever the map holds for the key, which is null when nothing was stored under
		// it.
		return (LogicalImage) _logicalImages.get(key);
	}

	public ObjectNumberer getObjectNumberer()
	{
		return _rc.getObjectNumberer();
	}

	public void setUIDs(GenericMap map)
	{
		_uids = map;
	}

	public GenericMap getUIDs()
	{
		return _uids;
	}

	public void setTOCRequired(boolean b)
	{
		_tableOfContentsRequired = b;
	}

	public boolean getTableOfContentsRequired()
	{
		return _tableOfContentsRequired;
	}

	/**
	 * A first pass sets the flag when "bits" or either password is non-empty, or when any deny
	 * option is exactly "true"; "TRUE" does not count. An encryptor is created only if something
	 * was found.
	 */
	public void setSecurityAttributes(GenericMap attributes)
	{
		boolean any_security_attributes_exist = false;
		any_security_attributes_exist =
			any_security_attributes_exist ||
			!StringHelper.empty(attributes.getString("bits"));
		any_security_attributes_exist =
			any_security_attributes_exist ||
			"true".equals(attributes.getString("deny-assembly"));
		any_security_attributes_exist =
			any_security_attributes_exist ||
			"true".equals(attributes.getString("deny-extract"));
		any_security_attributes_exist =
			any_security_attributes_exist ||
			"true".equals(attributes.getString("deny-extract-for-accessibility"));
		any_security_attributes_exist =
			any_security_attributes_exist ||
			"true".equals(attributes.getString("deny-fill-form-fields"));
		any_security_attributes_exist =
			any_security_attributes_exist ||
			"true".equals(attributes.getString("deny-modify"));
		any_security_attributes_exist =
			any_security_attributes_exist ||
			"true".equals(attributes.getString("deny-modify-annotations"));
		any_security_attributes_exist =
			any_security_attributes_exist ||
			"true".equals(attributes.getString("deny-print"));
		any_security_attributes_exist =
			any_security_attributes_exist ||
			"true".equals(attributes.getString("deny-print-high-resolution"));
		any_security_attributes_exist =
			any_security_attributes_exist ||
			!StringHelper.empty(attributes.getString("user-password"));
		any_security_attributes_exist =
			any_security_attributes_exist ||
			!StringHelper.empty(attributes.getString("owner-password"));

		// 40 bit encryption is the default
		_rc.setUsing40BitEncryptor(true);

		if (any_security_attributes_exist)
		{
			// 128-bit is used when bits is "128" or when any of four deny options is set. For
			// example, bits "40" with deny-print "true" stays 40-bit, but deny-assembly "true"
			// switches to 128.
			boolean using128 = "128".equals(attributes.getString("bits"));
			if (!using128)
			{
				using128 =
					using128 ||
					"true".equals(attributes.getString("deny-assembly"));

				using128 =
					using128 ||
					"true".equals(attributes.getString("deny-extract-for-accessibility"));

				using128 =
					using128 ||
					"true".equals(attributes.getString("deny-modify-annotations"));

				using128 =
					using128 ||
					"true".equals(attributes.getString("deny-print-high-resolution"));
			}

			if (using128)
			{
				Logger.getLogger().info("using 128 bit encryption");
				_rc.setUsing40BitEncryptor(false);
			}

			// getEncrypted reports true from here on.
			_rc.setEncryptor(StandardSecurityHandlerFactory.getHandler(_rc,this,attributes));
		}
	}

	public boolean getEncrypted()
	{
		return _rc.getEncryptor() != null;
	}

	public void setRenderingContext(RenderingContext rc)
	{
		_rc = rc;
	}

	public RenderingContext getRenderingContext()
	{
		return _rc;
	}

	/**
	 * Created on first call, so the getter never returns null.
	 */
	public GenericMap getPendingRelativelyPostionedBlocks()
	{
		if (_pendingRelativelyPostionedBlocks == null)
			_pendingRelativelyPostionedBlocks = new GenericMap();

		return _pendingRelativelyPostionedBlocks;
	}

	public void addNamedObject(String name, Object theObject)
	{
		// An empty name is rejected as well as a null one.
		if (name == null || name.length() == 0)
			throw new IbexException("addNamedObject: Object name cannot be null");

		// A null object is ignored without error.
		if (theObject != null)
			_namedObjects.put(name,theObject);
	}

	public GenericMap getNamedObjects()
	{
		return _namedObjects;
	}

	public UsedFontCollection getFontsUsedInFields()
	{
		return _fontsInFields;
	}

	public int getPagesCreated()
	{
		return _pagesCreated;
	}

	public void incrementCreatedPageCount()
	{
		_pagesCreated++;
	}

	public void initialiseRenderer()
	{
		// override
	}

	public int getDocumentColorSpace()
	{
		return _colorSpace;
	}

	/**
	 * No method shown here changes the colour space back to RGB.
	 */
	public void setColorSpaceCMYK()
	{
		_colorSpace = 2;
	}
	
	public GenericList getBaseUri_XML()
	{
		return _baseURI_XML;
	}
	
	public String getBaseUri_XSL()
	{
		return _baseURI_XSL;
	}
	
	public void setPDFBaseURL(String url)
	{
		_pdfBaseURL = url;
	}

	public String getPDFBaseURL()
	{
		return _pdfBaseURL;
	}

	public void setPageMode(GenericMap attrs)
	{
		String str = attrs.getString("page-mode");

		// A missing or unrecognised value leaves the previous mode, which starts at 0.
		if ("none".equals(str))
			_pageMode = 0;
		else if ("bookmarks".equals(str))
			_pageMode = 1;
		else if ("thumbs".equals(str))
			_pageMode = 2;
		else if ("fullscreen".equals(str))
			_pageMode = 3;
	}		

	public int getPageMode()
	{
		return _pageMode;
	}

	public void addCustomAttribute(String key,String value)
	{
		_xmlAttributes.add(key,value);
	}

	public GenericMap customAttributes()
	{
		return _xmlAttributes;
	}

	public void setBaseURI_XML_IfPathIsRooted(String value) 
	{
		if (value == null) 
			return;
			
		// Rooted paths are stored as given. Relative paths are rooted first and then have their
		// file name stripped, so they are accepted too despite the method name.
		if (IOHelper.isPathRooted(value))
		 setBaseURI_XML(value,true);
		else 
		{
			/* support relative path names e.g. "../dev/img" */
			value = IOHelper.makeRooted(value);
			value = IOHelper.stripFileNameLeavingPath(value); 
			
			setBaseURI_XML(value,true);
		}
	}
	
	public void setBaseURI_XSL_IfPathIsRooted(String value)
	{
		if (value == null) 
			return;

		// Relative XSL paths are ignored here.
		if (IOHelper.isPathRooted(value))
			setBaseURI_XSL(value,true);
	}

	public void setBaseURI_XML(String value) 
	{
		setBaseURI_XML(value,true);
	}

	public void setBaseURI_XSL(String value) 
	{
		setBaseURI_XSL(value,true);
	}

	public void setBaseURI_XML(String value,boolean userIsChangingIt) 
	{
		// The value is appended whatever the flag is, including null.
		_baseURI_XML.push_back(value);
	}

	public void setBaseURI_XSL(String value,boolean userIsChangingIt) 
	{
		// The user flag is set before the null check, so a user call with null still blocks later
		// non-user changes.
		if (userIsChangingIt)
				_baseURI_XSL_SetByUser = true;

		if (!userIsChangingIt && _baseURI_XSL_SetByUser)
			return;

		if (value == null)
			return;

		// Relative values are made rooted before being stored.
		if (!IOHelper.isPathRooted(value))
			value = IOHelper.makeRooted(value);
		
		_baseURI_XSL = value;
	}

	public void ForcePDFVersion(String value)
	{
		if ("1.3".equals(value))
			_pdfVersion = "1.3";
		else if ("1.4".equals(value))
			_pdfVersion = "1.4";
		else if ("1.5".equals(value))
			_pdfVersion = "1.5";
		else if ("1.6".equals(value))
			_pdfVersion = "1.6";
		else
		{
			// An unsupported value is logged, and the version stays as it was.
			Logger.getLogger().severe("cannot set PDF version to " + value);
		}
	}

	public String getPDFVersion()
	{
		return _pdfVersion;
	}

}
