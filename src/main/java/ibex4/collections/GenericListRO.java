/*
 * Narrow read-only view of a list; GenericList implements it and read_only returns it.
 */
package ibex4.collections;

public interface GenericListRO {

	public abstract boolean empty();

	public abstract int size();

	public abstract Object getAt(int index);

	public abstract Object first();

}
