package ibex4.visitors;

import ibex4.collections.GenericList;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.ChangeBarGeneration;
import ibex4.renderer.RenderingContext;

/**
 * Adds each visited object to the change bars of its prevailing change bar generation.
 */
public class SetBlocksForChangeBarVisitor extends VisitorWithStack
{

	private RenderingContext _rc;
	private GenericList _change_bars_appearing_on_page;

	/**
	 * Initializes a new instance of the <see cref="T:SetBlocksForChangeBarVisitor"/> class.
	 * @param rc The rc.
	 * @param change_bars_appearing_on_page The change bars appearing on this page.
	 */
	public SetBlocksForChangeBarVisitor(RenderingContext rc, GenericList change_bars_appearing_on_page)
	{
		_rc = rc;
		_change_bars_appearing_on_page = change_bars_appearing_on_page;
	}

	public boolean getVisitFormattedElements()
	{
		return true;
	}

	public boolean getVisitInlineContent()
	{
		return true;
	}

	public void visit(ObjectWithAttributes target)
	{
		int prevailing_generation = target.getChangeBarPrevailingGeneration();
		if (prevailing_generation == -1)
		{
			return;
		}

		ChangeBarGeneration set = _rc.getChangeBarGeneration(prevailing_generation);
		if (set == null)
		{
			return;
		}
		if (set.empty())
		{
			return;
		}
		set.addTargetToAllBars(target, _change_bars_appearing_on_page);
	}
}
