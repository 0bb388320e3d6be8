/*
 * Supplies a sub-priority and a sub-sub-priority as two integers used for ordering.
 */
package ibex4.interfaces;

public interface IHasSubPriority {
	int getSubPriority();
	int getSubSubPriority();
}
