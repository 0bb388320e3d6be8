/*
 * Supplies PDF-specific rendering services on top of RenderingContext, working on two inherited
 * maps that act as per-context caches. Logical fonts are turned into physical PDF font objects on
 * first request and reused after that. Images get an image XObject once, and can be wrapped in a
 * transparency-group form XObject that paints that image. createImageXObjectIfNeeded must run for
 * an image before getTransparencyGroupForImage, which reads the image's XObject and its name.
 */
package ibex4.renderer;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.destinations.pdf.BitmapImageXObject;
import ibex4.destinations.pdf.Catalog;
import ibex4.destinations.pdf.EncryptorRevision2;
import ibex4.destinations.pdf.ImageXObjectFactory;
import ibex4.destinations.pdf.Names;
import ibex4.destinations.pdf.ObjectNumberer;
import ibex4.destinations.pdf.PDFGroupEntry;
import ibex4.destinations.pdf.PDFTransparencyGroupXObject;
import ibex4.destinations.pdf.XObject;
import ibex4.destinations.pdf.fonts.FontObjectFactory;
import ibex4.destinations.pdf.primitives.IndirectReference;
import ibex4.destinations.pdf.primitives.PrimitiveArrayOfInts;
import ibex4.destinations.pdf.primitives.PrimitiveDictionary;
import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.destinations.pdf.primitives.ProcSet;
import ibex4.destinations.pdf.primitives.ResourcesDictionary;
import ibex4.fonts.BoldFontShim;
import ibex4.fonts.FontFactory;
import ibex4.interfaces.ILogicalFont;
import ibex4.interfaces.ILogicalFontRO;
import ibex4.interfaces.IPhysicalFont;
import ibex4.logical.DocumentBase;
import ibex4.logical.LogicalImage;

import java.util.Iterator;

public class PDFRenderingContext extends RenderingContext {
	
	public PDFRenderingContext(ObjectNumberer on,DocumentBase doc,EncryptorRevision2 enc,Catalog cat,Assembler assembler,FontFactory fontfact) {
		super(on, doc, enc, cat, assembler, fontfact);
	}

	public  GenericMap getImageToXObjectMap() {
		return _logical_image_to_xobject_image_or_transparency_group; 		
	}

	public GenericMap getLogicalFonts() {
		return _logicalToPhysicalFontMap;
	}

	/**
	 * Resolves the handle through getFont, then uses the cache-backed overload below.
	 */
	public IPhysicalFont getPhysicalFontFromLogicalFont(RenderingContext rc,short font_handle) {
		ILogicalFont font = getFont(font_handle);
		return this.getPhysicalFontFromLogicalFont(rc,font);
	}

	/**
	 * A BoldFontShim is unwrapped first, so the shim and its real font share one cache entry and
	 * one physical font object. On a miss, the font object is built by FontObjectFactory and
	 * stored, so every later call for the same font returns that same instance.
	 */
	public IPhysicalFont getPhysicalFontFromLogicalFont(RenderingContext rc,ILogicalFontRO font) {
		if(font instanceof BoldFontShim) {
			BoldFontShim bfs = (BoldFontShim)font;
			font = bfs.getRealFont();
		}
		IPhysicalFont result = (IPhysicalFont)_logicalToPhysicalFontMap.getObject(font);
		if(result != null) {
			return result;
		}
		result = FontObjectFactory.create(rc,font);
		_logicalToPhysicalFontMap.setObject(font,result);
		return result;
	}

	/**
	 * Does nothing if the image already has an XObject, so repeated calls are harmless.
	 * setNumberIfZero keeps any object number already assigned. Clearing the raw data after the
	 * XObject is built leaves the XObject as the image's only content.
	 */
	public void createImageXObjectIfNeeded(LogicalImage image) {
		XObject image_xobject = image.getXObject();
		if(image_xobject == null) {
			image_xobject = ImageXObjectFactory.create(this,image);
			image_xobject.setNumberIfZero(getObjectNumberer());
			image.setData(null);
			image.setXObject(image_xobject);
		}
	}

	public void setImageToXObjectMapping(LogicalImage image,XObject image_or_group) {
		_logical_image_to_xobject_image_or_transparency_group.setObject(image,image_or_group);
	}

	/**
	 * Returns the group cached for the image if there is one. A newly built group is not stored
	 * here, so callers store it with setImageToXObjectMapping.
	 */
	public PDFTransparencyGroupXObject getTransparencyGroupForImage(LogicalImage image) {
		PDFTransparencyGroupXObject group = null;
		group = (PDFTransparencyGroupXObject)_logical_image_to_xobject_image_or_transparency_group.getObject(image);
		if(group != null) {
			return group;
		}
		group = new PDFTransparencyGroupXObject(getObjectNumberer().getNext());
		// Identity matrix, so the form's content draws in the form's own unscaled space.
		int[] matrix_ints = new int[] { 1,0,0,1,0,0 };
		PrimitiveArrayOfInts ints = new PrimitiveArrayOfInts(matrix_ints);
		PDFGroupEntry group_entry = new PDFGroupEntry();
		group_entry.addEntry(Names.S,Names.TRANSPARENCY);
        // PDF/X output uses DeviceCMYK as the group colour space. Otherwise the group refers to
        // the default colour stream.
        if(getCreatingPDFXFile()) {
			group_entry.addEntry(Names.CS,Names.DEVICECMYK);
		}
		else {
			group_entry.addEntry(Names.CS,this.getPrimitiveReferenceToDefaultColorStream());
		}
		
		XObject image_x_object = image.getXObject();
		group.setImageXObject(image_x_object);
		
		ResourcesDictionary group_resources = new ResourcesDictionary();
		ProcSet proc_set = group_resources.getProcSet();

		// bounding box in PDF points, converted from millipoints
		int[] bbox_ints = new int[] {0,0,1,1};
		// For example, 72000 millipoints times 0.001 gives a width of 72 points. The cast
		// truncates any fraction.
		bbox_ints[2] = (int)(image.getWidthMpsF() * 0.001F); 
		bbox_ints[3] = (int)(image.getHeightMps() * 0.001F); 		
		PrimitiveArrayOfInts bbox = new PrimitiveArrayOfInts(bbox_ints);
		group
		.addEntry(Names.MATRIX,ints)
		.addEntry(Names.TYPE,Names.XOBJECT)
		.addEntry(Names.SUBTYPE,Names.FORM)
		.addEntry(Names.FORMTYPE,new PrimitiveInteger(1))
		.addEntry(Names.BBOX,bbox)
		.addEntry(Names.RESOURCES,group_resources);
		group.addEntry(Names.GROUP,group_entry);
		PrimitiveDictionary xobject_dict = new PrimitiveDictionary();

		proc_set
		.add(Names.IMAGEC)
		.add(Names.IMAGEB)
		.add(Names.IMAGEI);

		group_resources.addEntry(Names.PROCSET,proc_set);

		xobject_dict.addEntry(image_x_object.getName(),new IndirectReference(image_x_object));
		// Extra bitmap XObjects attached to the image are also listed in the group's resources, so
		// content that names them can resolve them. Entries of any other type are skipped.
		if(image_x_object instanceof BitmapImageXObject) {
			BitmapImageXObject xo = (BitmapImageXObject)image_x_object;
			GenericList additionals = xo.getAdditionalObjects();
			if(!GenericList.empty(additionals)) {
				Iterator titr = additionals.iterator();
				while(titr.hasNext()) {
					Object t = titr.next();
					if(t instanceof BitmapImageXObject) {
						BitmapImageXObject sub = (BitmapImageXObject)t;
						xobject_dict.addEntry(sub.getName(),new IndirectReference(sub));
					}
				}
			}
		}
		group_resources.addEntry(Names.NAME_XOBJECT,xobject_dict);
		// The content stream paints the image by its resource name with the Do operator.
		group.append("/").append(image_x_object.getName().getValue()).append(" Do");
		
		return group;
	}

	/**
	 * This context always asks for the logical page to be deleted when the page ends.
	 */
	public boolean getDeleteLogicalPageAtEndOfPage() {
		return true;
	}
	

}
