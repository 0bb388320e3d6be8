/*
 * Wraps a java.util.Date reference that is stored and returned unchanged and starts as null.
 */
package ibex4.utils;

import java.util.Date;

public class DateTime
{
    private Date _javaDate;

    public java.util.Date getJavaDate()
    {
        return _javaDate;
    }
    public void setDate(java.util.Date d)
    {
        _javaDate = d;
    }
}
