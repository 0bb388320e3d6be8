/*
 * Wraps a byte array with one cursor, `_offset`, which all sequential reads and puts use and then
 * advance. Writes put the most significant byte first. Reads copy the bytes in reverse order into
 * a scratch array before BitConverter converts them. Overloads that take a position either ignore
 * the cursor or save it, write at that position and restore it, so earlier bytes can be patched
 * without disturbing sequential output. The buffer comes from the constructor or from setCapacity,
 * and it must exist before any read or put. pad4 aligns the cursor to a 4-byte boundary.
 */
package ibex4.io;

import ibex4.exceptions.IbexException;
import ibex4.utils.ASCIIEncoding;
import ibex4.utils.BitConverter;

public abstract  class BinaryFile {

    
    private String _fileName;
    /**
     * Backing buffer; it stays null until a non-null stream is passed in or setCapacity is called,
     * and indexing is bounded only by the array itself.
     */
    protected byte _data[] ;
    /**
     * Public, so callers can move the cursor directly and bypass the range check in setOffset.
     */
    public int  _offset = 0;
    
    public String getFileName() { return _fileName; }
    
    public BinaryFile() {
        
    }
    
    public BinaryFile(byte[] stream, String fileName) {
        _fileName = fileName;
        
        // With a null stream, _data stays unset: getCapacity returns 0 and any read or put throws
        // until setCapacity allocates a buffer.
        if ( stream != null)
            this._data = stream;
    }
    
    public long readUnsignedLong32() {
        byte[] tmp = new byte[4];
        // The four bytes at the cursor are copied in reverse order, so bytes 01 02 03 04 reach
        // BitConverter as 04 03 02 01.
        tmp[0] = _data[_offset + 3 ];
        tmp[1] = _data[_offset + 2 ];
        tmp[2] = _data[_offset + 1 ];
        tmp[3] = _data[_offset];
        long result = BitConverter.ToUInt32(tmp, 0);
        
        // The cursor advances only after the copy succeeds, so reading past the end throws with
        // `_offset` unchanged.
        _offset += 4;
        return result;
    }
    
    public long readSignedLong32() {
        byte[] tmp = new byte[4];
        tmp[0] = _data[_offset + 3 ];
        tmp[1] = _data[_offset + 2 ];
        tmp[2] = _data[_offset + 1 ];
        tmp[3] = _data[_offset];
        long result = BitConverter.ToInt32(tmp, 0);
        
        _offset += 4;
         return result;
    }
    
     public void setFileName(String s) {
        _fileName = s;
    }
    
     /**
      * Java bytes are signed, so negative values are shifted into 0..255: byte -1 (0xFF) returns
      * 255 and -128 returns 128.
      */
     protected int  readUnsignedByte() {
        byte buf  = _data[ _offset++];
        if ( buf < 0) {
            return buf + 256;
        } else {
            return buf;
        }
    }
     
    public byte  readByte() {
        byte buf  = _data[ _offset++];
        return buf;
    }
     
    public int readUnsignedShort16() {
        byte[] tmp = new  byte[2];
        tmp[0] = _data[_offset + 1];
        tmp[1] = _data[_offset];
        int result =  BitConverter.ToUInt16(tmp, 0);
        _offset += 2;
        return result;
    }
    
     /**
      * Reads at an explicit position and never touches the cursor, unlike the overload without an
      * argument.
      */
     public int readUnsignedShort16(int pos) {
        byte[] tmp = new  byte[2];
        tmp[0] = _data[pos + 1];
        tmp[1] = _data[pos];
        int result =  BitConverter.ToUInt16(tmp, 0);
        return result;
    }
     
    public int readSignedShort16() {        
        byte[] tmp = new  byte[2];
        tmp[0] = _data[_offset + 1];
        tmp[1] = _data[_offset];
        int result = BitConverter.ToInt16(tmp, 0);
        _offset += 2;
        return result;
    }
    
    public byte[] getData() { return _data;}
    
    public byte [] readBytes(int len) {
        byte[] buff = new byte[len];
        // arraycopy throws if fewer than len bytes remain, and in that case the cursor is not
        // advanced.
        System.arraycopy(_data, _offset, buff, 0, len);        
        _offset+=len;
        return buff;
    }
    
 
    
    public int getCapacity() {
        if (_data == null) return 0;
        return  _data.length;
    }
    
    public void setOffset(int p) {
        
        // p may equal _data.length, which is the end position where the next put would fail; _data
        // must already be allocated.
        if (p<0 || p> _data.length) {
            throw new IbexException("attempted to set _data position to invalid value");
        }
        _offset = p;
    }
    
    public int getOffset() { return  _offset;}
    
    public void setCapacity(int n) {
        try {
            // Replaces the buffer with n zero bytes, discarding any earlier contents, but leaves
            // the cursor where it was.
            _data = new byte[n] ;
        }
        catch (OutOfMemoryError e) {
             throw e;
        }
    }
    
    public void putByte(byte b) {    
            _data[_offset] = b;
            _offset++;
    }
    
    public void putByte(int pos, byte value) {
        int save =  _offset;
        _offset = pos;
        putByte(value);
        _offset = save;
    }

    public void putUShort(int s) {
            // Only the low 16 bits are kept, high byte first: 0x1234 is written as 0x12 then 0x34.
            byte b1 = (byte)((s >> 8) &0xFF);
            byte b2 = (byte)(s & 0xFF);
            putByte(b1); putByte(b2);            
    }
   
    public void putUShort(int pos, int s) {
        int save =  _offset;
        _offset = pos;
        byte b1 = (byte)((s >> 8) &0xFF);
        byte b2 = (byte)(s & 0xFF);
        putByte(b1); putByte(b2);
        _offset = save;
    }
    
    public void putULong(int s) {
        // Writes most significant first: 0x01020304 becomes 01 02 03 04.
        byte b1 = (byte)(s >> 24 &0xFF);
        byte b2 = (byte)(s >> 16 &0xFF);
        byte b3 = (byte)(s >> 8 &0xFF);
        byte b4 = (byte)(s & 0xFF);
        putByte(b1);putByte(b2);putByte(b3);putByte(b4);
    }
    
    public void putULong(int pos, int value) {
        int save =  _offset;
        _offset = pos;
        putULong(value);
        _offset = save;
    }
    
    public void putString(String arg) {
        try {
            // Writes one byte per char at the cursor. If this throws, for example on a null arg or
            // too little room, the exception is dropped and the cursor stays put.
            ASCIIEncoding.ASCII.GetBytes(arg, 0, arg.length(), _data, _offset);
            _offset += arg.length();
        }
        catch(Exception e) {
            
        }
    }
   
    public void putString(int pos, String arg) {
        int save =  _offset;
        _offset = pos;
        putString(arg);
        _offset = save;
    }
    

    // pads with zero bytes up to the next multiple of 4
    public void pad4() {
        // The trailing % 4 turns the aligned case into zero: offset 10 gives (4-2)%4 = 2 zero
        // bytes, and offset 12 gives 0.
        int padSize =  (4 - _offset % 4) % 4;
        for(int i = 0; i< padSize;i++)
            {     putByte( (byte)0); }
    }



}
