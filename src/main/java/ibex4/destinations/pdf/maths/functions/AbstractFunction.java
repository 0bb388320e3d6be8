/*
 * Shared base for PDF function dictionaries. writeAsPDF first has the subclass add its entries,
 * such as FunctionType, Domain, Range and any type-specific keys, and only then runs the inherited
 * writer. The helpers supply defaults and omit optional keys: Domain falls back to [0 1], and
 * Range is left out when unset. The helpers also write the sample or program stream with its
 * Length.
 */
package ibex4.destinations.pdf.maths.functions;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.Names;
import ibex4.destinations.pdf.maths.shading.MathObject;
import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.ByteHelper;

/**
 * Base class for PDF function objects.
 */
public abstract class AbstractFunction extends MathObject {
    static {
        // Fills the two-element ZERO_ONE array used as the default Domain.
        ZERO_ONE[0] = 0f;
        ZERO_ONE[1] = 1f;
    }

    protected GenericList _domain, _range;

    /**
     * Stream body; stays null for function types that carry no stream.
     */
    protected ibex4.utils.StringBuilder _functionDataStream;

    protected abstract void addEntries(RenderingContext rc);

    public void writeAsPDF(RenderingContext rc) {
        addEntries(rc);
        super.writeAsPDF(rc);
    }

    protected void appendDomain() {
        if (_domain != null) {
            appendArray(Names.DOMAIN, _domain);
        } else {
            appendArray(Names.DOMAIN, ZERO_ONE);
        }
    }

    protected void appendRange() {
        if (_range != null) {
            appendArray(Names.RANGE, _range);
        }
    }

    protected void appendStreamAndLength(RenderingContext rc) {
        if (_functionDataStream == null) {
            // With no stream data, Length 0 is recorded and no stream is written.
            addEntry(Names.LENGTH, new PrimitiveInteger(0));
        } else {
            byte[] data = ByteHelper.getBytes(_functionDataStream);
            // Length is the byte count of the data before any encryption applied while writing.
            addEntry(Names.LENGTH, new PrimitiveInteger(data.length));
            rc.startStream();
            rc.writeStreamPotentiallyEncrypted(this, data);
            rc.endStream();
        }
    }
}
