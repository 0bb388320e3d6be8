/*
 * A dictionary that holds its own ProcSet, created with the dictionary and returned by getProcSet.
 */
package ibex4.destinations.pdf.primitives;

public class ResourcesDictionary extends PrimitiveDictionary
{
    private ProcSet _procset = new ProcSet();
    
    public ProcSet getProcSet()
    {
        return _procset;    
    }
}
