/*
 * Static helpers: typeof returns its argument and ReferenceEquals tests identity.
 */
package ibex4.utils;

public class TypeHelper {

	private TypeHelper() {
	}

	public static Class typeof(Class type) {
		return type;
	}

	public static boolean ReferenceEquals(Object a, Object b) {
		return a == b;
	}
}
