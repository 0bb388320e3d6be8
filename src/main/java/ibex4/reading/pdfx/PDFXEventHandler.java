/*
 * Reads an ibex pdfx element: it creates a PDFXNode, stores it on the rendering context and pushes
 * it, then fills the context's PDFXInfo from the attributes. The color profile is mandatory and
 * must exist either as given or relative to the first document base URI, and the document is
 * switched to CMYK when it is not already. Any failure is logged and turns PDF/X creation off
 * rather than stopping the read.
 */
package ibex4.reading.pdfx;

import ibex4.collections.GenericList;
import ibex4.formattingobjects.PDFXNode;
import ibex4.logging.Logger;
import ibex4.reading.XMLEvent;
import ibex4.reading.XMLEventHandler;
import ibex4.renderer.PDFXInfo;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.IOHelper;
import ibex4.utils.helpers.StringHelper;

public class PDFXEventHandler extends XMLEventHandler
{
    public void OnStart(RenderingContext rc, XMLEvent evnt)
	{
		PDFXNode pdfx = new PDFXNode(rc);
		rc.setPDFXNode(pdfx);

		pdfx.createProperties(evnt.context, evnt.attrs);

		evnt.context.push(pdfx);

		try
		{
			PDFXInfo info = rc.getPDFXInfo();
	
			info.colorProfileFileName = evnt.attrs.getString("color-profile-file-name");
			// This throw is caught below, so a missing profile name only disables PDF/X output.
			if (StringHelper.empty(info.colorProfileFileName))
				throw new RuntimeException("attribute color-profile-file-name is mandatory when using ibex:pdfx");
	
			GenericList bases = rc.getDocument().getBaseUri_XML();
			String tmp =null;
			if (bases!=null&&bases.size()>0) tmp = (String)bases.first();
	
			final String prefix = "file:///";
			int prefixLen = prefix.length();
			if (tmp!=null&&tmp.startsWith(prefix)) 
				tmp = tmp.substring(prefixLen, tmp.length() - prefixLen + prefixLen);
	
			// For example, p.icc not found is retried as work/docs/p.icc, and if that is missing
			// too the error message shows the joined path.
			if (!IOHelper.FileExists(info.colorProfileFileName))
			{
				info.colorProfileFileName = tmp + "/" + info.colorProfileFileName;
	
				if (!IOHelper.FileExists(info.colorProfileFileName))
					throw new RuntimeException("specified color profile file [" + info.colorProfileFileName + "] does not exist");
			}
	
			int colorspace = rc.getDocumentColorSpace();
			// 2 is the CMYK color space
			if (colorspace != 2)
			{
				Logger.getLogger().info("setting color space to CMYK to support PDF/X");
				rc.getDocument().setColorSpaceCMYK();
			}
	
			// The four descriptive fields fall back to fixed defaults when absent or empty.
			String reg = evnt.attrs.getString("registry-name");
			if (reg == null || reg.length() == 0)
			{
				reg = "http://www.color.org";
		    	Logger.getLogger().info("defaulting pdf/x registry name to " + reg);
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
	
	        Logger.getLogger().info("creating PDF/X file");
			rc.setCreatingPDFXFile(true);
		}
		catch (Exception ex)
		{
	        Logger.getLogger().warning(ex.getMessage() + " - Cannot create PDF/X file",ex);
	        rc.setCreatingPDFXFile(false);
		}
	}
}
