package ibex4.destinations.pdf.writers;

import ibex4.collections.GenericList;

//-----------------------------------------------------------------
public class LowerCellList extends GenericList
{
}
//-----------------------------------------------------------------
