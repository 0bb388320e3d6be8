/*
 * Registers the "size" shorthand name; expanding it only logs that the handler is not implemented.
 */
package ibex4.properties.shorthand;

public class SizeProperty extends UnimplementedShortHandProperty
{
    public String getName()
    {
        return getPropertyName();
    }
    public static String getPropertyName()
    {
        return "size";
    }
}
