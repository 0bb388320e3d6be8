package ibex4.intermediateformat;

/**
 * defines an enum constants for 'halting_namespace' - i.e. upon iterating over subset nodes,
 * we detect the end of the subset set when we meet an element with the belonging to the halting_namespace
 * set via one of the constants defined here.
 *
 */
public class halting_namespace_enum {
	public static final int fo = 0;
	public static final int ibex = 1;
	public static final int other = 2;

}
