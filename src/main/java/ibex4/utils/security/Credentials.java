/*
 * Holds a user name, password and domain in public, mutable fields with no checks.
 */
package ibex4.utils.security;

public class Credentials {

	public String userName;
	public String password, domain;
	
}
