/*
 * Declares Clone, which returns a plain Object that callers must cast.
 */
package system;

public interface ICloneable {

    public Object Clone();
    
}
