/*
 * A procedure-set array that starts with the PDF and Text names already added.
 */
package ibex4.destinations.pdf.primitives;

import ibex4.destinations.pdf.Names;

public class ProcSet extends PrimitiveArrayExpandable
{
    public ProcSet()
    {
        add(Names.PDF);
        add(Names.TEXT);
    }
}
