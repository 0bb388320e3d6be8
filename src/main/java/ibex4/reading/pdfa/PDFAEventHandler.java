/*
 * Reads an ibex pdfa element by building a PDFANode, capturing the element's inner XML as a
 * metadata string and recording PDF/A settings from the attributes on the rendering context's
 * PDFAInfo. readMetadata re-serializes that XML by walking a separate PDFAIterator from the
 * element's offset, and escapeAmpersands escapes text and attribute values along the way. Any
 * exception while filling PDFAInfo switches PDF/A output off with a warning instead of failing the
 * read.
 */
package ibex4.reading.pdfa;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.formattingobjects.PDFANode;
import ibex4.intermediateformat.IntermediateFormat;
import ibex4.intermediateformat.PDFAIterator;
import ibex4.logging.Logger;
import ibex4.reading.XMLEvent;
import ibex4.reading.XMLEventHandler;
import ibex4.renderer.PDFAInfo;
import ibex4.renderer.RenderingContext;
import ibex4.utils.DictionaryEntry;
import ibex4.utils.helpers.IOHelper;
import ibex4.utils.helpers.StringHelper;
import ibex4.xml.XMLContext;

import java.util.Iterator;

public class PDFAEventHandler extends XMLEventHandler
{
	public PDFAEventHandler()
	{
	}
	
    public void OnStart(RenderingContext rc, XMLEvent evnt)
	{
		PDFANode pdfa_node = new PDFANode(rc);
		pdfa_node.createProperties(evnt.context, evnt.attrs);

		// the pdfa element contains xml metadata;
		// read it back and keep it unchanged on the node
		IntermediateFormat iform = rc.getIntermediateFormat();
		// The offset is taken while the iterator still stands on the pdfa element, before the skip
		// at the end of this method moves past it.
		long offset = evnt.context.current_itr.getOffsetOfCurrentElement();
		String metadata = readMetadata(iform, offset);
		pdfa_node.setMetadata(metadata);

		rc.setPDFANode(pdfa_node);
		evnt.context.push(pdfa_node);

		try
		{
			PDFAInfo info = rc.getPDFAInfo();
	
			info.color_profile_file_name = evnt.attrs.getString("color-profile-file-name");
			if (StringHelper.empty(info.color_profile_file_name))
		    {
				// the color profile is optional
		    }
	
			GenericList bases = rc.getDocument().getBaseUri_XML();
			String tmp =null;
			if (bases!=null&&bases.size()>0) tmp = (String)bases.first();
	
			final String prefix = "file:///";
			int prefixLen = prefix.length();
			if (tmp!=null&&tmp.startsWith(prefix)) 
				tmp = tmp.substring(prefixLen, tmp.length() - prefixLen + prefixLen);
	
			// A profile name that does not exist as given is retried relative to the base
			// directory, e.g. p.icc becomes work/docs/p.icc.
			if (!StringHelper.empty(info.color_profile_file_name)&&!IOHelper.FileExists(info.color_profile_file_name))
			{
				info.color_profile_file_name = tmp + "/" + info.color_profile_file_name;
	
				if (!IOHelper.FileExists(info.color_profile_file_name))
				{
					// a missing color profile is not an error
				}
			}
			
			rc.getDocumentColorSpace();
	
			// Absent or empty attributes fall back to fixed defaults, so these four PDFAInfo
			// fields are non-null after this block.
			String reg = evnt.attrs.getString("registry-name");
			if (reg == null || reg.length() == 0)
			{
				reg = "http://www.color.org";
		   	Logger.getLogger().info("defaulting pdf/a registry name to " + reg);
			}
			info.registryName = reg;
			
			String inf = evnt.attrs.getString("info");
			if (inf == null || inf.length() == 0 ) inf = "none";
			info.info = inf;
	
			String oci = evnt.attrs.getString("output-condition-identifier");
			if (oci == null || oci.length() == 0 ) oci = "Custom";
			info.outputConditionIdentifier = oci;
	
			String outputCond = evnt.attrs.getString("output-condition");
			if (outputCond == null || outputCond.length() == 0 ) outputCond = "Not specified";
			info.outputCondition = outputCond;
	
			Logger.getLogger().info("creating PDF/A file");
			rc.setCreatingPDFAFile(true);
		}
		catch (Exception ex)
		{
			// A failure leaves the node stored and pushed but switches PDF/A creation off.
			Logger.getLogger().warning(ex.getMessage() + " - Cannot create PDF/A file",ex);
			rc.setCreatingPDFAFile(false);
		}

		//skip everything in this node (after the attributes above are read: skipping reuses the map).
		//the metadata has already been read above.
		//this allows arbitrary xml to exist in the meta data
		evnt.context.current_itr.skipRestOfCurrentElement();
	}
    /**
     * Pops only when a PDFANode is on top, so this end event never removes a node of another type.
     */
    public void OnEnd(RenderingContext rc, XMLContext context)
	{
		if (context.peek() instanceof PDFANode)
			context.pop();
	}

	/**
	 * Rebuilds the XML between the pdfa tags as text. The pdfa start tag itself is dropped, other
	 * start tags are written with their prefix and attributes, end tags with their prefix, and
	 * character data is escaped; reading stops at the pdfa end tag. For example, a start of
	 * x:xmpmeta with no attributes writes <x:xmpmeta>.
	 */
	private String readMetadata(IntermediateFormat iform, long offset)
	{
		PDFAIterator itr = new PDFAIterator(iform, offset, iform.getTempFileFullPath());

		ibex4.utils.StringBuilder pdfa_content = new ibex4.utils.StringBuilder();
		String element_name = null;
		String element_prefix = null;
		String element_characters = null;

	    while (itr.read())
	    {
	    	int type = itr.getType();
	
	        switch (type)
	        {
	            case 0: // start element

	            	if (!"pdfa".equals(itr.getName()))
					{
	            		element_name = itr.getName();
	            		GenericMap attrs = itr.getAttributes();

	            		pdfa_content.append("<");
		            	element_prefix = itr.getPrefix();
	            		if (!StringHelper.empty(element_prefix))
	            			pdfa_content.append(element_prefix).append(":");

	            		pdfa_content.append(element_name);

	            		if (GenericMap.empty(attrs))
	            		{
	            			pdfa_content.append(">");
	            		}
	            		else
	            		{
		    				// Attributes are written in the map's key order, each as name="value"
		    				// with & and < escaped and double quotes turned into &quot;, e.g. a&"b
		    				// becomes a&amp;&quot;b.
		    				Iterator entryitr = attrs.keySet().iterator();
		            		DictionaryEntry entry;
		    				while (entryitr.hasNext())
		    				{
		    					entry = new DictionaryEntry();
		    					entry.Key = entryitr.next();
		    					entry.Value = attrs.get(entry.Key);
		    					String value = this.escapeAmpersands((String)entry.Value);
		    					if (value != null)
		    						value = value.replace("\"", "&quot;");
		    					
			                    pdfa_content.append(" ").append((String)entry.Key).append("=").append("\"").append(value).append("\"");
		    				}
		                    
		                    pdfa_content.append(">");
	            		}
	            	}

	                break;

	            case 1: // end element

	            	itr.getNamespaceURI();
	            	element_prefix = itr.getPrefix();

					// Meeting the pdfa end tag marks the iterator finished and writes nothing, so
					// the wrapper tag does not appear in the metadata.
					if ("pdfa".equals(itr.getName()))
					{
						itr.setFinished(true);
						break;
					}

	                pdfa_content.append("</");

            		if (!StringHelper.empty(element_prefix))
            			pdfa_content.append(element_prefix).append(":");
					pdfa_content.append(itr.getName()).append(">");

	                break;

	            case 2: // characters

	            	element_characters = itr.getCharacters();
	            	element_characters = this.escapeAmpersands(element_characters);
	            	pdfa_content.append(element_characters);

	                break;

	            default:
	                break;
	        }
	    }
		
		String pdfa_template = pdfa_content.toString();
		return(pdfa_template);
	}

	/**
	 * Escapes & to &amp; and < to &lt;, so a<b&c becomes a&lt;b&amp;c; empty input, or input with
	 * neither character, is returned as is without building a new string.
	 */
	private String  escapeAmpersands(String xml)
	{
		if(StringHelper.empty(xml)) return(xml);
		if(xml.indexOf('&') < 0 && xml.indexOf('<') < 0) return(xml);

		ibex4.utils.StringBuilder temp = new ibex4.utils.StringBuilder();
		for (int i = 0; i < xml.length(); ++i)
		{
			char ch = xml.charAt(i);

			if('&' == ch)
				temp.append("&amp;");
			else if('<' == ch)
				temp.append("&lt;");
			else
				temp.append(ch);
		}
                String result = temp.toString();
		return result;
	}
}
