/*
 * Keeps the process-wide license state in static fields and offers two ways to become licensed.
 * checkLicense runs InternalGenerator.validate against a license file once. setRuntimeKey accepts
 * a key that passes an RC4 check. Either path sets _validated, after which checkLicense returns at
 * once. findLicense is the file lookup that validate relies on: it tries the user-set location,
 * then the default name, and logs the places tried when neither exists.
 */
package ibex4.licensing;

import ibex4.collections.GenericList;
import ibex4.logging.Logger;
import ibex4.utils.helpers.ByteHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Iterator;

public class OldGenerator {
    protected static String _secret = null;
    /**
     * Monitor used by checkLicense.
     */
    private static byte [] _lock = new byte[0];
    private static boolean _validated = false;
    /**
     * Written here and by InternalGenerator.setLicensedUserFrom. When it is null, getLicensedUser
     * reports unlicensed.
     */
    protected static String _licensedUser;
    private static boolean _runtimeLicensed;
    
    public static boolean getRuntimeLicensed() {
    	return _runtimeLicensed;
    }
    
    public static String getLicensedUser()
    {
        if (_licensedUser == null) return "unlicensed";
        return _licensedUser;
    }

    public static void checkLicense()
    {
        synchronized (_lock)
        {
            // Once validated, later calls return without reading the file again.
            if (_validated) return;
            InternalGenerator g = new InternalGenerator();
            // validate throws on any failure, which skips the next line, so a later call tries
            // again.
            g.validate();
            _validated = true;
        }
    }

    /**
     * Runtime licensing: the key's first 32 characters are split into a
     * 16 byte RC4 key and 16 bytes of data. The data is encrypted with the
     * key and Base64 encoded; if that matches (ignoring case) the rest of
     * the key, the runtime license is accepted. Invalid keys are ignored.
     *
     * @param secret the runtime key
     */
    public static void setRuntimeKey(String secret)
    {
        _secret = secret;
        try
        {
            // A null key, or one shorter than 32 characters, is ignored, but _secret has already
            // been stored.
            if (_secret == null) return;
            if (_secret.length() < 32) return;
            String first32 = _secret.substring(0, 32);
            String rest = _secret.substring(32);
            byte [] first = new byte[16];
            byte [] second = new byte[16];
            byte [] value = new byte[secret.length() - first.length - second.length];
            byte [] hashBytes = ByteHelper.getBytes(first32);

            // first receives bytes 0-15 as the RC4 key and second receives bytes 16-31 as the
            // data. Any copy error ends in the ignoring catch.
            System.arraycopy(hashBytes, 0, first, 0, first.length);
            if (hashBytes.length > 16) System.arraycopy(hashBytes, 16, second, 0, second.length);
            if (hashBytes.length > 32) System.arraycopy(hashBytes, 32, value, 0, hashBytes.length - 32);

            RC4.rc4_key check = new RC4.rc4_key();
            RC4 checker = new RC4();
            checker.prepare_key(first, first.length, check);
            // encrypt works in place, so second now holds the ciphertext that is Base64-encoded
            // below.
            checker.encrypt(second, second.length, check);

            char [] chars = new char[second.length];
            for (int i = 0; i < second.length; i++)
                chars[i] = (char) second[i];

            // Example: a 56-character key has a 24-character rest. That rest must equal the Base64
            // form of the 16-byte ciphertext, which is 24 characters with standard padding.
            String check2string = new String(Base64.encode(second));

            if (check2string != null) check2string = check2string.toUpperCase();
            if (rest != null) rest = rest.toUpperCase();
            
            boolean valid = check2string.equals(rest);
            if (!valid) return;
            
            // An accepted key marks the process validated, so checkLicense will not look for a
            // license file afterwards. The licensed user becomes the key's first 16 characters.
            _validated = true;
            _runtimeLicensed = true;
            _licensedUser = _secret.substring(0, 16);
        }
        catch (Exception e)
        {
            //ignore
        }
    }
    
    /**
     * Returns an open stream for the caller to read, or null when no license file is found.
     */
    protected FileInputStream findLicense() {
        FileInputStream stream = null;
    	String loc = "";
        // Collects labelled paths for the not-found log message.
        GenericList locationsTried = new GenericList();
    	
        if (Generator.getLocationWasSetByUser())
        {
        	loc = Generator.getLicenseFileLocation();
        	// The stored location is lower-cased, but this attempt opens loc as it was read; later
        	// calls see the lower-cased path.
        	if (loc != null) Generator.setLicenseFileLocation(loc.toLowerCase());
            if (!locationsTried.contains(loc))
            {
                File file = new File(loc);
                if (file.exists())
                {
                    // If the file exists but cannot be opened, the method returns null without
                    // trying the default name.
                    try {stream = new FileInputStream(loc);} catch (FileNotFoundException e) {stream = null;}
                    return stream;
                }
                locationsTried.add("LicenseFileLocation=" + loc);
            }
        }
        
        loc = Generator.getLicenseFileLocation();
        if (loc != null) Generator.setLicenseFileLocation(loc.toLowerCase());
        
        // Falls back to the fixed default name, which as a relative path resolves against the
        // working directory.
        loc = Generator.LICENSE;
        if (!locationsTried.contains(loc))
        {
            File file = new File(loc);
            if (file.exists())
            {
                try {stream = new FileInputStream(loc);} catch (FileNotFoundException e) {stream = null;}
                return stream;
            }
            locationsTried.add("LicenseFileLocation=" + loc);
        }

        if (stream == null)
        {
            StringBuffer msg = new StringBuffer();
            msg.append("checked for production license in these locations: ");
            Iterator itr = locationsTried.iterator();
            while (itr.hasNext()) {msg.append(itr.next()).append(" "); }
            // The tried paths are logged at config level and the evaluation notice at info. Under
            // the default WARNING threshold, neither is printed.
            Logger.getLogger().config(msg.toString()).info("production license not found, running in evaluation mode");
        }
        return stream;
    }
}
