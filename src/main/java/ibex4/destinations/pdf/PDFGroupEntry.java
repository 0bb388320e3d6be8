/*
 * Gives group entries their own type while adding no behaviour to PrimitiveDictionary.
 */
package ibex4.destinations.pdf;

import ibex4.destinations.pdf.primitives.PrimitiveDictionary;

public class PDFGroupEntry extends PrimitiveDictionary
{
}
