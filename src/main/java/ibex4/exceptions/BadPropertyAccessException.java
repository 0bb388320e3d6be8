/*
 * Reports access to a sub-property of a non-compound type. The message is built on each getMessage
 * call rather than passed to the superclass, and it quotes the class name, for example
 * "java.lang.String", when one was given.
 */
package ibex4.exceptions;

public class BadPropertyAccessException extends IbexException
{
    private Class _calledOn;

    public BadPropertyAccessException(Class calledOn)
    {
	super("");
	_calledOn=calledOn;
    }

    public String getMessage()
    {
	ibex4.utils.StringBuilder buff=new ibex4.utils.StringBuilder();

	buff.append("attempted to access sub-property of non-compound type ");

	if (_calledOn!=null)
	    {
		buff.append("\"");
		buff.append(_calledOn.getName());
		buff.append("\"");
	    }

	return buff.toString();

    }
}

// End of file
