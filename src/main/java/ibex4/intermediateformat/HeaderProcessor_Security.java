/*
 * Registers the "security" element name as a header of type header_type.security, with default
 * handling.
 */
package ibex4.intermediateformat;

public class HeaderProcessor_Security extends SimpleHeaderProcessor {

  public HeaderProcessor_Security() {
    super("security",header_type.security);
  }
}
