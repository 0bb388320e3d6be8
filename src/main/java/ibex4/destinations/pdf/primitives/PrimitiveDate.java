/*
 * Formats a moment as a PDF date string of the form D:YYYYMMDDHHmmSS and writes it through the
 * rendering context together with the containing object. The moment is either the time at
 * construction or a supplied DateTime. Both constructors fill the same buffer in the same field
 * order. The text is fixed at construction, so writing it later does not refresh the time.
 */
package ibex4.destinations.pdf.primitives;

import ibex4.destinations.pdf.PDFObject;
import ibex4.destinations.pdf.Run;
import ibex4.renderer.RenderingContext;
import ibex4.utils.Convert;
import ibex4.utils.DateTime;
import ibex4.utils.helpers.ByteHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class PrimitiveDate extends Primitive
{

    protected ibex4.utils.StringBuilder _contents;

    /**
     * Creates a PrimitiveDate object
     * @param container The containing PDFObject
     */
    public PrimitiveDate(PDFObject container)
    {
        super(container);

        // The calendar uses the default time zone, and no zone offset is appended to the string.
        Date date = new Date();
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);

        _contents = new ibex4.utils.StringBuilder("D:");
        appendZeroFilled(_contents, cal.get(Calendar.YEAR), 4);
        // Calendar months start at 0, so one is added; March gives 03.
        appendZeroFilled(_contents, cal.get(Calendar.MONTH) + 1, 2);
        appendZeroFilled(_contents, cal.get(Calendar.DATE), 2);
        // HOUR_OF_DAY is the 24-hour clock, so 3 pm gives 15.
        appendZeroFilled(_contents, cal.get(Calendar.HOUR_OF_DAY), 2);
        appendZeroFilled(_contents, cal.get(Calendar.MINUTE), 2);
        appendZeroFilled(_contents, cal.get(Calendar.SECOND), 2);

    }

    /**
     * Creates a PrimitiveDate object
     * @param container The containing PDFObject
     * @param specified_date The DateTime object referencing the Date to use
     */
    public PrimitiveDate(PDFObject container, DateTime specified_date)
    {
        super(container);

        Date date = specified_date.getJavaDate();
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);

        _contents = new ibex4.utils.StringBuilder("D:");
        appendZeroFilled(_contents, cal.get(Calendar.YEAR), 4);
        appendZeroFilled(_contents, cal.get(Calendar.MONTH) + 1, 2);
        appendZeroFilled(_contents, cal.get(Calendar.DATE), 2);
        appendZeroFilled(_contents, cal.get(Calendar.HOUR_OF_DAY), 2);
        appendZeroFilled(_contents, cal.get(Calendar.MINUTE), 2);
        appendZeroFilled(_contents, cal.get(Calendar.SECOND), 2);

    }

    /**
     * Pads on the left with zeros up to minLen; for example, 7 with minLen 2 gives 07, while
     * values that are already minLen long or longer are appended unchanged.
     */
    private void appendZeroFilled(ibex4.utils.StringBuilder buff, int baseval, int minLen)
    {
        String tmp = Convert.toString(baseval, ByteHelper.NZFormat);
        int diff = minLen - tmp.length();
        for(int i = 0; i < diff; i++)
        {
            buff.append("0");
        }
        buff.append(tmp);
    }

    /*inherited*/
    public void writeAsPDF(RenderingContext rc)
    {
        if(_contents != null)
        {
            short font_handle = rc.getFallbackFontHandle();

            Run textObject = new Run(12.0f, font_handle, 0L);

            textObject.convertStringToLetters(rc, this._contents, font_handle);

            // The formatted text is passed with the containing object so that the context can
            // write it as that object requires.
            rc.writePotentiallyEncryptedString(getContainingObject(), _contents);
        }
    }

}
