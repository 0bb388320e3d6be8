/*
 * Picks a page master name from an ordered list of conditional references, where the first one
 * that matches the shared state summary wins. If none matches, a second pass asks matches with the
 * flag set to true. The other lookups scan the same list for references declared for last or only
 * page positions, so callers can find those masters by name.
 */
package ibex4.formattingobjects;

import ibex4.collections.GenericList;
import ibex4.constants.Ids;
import ibex4.logging.Logger;
import ibex4.renderer.RenderingContext;

import java.util.Iterator;

/**
	* Alternative page masters which can repeat
	* Used to represent fo:repeatable-page-master-alternatives
	*
	*/

public class FORepeatablePageMasterAlternatives extends PageMasterWithMaximumRepeats{

	public FORepeatablePageMasterAlternatives(RenderingContext context) {
		super(context);
	}
	
	/**
	 * Logs a warning only when the page is the first of its sequence and nothing matched in the
	 * first pass. The result can still be null if the second pass also fails.
	 * updateForNewPageCreation runs in every case, so each call counts as creating one page.
	 */
	public String getCurrentSimplePageMasterName(StateSummary stateSummary) {
		String masterName = null;
		for(Iterator conditr = _alternatives.iterator(); conditr.hasNext();) {
			ConditionalPageMasterReference cond = (ConditionalPageMasterReference)conditr.next();
			if (cond.matches(stateSummary, false)) {
				masterName = cond.get(Ids.MASTER_REFERENCE).getString(cond);
				break;
			}
		}
		if (masterName == null) {
			if (stateSummary.isFirstPageInPageSequence()) {
				Logger.getLogger()
						.warning("Error in fo:repeatable-page-master-alternatives, no fo:conditional-page-master-reference matches for first page");
			}
			
			for(Iterator conditr = _alternatives.iterator(); conditr.hasNext();) {
				ConditionalPageMasterReference cond = (ConditionalPageMasterReference)conditr.next();
				if (cond.matches(stateSummary, true)) {
					masterName = cond.get(Ids.MASTER_REFERENCE).getString(cond);
					break;
				}
			}
		}
		stateSummary.updateForNewPageCreation();
		return masterName;
	}
	
	public void add(ConditionalPageMasterReference conditional) {
		_alternatives.push_back(conditional);
	}
	
	/**
	 * Returns the master of the first entry whose position is last. An earlier entry whose
	 * position is first (when now_on_first_page is set), or any and not blank, ends the scan with
	 * null. Example: entries any/not-blank, then last, give null.
	 */
	public String getNameOfPagePositionLastLayout(boolean now_on_first_page) {
		if (GenericList.empty(_alternatives)) {
			return null;
		}
		for (Iterator conditionalitr = _alternatives.iterator(); conditionalitr.hasNext();) {
			ConditionalPageMasterReference conditional = (ConditionalPageMasterReference)conditionalitr.next();
			String position = conditional.get(Ids.PAGE_POSITION).getString(conditional);
			if ("last".equals(position)) {
				String name = conditional.get(Ids.MASTER_REFERENCE).getString(conditional);
				return name;
			} else if (now_on_first_page && "first".equals(position)) {
				return null;
			} else if ("any".equals(position) && !"blank".equals(conditional.get(Ids.BLANK_OR_NOT_BLANK).getString(conditional))) {
				return null;
			}
		}
		return null;
	}
	
	/**
	 * Only the first entry whose position is only counts.
	 */
	public String getNameOfPagePositionOnlyLayout() {
		if (GenericList.empty(_alternatives)) {
			return null;
		}
		for (Iterator conditionalitr = _alternatives.iterator(); conditionalitr.hasNext();) {
			ConditionalPageMasterReference conditional = (ConditionalPageMasterReference)conditionalitr.next();
			String position = conditional.get(Ids.PAGE_POSITION).getString(conditional);
			if ("only".equals(position)) {
				String name = conditional.get(Ids.MASTER_REFERENCE).getString(conditional);
				return name;
			}
		}
		return null;
	}
	
	/**
	 * Appends the master name of every reference in list order, duplicates included.
	 */
	public void getAllSinglePageMasterNames(GenericList names) {
		if (!GenericList.empty(_alternatives)) {
			for (Iterator conditionalitr = _alternatives.iterator(); conditionalitr.hasNext();) {
				ConditionalPageMasterReference conditional = (ConditionalPageMasterReference)conditionalitr.next();
				String name = conditional.get(Ids.MASTER_REFERENCE).getString(conditional);
				names.push_back(name);
			}
		}
	}
	/**
	 * Order is significant: both lookups and the name selection stop at the first hit.
	 */
	private GenericList _alternatives = new GenericList();
}
