/*
 * Adds an Encode array to functions that refer to a list of sub-functions, building a default [0
 * 1] pair per sub-function when none was supplied.
 */
package ibex4.destinations.pdf.maths.functions;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.Names;

public abstract class EncodingFunction extends AbstractFunction {
    protected GenericList _encode, _functions;

    protected void appendEncode() {
        if (_encode != null) {
            appendArray(Names.ENCODE, _encode);
        } else {
            // Without an explicit Encode, _functions must be set. Three functions give [0 1 0 1 0
            // 1].
            int vectorSize = _functions.size();
            float values[] = new float[vectorSize * 2];
            int offset = 0;
            for (int i = 0; i < vectorSize; i++) {
                values[offset++] = 0f;
                values[offset++] = 1f;
            }
            appendArray(Names.ENCODE, values);
        }
    }
}
