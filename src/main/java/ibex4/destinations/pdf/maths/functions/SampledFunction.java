/*
 * Writes a type 0 (sampled) PDF function. The constructor records the sample table description:
 * size, bits per sample, interpolation order, encode and decode arrays, filters and sample data.
 * addEntries writes these as dictionary keys and appends the sample stream last. Optional keys are
 * left out when unset.
 */
package ibex4.destinations.pdf.maths.functions;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.Names;
import ibex4.destinations.pdf.primitives.Name;
import ibex4.destinations.pdf.primitives.PrimitiveArrayExpandable;
import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.destinations.pdf.primitives.PrimitiveString;
import ibex4.renderer.RenderingContext;

import java.util.Iterator;

public class SampledFunction extends EncodingFunction {
    protected GenericList _size, _decode, _filter;

    /**
     * Both default to 1, and the constructor always overwrites them.
     */
    protected int _bitsPerSample = 1, _order = 1;

    public SampledFunction(GenericList domain, GenericList range, GenericList size, int bitsPerSample, int order, GenericList encodes, GenericList decodes, ibex4.utils.StringBuilder functionDataStream, GenericList filter) {
        _size = size;
        _bitsPerSample = bitsPerSample;
        _order = order;
        _encode = encodes;
        _decode = decodes;
        _functionDataStream = functionDataStream;
        _filter = filter;
        _domain = domain;
        _range = range;
    }

    protected void addEntries(RenderingContext rc) {
        addEntry(Names.FUNCTION_TYPE, new PrimitiveInteger(0));
        appendDomain();
        if (_size != null) {
            appendArray(Names.SIZE, _size);
        }
        appendEncode();
        addEntry(Names.BITS_PER_SAMPLE, new PrimitiveInteger(_bitsPerSample));
        // Order is written only for 1 or 3; any other value leaves the key out.
        if (_order == 1 || _order == 3) {
            addEntry(Names.ORDER, new PrimitiveInteger(_order));
        }
        appendRange();
        if (_decode != null) {
            appendArray(Names.DECODE, _decode);
        }
        // Each filter entry must be a String. A single filter is written as a bare name, and two
        // or more, or an empty list, as an array of names.
        if (_filter != null) {
            int vectorSize = _filter.size();
            if (vectorSize == 1) {
                String filterName = (String) _filter.first();
                addEntry(Names.FILTER, new Name(filterName));
            } else {
                PrimitiveArrayExpandable ex = new PrimitiveArrayExpandable();
                Iterator stritr = _filter.iterator();
                while (stritr.hasNext()) {
                    String str = (String) stritr.next();
                    ex.add(new Name(str));
                }
                addEntry(Names.FILTER, ex);
            }
        }
        // The sample stream and its Length come after all other keys.
        appendStreamAndLength(rc);
    }
}
