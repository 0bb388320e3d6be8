/*
 * Returns a raw Iterator; since it doesn't extend Iterable, for-each loops can't use implementers
 * directly.
 */
package system;

import java.util.Iterator;

public interface IEnumerable {

    public Iterator iterator();

}
