/*
 * Turns the SAX events of an XML document into a flat, ordered sequence of nodes in an
 * IntermediateFormat. Each element start, element end and run of text becomes one addXMLNode call
 * tagged with a numeric kind. Text that arrives in several characters callbacks is buffered and
 * flushed as a single text node just before the next element start or end, so text always sits
 * between the right element nodes. setRC supplies the rendering context passed with every node, so
 * it is set before parsing, as IntermediateFormatCreator does.
 */
package ibex4.xml;

import ibex4.collections.GenericMap;
import ibex4.intermediateformat.IntermediateFormat;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.StringHelper;
import ibex4.utils.helpers.XMLHelper;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class IntermediateFormatCreationParser extends DefaultHandler implements Locator
{  
        
    
    ///////////////////////////////////////////////////////////////
    private IntermediateFormat _inter = null;        
    private String _defaultNamespace;        
    /**
     * The same map object is cleared and refilled on every start element and passed to addXMLNode
     * each time.
     */
    private GenericMap _attributes = new GenericMap();   
    private StringBuffer _accumulated_characters = new StringBuffer();
    private Locator _locator = null;    
    private RenderingContext _rc = null;    
    
    ///////////////////////////////////////////////////////////////
    public IntermediateFormatCreationParser(IntermediateFormat inter) 
    {
        super();
        _inter = inter;
    }

    ///////////////////////////////////////////////////////////////
    public void setDocumentLocator(Locator arg)        
    {
        _locator = arg;
    }
    
    ///////////////////////////////////////////////////////////////
    public void setRC(RenderingContext rc)
    {
        _rc = rc;
    }
    
    
    ///////////////////////////////////////////////////////////////
    private String getXercesCompatible(String localName, String qName)
    {
        StringBuffer buff = new StringBuffer();

        if(localName == null || localName.length() == 0)
        {
            if(qName.indexOf(":") > -1)
                buff.setLength(0);
            buff.append(qName);
        }
        else
        {
            if(localName.indexOf(":") > -1)
                buff.setLength(0);
            buff.append(localName);
        }
        return buff.toString();     
    }    
    
    ///////////////////////////////////////////////////////////////
    private void convertAttributesToMap(Attributes attrs)
    {
        _attributes.clear();        
        for(int i = 0; i < attrs.getLength(); i++)
        {
            String name = attrs.getLocalName(i);
            if (name == null || name.length() == 0)
                name = attrs.getQName(i);
            if(name!= null && name.length() > 0)                                   
            {
                String value = attrs.getValue(i);                        
                _attributes.put(name, value);       
            }
        }        
    }

    ///////////////////////////////////////////////////////////////
    public void startElement(String uri, String localName, String qName, Attributes attrs) throws SAXException
    {
        push_accumulated_characters();
        // FIXME - we probably don't need to store namespace attributes
        
        // Cache the namespace attribute for later if present.                
        // FIXME - we aren't using _defaultNamespace anywhere but we should !
        String namespace = attrs.getValue("xmlns");
        
                        
        convertAttributesToMap(attrs);
        // With no xmlns attribute, the parser's namespace URI is stored in the map under 'xmlns',
        // so the node still carries its namespace. This has to follow convertAttributesToMap,
        // which clears the map. An explicit xmlns attribute is kept as given.
        if(StringHelper.empty(namespace))
        {
            if(!StringHelper.empty(uri))
                _attributes.put("xmlns", uri);        
        }
        if(!StringHelper.empty(namespace))
        {
            _defaultNamespace = namespace;
        }
        
        String elementName = getXercesCompatible(localName, qName);
            
        int line_no = 0;
        int line_pos = 0;
        if(_locator != null)
        {
            line_no = _locator.getLineNumber();
            line_pos = _locator.getColumnNumber();
        }
        String prefix = XMLHelper.getPrefix(elementName);
        String no_prefix = XMLHelper.removePrefix(elementName);
                    
        // node kind 1: element start
        _inter.addXMLNode(_rc, 1, prefix, no_prefix, _attributes, line_no, line_pos, null);
    }

    ///////////////////////////////////////////////////////////////
    public void endElement(String uri, String localName, String qName) throws SAXException
    {
        // Flushing first makes the text inside an element, for example 'abc' in <b>abc</b>, become
        // its own text node ahead of the end node.
        push_accumulated_characters();
        //FIXME - is the localName meant to be namespace prefixed ?
        String prefix = XMLHelper.getPrefix(getXercesCompatible(localName, qName));
        String no_prefix = XMLHelper.removePrefix(getXercesCompatible(localName, qName));
        // node kind 2: element end
        _inter.addXMLNode(_rc, 2, prefix, no_prefix, null, 0,0, null);
    }

    ///////////////////////////////////////////////////////////////
    public void characters(char[] chars, int start, int len) throws SAXException
    {   
        // Text is only collected here, and push_accumulated_characters emits it later; callbacks
        // delivering 'Hel' and then 'lo' produce one text node 'Hello'.
        if(len == 0)
            return;   
        String string = new String(chars, start, len);
        
        // many characters callbacks can happen for one node
        // so accumalate these characters until an element is started or ending
        // then add the string to the list.
        _accumulated_characters.append(string);        
    }
    /**
     * An empty buffer returns early, so adjacent tags produce no empty text nodes. The buffer is
     * cleared after each flush, so no text is emitted twice.
     */
    private void push_accumulated_characters()
    {
        if(_accumulated_characters.length() == 0)
            return;
        String string = _accumulated_characters.toString();
        // node kind 3: text
        _inter.addXMLNode(_rc, 3, null, null, null, 0, 0, string);
        _accumulated_characters.setLength(0);        
    }

    public int getColumnNumber()
    {
        if(_locator == null)
            return 0;
        return _locator.getColumnNumber();   
    }

    public int getLineNumber()
    {
        if(_locator == null)
            return 0;
        return _locator.getLineNumber();           
    }

    public String getPublicId()
    {
        if(_locator == null)
            return "";
        return _locator.getPublicId();              
    }

    public String getSystemId()
    {
        if(_locator == null)
            return "";
        return  _locator.getSystemId();   
    }
    
    public int getLinePosition()
    {
        return getColumnNumber();
    }

}
