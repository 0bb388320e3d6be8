package ibex4.interfaces;

import ibex4.collections.GenericList;

/**
 * Implemented in objects which can have more than one block side by side.
 */
public interface AnFOWithMoreThanOneBlockHorizontally {
	GenericList getHorizontalChildren();
}
