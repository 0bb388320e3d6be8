package ibex4.layout;

import ibex4.collections.GenericList;

// one or more trees of solutions worth considering
public class SolutionSet extends GenericList {
	
}
