/*
 * Asks an object to check itself for overflow and report any it finds.
 */
package ibex4.interfaces;

public interface SupportsOverflowReporting {
	public void checkOverflowAndReport();
}
