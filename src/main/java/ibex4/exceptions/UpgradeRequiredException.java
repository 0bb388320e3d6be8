/*
 * Unchecked exception that carries only the message given to it.
 */
package ibex4.exceptions;

public class UpgradeRequiredException extends IbexException
{
    public UpgradeRequiredException(String msg)
    {
	super(msg);
    }
}
