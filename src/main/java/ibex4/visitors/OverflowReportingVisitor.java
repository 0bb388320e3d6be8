package ibex4.visitors;

import ibex4.interfaces.SupportsOverflowReporting;
import ibex4.logical.ObjectWithAttributes;

public class OverflowReportingVisitor extends VisitorWithStack
{
	public boolean getVisitFormattedElements()
	{
		return true;
	}

	public boolean getVisitInlineContent()
	{
		return true;
	}

	/**
	 * <p/>
	 * Asks the visited object to check whether it overflows and to report it,
	 * if it supports overflow reporting.
	 */
	public void visit(ObjectWithAttributes target)
	{
		if (target instanceof SupportsOverflowReporting)
		{
			SupportsOverflowReporting call = (SupportsOverflowReporting)target;
			call.checkOverflowAndReport();
		}
	}
}
