/*
 * Holds the PDF ShadingType numbers 1 to 7 that each shading subclass writes; the private
 * constructor stops instances from being made.
 */
package ibex4.destinations.pdf.maths.shading;

public class ShadingTypes
{
    private ShadingTypes()
    {
    }

    public static final int FUNCTION_BASED = 1;
    public static final int AXIAL = 2;
    public static final int RADIAL = 3;
    public static final int FREE_FORM_GOURAUD_SHADED_TRIANGLE_MESHES = 4;
    public static final int LATTICE_FORM_GOURAUD_SHADED_TRIANGLE_MESHES = 5;
    public static final int COONS_PATCH_MESHES = 6;
    public static final int TENSOR_PRODUCT_PATCH_MESHES = 7;
    
    
}
