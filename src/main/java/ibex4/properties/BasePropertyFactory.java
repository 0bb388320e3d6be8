/*
 * Declares parallel per-property tables that share one index: boolean flags, a name, two short
 * values, a reflective constructor and a shared Property instance for each slot.
 */
package ibex4.properties;

import ibex4.collections.GenericMap;

import java.lang.reflect.Constructor;

public abstract class BasePropertyFactory {
    /**
     * Every array here has 334 slots, so any index used across them must lie between 0 and 333.
     */
    public boolean[] relative = new boolean[334];
    public GenericMap nameToId = new GenericMap();
    public boolean[] inherited = new boolean[334];
    public boolean[] appendEvenIfNotInherited = new boolean[334];
    public boolean[] allowsInherit = new boolean[334];
    public boolean[] shared = new boolean[334];
    public boolean[] cached = new boolean[334];
    public String[] names = new String[334];
    public short[] lrtb = new short[334];
    public short[] rltb = new short[334];
    public Constructor[] _constructors = new Constructor[334];
    protected Property[] _sharedProperties = new Property[334];
}
