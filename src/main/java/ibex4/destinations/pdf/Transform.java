/*
 * Holds a 2D affine matrix (m11 m12 / m21 m22 / dx dy) that maps a point (x, y) to (x*m11 + y*m21
 * + dx, x*m12 + y*m22 + dy). Instances are built from six raw entries, by copying another
 * transform, or from a translation plus a counter-clockwise rotation in degrees. The multiply
 * methods compose another matrix into this one in place, and transformPoint applies the matrix to
 * an XY.
 */
package ibex4.destinations.pdf;

import ibex4.logical.ObjectWithAttributes;
import ibex4.logical.XY;

/**
 * Description: This class handles transforms of coordinates.
 * It tracks rotations and translations.
 */
public class Transform {
	/*
		a b
		c d
		e f

	 */

	public float m11;
	public float m12;
	public float m21;
	public float m22;
	public float dx;
	public float dy;

	public ObjectWithAttributes transformed_object;
	
	public Transform(float m11_, float m12_, float m21_, float m22_, float dx_, float dy_, ObjectWithAttributes transformee)
	{
		m11 = m11_;
		m12 = m12_;
		m21 = m21_;
		m22= m22_;
		dx = dx_;
		dy = dy_;
		transformed_object = transformee;
	}


	/*
	 * Specialized constructor to take a translation (integer) and
	 * rotation (float degrees) and make a matrix.
	 */
	public Transform(int x, int y, float rotation_counter_clockwise_degrees)
	{
		final double radians = degreeToRadian(rotation_counter_clockwise_degrees);
		final float cos = (float)Math.cos(radians);
		final float sin = (float)Math.sin(radians);
		// For 90 degrees, sin is 1 and cos is a tiny nonzero float, so m12 = 1, m21 = -1, and m11
		// and m22 are nearly zero until fixupExponents clears them.
		m11 = cos;
		m12 = sin;
		m21 = -sin;
		m22 = cos;
		dx = x;
		dy = y;
	}

	public static double degreeToRadian(final double degree)
	{
		// Value is pi/180
		return 0.017453292519943295 * degree;
	}

	public static double radiansToDegrees(final double rads)
	{
		return 57.29577951308232 * rads;
	}

	public Transform(float m11_, float m12_, float m21_, float m22_, float dx_, float dy_)
	{
		m11 = m11_;
		m12 = m12_;
		m21 = m21_;
		m22= m22_;
		dx = dx_;
		dy = dy_;
	}

	/**
	 * The copy leaves transformed_object null.
	 */
	public Transform(Transform other)
	{
		m11 = other.m11;
		m12 = other.m12;
		m21 = other.m21;
		m22= other.m22;
		dx = other.dx;
		dy = other.dy;
	}

	/**
	 * Matrix multiplication.
	 */
	public void multiply(float om11, float om12, float om21, float om22, float omdx, float omdy)
	{
		// The argument is applied first and then this matrix: the new translation is (omdx, omdy)
		// mapped through this matrix, plus dx and dy. Temporaries are used because each new entry
		// reads old values that would otherwise already be overwritten.
		final float xm11 = om11*m11 + om12*m21;
		final float xm12 = om11*m12  + om12*m22;
		final float xm21 = om21*m11+ om22*m21;
		final float xm22 = om21*m12 + om22*m22;
		final float xdx = omdx*m11 + omdy*m21 + dx;
		final float xdy = omdx*m12+ omdy*m22 + dy;
		m11 = xm11;
		m12 = xm12;
		m21 = xm21;
		m22 = xm22;
		dx = xdx;
		dy = xdy;
	}

	/**
	 * Matrix multiplication.
	 */
	public void multiply(Transform other)
	{
		multiply(other.m11, other.m12, other.m21, other.m22, other.dx, other.dy);
	}

	/**
	 * Combines the rotation into the position.
	 * @param x
	 * @param y
	 * @param rotation_counter_clockwise_degrees
	 */
	public void multiply(int x, int y, float rotation_counter_clockwise_degrees)
	{
		final double radians = degreeToRadian(rotation_counter_clockwise_degrees);
		final float cos = (float)Math.cos(radians);
		final float sin = (float)Math.sin(radians);
		multiply(cos, sin, -sin, cos, (float)x, (float)y);
	}

	/**
	 * Transform the point in place.
	 */
	public void transformPoint(XY point)
	{
		if (point == null)
		{
			return;
		}
		final float x = point.ax;
		final float y = point.ay;
		// The casts truncate toward zero, so 2.7 becomes 2 and -2.7 becomes -2.
		point.ax = (int)(x * m11 + y * m21 + dx);
		point.ay = (int)(x * m12 + y * m22 + dy);
	}

	public void fixupExponents()
	{
		// Any entry whose magnitude is below 1e-11 becomes exactly 0.
		final float small = 1e-11f;
		if(Math.abs(m11) < small)
		{
			m11 = 0.f;
		}
		if(Math.abs(m12) < small)
		{
			m12 = 0.f;
		}
		if(Math.abs(m21) < small)
		{
			m21 = 0.f;
		}
		if(Math.abs(m22) < small)
		{
			m22 = 0.f;
		}
		if(Math.abs(dx) < small)
		{
			dx = 0.f;
		}
		if(Math.abs(dy) < small)
		{
			dy = 0.f;
		}
	}
}
