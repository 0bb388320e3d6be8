package ibex4.exceptions;

public class EvaluationExpiredException extends IbexException
{
    /**
       This exception is raised if an edition of Ibex is being used that has expired
       (beta version, evaluation edition)
     */

    public EvaluationExpiredException()
    {
    }

}
