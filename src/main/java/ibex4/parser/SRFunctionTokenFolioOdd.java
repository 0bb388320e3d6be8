/*
 * Evaluates folio-odd() with no operands. It pushes 1 unless the logical page number of the
 * container's rendering context is even, in which case it pushes 0.
 */
package ibex4.parser;

import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

import java.util.Stack;

public class SRFunctionTokenFolioOdd extends SRFunctionToken
{

    public SRFunctionTokenFolioOdd()
    {
        group = 1;
        type = 24;
        precedence = 5;
        chars = "folio-odd";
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
                // Page 3 gives 1 and page 4 gives 0; odd is the default, so with no container or
                // rendering context the result is 1.
                if (page_no % 2 == 0)
                {
                    even = true;
                }
            }
        }
        int tmp_value = 1;
        if (even)
        {
            tmp_value = 0;
        }
        // The value is also written into the token text, for example "folio-odd(0)".
        SRToken result = new SRToken(0, 7,
            "folio-odd(" + tmp_value + ")", tmp_value);
        operands.push(result);
    }
}
