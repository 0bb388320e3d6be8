/*
 * Wraps an AreaStack and counts how many FOTableHeader objects are on it at the moment, so callers
 * can ask whether the current position lies inside a table header. push and pop keep the counter
 * in step with the wrapped stack. peek, size and the copy are passed straight to the wrapped
 * stack.
 */
package ibex4.visitors;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.formattingobjects.FOTableHeader;
import ibex4.logical.ObjectWithAttributes;

/**
 * class similar to AreaStack that maintains an extra counter to
 * capture the fact that the current <code>ObjectWithAttributes</code> is within a <code>FOTableHeader</code>
 */
public class AreaStackWithTableHeaderCounter {
    private AreaStack _impl = new AreaStack();

    public GenericList getImplStackCopy() {
        return _impl.getImplStackCopy();
    }

    public void push(ObjectWithAttributes target) {
        if (target != null) {
            if (target instanceof FOTableHeader) {
                _header_depth_counter++;

            }
        }

        _impl.push(target);

    }

    public boolean getInsideATableHeader() {
        return _header_depth_counter > 0;
    }

    /**
     * Number of FOTableHeader entries now on the stack. Any value above zero means the current
     * object is inside a header, including headers nested in headers.
     */
    private int _header_depth_counter;


    public ObjectWithAttributes peek() {
        return _impl.peek();
    }

    public int size() {
        return _impl.size();
    }

    public ObjectWithAttributes pop() {
        // Popping an empty stack returns null and resets the counter to zero rather than failing.
        if (_impl.size() == 0) {
            _header_depth_counter = 0;
            return null;
        }

        Object popper = _impl.pop();
        if (popper instanceof FOTableHeader) {
            _header_depth_counter--;
        }

        return (ObjectWithAttributes) popper;
    }
}
