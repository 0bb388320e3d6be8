/*
 * Turns an input document, or XML transformed by an XSLT stylesheet, into PDF output through the
 * document's RenderingContext. Every public generate overload funnels into a private
 * generateStreams. Without a stylesheet the input stream feeds an IntermediateFormatCreator
 * directly. With one, the XML is first transformed into a temporary file and that file feeds the
 * creator instead. commonCreationAndClose then builds the intermediate form, creates the document,
 * terminates the context, closes the output if asked and removes the temporary file. Alongside
 * this the document keeps a case-insensitive store of named images supplied as bytes or streams.
 */
package ibex4.logical;

import ibex4.DefaultTemporaryFileManager;
import ibex4.IProgressCallback;
import ibex4.ITemporaryFileManager;
import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.creation.PDFCreator;
import ibex4.destinations.DestinationManager;
import ibex4.fonts.FontFactory;
import ibex4.logging.Logger;
import ibex4.renderer.Renderer;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.IOHelper;
import ibex4.utils.helpers.StringHelper;
import ibex4.xml.IntermediateFormatCreator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.Iterator;

import javax.xml.XMLConstants;
import javax.xml.transform.Source;
import javax.xml.transform.SourceLocator;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public abstract class InternalFODocument extends DocumentBase {

	/**
	 * Subclasses choose the font factory and destination manager; for example,
	 * InternalFODocument_PDF passes a new FontFactory and a PDF destination manager.
	 */
	public InternalFODocument(FontFactory f, DestinationManager dm) 
	{
		super(f, dm);
	}

    /**
     * Named images keyed by their lower-cased name, filled by addNamedImage and read by
     * getNamedImage, so lookups ignore case.
     */
    private GenericMap _namedImages = new GenericMap();

    /**
     * Created with the document; initialiseRenderer hands it the current rendering context and
     * render finishes its PDF file.
     */
    protected Renderer _renderer = new Renderer();
    
	// try and set the _baseURI_XML string from the xml file name run parameter
	
    private void tryAndSetBaseURI_XML(InputStream a_FO_stream)
    {
    	if (a_FO_stream == null)
    		return;
    	
    	boolean setFromParameters = true;
    	
    	if (setFromParameters)
    	{
    		RenderingContext rc = getRC();
    		
    		if (rc != null)
    		{
    			final String the_xml_file_name = "xml-file-name";
    		    String xmlfn = rc.getRunParameter(the_xml_file_name);
    			if (xmlfn != null)
    			{
    				if (!IOHelper.isPathRooted(xmlfn))
    				{
    					xmlfn = IOHelper.makeRooted(xmlfn);
    				}
    				// only the path part is used as the base uri
    				xmlfn = IOHelper.stripFileNameLeavingPath(xmlfn);
    				setBaseURI_XML(xmlfn, false);
    			}
    		}
    	}
    }
    
    /**
     * Used for plain input without a stylesheet. A configured BaseURI_XML setting takes precedence
     * and is pushed onto the base URI list; otherwise the run parameter is consulted. Processing
     * then continues with no stylesheet.
     */
    private void generateStreams(InputStream fo_stream, OutputStream pdf_stream, boolean close_output_stream)
    {        
        // set the base uri. This is the path part of the name of the file that contains the XML being processed
    	
    	// if no base uri is configured, try and derive one from the run parameters
    	
    	if (StringHelper.empty(_rc.Settings.BaseURI_XML))
    	{
    		tryAndSetBaseURI_XML(fo_stream);
    	}
    	else
    	{
    		_baseURI_XML.push_back(_rc.Settings.BaseURI_XML);
    	}
    	
    	// A null stylesheet stream selects the branch that reads fo_stream without any XSLT
    	// transform.
    	generateStreams(fo_stream, null, pdf_stream, close_output_stream, null);            
    }

    /**
     * Processes the file at filename into a PDF at destination_filename. The name is recorded as a
     * run parameter first so generateStreams can derive a base URI from it when none is
     * configured. Any failure, including a missing input file, surfaces as a RuntimeException
     * wrapping the cause.
     */
    public void generate(String filename, String destination_filename)
    {
    	RenderingContext rc = getRC();
    	if (rc != null)
    	{
    		final String the_xml_file_name = "xml-file-name";
    		rc.setRunParameter(the_xml_file_name, filename);
    	}
    	
        setBaseURI_XML_IfPathIsRooted(filename);
    	
        try
        {
            FileInputStream document_stream = new FileInputStream(filename);

            FileOutputStream PDF_stream = new FileOutputStream(destination_filename);
            
            // the output stream is opened here, so have it closed when done
            
            generateStreams(document_stream, PDF_stream, true);
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }            
    }
    
    /**
     * close_output_stream decides whether pdf_stream is closed once the PDF has been written.
     */
    public void generate(InputStream fo_stream, OutputStream pdf_stream, boolean close_output_stream)
    {        
    	generateStreams(fo_stream, pdf_stream, close_output_stream);
    }
    
    /**
     * With a stylesheet stream the XML goes through XSLT before layout; no stylesheet parameters
     * are passed.
     */
    public void generate(InputStream xml_stream, InputStream xsl_stream, OutputStream pdf_stream, boolean close_output_stream)
    {        
    	generateStreams(xml_stream, xsl_stream, pdf_stream, close_output_stream, null);
    }

    /**
     * Entries in parameters become stylesheet parameters; an entry with a null key or null value
     * is skipped.
     */
    public void generate(InputStream xml_stream, InputStream xsl_stream, OutputStream pdf_stream, boolean close_output_stream, Hashtable parameters)
    {        
    	generateStreams(xml_stream, xsl_stream, pdf_stream, close_output_stream, parameters);
    }    

    /**
     * Takes a precompiled Templates instead of a stylesheet stream, and a Source whose own system
     * id governs how relative references resolve.
     */
    public void generate(Source xml_stream, Templates templates, OutputStream pdf_stream, boolean close_output_stream, Hashtable parameters)
    {        
    	generateStreams(xml_stream, templates, pdf_stream, close_output_stream, parameters);
    }
    
    /**
     * Finishes the renderer's PDF file; initialiseRenderer supplies the context it works with.
     */
    public void render()
    {
        _renderer.endPDFFile();
    }
    
    public void initialiseRenderer() 
    {
        _renderer.initialise(getRC());
    }
        
    public Renderer getRenderer() 
    {
        return _renderer;
    }
    
    /**
     * Reads the whole stream into memory in 64 KB chunks and stores the bytes under the
     * lower-cased key. An empty stream stores nothing, and a read error is logged with the map
     * left unchanged. The stream is not closed here.
     */
    public void addNamedImage(String key, InputStream stream)
    {
        if (key == null || stream == null)
        {
            Logger.getLogger().severe("cannot call addNamedImage with null key or stream");
            return;
        }
        
        byte[] result = null;
        
        ByteArrayOutputStream mem_stream = new ByteArrayOutputStream();
        
        final int BUFFER_SIZE = 64 * 1024;
        
        byte[] temp = new byte[BUFFER_SIZE];
        
        int lastRead = 0;
        
        try
        {
            lastRead = stream.read(temp, 0, BUFFER_SIZE);
            
            // read returns -1 at end of stream, which ends the loop.
            while (lastRead > 0)
            {
            	mem_stream.write(temp, 0, lastRead);
                lastRead = stream.read(temp, 0, BUFFER_SIZE);
            }

            result = mem_stream.toByteArray();
            
            if (result != null && result.length > 0)
            {
                _namedImages.put(key.toLowerCase(), result);
            }
        }
        catch (IOException ex)
        {
            Logger.getLogger().severe(new StringBuffer().append("IOException reading image ").append(ex.getMessage()).toString());
        }
    }
        
    /**
     * Stores the array under the lower-cased key; unlike the stream version, an empty array is
     * stored too.
     */
    public void addNamedImage(String key, byte[] image)
    {
        if (key == null || image == null)
        {
            Logger.getLogger().severe("cannot call addNamedImage with null key or stream");
            return;
        }
                
        _namedImages.put(key.toLowerCase(), image);
    }
    
    /**
     * Lower-cases the name to match how keys are stored, so "Logo.PNG" finds an image added as
     * "logo.png". Returns null for a null or unknown name.
     */
    public byte[] getNamedImage(String filename)
    {
        if (filename == null)
            return null;
        
        return (byte[]) _namedImages.get(filename.toLowerCase());        
    }
        
	public int getPageCount()
	{
		return getPagesCreated();
	}

	public void ForcePDFVersion(String new_version)
	{
		super.ForcePDFVersion(new_version);
	}

    /**
     * Core pipeline for stream input. It points the context at pdf_stream and initialises its
     * renderer. It then either feeds xml_stream straight to an IntermediateFormatCreator or, when
     * xsl_stream is given, transforms the XML into a temporary file and feeds that file instead.
     * On a transform failure it logs the error, then either rethrows it wrapped (when
     * ThrowRuntimeExceptions is set) or returns before any PDF is created.
     */
    private void generateStreams(InputStream xml_stream, InputStream xsl_stream, OutputStream pdf_stream, boolean close_output_stream, Hashtable xsl_params)
    {                    
    	RenderingContext rc = getRC();
    	
    	// set the destination stream to be processed by this document
    	
        rc.setDestinationStream(pdf_stream);

        rc.initialiseRenderer();

        getPDFRC().getAssembler();
        
        IntermediateFormatCreator intermediate_format_creator = null;
        
        File swap_file = null;
    	String xsl_swap_file_name = null;
    	    	
    	if (xsl_stream == null)
    	{				        	        	        	        		
    		// create an intermediate_format_creator that uses the xml stream as the input stream
    		
    		intermediate_format_creator = new IntermediateFormatCreator(this, xml_stream);
    	}
    	else
    	{
    		Logger.getLogger().info("doing XSLT transform");
    		FileOutputStream tempStream = null;

    		try 
            {		            	
    		   // the transformation result is written to a temporary file which is removed on completion
    			
    		   ITemporaryFileManager manager = rc.getTemporaryFileManager();
    			
    		   // If the configured manager returns a null name, a default manager supplies one
    		   // instead.
    		   xsl_swap_file_name = manager.getFileName();
             if (xsl_swap_file_name == null)
     				xsl_swap_file_name = new DefaultTemporaryFileManager().getFileName();
 				            	
     				String msgname = xsl_swap_file_name;
            	
        			// DeleteTempFilesOnExit only changes the log message here.
        			if (rc.Settings.DeleteTempFilesOnExit)
        				msgname += " (will be deleted)";
        			
        			Logger.getLogger().info(new StringBuffer().append("doing XSLT transform to temp file ").append(msgname).toString());
            		            		
	    	        tempStream = new FileOutputStream(xsl_swap_file_name);
	    	          
	    	        String base_url = rc.getDocument().getBaseUri_XSL();

	    	        // ensure we have the relevant path info in the base url
	    	        
	    	        if (!IOHelper.isPathRooted(base_url))
	    	        	base_url = IOHelper.makeRooted(base_url);
	    	        	
	    	        base_url = IOHelper.stripFileNameLeavingPath(base_url);
    	        
	    	        // ensure we have a fully qualified url, so we can resolve paths etc in imports and includes and imageloaders.                    	
	    	        
	    	        base_url = IOHelper.makeQualified(base_url);
	    	        
	    	        // The base URL becomes the stylesheet's system id, so relative xsl:import,
	    	        // xsl:include and document() references resolve against the stylesheet's
	    	        // folder.
	    	        StreamSource xsl_source = new StreamSource(xsl_stream, base_url);
    	        
	    	        String xmlBaseURL = null;
	    	        
	    	        // the xml base url comes from the document's list of xml base uris
	    	        
	    	    	GenericList bases = rc.getDocument().getBaseUri_XML();
	    	    	
	    	    	StreamSource xml_source = null;
			        	
	    	    	// With no recorded base URIs, the XML source gets no system id at all.
	    	    	if (bases == null || bases.size() < 1)
	    	    	{
	    	    		xml_source = new StreamSource(xml_stream);
					}
	        		else
	        		{
	        			// if there's only one entry, that's what we want, otherwise it'll be the last one

	        			if (bases.size() == 1)
	        			{
	        				xmlBaseURL = (String) bases.getAt(0);
	        			}
	        			else
	        			{
	        				// With several base URIs the last one wins; for example, the list [a,
	        				// b] gives b. A null last entry leaves xmlBaseURL null.
	        				String value = (String) bases.getAt(bases.size() - 1);
	        				if (value != null)
	        				{
	        					xmlBaseURL = value;
	        				}
	        			}
	        		}    
	        		
	        		// without a base url the xml source gets no system id
        	        
	        		if (xml_source == null)
	        		{			        	        
		        		if (xmlBaseURL == null)
		    	        {
		    	        	xml_source = new StreamSource(xml_stream);
		    	        }
		    	        else
		    	        {
		    	        	// ensure we have the relevant path info in the base url
		    	        	
		    	        	if (!IOHelper.isPathRooted(xmlBaseURL))
		    	        		xmlBaseURL = IOHelper.makeRooted(xmlBaseURL);
		    	        	
		    	        	// strip the file name from the URL, leaving the path; a folder is the path itself
		    	        	
		    	        	if (!xmlBaseURL.endsWith("/") && new File(xmlBaseURL).isDirectory())
		    	        		xmlBaseURL += "/";
		    	        	// Appending a slash to a directory name first means the strip keeps
		    	        	// that directory rather than its parent.
		    	        	xmlBaseURL = IOHelper.stripFileNameLeavingPath(xmlBaseURL);
		    	        	
		    	        	// ensure we have a fully qualified url, so we can resolve paths etc.
		    	        	
		    	        	xmlBaseURL = IOHelper.makeQualified(xmlBaseURL);

		    	        	xml_source = new StreamSource(xml_stream, xmlBaseURL);
		    	        }
	        		}

	        		// Each call parses xsl_source into a new Transformer, built from a factory
	        		// that restricts external DTD access.
	        		Transformer transformer = newTransformerFactory().newTransformer(xsl_source);
	        					            
				    if (xsl_params != null && xsl_params.size() > 0)
				    {
				    	for (Iterator itr = xsl_params.keySet().iterator(); itr.hasNext();)
				    	{
				    		// Keys must be Strings; any other key type throws ClassCastException,
				    		// which the RuntimeException handler below reports as a failed
				    		// transform.
				    		String key = (String) itr.next();
				    		if (key != null)
				    		{
				    			Object value = xsl_params.get(key);
				    			if (value != null)
				    			{
				    				transformer.setParameter(key, value);
				    			}
				    		}
				    	}
				    }
				    
					transformer.transform(xml_source, new StreamResult(tempStream));
		
					// The stream is closed before the file is reopened for reading, so all of the
					// transform output is in the file.
					tempStream.close();
		
					// Only a successful transform assigns the creator, and the finally block uses
					// that as its success flag.
					intermediate_format_creator = new IntermediateFormatCreator(this, new FileInputStream(xsl_swap_file_name));
	                Logger.getLogger().info("XSLT transform completed");
            }
            catch (TransformerException e)
            {
            	Logger.getLogger().severe(new StringBuffer().append("XSLT Transformation failed ").append(e.getMessage()).toString());
            	SourceLocator locator = e.getLocator();
            	if (locator != null)
            	{
            		final String msg1 = "system id of exception locator is [";
            		String the_msg = new StringBuffer().append(msg1).append(locator.getSystemId()).append("],line [").append(locator.getLineNumber()).append("]").toString();
            		Logger.getLogger().severe(the_msg);
            	}
            	if (rc.Settings.ThrowRuntimeExceptions)
            		throw new RuntimeException(e);
            	return;
            }
	        catch (IOException e)
	        {
	        	Logger.getLogger().severe(new StringBuffer().append("XSLT Transformation failed ").append(e.getMessage()).toString());
	        	if (rc.Settings.ThrowRuntimeExceptions)
	        		throw new RuntimeException(e);
	        	return;
	        }
	    	catch (RuntimeException e)
	    	{
	    		Logger.getLogger().severe(new StringBuffer().append("XSLT Transformation failed ").append(e.getMessage()).toString());
	        	if (rc.Settings.ThrowRuntimeExceptions)
	        		throw new RuntimeException(e);
	        	return;
	    	}
	    	finally
	    	{
	    		// A null creator means the transform failed, so the partly written temporary file
	    		// is closed and deleted here unless KeepFOFile is set. On success,
	    		// commonCreationAndClose removes it instead.
	    		if (intermediate_format_creator == null)
	    			discardSwapFile(tempStream, rc.Settings.KeepFOFile ? null : xsl_swap_file_name);
	    	}
    	}	    	    	
    	
    	commonCreationAndClose(rc, intermediate_format_creator, close_output_stream, pdf_stream, xsl_swap_file_name, null);            
    }
    
    /**
     * Builds a factory with external DTD access restricted where the processor supports it. A
     * processor that rejects the attribute throws IllegalArgumentException, which is logged, and
     * the factory is returned without the restriction.
     */
    private static TransformerFactory newTransformerFactory()
    {
    	TransformerFactory factory = TransformerFactory.newInstance();
    	try
    	{
    		// external DTDs and entities are not loaded; stylesheet imports and includes still resolve
    		factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
    	}
    	catch (IllegalArgumentException e)
    	{
    		Logger.getLogger().info("XSLT processor does not support restricting external DTD access");
    	}
    	return factory;
    }

    /**
     * Closes the stream and deletes the file, ignoring failures of either step so cleanup cannot
     * hide the original error. A null argument skips its step.
     */
    private static void discardSwapFile(OutputStream stream, String file_name)
    {
    	if (stream != null)
    	{
    		try { stream.close(); } catch (Exception e) {}
    	}
    	if (file_name != null)
    	{
    		try { IOHelper.deleteFile(file_name); } catch (Exception e) {}
    	}
    }

    /**
     * Same flow as the stream-based XSLT path, but it always transforms. No base URL is computed,
     * so the Source's own system id governs resolution of relative references.
     */
    private void generateStreams(Source xml_source, Templates templates, OutputStream pdf_stream, boolean close_output_stream, Hashtable xsl_params)
    {                    
    	RenderingContext rc = getRC();
    	
    	// set the destination stream to be processed by this document
    	
        rc.setDestinationStream(pdf_stream);

        rc.initialiseRenderer();

        getPDFRC().getAssembler();
        
        IntermediateFormatCreator intermediate_format_creator = null;
        
        File swap_file = null;
    	String xsl_swap_file_name = null;
    	    	
		Logger.getLogger().info("doing XSLT transform");
		FileOutputStream tempStream = null;

		try 
        {		            	
			// the transformation result is written to a temporary file which is removed on completion
			
			ITemporaryFileManager manager = rc.getTemporaryFileManager();
			
			xsl_swap_file_name = manager.getFileName();
            if (xsl_swap_file_name == null)
    				xsl_swap_file_name = new DefaultTemporaryFileManager().getFileName();
				            	
				String msgname = xsl_swap_file_name;
            	
    			if (rc.Settings.DeleteTempFilesOnExit)
    				msgname += " (will be deleted)";
    			
    			Logger.getLogger().info(new StringBuffer().append("doing XSLT transform to temp file ").append(msgname).toString());
            		            		
    	        tempStream = new FileOutputStream(xsl_swap_file_name);
    	          
    	        String xmlBaseURL = null;

    	    	rc.getDocument().getBaseUri_XML();
    	        			        	        						        					        							    			    	
        		// Templates can produce many transformers; a fresh one per call keeps parameters
        		// from one run out of the next.
        		Transformer transformer = templates.newTransformer();

			    if (xsl_params != null && xsl_params.size() > 0)
			    {
			    	for (Iterator itr = xsl_params.keySet().iterator(); itr.hasNext();)
			    	{
			    		String key = (String) itr.next();
			    		if (key != null)
			    		{
			    			Object value = xsl_params.get(key);
			    			if (value != null)
			    			{
			    				transformer.setParameter(key, value);
			    			}
			    		}
			    	}
			    }
							
				transformer.transform(xml_source, new StreamResult(tempStream));
	
				tempStream.close();
	
				intermediate_format_creator = new IntermediateFormatCreator(this, new FileInputStream(xsl_swap_file_name));
                Logger.getLogger().info("XSLT transform completed");
        }
        catch (TransformerException e)
        {
        	Logger.getLogger().severe(new StringBuffer().append("XSLT Transformation failed ").append(e.getMessage()).toString());
        	SourceLocator locator = e.getLocator();
        	if (locator != null)
        	{
        		final String msg1 = "system id of exception locator is [";
        		String the_msg = new StringBuffer().append(msg1).append(locator.getSystemId()).append("],line [").append(locator.getLineNumber()).append("]").toString();
        		Logger.getLogger().severe(the_msg);
        	}
        	if (rc.Settings.ThrowRuntimeExceptions)
        		throw new RuntimeException(e);
        	return;
        }
        catch (IOException e)
        {
        	Logger.getLogger().severe(new StringBuffer().append("XSLT Transformation failed ").append(e.getMessage()).toString());
        	if (rc.Settings.ThrowRuntimeExceptions)
        		throw new RuntimeException(e);
        	return;
        }
    	catch (RuntimeException e)
    	{
    		Logger.getLogger().severe(new StringBuffer().append("XSLT Transformation failed ").append(e.getMessage()).toString());
        	if (rc.Settings.ThrowRuntimeExceptions)
        		throw new RuntimeException(e);
        	return;
    	}
    	finally
    	{
    		// Same cleanup rule as the stream path: only a failed transform discards the file
    		// here.
    		if (intermediate_format_creator == null)
    			discardSwapFile(tempStream, rc.Settings.KeepFOFile ? null : xsl_swap_file_name);
    	}
    	
    	commonCreationAndClose(rc, intermediate_format_creator, close_output_stream, pdf_stream, xsl_swap_file_name, null);            
    }
   	
    /**
     * Finishes a run in a fixed order. The input is read into intermediate form and the document
     * is created. Only then is the context terminated, the output stream closed and the temporary
     * files removed. Callers here reach it only with a non-null creator, since a failed transform
     * returns first. Close and delete errors are swallowed.
     */
    private void commonCreationAndClose(RenderingContext rc, IntermediateFormatCreator intermediate_format_creator, boolean close_output_stream, OutputStream pdf_stream, String xsl_swap_file_name, OutputStream out_stream)
    {         	
    	PDFCreator creator = new PDFCreator();
    	
		intermediate_format_creator.readXMLIntoIntermediateForm(rc);

		// we can only use this if we embed the fonts.
		
		if (!rc.Settings.EmbedTrueTypeFonts)
			rc.Settings.SubsetFonts = false;

	    creator.createDocument(rc);
	        
		rc.terminate();
		
		// For example, generate(String, String) passes true because it opened the output file
		// itself.
		if (close_output_stream)
		{
			try { pdf_stream.close(); } catch (Exception e) {}
		}
		        
		// A swap file name exists only after an XSLT transform. KeepFOFile keeps the file and logs
		// its name; otherwise the file is deleted.
		if (xsl_swap_file_name != null)
		{
			if (out_stream != null)
			{
				try { out_stream.close(); } catch (Exception e) {}
				out_stream = null;
			}
			
			try { if (rc.Settings.KeepFOFile)
       			{
       				Logger logger = Logger.getLogger();
       				logger.info("did not delete transformation result ");
       				logger.info(xsl_swap_file_name);
       		  	}
       			else
       				IOHelper.deleteFile(xsl_swap_file_name);
			}
			catch (Exception e) {}
		}

		creator.deleteTempFile(rc);		
    }

	/**
	 * Each of these setters forwards to the rendering context and does nothing when there is none.
	 */
	public void setTemporaryFileManager(ITemporaryFileManager temporaryFileManager) 
	{
		if (_rc != null)
		_rc.setTemporaryFileManager(temporaryFileManager);
	}

	public void setProgressCallback(IProgressCallback cb) 
	{
	    if (_rc != null)
		_rc.setProgressCallback(cb);
	}	

	public void setURIResolver(URIResolver resolver) 
	{
	    if (_rc != null)
		_rc.setURIResolver(resolver);
	}

}
