/*
 * Holds three separator strings, each null until a caller assigns it.
 */
package system.globalization;

public class NumberFormatInfo {

    public String NumberDecimalSeparator;
    public String NumberGroupSeparator;
    public String PercentDecimalSeparator;

}
