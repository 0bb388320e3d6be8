package ibex4.utils;

public class ResourceClass {
    
    /**
     * Graphical state text resource.
     */
    public final static String EXTGSTATE = "ExtGState";
    
    public final static String FONT = "Font";
    
    /**
     * Graphics item text resource.
     */
    public final static String XOBJECT = "XObject";
    
    /**
     * Shading text resource.
     */
    public final static String SHADING = "Shading";
    
    /**
     * Pattern text resource.
     */
    public final static String PATTERN = "Pattern";
	
	private ResourceClass() {}
}
