/*
 * Holds the process-wide license file path and a flag for whether the user set it, both read by
 * OldGenerator.findLicense when searching for the license. Runtime keys are passed on to
 * OldGenerator.setRuntimeKey, and GetVersion returns XVersion's version number.
 */
package ibex4.licensing;

import ibex4.versioning.XVersion;

public class Generator {
	public static final String LICENSE = "xmlpdf.lic";
	private static String _licenseFileLocation = LICENSE;
	private static boolean _locationWasSetByUser = false;
	
	public static boolean getLocationWasSetByUser() {
		return _locationWasSetByUser;
	}
	public static String getLicenseFileLocation() {
		return _licenseFileLocation;
	}
	public static void setLicenseFileLocation(String value) {
		_licenseFileLocation = value;
	}

	public static void setRuntimeKey(String secret) {
		OldGenerator.setRuntimeKey(secret);
	}

	public static String GetVersion() {
		return XVersion.GetVersionNumber();
	}	
}
