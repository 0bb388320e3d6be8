package system.globalization;

public class CultureInfo {

    private static CultureInfo _instance = new CultureInfo();

    public static CultureInfo CreateSpecificCulture(String whatever) {

        // Not actually implemented yet, so just return the instance.

        return _instance;
    }

    public NumberFormatInfo NumberFormat;


    public CultureInfo() {

        // This constructor is not a .NET framework one, it is just for our own use as
        // an instance has to exist, and this is the easiest way to do it.

        NumberFormat = new NumberFormatInfo();
    }


}
