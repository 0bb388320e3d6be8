/*
 * Marks fonts as built in, ignores Windows names and reports no source file name (null).
 */
package ibex4.fonts;

public abstract class LogicalType1FontBase extends LogicalKernedFont
{
    public boolean isBuiltIn()
    {
        return true;
    }

    public void setWindowsName(String windowsName)
    {
    }

    public abstract String getBaseFont();

    public String getSourceFileName()
    {
        return null;
    }
}
