/*
 * Validates the production license file. validate opens it through OldGenerator.findLicense and
 * cuts out the first <license .../> element. It records the licensed user from that element's
 * email and number attributes, then compares an MD4 hex hash of the element with the file's
 * signature value, ignoring case. It then reads a free-upgrades-until or issue-date attribute from
 * the element. UpgradeRequiredException passes through unchanged; every other failure, including
 * the format and date errors raised here, leaves validate as a RuntimeException prefixed 'error
 * validating license: '.
 */
package ibex4.licensing;

import ibex4.exceptions.IbexException;
import ibex4.exceptions.UpgradeRequiredException;
import ibex4.regularex.RegexResult;
import ibex4.regularex.RegexWrapper;
import ibex4.utils.MD4;
import ibex4.utils.helpers.ByteHelper;
import ibex4.utils.helpers.StreamHelper;

import java.io.FileInputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import system.globalization.NumberFormatInfo;

public class InternalGenerator extends OldGenerator
{
    private static String EXACT_DATE_FORMAT = "yyyy-MM-dd";

    private static final String RELEASE_DATE = "2010-01-04";

    private void setLicensedUserFrom(String tag)
    {
        // _licensedUser is static and shared with setRuntimeKey, so a user already set by an
        // accepted runtime key or an earlier call is kept.
        if (_licensedUser != null) return;
        ibex4.utils.StringBuilder buff = new ibex4.utils.StringBuilder();

        if ((tag == null) || (tag.length() == 0)) return;

        final String TARGET = "email='";
        int start = tag.indexOf(TARGET);
        if (start != -1)
        {
            // Moves start past the prefix so that it points at the first character of the
            // attribute value.
            start += TARGET.length();
            int end = tag.indexOf("'", start);
            // end > start rejects an empty value. The expression end - start + start equals end,
            // so the substring is the text between the quotes.
            if ((end != -1) && (end > start))
                buff.append(tag.substring(start, end - start + start));
        }

        final String NUMBER = "number='";
        start = tag.indexOf(NUMBER);
        if (start != -1)
        {
            start += NUMBER.length();
            int end = tag.indexOf("'", start);
            // Example: for the element <license email='ab' number='7'/>, the user becomes ab[7].
            if ((end != -1) && (end > start))
                buff.append("[").append(tag.substring(start, end - start + start)).append("]");
        }
        // If neither attribute is present, the user becomes an empty string rather than null, so
        // getLicensedUser will not report unlicensed.
        _licensedUser = buff.toString();
    }

	public void validate() {
        try
        {
            final String START = "<license ";
            final String END = "/>";
            final String SIG_START = "signature value='";
            final String SIG_END = "'/>";

            int start;
            int end;

            FileInputStream fis = findLicense();
            if (fis == null)
            {
                String location = Generator.getLicenseFileLocation();
                // This RuntimeException is caught by the outer catch below and rethrown with an
                // 'error validating license' prefix.
                throw new RuntimeException("license file not found, looked at " + location);
            }
            byte [] license = StreamHelper.readAllBytesFromStream(fis);
            String str = new String(license, "utf-8");

            //extract out the main part of the license
            start = str.indexOf(START);
            if (start < 0) throw new RuntimeException("license file is not in valid format(1)");

            // END is searched from start, so it matches the first '/>' after the opening tag.
            end = str.indexOf(END, start);
            if (end < 0) throw new RuntimeException("license file is not in valid format(2)");

            // The length arithmetic reduces to end + END.length(), so tag runs from '<license '
            // through '/>' inclusive. This exact text is what gets hashed.
            String tag = str.substring(start, end + END.length() - start + start);

            setLicensedUserFrom(tag);

            // The signature is searched for from the beginning of the whole file, not only after
            // the license element.
            start = str.indexOf(SIG_START);
            if (start < 0) throw new RuntimeException("license file is not in valid format(3)");

            end = str.indexOf(SIG_END, start);
            if (end < 0) throw new RuntimeException("license file is not in valid format(4)");

            // The arithmetic reduces to substring(start + SIG_START.length(), end), which is the
            // text inside the quotes.
            String signature = str.substring(start + SIG_START.length(), end - start - SIG_START.length() + start + SIG_START.length());

            MD4 hasher = new MD4();
            // The hash covers the whole element text, including the email and number attributes,
            // so any edit to the element changes the expected signature.
            String hash = hasher.GetHexHashFromString(tag);

            boolean valid = false;
            if (hash != null)
            {
                hash = hash.toUpperCase();
                if (signature != null)
                {
                    signature = signature.toUpperCase();
                    // Both sides are upper-cased so hex digits compare regardless of case. A null
                    // hash or signature leaves valid false.
                    valid = hash.equals(signature);
                }
            }

            if (!valid) throw new RuntimeException("license is not valid");


            final String TARGET = "free-upgrades-until='";
            // The pattern checks only the digit layout yyyy-MM-dd. Month and day ranges are not
            // checked here.
            String regexStr = TARGET + "(\\d\\d\\d\\d-\\d\\d-\\d\\d)'";
            RegexWrapper regFreeUpgrades = new RegexWrapper(regexStr);
            RegexWrapper regIssueDate = new RegexWrapper("issue-date='(\\d\\d\\d\\d-\\d\\d-\\d\\d)'");

            Date freeUntil = new Date();
            NumberFormatInfo format = ByteHelper.NZFormat;
            RegexResult result;
            String strFreeUntil = null;
            try
            {
                // free-upgrades-until takes precedence when both attributes are present.
                if (regFreeUpgrades.IsMatch(tag))
                {
                    result = regFreeUpgrades.execute(tag);
                    strFreeUntil = result.value(0, 1);

                    // Starts from the current time and overwrites year, month and day, so the time
                    // of day stays at now. Example: 2012-03-15 gives year 2012, month 3-1=2
                    // (Calendar months start at 0) and day 15.
                    Calendar cal = new GregorianCalendar();
                    cal.setTime(freeUntil);
                    int year = Integer.parseInt(strFreeUntil.substring(0,4));
                    cal.set(Calendar.YEAR, year);
                    int month = Integer.parseInt(strFreeUntil.substring(5,7)) - 1;
                    cal.set(Calendar.MONTH, month);
                    int day = Integer.parseInt(strFreeUntil.substring(8,10));
                    cal.set(Calendar.DAY_OF_MONTH, day);
                    freeUntil = cal.getTime();
                }
                else if (regIssueDate.IsMatch(tag))
                {
                    result = regIssueDate.execute(tag);
                    // For issue-date only the string is captured, and freeUntil stays at the
                    // current time.
                    strFreeUntil = result.value(0, 1);
                }
                else throw new IbexException("Cannot determine license issue date from license file, please contact support@vendor.example");
            }
            catch (Exception e)
            {
                // Any failure in the block above, including the explicit throw and number parse
                // errors, becomes this same IbexException.
                throw new IbexException("Cannot determine license issue date from license file, please contact support@vendor.example");
            }

            Date versionReleaseDate = new Date();
            Calendar cal = new GregorianCalendar();
            cal.setTime(versionReleaseDate);
            // Same field-by-field build as above: 2010-01-04 gives year 2010, month 0 and day 4.
            int year = Integer.parseInt(RELEASE_DATE.substring(0,4));
            cal.set(Calendar.YEAR, year);
            int month = Integer.parseInt(RELEASE_DATE.substring(5,7)) - 1;
            cal.set(Calendar.MONTH, month);
            int day = Integer.parseInt(RELEASE_DATE.substring(8,10));
            cal.set(Calendar.DAY_OF_MONTH, day);
            versionReleaseDate = cal.getTime();
        }
        catch (UpgradeRequiredException u)
        {
            // Rethrown as is, so callers can catch this type.
            throw u;
        }
        catch (Exception e)
        {
            // Every other exception, including the RuntimeExceptions thrown above, is wrapped with
            // only its message kept.
            throw new RuntimeException("error validating license: " +e.getMessage());
        }
    }

}
