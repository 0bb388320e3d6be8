package ibex4.destinations.pdf.primitives;

import ibex4.destinations.pdf.PDFObject;
import ibex4.logical.DocumentBase;
import ibex4.utils.DateTime;

/**
 * Utility class for generating primitive PDF objects
 */
public class PrimitiveFactory
{
    private PrimitiveFactory()
    {
    }
    
    /**
     * Generates a PrimitiveString from the specified text
     * @param text The text to use to generate the PrimitiveString
     * @param doc Ignored
     * @param containingObject The PDFOject that will reference this String
     * @return a new PrimitiveString object
     */
    public static PrimitiveString makeString(String text, DocumentBase doc, PDFObject containingObject)
    {
        return new PrimitiveString(containingObject, text);
    }

    /**
     * Generates a PrimitiveString from the specified text, written as Unicode
     * @param text The text to use to generate the PrimitiveString
     * @param doc Ignored
     * @param containingObject The PDFOject that will reference this String
     * @return a new PrimitiveString object
     */
    public static PrimitiveString makeStringUnicode(String text, DocumentBase doc, PDFObject containingObject)
    {
        return new PrimitiveStringUnicode(containingObject, text);
    }

    /**
     * Generates a PrimitiveDate using the current date
     * @param doc Ignored
     * @param containingObject The PDFObject that will reference this Date
     * @return a new PrimitiveDate object
     */
    public static PrimitiveDate makeDate(DocumentBase doc, PDFObject containingObject)
    {
        return new PrimitiveDate(containingObject);
    }

    /**
     * Generates a PrimitiveDate using the specified date
     * @param doc Ignored
     * @param containingObject The PDFObject that will reference this Date
     * @param date_ The DateTime to get the date from
     * @return a new PrimitiveDate object
     */
    public static PrimitiveDate makeDate(DocumentBase doc, PDFObject containingObject, DateTime date_)
    {
        return new PrimitiveDate(containingObject, date_);
    }
}
