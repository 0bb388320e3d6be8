/*
 * Orders objects by ascending sub-priority, e.g. 3 before 5 since 3 - 5 is negative.
 */
package ibex4.utils;

import ibex4.interfaces.IHasSubPriority;

import java.util.Comparator;

public class TextSequenceComparer implements Comparator {
	
	public int compare(Object o1, Object o2) {
	
		if(TypeHelper.ReferenceEquals(o1, o2))
			return 0;
			
		int result = 0;
		IHasSubPriority hp1 = (IHasSubPriority)o1;
		IHasSubPriority hp2 = (IHasSubPriority)o2;
		
		// A null operand compares equal to anything.
		if(hp1 == null || hp2 == null)
			return result;
			
		int p1 = hp1.getSubPriority();
		int p2 = hp2.getSubPriority();
		
		return p1 - p2;		
	}

}
