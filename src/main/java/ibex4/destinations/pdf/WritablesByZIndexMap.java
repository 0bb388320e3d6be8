package ibex4.destinations.pdf;

import java.util.TreeMap;

/**
 * The writables of a page keyed by z-index. Iteration runs in ascending
 * z-index order so that higher layers are written later, on top.
 */
public class WritablesByZIndexMap extends TreeMap<Integer, ListOfWritables>
{
}
