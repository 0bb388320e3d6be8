package ibex4.utils;

public class MathHelper {

	

	private MathHelper() {

	}

	public static double Round(double val, int places) {

		long factor = (long) Math.pow(10, places);

		// Shift the decimal the correct number of places
		// to the right.
		val = val * factor;

		// Round to the nearest integer.
		long tmp = Math.round(val);

		// Shift the decimal the correct number of places
		// back to the left.
		return (double) tmp / factor;
	}

	// round to singles.
	public static float Round(double value) {
		throw new RuntimeException("not done 28");
	}

}
