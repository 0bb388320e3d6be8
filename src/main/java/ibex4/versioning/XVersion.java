package ibex4.versioning;

import ibex4.exceptions.UpgradeRequiredException;
import ibex4.licensing.OldGenerator;

/**
 * class to capture version numbers and the licensing state of this build
 */
public class XVersion {
    private static String _buildIndependentVersion = "4.6.0.4";

    public static final String BUILD_RELEASE_DATE = "2010-01-04";
    private static final String BUILD_SVN = "$LastChangedRevision: 6540 $";
    private static final String BUILD_SVN_PREFIX = "$LastChangedRevision: ";
    private static boolean _evaluation = true;
    private static boolean _checkedLicense = false;


    public static String getInfoVersion() {
        return _infoVersion;
    }

    private static String _infoVersion = "";

    /**
     * returns the version number of this build
     */
    public static String GetVersionNumber() {
        return _buildIndependentVersion;
    }

    /**
     * returns the version number of this build, without the revision number
     */
    public static String GetBuildIndependentVersion() {
        return _buildIndependentVersion;
    }

    private static byte[] _lock = new byte[]{};

    /**
     * checks the license once and reports whether this is an evaluation build.
     * an UpgradeRequiredException from the license check is passed on to the caller.
     */
    public static boolean GetEvaluation() {
        synchronized (_lock) {
            if (!_checkedLicense) {
                try {
                    _evaluation = false;
                    OldGenerator.checkLicense();

                } catch (UpgradeRequiredException ex) {
                    throw ex;
                } catch (Exception ex) {
                    _evaluation = true;
                }
                _checkedLicense = true;
                if (_evaluation) {
                    _infoVersion = _infoVersion + "/Evaluation";

                } else if (OldGenerator.getRuntimeLicensed()) {
                    _infoVersion = _infoVersion + "/R";

                }

            }
        }


        return _evaluation;
    }

    static {
        ibex4.utils.StringBuilder Buff = new ibex4.utils.StringBuilder("Ibex PDF Creator ");
        Buff.append(_buildIndependentVersion);
        if (BUILD_SVN != null && BUILD_SVN.startsWith(BUILD_SVN_PREFIX)) {
            int start = BUILD_SVN_PREFIX.length();
            int len = BUILD_SVN.length() - BUILD_SVN_PREFIX.length();
            String tmp = BUILD_SVN.substring(start, start + len);
            if (tmp != null && tmp.length() > 2) {
                tmp = tmp.substring(0, tmp.length() - 2 /* chop the trailing " $" of the SVN keyword */ + 0);
                Buff.append("/").append(tmp);
            }
        }

        Buff.append(" [JAVA]");
        Buff.append("P");

        _infoVersion = Buff.toString();
    }
}
