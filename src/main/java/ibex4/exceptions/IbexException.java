package ibex4.exceptions;

/**
	This class represents the base Ibex exception.
	Other exceptions are subclasses of this class.
*/

public class IbexException extends RuntimeException
{
    private Exception _child;

    public IbexException(Exception child)
    {
	super(child.getClass().getName()+" "+child.getMessage());
	_child=child;
    }

    public IbexException(String msg)
    {
	super(msg);
    }

    public IbexException()
    {
    }

    public Exception getException()
    {
	return _child;
    }

    public boolean hasChild()
    {
	return null!=_child;
    }


    public Exception getChild()
    {
	return _child;
    }

    public String getMessage()
    {
	return super.getMessage();
    }
}
