/*
 * Groups a glyph name with four numeric codes. The constructor takes them in the order std, roman,
 * ansi, pdf, which differs from the order of the fields.
 */
package ibex4.fonts;

public class Pair
{
    public String name;
    public int romanCode;
    public int winAnsiCode;
    public int stdCode;
    public int pdfCode;

    public Pair(String astring, int astd, int aroman, int aansi, int apdf)
    {
        this.name = astring;
        this.romanCode = aroman;
        this.winAnsiCode = aansi;
        this.stdCode = astd;
        this.pdfCode = apdf;
    }
}
