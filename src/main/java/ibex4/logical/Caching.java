package ibex4.logical;

public abstract class Caching
{
    //	if the feature is not enabled
    public static final int NOT_CACHED = -1;
}
