package ibex4.destinations.pdf;

import ibex4.collections.TransformationStack;
import ibex4.logical.ObjectWithAttributes;
import ibex4.logical.XY;
import ibex4.regions.FORegion;
import ibex4.regions.MainReferenceArea;

/**
 * Builds the transforms the writers push on the TransformationStack.
 * <p>
 * A transform maps a point of an area's local space onto the page, in
 * mps with y upwards (PDF space). Local space has its origin at the top
 * left corner of the area, x running right and y running up, so a point
 * which the layout places <i>d</i> below the top edge has local y = -d.
 * The identity at the bottom of the stack is the page itself; the page
 * viewport area's before-edge offset of minus the page height moves the
 * origin to the top left corner of the page.
 * <p>
 * Area offsets (allocation_offset_*) are relative to the content
 * rectangle of the parent area, content offsets (content_offset_*,
 * content_origin_offset_*) to the area's own allocation rectangle.
 */
public class TransformationHelper
{
	private TransformationHelper()
	{
	}

	/**
	 * Returns the transform an area is positioned against: the nearest
	 * transform on the stack which matches the area's transform basis
	 * (0 the top of the stack, 1 the page viewport, 2 the containing
	 * reference area, 3 the nearest reference area), else the top of the
	 * stack, else the identity.
	 */
	private static Transform getBasis(TransformationStack tstack, ObjectWithAttributes obj)
	{
		Transform basis = null;
		if (tstack != null)
		{
			if (obj != null)
			{
				basis = tstack.find(obj.transform_basis);
			}
			if (basis == null)
			{
				basis = tstack.peek();
			}
		}
		if (basis == null)
		{
			basis = new Transform(1, 0, 0, 1, 0, 0);
		}
		return basis;
	}

	/**
	 * Returns the top of the stack, or the identity if it is empty.
	 */
	private static Transform getTop(TransformationStack tstack)
	{
		Transform top = tstack == null ? null : tstack.peek();
		if (top == null)
		{
			top = new Transform(1, 0, 0, 1, 0, 0);
		}
		return top;
	}

	/**
	 * Makes the transform for the allocation rectangle of an area: its
	 * origin is the top left corner of the allocation rectangle, placed by
	 * the area's start and before edge offsets against the transform its
	 * basis selects.
	 */
	public static AllocationTransform makeAllocationTransform(TransformationStack tstack, ObjectWithAttributes obj)
	{
		Transform basis = getBasis(tstack, obj);
		AllocationTransform result = new AllocationTransform(basis.m11, basis.m12, basis.m21, basis.m22, basis.dx, basis.dy, obj);
		result.multiply(1, 0, 0, 1, obj.allocation_offset_start_edge, -obj.allocation_offset_before_edge);
		result.fixupExponents();
		return result;
	}

	/**
	 * Makes the transform for the content rectangle of an area, relative to
	 * its allocation transform at the top of the stack. Unrotated content is
	 * offset by the content start and before edge offsets. Rotated content
	 * (reference-orientation) has its origin at the content origin offset,
	 * with the inline direction turned counterclockwise by the content
	 * rotation.
	 */
	public static ContentTransform makeContentTransform(TransformationStack tstack, ObjectWithAttributes obj)
	{
		Transform top = getTop(tstack);
		ContentTransform result = new ContentTransform(top.m11, top.m12, top.m21, top.m22, top.dx, top.dy, obj);
		float degrees = obj.content_rotation_ccw_degrees % 360;
		if (degrees == 0)
		{
			result.multiply(1, 0, 0, 1, obj.content_offset_start_edge, -obj.content_offset_before_edge);
		}
		else
		{
			result.multiply(obj.content_origin_offset_x, -obj.content_origin_offset_y, degrees);
		}
		result.fixupExponents();
		return result;
	}

	/**
	 * Makes a transform offset from the top of the stack by x to the right
	 * and y downwards; used to place borders and backgrounds, whose origin
	 * is inside the border of an area.
	 */
	public static BorderTransform makeBorderTransform(TransformationStack tstack, ObjectWithAttributes obj, int x, int y)
	{
		Transform top = getTop(tstack);
		BorderTransform result = new BorderTransform(top.m11, top.m12, top.m21, top.m22, top.dx, top.dy, obj);
		result.multiply(1, 0, 0, 1, x, -y);
		return result;
	}

	/**
	 * Makes a transform offset from the top of the stack by x to the right
	 * and y downwards.
	 */
	public static Transform makeTransform(TransformationStack tstack, ObjectWithAttributes obj, int x, int y)
	{
		Transform top = getTop(tstack);
		Transform result = new Transform(top.m11, top.m12, top.m21, top.m22, top.dx, top.dy, obj);
		result.multiply(1, 0, 0, 1, x, -y);
		return result;
	}

	/**
	 * Tests whether the origin of an element, mapped through its ancestors
	 * up to the main reference area, lies inside that area.
	 */
	public static boolean getElementIsInsideMainReferenceArea(MainReferenceArea mra, ObjectWithAttributes element)
	{
		if (mra == null || element == null)
		{
			return false;
		}
		return getPointIsInside(mra, element.getTransformToContainingMainReferenceArea());
	}

	/**
	 * Tests whether the origin of an element, mapped through its ancestors
	 * up to the region, lies inside the region.
	 */
	public static boolean getElementIsInsideRegion(FORegion region, ObjectWithAttributes element)
	{
		if (region == null || element == null)
		{
			return false;
		}
		return getPointIsInside(region, element.getTransformToContainingRegion());
	}

	private static boolean getPointIsInside(ObjectWithAttributes area, Transform transform)
	{
		XY point = new XY(0, 0);
		if (transform != null)
		{
			transform.transformPoint(point);
		}
		// back from y upwards to the layout's y downwards
		point.ay = -point.ay;
		return area.containsPoint(point);
	}
}
