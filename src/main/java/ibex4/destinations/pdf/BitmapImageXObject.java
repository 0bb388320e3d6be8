/*
 * PDF image XObject holding raw bitmap bytes, pixel and mps dimensions and colour flags.
 * writeAsPDF emits a dictionary whose Length matches the data, then the bytes through the possibly
 * encrypting stream writer, and drops the data. getRenderedObjects numbers this object and its
 * additional PDF objects and returns their render records with this image's last.
 */
package ibex4.destinations.pdf;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.interfaces.IWriteOnce;
import ibex4.renderer.RenderingContext;

import java.util.Iterator;

public class BitmapImageXObject extends XObject implements IWriteOnce {
    /**
     * Static counter shared by every instance; each constructor takes the next value.
     */
    private static long _imageCounter = 0;
    private long uniqueNumber;
    private int _widthMps;
    private int _heightMps;
    private int _widthPixels;
    private int _heightPixels;
    private String _fileName;
    private boolean _isColor;
    private boolean _isGrayScale;
    private boolean _isIndexed;
    private byte[] _data;
    
    public void setData(byte[] d) { _data = d; }
    public void setFileName(String s) { _fileName = s; }
    public int getWidthMps() { return _widthMps; }
    public int getHeightMps() { return _heightMps; }
    /**
     * Setting pixels also sets mps at 1000 per pixel, so 300 pixels gives 300000 mps; a later
     * setHeightMps overrides it.
     */
    public void setHeightPixels(int h) { _heightPixels = h; setHeightMps(h*1000);}
    public void setWidthPixels(int w) { _widthPixels = w; setWidthMps(w*1000);}
    public void setHeightMps(int h) { _heightMps = h; }
    public void setWidthMps(int w) { _widthMps = w; }
    public int getHeightPixels() { return _heightPixels; }
    public int getWidthPixels() { return _widthPixels; }
    protected boolean getUsesFonts() { return false;}
    
    public BitmapImageXObject(int objNumber) {
        super(objNumber);
        this.uniqueNumber = _imageCounter++;
    }
    
    public void writeAsPDF(RenderingContext rc) {
        rc.openObject(getNumber());
        
        // Length is added before the map is written so the dictionary describes the bytes that
        // follow; no data gives Length 0 and an empty stream.
        if (_data == null) {
            addEntry(Names.LENGTH,new PrimitiveInteger(0));
        }
        else {
            addEntry(Names.LENGTH, new PrimitiveInteger(_data.length));
        }
        
        rc.startMap();
        writeOutTheEntriesInTheMap(rc); //must hold the dictionary entries (e.g. Width, Height, Filter) for the binary data in the stream
        rc.endMap();
        
        rc.startStream();
        //write out the binary data
        if (_data != null) {
            rc.writeStreamPotentiallyEncrypted(this,_data);
        }
        rc.endStream();
        
        rc.closeObject();
        
        // Because the data is released here, a second writeAsPDF writes Length 0 and an empty
        // stream.
        _data = null; //release the memory
    }
    
    public GenericList getRenderedObjects(RenderingContext rc) {        
        GenericList list = new GenericList();
        // Number 0 means unnumbered; only then is a new number drawn from the context's numberer.
        if (getNumber() == 0) {
            setNumber(rc.getObjectNumberer().getNext());
        }
        
        if (_additionalObjects!=null) {
            Iterator objitr = _additionalObjects.iterator();
            while (objitr.hasNext()) {
                Object obj = objitr.next();
                if (obj instanceof PDFObject) {
                    PDFObject cobj = (PDFObject)obj;
                    if (cobj.getNumber() == 0) {
                        cobj.setNumber(rc.getObjectNumberer().getNext());
                    }
                    // Entries that are not PDFObjects are skipped; the rest come before this
                    // image's own record.
                    list.add_range(cobj.getRenderedObjects(rc));
                }
            }
        }
        
        list.push_back(new RenderedObject(rc,this));
        
        return list;
    }
    
    public void setIsColor(boolean b) { _isColor= b;}
    public void setIsGrayScale(boolean b) { _isGrayScale = b;}
    public void setIsIndexed(boolean b) { _isIndexed = b;}

    /**
     * Drops the additional objects and the data before the base class frees its own state.
     */
    public void freeSpace() {
        if (_additionalObjects!=null) {
            _additionalObjects = null;
        }
        
        _data = null;
        super.freeSpace();
    }
    
    public void setColorSpaceToICCDefaultColorSpace(RenderingContext rc) {
        addEntry(Names.COLORSPACE,rc.getPrimitiveReferenceToDefaultColorStream());
    }
}
