/*
 * Evaluates folio-even() with no operands. It pushes 1 when the logical page number of the
 * container's rendering context is even, and 0 otherwise.
 */
package ibex4.parser;

import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

import java.util.Stack;

public class SRFunctionTokenFolioEven extends SRFunctionToken
{

    public SRFunctionTokenFolioEven()
    {
        group = 1;
        type = 23;
        precedence = 5;
        chars = "folio-even";
    }

    @Override
    public void evaluate(ShiftReduceParser parser, Stack operands)
    {
        boolean even = false;
        ObjectWithAttributes container = parser.getContainer();
        if (container != null)
        {
            RenderingContext rc = container.getRC();
            if (rc != null)
            {
                int page_no = rc.getPageNumberLogical();
                // Page 4 gives 1 and page 3 gives 0; with no container or rendering context, even
                // stays false and the result is 0.
                if (page_no % 2 == 0)
                {
                    even = true;
                }
            }
        }
        int tmp_value = 0;
        if (even)
        {
            tmp_value = 1;
        }
        // The value is also written into the token text, for example "folio-even(1)".
        SRToken result = new SRToken(0, 7,
            "folio-even(" + tmp_value + ")", tmp_value);
        operands.push(result);
    }
}
