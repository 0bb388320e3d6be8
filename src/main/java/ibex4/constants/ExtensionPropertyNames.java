package ibex4.constants;

/// <summary>
/// Extension Properties for XSL Attribute Set.
/// </summary>
public class ExtensionPropertyNames
{
    public final static String CONTENT_BACKGROUND_COLOR = "tx:content-background-color";
}
