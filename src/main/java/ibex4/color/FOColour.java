/*
 * Holds a colour string and a shade modifier; built with construct_shades true, it also makes a
 * darker copy (modifier -1) and a lighter copy (+1) with the same string, and those copies have no
 * shades of their own, so their darker() and lighter() return null.
 */
package ibex4.color;

import ibex4.properties.bases.ColorInherit;

public class FOColour
{
	public String value;
	public short modifier;
	private FOColour _lighter;
	private FOColour _darker;
	public FOColour(String color_value,boolean construct_shades)
	{
		value = color_value;
		if (construct_shades)
		{
			 _darker = new FOColour(color_value,false);
			 _darker.modifier--;
			 
			 _lighter = new FOColour(color_value,false);
			 _lighter.modifier++;
		}
	}
	
	public short getModifier()
	{
		return modifier;
	}
	
	public String getValue()
	{
		return value;
	}
	
	public FOColour darker()
	{
		return _darker;
	}
	
	public FOColour lighter()
	{
		return _lighter;
	}

	public boolean getIsTransparent()
	{
		return ColorInherit.TRANSPARENT.equals(value);
	}

	public boolean equals(Object other)
	{
		if (other!=null && other instanceof FOColour)
		{
			FOColour otherColor = (FOColour)other;
			if (otherColor.value==null && value!=null)
				return false;
			//Special cases between equivalent black colors, black, and #000000
			if ("black".equals(value)) 
			{
				if ("black".equals(otherColor.value))
					return otherColor.modifier==this.modifier;
				if("#000000".equals(otherColor.value))
					return otherColor.modifier==this.modifier;
			} else if ("black".equals(otherColor.value)) 
			{
				if ("black".equals(value))
					return otherColor.modifier==this.modifier;
				if("#000000".equals(value))
					return otherColor.modifier==this.modifier;
			}
			else if (otherColor.value==null && value==null)
				return true;
			
			return otherColor.value.equals(this.value) && otherColor.modifier==this.modifier;
		}
		return false;
	}
	
	public int hashCode()
	{
		if (value==null)
			return 0;
		// "#000000" hashes like "black" so that the two colours equals() treats as the same share
		// a hash, and the modifier is left out so each shade hashes like its base.
		if ("#000000".equals(value))
			return "black".hashCode();
		return value.hashCode();
	}
}
