/*
 * Describes one page layout made of region templates. Body regions go into a list, and each other
 * region goes into one of four fixed slots indexed by region type; every region is also indexed by
 * its name. As a page master it always answers with its own name and has nothing to advance, so a
 * sequence that uses it repeats the same layout.
 */
package ibex4.formattingobjects;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.constants.Ids;
import ibex4.exceptions.IbexException;
import ibex4.masters.RegionTemplateInPageMaster;
import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;
import ibex4.utils.DictionaryEntry;
import ibex4.utils.helpers.StringHelper;

import java.util.Iterator;

public class  FOSimplePageMaster extends AbstractPageMaster
{
	public FOSimplePageMaster(RenderingContext context, String name)
	{
		super(context, name);
	}
	/**
	 * A whichRegion of -1 means a body region, and any number of these may be added. Other values
	 * index the four slots, so a value outside 0 to 3 raises ArrayIndexOutOfBoundsException. A
	 * duplicate name or an occupied slot throws IbexException with the XML location. The name map
	 * is updated only after both checks pass.
	 */
	public void addRegion(int whichRegion, RegionTemplateInPageMaster region)
	{
		Property attr = region.get(Ids.REGION_NAME);
		String name = attr.getString(region);
		if (_regionsByName.contains(name))
		{
			throw new IbexException(new StringBuffer().append(region.getXMLLocation()).append(" Attempted to add region with name '").append(name).append("' to simple page master '").append(getName()).append("' more than once ").toString());
		}
		if (whichRegion == -1)
		{
			_body_regions.push_back(region);
		}
		else
		{
			if (_static_regions[whichRegion] != null)
			{
				throw new IbexException(new StringBuffer().append(region.getXMLLocation()).append(" Attempted to add two regions of the same type ").append("to simple page master '").append(getName()).append("'").toString());
			}
			_static_regions[whichRegion] = region;
		}
		_regionsByName.put(name, region);
	}
	/**
	 * Returns the array itself; a slot is null for any region type that was not added.
	 */
	public RegionTemplateInPageMaster[] getStaticRegions()
	{
		return _static_regions;
	}
	public GenericList getBodyRegionTemplates()
	{
		return _body_regions;
	}
	/**
	 * Both arguments are ignored.
	 */
	public String getCurrentSimplePageMasterName(int actual_page_number, boolean will_force_blank_page)
	{
		return getName();
	}
	public void advancePageSequence()
	{
	}
	public boolean getContainsRegion(String region_name)
	{
		return !GenericMap.empty(_regionsByName) && _regionsByName.containsKey(region_name);
	}
	/**
	 * Gives an empty list when master-name is empty.
	 */
	public GenericList getAllSinglePageMasterNames()
	{
		GenericList names = new GenericList();
		String master_name = get(Ids.MASTER_NAME).getSpecifiedWithUnits();
		if (!StringHelper.empty(master_name))
		{
			names.push_back(master_name);
		}
		return names;
	}
	/**
	 * Appends each region name in the map's key order.
	 */
	public void getAllRegionNames(GenericList names)
	{
		if (_regionsByName == null)
		{
			return;
		}
		for(Iterator entryitr = _regionsByName.keySet().iterator(); entryitr.hasNext();)
		{
			DictionaryEntry entry = new DictionaryEntry();
			entry.Key = entryitr.next();
			entry.Value = _regionsByName.get(entry.Key);
			String name = (String)entry.Key;
			names.push_back(name);
		}
	}
	public boolean getStartAndEndIndentAppliesToThisElement()
	{
		return true;
	}
	private GenericMap _regionsByName = new GenericMap();
	private RegionTemplateInPageMaster[] _static_regions = new RegionTemplateInPageMaster[4];
	private GenericList _body_regions = new GenericList();
}
