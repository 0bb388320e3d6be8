package ibex4.utils.spaceresolvers;

import ibex4.collections.GenericList;

/**
 * The AbstractSpaceResolver is the base class from which all
 * classes dealing with space negotiation can be derived.
 */
public class AbstractSpaceResolver
{
    protected GenericList _pool = new GenericList();
    protected GenericList _poolWithMaxPrecedence = new GenericList();
    protected GenericList _poolWithHighestOptimum = new GenericList();
}
