/*
 * Pagination failure built either from a message or from a wrapped exception.
 */
package ibex4.exceptions;

public class PaginationException extends IbexException
{
    public PaginationException(Exception child)
    {
	super(child);
    }

    public PaginationException(String msg)
    {
	super(msg);
    }
}
