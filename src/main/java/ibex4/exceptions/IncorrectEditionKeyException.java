/*
 * Unchecked exception that carries only a message, passed to IbexException.
 */
package ibex4.exceptions;

public class IncorrectEditionKeyException extends IbexException
{
    public IncorrectEditionKeyException(String msg)
    {
	super(msg);
    }
}
