/*
 * Integer codes for a transformation basis, running from parent_object (0) through the page
 * viewport area to the two containing reference area variants.
 */
package ibex4.constants;

public class transformation_basis
{
    public static final int parent_object = 0;
    public static final int page_viewport_area = 1;
    public static final int containing_reference_area = 2;
    public static final int containing_reference_area_including_normals = 3;
}
