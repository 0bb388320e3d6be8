/*
 * Reads a configuration XML file, registers the fonts it lists with a FontDatabase and passes a
 * license runtime key on. LoggingParser turns each SAX start event into a startElementImpl call,
 * with the element's attributes already copied into the inherited _attributes map. A font element
 * with name and file attributes becomes one addFont call, and a license element with a runtime-key
 * attribute sets the key on Generator. When a required attribute is missing, a warning is logged
 * and the element is skipped instead of stopping the parse.
 */
package ibex4.xml;

import ibex4.fontdatabase.FontDatabase;
import ibex4.licensing.Generator;
import ibex4.logging.Logger;
import ibex4.utils.helpers.StringHelper;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/** this class helps read config xml files and add the font information to the font map */
public class FontDatabaseParser extends LoggingParser
{  
    
    ///////////////////////////////////////////////////////////////
    private FontDatabase _database = null;        
    /**
     * Set by the SAX parser through setDocumentLocator; while it is null the position getters
     * return 0 or an empty string.
     */
    private Locator _locator = null;
    
    ///////////////////////////////////////////////////////////////
    public FontDatabaseParser(FontDatabase fdb) 
    {
        super();
        _database = fdb;
    }

    ///////////////////////////////////////////////////////////////
    public void setDocumentLocator(Locator arg)        
    {
        _locator = arg;
    }

    ///////////////////////////////////////////////////////////////
    public void startElementImpl(String elementName) throws SAXException
    {        
        // Element names are compared exactly, so a prefixed name such as 'fo:font', which
        // LoggingParser produces under the XSL-FO default namespace, matches neither branch.
        if("license".equals(elementName))
        {
            if(!_attributes.contains("runtime-key"))
            {         
                Logger.getLogger().warning("error in config file <license> element must have a runtime-key attribute");
                return;
            }
            String key = (String)_attributes.getString("runtime-key");                
            Generator.setRuntimeKey(key);
        }
        if("font".equals(elementName))
        {
            if(!_attributes.contains("name"))
            {         
                Logger.getLogger().warning("error in config file <font> element must have a name attribute");
                return;
            }

            if(!_attributes.contains("file"))
            {         
                Logger.getLogger().warning("error in config file <font> element must have a file attribute");
                return;
            }

            String name = (String)_attributes.getString("name");          
            String file = (String)_attributes.getString("file");          
            String pfm = (String)_attributes.getString("pfm");     

            // Each flag accepts only the exact, case-sensitive values 'true', 'yes' or the
            // attribute's own name ('bold' here, 'italic' below). Any other value, such as 'false'
            // or 'TRUE', or a missing attribute, leaves the flag false.
            boolean bold = false;
            if(_attributes.contains("bold"))
            {
                String v = (String)_attributes.getString("bold");
                if("true".equals(v))
                    bold = true;
                if("yes".equals(v))
                    bold = true;
                if("bold".equals(v))
                    bold = true;
            }
            boolean italic = false;
            if(_attributes.contains("italic"))
            {
                String v = (String)_attributes.getString("italic");
                if("true".equals(v))
                    italic = true;
                if("yes".equals(v))
                    italic = true;
                if("italic".equals(v))
                    italic = true;
            }
            // When pfm is not empty it is passed through with a final false; otherwise pfm is
            // passed as null with a final true. For example file='a.pfb' pfm='a.pfm' calls
            // addFont(name, "a.pfb", "a.pfm", bold, italic, false).
            if(!StringHelper.empty(pfm))
            {
                _database.addFont(name, file, pfm, bold, italic, false);
            }
            else
            {
                _database.addFont(name, file, null, bold, italic, true);
            }
        }

    }

    ///////////////////////////////////////////////////////////////
    public void endElementImpl(String elementName) throws SAXException
    {
    }

    ///////////////////////////////////////////////////////////////
    public void characters(char[] chars, int start, int len) throws SAXException
    {   
        String string = new String(chars, start, len);
    }

    ///////////////////////////////////////////////////////////////
    public void ignoreableWhitespace(char[] chars, int start, int len) throws SAXException
    {
        System.err.println((new String(chars)));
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


    /**
     * The position getters delegate to the SAX locator, and getLinePosition is the column number
     * under another name.
     */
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
    
    public boolean HasLineInfo()
    {
        return null != _locator;
    }
    public int getLinePosition() 
    { 
        return getColumnNumber();
    }

}
