/*
 * Base SAX handler for parsers that need only element names and attributes. On each start it saves
 * the current default namespace on a stack, takes a new one from any xmlns attribute, builds the
 * element name, copies the attributes into the protected _attributes map and calls
 * startElementImpl. On each end it builds the name, restores the saved namespace and calls
 * endElementImpl. When the ibex.verbose system property is 'true', each start is logged with the
 * subclass name and a per-instance sequence number.
 */
package ibex4.xml;

import ibex4.collections.GenericMap;
import ibex4.logging.Logger;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public abstract class LoggingParser extends DefaultHandler
{
    /**
     * Each new parser takes the current value as its _sequence and increments it, so the first
     * instance logs 0 and the next 1.
     */
    private static long _sequenceBase = 0;
    private long _sequence = 0;

    private boolean _verbose = false;

    /////////////////////////////////////////////
    public LoggingParser() 
    {
        super();        
        _verbose = "true".equals(System.getProperty("ibex.verbose"));
        _sequence = _sequenceBase++;
    }

    private String _defaultNamespace;
    private Stack _namespaceStack = new Stack();


    /**
     * Pushing before any replacement lets endElement restore the namespace in force outside this
     * element; an element without xmlns keeps its parent's namespace.
     */
    public void startElement(String uri, String localName, String qName, Attributes attrs) throws SAXException
    {
         // Cache the namespace attribute for later if present.                
         _namespaceStack.push(_defaultNamespace);
         String namespace = attrs.getValue("xmlns");
         if(namespace != null && namespace.length() > 0)
         {
             _defaultNamespace = namespace;
         }
         String elementName = getXercesCompatible(localName, qName);         
         convertAttributesToMap(attrs);
         
         if(verbose())
         {
            Logger.getLogger().info("[parser="+getClass().getName()+"," + _sequence + "]" + elementName);
         }
         startElementImpl(elementName);
    }    
    
    protected boolean verbose()
    {
        return _verbose;
    }
    
    /////////////////////////////////////////////
    public abstract void startElementImpl(String elementName) throws SAXException;

    /////////////////////////////////////////////
    public abstract void endElementImpl(String elementName) throws SAXException;
    
    /////////////////////////////////////////////
    protected GenericMap _attributes = new GenericMap();

    /////////////////////////////////////////////
    private String getXercesCompatible(String localName, String qName)
    {
        // Under the XSL-FO default namespace, 'fo:' is prepended unless the chosen name already
        // contains ':', in which case the buffer is reset; localName 'block' gives 'fo:block', and
        // qName 'x:block' stays 'x:block'.
        StringBuffer buff = new StringBuffer();                
        if (_defaultNamespace != null && 
              _defaultNamespace.length() > 0 && "http://www.w3.org/1999/XSL/Format".equals(_defaultNamespace))
        {
            buff.append("fo:");
        }                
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

    /////////////////////////////////////////////
    public void endElement(String uri, String localName, String qName) throws SAXException
    {
        // The name is built before the pop, so it uses the same default namespace as the matching
        // start event.
        String elementName = getXercesCompatible(localName, qName);
        if(!_namespaceStack.isEmpty())
            _defaultNamespace = (String)_namespaceStack.pop();
        endElementImpl(elementName);
    }

    /////////////////////////////////////////////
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

    
}
