/*
 * Parses the XML document stream of an InternalFODocument into the rendering context's
 * IntermediateFormat. readXMLIntoIntermediateForm prepares the intermediate format's temporary
 * file, skips a leading byte order mark, and builds a SAX parser with external entities, external
 * DTD loading and XInclude turned off. It feeds every SAX event to an
 * IntermediateFormatCreationParser and then finalises the intermediate format. The system id and
 * the entity resolver both use the document's most recent XML base URI. Failures are logged and
 * surface as RuntimeExceptions.
 */
package ibex4.xml;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.intermediateformat.IntermediateFormat;
import ibex4.logging.Logger;
import ibex4.logical.InternalFODocument;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.IOHelper;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class IntermediateFormatCreator
{  
    ///////////////////////////////////////////////////////////////////
    private ibex4.utils.StringBuilder _nameCreatingBuffer = new ibex4.utils.StringBuilder();    
    private static final int READ_BUFFER_SIZE = 10240;
        
    /**
     * Wrapped in a BufferedInputStream so that its first bytes can be probed and re-read.
     */
    private InputStream _documentStream;    
    private GenericMap _tmpHashTable = new GenericMap();    
    private InternalFODocument _document = null;
    
    ///////////////////////////////////////////////////////////////////////////////////
    public IntermediateFormatCreator(InternalFODocument document, InputStream documentStream)
    {
        _document = document;
        _documentStream = documentStream;        
    }

    ///////////////////////////////////////////////////////////////////////////////////
    public class CustomResolver implements EntityResolver
    {
        private String _baseUri;
        
        public CustomResolver(String baseUri)
        {
            _baseUri = baseUri;
        }
        
        public InputSource resolveEntity(String publicId, String systemId) 
        {
            if(publicId == null && systemId != null && systemId.startsWith("file://"))
            {
                int pos = systemId.lastIndexOf("/");
                if(pos > 0)
                {
                    String filename = systemId.substring(pos+1);
                    String path = _baseUri + "/" + filename;
                    Logger.getLogger().info("resolved entity " + systemId + " to " + path);
                    InputSource source = new InputSource(path);
                    return source;
                }
                return null;
            }
            return null;                
        }    
    }

    //////////////////////////////////////////////////////////////////////////    
    public void readXMLIntoIntermediateForm(RenderingContext rc)    
    {        
        XMLContext context = new XMLContext();                    
        context.document = _document;
        context.assembler = rc.getAssembler();

        IntermediateFormat inter = rc.getIntermediateFormat();
        // The temporary file is set up before parsing, while finialise runs only after parse
        // returns normally.
        inter.initialiseTempFile(rc);        
        
        try 
        {
            BufferedInputStream biffo = new BufferedInputStream(_documentStream);
            // mark(10) allows reset() after the 3-byte probe. After FF FE or FE FF the third byte
            // belongs to content, so the stream is reset and only the two BOM bytes are read
            // again. With no BOM, or a stream shorter than 3 bytes, reset() returns to the start
            // so the parser sees every byte.
            biffo.mark(10);            
            byte []bytes = new byte[3];
            try
            {
                // skip a UTF-8 byte order mark; a UTF-16 one is consumed, anything else is re-read
                int count = biffo.read(bytes, 0, 3);
                if(count == 3)
                {
                    if(bytes[0] == (byte)0xef && bytes[1] == (byte)0xbb && bytes[2] == (byte)0xbf)
                    {
                        // do nothing
                    }
                    else
                    if (bytes[0] == (byte)0xff && bytes[1] == (byte)0xfe)
                    {
                        biffo.reset();
                        biffo.read(bytes, 0, 2);                        
                    }
                    else
                    if (bytes[0] == (byte)0xfe && bytes[1] == (byte)0xff)
                    {
                        biffo.reset();
                        biffo.read(bytes, 0, 2);                        
                    }
                    else
                    {
                        biffo.reset();
                    }                        
                }
                else
                {
                    biffo.reset();
                }
            }
            catch(Exception e)
            {
                // This wrapped exception is caught by the final RuntimeException handler and
                // logged as an XML Exception.
                throw new RuntimeException(e);
            }                    
                        
            String name = System.getProperty("java.xml.parsers.SAXParserFactory");

           SAXParserFactory factory = SAXParserFactory.newInstance();
           // These two setFeature calls sit outside the inner try, so a factory that rejects them
           // fails the whole read through the outer handlers; only the Xerces load-external-dtd
           // feature may be missing.
           factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
           factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
           try
           {
               factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
           }
           catch(SAXException e)
           {
               // feature not offered by this parser implementation
           }
           factory.setXIncludeAware(false);
           SAXParser saxParser = factory.newSAXParser();
             
           XMLReader reader = saxParser.getXMLReader();

           IntermediateFormatCreationParser parser = 
                  new IntermediateFormatCreationParser(inter);
           
           parser.setRC(rc);                                 
           
           // The base URI is the last entry of the document's XML base list, or null when there is
           // no document or the list is empty. IOHelper then makes it rooted and qualified.
           String baseUri = null;
           if(context.document != null)
           {
               GenericList bases = context.document.getBaseUri_XML();
               if(bases.size() > 0)
               {
                   baseUri = (String)bases.getAt(bases.size()-1);
               }
           }           
           if(!IOHelper.isPathRooted(baseUri))
           {
               baseUri = IOHelper.makeRooted(baseUri);
           }           
           baseUri = IOHelper.makeQualified(baseUri);
    
           reader.setContentHandler(parser);                                         
           reader.setEntityResolver(
                new CustomResolver(baseUri));
           InputSource bsource = new InputSource(biffo);
           bsource.setSystemId(baseUri);
           reader.parse(bsource);    
           
           inter.finialise();
                        
        } 
        catch (SAXException e) 
        {                
            // Each checked exception is logged as severe and wrapped in a RuntimeException; a
            // RuntimeException is logged and rethrown as it is.
            Logger.getLogger().severe("XML Parser Configuration Exception " + e.getMessage());
            throw new RuntimeException(e);
        }
        catch (ParserConfigurationException e) 
        {                
            Logger.getLogger().severe("XML Parser Configuration Exception " + e.getMessage());    
            throw new RuntimeException(e);
        }                
        catch (IOException e) 
        {                
            Logger.getLogger().severe("XML Parser Configuration Exception " + e.getMessage());    
            throw new RuntimeException(e);
        }                
        catch(RuntimeException e)
        {
            Logger.getLogger().severe("XML Exception " + e.getMessage());
            throw e;
        }
            
    }    
    
}
