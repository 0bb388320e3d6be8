/*
 * An abstract inline that stores a long byte offset; setByteOffset returns the same object so it
 * can be chained, and the offset reads as zero until it is set.
 */
package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

public abstract class FOInlineWithByteOffsetForIndexing extends FOInline {



    private long _byte_offset;

    public FOInlineWithByteOffsetForIndexing(RenderingContext rc) {
        super(rc);
    }

    public FOInlineWithByteOffsetForIndexing setByteOffset(long off) {
        _byte_offset = off;
        return this;
    }

    public long getByteOffset() { return _byte_offset; }
}
