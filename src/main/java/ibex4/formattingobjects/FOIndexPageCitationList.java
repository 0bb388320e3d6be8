/*
 * A block that holds index page citations and does not accept inline-level children. It keeps
 * references to a list separator and a range separator, and both stay null until they are set.
 */
package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

public class FOIndexPageCitationList extends FOBlock
{
	public FOIndexPageCitationList(RenderingContext rc)
	{
		super(rc);
	}
	
	/**
	 * Overrides the block default, so inline content cannot be placed directly in this node.
	 */
	public boolean getCanContainInlineLevelChildren() { return false; }
	
	private FOIndexPageCitationListSeparator _list_seprator;
	private FOIndexPageCitationRangeSeparator _range_separator;

	public void setIndexPageCitationListSeparator(FOIndexPageCitationListSeparator separator)
	{
		_list_seprator = separator;
	}
	public void setIndexPageCitationRangeSeparator(FOIndexPageCitationRangeSeparator separator)
	{
		_range_separator = separator;
	}
	
	public FOIndexPageCitationListSeparator getListSeparator() { return _list_seprator; }
	public FOIndexPageCitationRangeSeparator getRangeSeparator() { return _range_separator; }

}
