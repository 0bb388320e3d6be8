package ibex4.utils.metadata;

import ibex4.constants.XMLNamespaceURIs;
import ibex4.exceptions.IbexException;
import ibex4.logging.Logger;
import ibex4.renderer.RenderingContext;
import ibex4.utils.Convert;
import ibex4.utils.DateTime;
import ibex4.utils.helpers.ByteHelper;
import ibex4.versioning.XVersion;

import java.io.CharArrayReader;
import java.io.Reader;
import java.io.StringWriter;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;

import javax.xml.namespace.NamespaceContext;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;

/**
 * A helper class for metadata that makes the following changes
 * 
 * - update the metadata dates
 * - update the producer
 * - check whether title, author and description are present

 */

public class MetadataHelper {
	
    
	/*
	 *	XML Example
	 * 
	<x:xmpmeta
		xmlns:x="adobe:ns:meta/">

		<rdf:RDF xmlns:rdf="http://www.w3.org/1999/02/22-rdf-syntax-ns#">

			<rdf:Description rdf:about=""
				xmlns:xmp="http://ns.adobe.com/xap/1.0/">
				<xmp:CreatorTool>Microsoft® Word 2013</xmp:CreatorTool>
				<xmp:CreateDate>2016-03-16T16:39:15Z</xmp:CreateDate>
				<xmp:ModifyDate>2016-03-16T13:58:23+01:00</xmp:ModifyDate>
				<xmp:MetadataDate>2016-03-16T13:58:23+01:00</xmp:MetadataDate>

			</rdf:Description>

			<rdf:Description rdf:about=""
				xmlns:xmpMM="http://ns.adobe.com/xap/1.0/mm/">
				<xmpMM:DocumentID>uuid:0EDE80A0-1588-4ABF-8BBD-358501CC150D</xmpMM:DocumentID>
			</rdf:Description>

			<rdf:Description rdf:about=""
				xmlns:dc="http://purl.org/dc/elements/1.1/">
				<dc:format>application/pdf</dc:format>
				<dc:title>
					<rdf:Alt>
						<rdf:li xml:lang="x-default">IBEX</rdf:li>
					</rdf:Alt>
				</dc:title>
				<dc:creator>???</dc:creator>
			</rdf:Description>

			<rdf:Description rdf:about=""
				xmlns:pdf="http://ns.adobe.com/pdf/1.3/">
				<pdf:Producer>Microsoft® Word 2013</pdf:Producer>
			</rdf:Description>

			<rdf:Description rdf:about="" xmlns:pdfaid="http://www.aiim.org/pdfa/ns/id/">
				<pdfaid:part>2</pdfaid:part>
				<pdfaid:conformance>A</pdfaid:conformance>
			</rdf:Description>
		</rdf:RDF>
	
	</x:xmpmeta>

		
	 * */

    public class MyNamespaceContext implements NamespaceContext {
    	NamespaceContext default_nsc = null;
    	public MyNamespaceContext(NamespaceContext def) {
    		default_nsc = def;
    	}
    	
	    public String getNamespaceURI(String prefix) {
	        if (prefix.equals("rdf")) return XMLNamespaceURIs.RDF;
	        if (prefix.equals("dc")) return XMLNamespaceURIs.DC;
	        if (prefix.equals("xml")) return "http://www.w3.org/XML/1998/namespace";
	        return "";
	    }
	
	    public String getPrefix(String namespace) {
	        if (namespace.equals(XMLNamespaceURIs.RDF)) return "rdf";
	        if (namespace.equals(XMLNamespaceURIs.DC)) return "dc";
	        return null;
	    }
	
	    public Iterator getPrefixes(String namespace) {
	        return null;
	    }
    }

    
	private String _content;
	private Document _xml_doc;
	private RenderingContext _rc;

	public MetadataHelper(RenderingContext rc) { _rc = rc; }
	public void setContent(String content) { _content = content; }

	public void initialiseDOM() {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			if(!factory.isNamespaceAware()) {
				factory.setNamespaceAware(true);
			}
			// do not resolve external entities or DTDs
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Reader reader = new CharArrayReader(_content.toCharArray());
			_xml_doc = builder.parse(new InputSource(reader));
		} catch(Exception ex) {
			_xml_doc = null;
	        Logger.getLogger().severe("error loading pdf/a xml:" + ex.getMessage());
		}
	}
	
	private Element getRDFRDFElement() {
		if ((_rc!=null)&&(_xml_doc!=null)) {
	        NodeList list = _xml_doc.getElementsByTagNameNS(XMLNamespaceURIs.RDF, "RDF");
	        if ((list==null)||(list.getLength()==0)) {
	        	// MUST have an rdf:RDF element
    	        Logger.getLogger().warning("could not find <rdf:RDF xmlns:rdf=" + XMLNamespaceURIs.RDF);
    	        return null;
	        } else {
				// possible to have multiple rdf:RDF, only the first is used
		        Node found = list.item(0);
    	        if (found.getNodeType() == Node.ELEMENT_NODE) {
    	        	Element rdf_rdf_element = (Element) found;
    	        	return rdf_rdf_element;
    	        } else {
    	        	return null; // really did not expect to get here
    	        }
	        }
		}
		return null;
	}

	private void appendZeroFilled(ibex4.utils.StringBuilder buff, int baseval, int minLen) {
		String tmp = Convert.toString(baseval, ByteHelper.NZFormat);
		int diff = minLen - tmp.length();
		for (int i=0;i<diff;i++) buff.append("0");
		buff.append(tmp);
	}
	
	private void setDateOnElement(Element element) {
		// <xmp:CreateDate>2016-03-16T16:39:15+01:00</xmp:CreateDate>
    	DateTime now = _rc.getCreationDateTime();
    	Date d = now.getJavaDate();
		ibex4.utils.StringBuilder buff = new ibex4.utils.StringBuilder();

		Calendar cal = new GregorianCalendar(); 
        cal.setTime(d);
        appendZeroFilled(buff, cal.get(Calendar.YEAR), 4);
        buff.append("-");
        appendZeroFilled(buff, cal.get(Calendar.MONTH)+1, 2);
        buff.append("-");
        appendZeroFilled(buff, cal.get(Calendar.DAY_OF_MONTH), 2);
        buff.append("T");
        appendZeroFilled(buff, cal.get(Calendar.HOUR_OF_DAY), 2);
        buff.append(":");
        appendZeroFilled(buff, cal.get(Calendar.MINUTE), 2);
        buff.append(":");
    	appendZeroFilled(buff, cal.get(Calendar.SECOND), 2);
    	int ms = cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
    	// time zones west of UTC have a negative offset
    	if (ms < 0) {
    		buff.append("-");
    		ms = -ms;
    	} else {
    		buff.append("+");
    	}
    	int sec = ms/1000;
    	int min = sec/60;
    	int hour = min/60;
    	appendZeroFilled(buff, hour, 2);
    	// remove hours
    	int mins = min - (hour*60);
    	buff.append(":");
    	appendZeroFilled(buff, mins, 2);
    	
    	setTextContent(element, buff.toString());
		
	}
	
	private void setTextContent(Element element, String content) {
		// remove all children and add a text node with the given content
		Node child;
		while((child=element.getFirstChild())!=null) {
			// not convinced there is not a better way
			element.removeChild(child);
		}
    	if ((content != null) && (content.length() > 0)) {
    		Text textNode = element.getOwnerDocument().createTextNode(content);
    		element.appendChild(textNode);
    	}		
	}
	
	private void updateDate(String element_name, String element_uri) {
		if ((_rc!=null)&&(_xml_doc!=null)) {
	    	// handles metadata creation + modification dates in the same way
	        NodeList list = _xml_doc.getElementsByTagNameNS(element_uri, element_name);
	        if ((list==null)||(list.getLength()==0)) {
    	        Logger.getLogger().info("did not find " + element_name + ", adding it");
    	        
    	        Element rdf_rdf_element = getRDFRDFElement();
    	        if (rdf_rdf_element!=null) {
		        	Element container = _xml_doc.createElementNS(XMLNamespaceURIs.RDF, "rdf:Description");
		        	addRDFAboutAttribute(container);
		        	Element date_element = _xml_doc.createElementNS(XMLNamespaceURIs.XMP, "xmp:" + element_name);
					setDateOnElement(date_element);
					container.appendChild(date_element);
			        rdf_rdf_element.appendChild(container);
    	        }
	        } else {
	        	// might have more than one node. If this is the case, only the first is updated
	        	if (list.getLength()>1) {
	        		Logger.getLogger().warning("found more than one " + element_name + " nodes");
	        	}
		        Node node = list.item(0);
    	        if (node.getNodeType() == Node.ELEMENT_NODE) {
    	        	Element element = (Element) node;
					setDateOnElement(element);
    	        }
	        }
		}
	}
	
	public void updateCreationDate() {
		updateDate("CreateDate", XMLNamespaceURIs.XMP); 
	}
	public void updateModificationDate() {
		updateDate("ModifyDate", XMLNamespaceURIs.XMP); 
	}
	
	private void addRDFAboutAttribute(Element container) {
		if (container!=null) {
        	Attr new_attribute = _xml_doc.createAttributeNS(XMLNamespaceURIs.RDF, "rdf:about");
        	container.setAttributeNode(new_attribute);
        }		
	}
	
	public void updateProducer() {
		// <pdf:Producer>Microsoft® Word 2013</pdf:Producer>
		if ((_rc!=null)&&(_xml_doc!=null)) {
	        NodeList list = _xml_doc.getElementsByTagNameNS(XMLNamespaceURIs.PDF, "Producer");
	        if ((list==null)||(list.getLength()==0)) {
    	        Logger.getLogger().info("did not find pdf:Producer, adding it");
    	        
    	        Element rdf_rdf_element = getRDFRDFElement();
    	        if (rdf_rdf_element!=null) {
		        	Element container = _xml_doc.createElementNS(XMLNamespaceURIs.RDF, "rdf:Description");
		        	addRDFAboutAttribute(container);
		        	Element producer_element = _xml_doc.createElementNS(XMLNamespaceURIs.PDF, "pdf:Producer");
					setTextContent(producer_element, XVersion.getInfoVersion());
					container.appendChild(producer_element);
			        rdf_rdf_element.appendChild(container);
    	        }
	        } else {
	        	// might have more than one node. If this is the case, only the first is updated
	        	if (list.getLength()>1) {
	        		Logger.getLogger().warning("found more than one pdf:Producer nodes");
	        	}
	        	Node node = list.item(0);
    	        if (node.getNodeType() == Node.ELEMENT_NODE) {
    	        	Element element = (Element) node;
        			setTextContent(element, XVersion.getInfoVersion());	
        		}
	    	}
	    }
	}
	
	/**
	 * Checks if we have an XPath expression in the XML
	 * @param expression Xpath expression to check for existence
	 * @return true if found, else false
	 */
	private boolean getXPathExpressionIsFound(String expression) {
		if ((_rc!=null)&&(_xml_doc!=null)) {
			try {
				XPathFactory factory = XPathFactory.newInstance();
		    	XPath xpath = factory.newXPath();
		    	NamespaceContext cs = xpath.getNamespaceContext();
		    	xpath.setNamespaceContext(new MyNamespaceContext(cs));
		    	XPathExpression expr = xpath.compile(expression);
		    	Object result = expr.evaluate(_xml_doc.getDocumentElement(), XPathConstants.BOOLEAN);
		    	Boolean barf = (Boolean) result;
		    	return barf.booleanValue();
	    	} catch (Exception ex) {
	    		throw new IbexException(ex);
	    	}
		}
		return false;
	}
	
	/**
	 * Returns a boolean indicating if we have a "titles / alt / list item attribute = x-default" element
	 * @return True if <dc:title><rdf:Alt><rdf:li xml:lang="x-default"> exists
	 */
	public boolean getTitleIsInXML() {
		return getXPathExpressionIsFound("//dc:title/rdf:Alt/rdf:li[@xml:lang = 'x-default']");
	}
	
	/**
	 * Indicates whether we have author information in there - children of "//dc:creator/rdf:Seq/rdf:li"
	 * @return true if dc:creator exists with children
	 */
	public boolean getIsAuthorInXML() {
		return getXPathExpressionIsFound("//dc:creator/rdf:Seq/rdf:li");
	}
	
	/**
	 * Check if we have (or not) a description field in the dc metadata
	 * @return true or false
	 */
	public boolean getSubjectIsInXML() {
		return getXPathExpressionIsFound("//dc:description/rdf:Alt/rdf:li[@xml:lang = 'x-default']");
	}
	
	/**
	 * Returns the modified content in string form
	 * @return the serialized XML, or null if no document was loaded
	 */
	public String getContent() {
		if (_xml_doc==null) {
			return null;
		} else {
			try {
				Transformer transformer = TransformerFactory.newInstance().newTransformer();
				transformer.setOutputProperty(OutputKeys.INDENT, "no");
				transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
				StreamResult result = new StreamResult(new StringWriter());
				DOMSource source = new DOMSource(_xml_doc);
				transformer.transform(source, result);
				String xmlString = result.getWriter().toString();
				return xmlString;
			} catch(Exception ex) {
				throw new IbexException(ex);
			}
		}
	}
}
