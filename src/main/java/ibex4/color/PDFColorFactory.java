package ibex4.color;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.destinations.pdf.PDFReal;
import ibex4.logging.Logger;
import ibex4.renderer.RenderingContext;
import ibex4.utils.Convert;
import ibex4.utils.helpers.ByteHelper;
import ibex4.utils.helpers.StringHelper;

public class PDFColorFactory
{
	public final static float RGB_RANGE = 255.0f;

	// The amount of parts a colour string must be split into if it is an RGB colour format.
	private static final int PARTSREQUIREDFORRGB = 5;

	// The amount of parts a colour string must be split into if it is an CMYK colour format.
	private static final int PARTSREQUIREDFORCMYK = 9;

	// Prevent instantiation of this static helper class
	private PDFColorFactory()
	{
	}

	/**
	 * HashMap of all cached colors indexed by their name.
	 */
	private static GenericMap cachedRGBColors = new GenericMap();
	private static GenericMap cachedCMYKColors = new GenericMap();

	/**
	 * These values are between 0..255
	 * These are the original declarations in the W3 specification
	 */
	 /*
	MAROON= #800000       GREEN= #008000
	OLIVE= #808000        NAVY= #000080
	PURPLE= #800080       TEAL= #008080
	GRAY= #808080         LIME= #00FF00
	SILVER= #C0C0C0       BLUE= #0000FF
	FUCHSIA= #FF00FF      AQUA= #00FFFF
	WHITE= #FFFFFF        YELLOW= #FFFF00
	BLACK= #000000        RED= #FF0000
	*/

	static
	{
		cachedRGBColors.add("black", precompute(0, 0, 0)); 
		cachedRGBColors.add("silver", precompute("#C0C0C0"));
		cachedRGBColors.add("gray", precompute("#808080"));
		cachedRGBColors.add("white", precompute(255, 255, 255));
		cachedRGBColors.add("maroon", precompute("#800000"));
		cachedRGBColors.add("red", precompute(255, 0, 0));
		cachedRGBColors.add("purple", precompute("#800080"));
		cachedRGBColors.add("fuchsia", precompute("#FF00FF"));
		cachedRGBColors.add("green", precompute("#008000"));
		cachedRGBColors.add("lime", precompute("#00FF00"));
		cachedRGBColors.add("olive", precompute("#808000"));
		cachedRGBColors.add("yellow", precompute(255, 255, 0));
		cachedRGBColors.add("navy", precompute("#000080"));
		cachedRGBColors.add("blue", precompute(0, 0, 255));
		cachedRGBColors.add("teal", precompute("#008080"));
		cachedRGBColors.add("aqua", precompute("#00FFFF"));
		cachedRGBColors.add("lightgray", precompute(0xc0, 0xc0, 0xc0));
		cachedRGBColors.add("lightgrey", precompute(0xc0, 0xc0, 0xc0));
		cachedRGBColors.add("darkgray", precompute(0x40, 0x40, 0x40));
		cachedRGBColors.add("darkgrey", precompute(0x40, 0x40, 0x40));

		cachedRGBColors.add("pink", precompute(255, 175, 175));
		cachedRGBColors.add("orange", precompute(255, 200, 0));
		cachedRGBColors.add("magenta", precompute(255, 0, 255));
		cachedRGBColors.add("cyan", precompute(0, 255, 255));

		cachedCMYKColors.add("black", compute(1.0f, 1.0f, 1.0f, 1.0f));
		cachedCMYKColors.add("red", compute(0f, 1f, 0f, 0f));
		cachedCMYKColors.add("blue", compute(.7f, 1f, 0f, 0f));
	}

	/**
	 * Precompute a color from float values by representing the component colors in PDF float value format.
	 * 
	 * @param r the red component of the new precomputed color
	 * @param g the green component of the new precomputed color
	 * @param b the blue component of the new precomputed color
	 * @return the newly precomputed color
	 */
	private static PreCalculatedColor precompute(float r, float g, float b)
	{
		PreCalculatedColor pc = new PreCalculatedColor();
		pc.red = r;
		pc.green = g;
		pc.blue = b;
		pc.value = compute(r, g, b);
		return pc;
	}

	/**
	 * Compute a color from float values by representing the component colors in PDF float value format.
	 * 
	 * @param r the red component of the new computed color
	 * @param g the green component of the new computed color
	 * @param b the blue component of the new computed color
	 * @return the newly computed color
	 */
	private static String compute(float r, float g, float b)
	{
		ibex4.utils.StringBuilder buff = new ibex4.utils.StringBuilder();
		buff.append(" ").append(r / 255.0).append(" ").append(g / 255.0).append(" ").append(b / 255.0);
		return buff.toString();
	}

	/**
	 * Compute a color from float values by representing the component colors in PDF float value format.
	 * @param c the cyan component of the new computed color
	 * @param m the magenta component of the new computed color
	 * @param y the yellow component of the new computed color
	 * @param k the black component of the new computed color
	 * @return the newly computed color
	 */
	private static String compute(float c, float m, float y, float k)
	{
		String ctmp = Convert.toString(c, ByteHelper.NZFormat);
		String mtmp = Convert.toString(m, ByteHelper.NZFormat);
		String ytmp = Convert.toString(y, ByteHelper.NZFormat);
		String ktmp = Convert.toString(k, ByteHelper.NZFormat);
		ibex4.utils.StringBuilder buff = new ibex4.utils.StringBuilder();
		buff.append(" ").append(ctmp).append(" ").append(mtmp).append(" ").append(ytmp).append(" ").append(ktmp);
		return buff.toString();
	}

	/**
	 * Pre-compute a color as a string of float values in PDF float value format
	 * @param hexcode a string formatted as hex specified in HTML e.g. "#FFFFDD"
	 * @return the newly pre-computed colour
	 */
	private static PreCalculatedColor precompute(String hexcode)
	{
		float r = Convert.ToInt32(hexcode.substring(1, 3), 16);
		float g = Convert.ToInt32(hexcode.substring(3, 5), 16);
		float b = Convert.ToInt32(hexcode.substring(5, 7), 16);
		return precompute(r, g, b);
	}

	/**
	 * Compute a colour given as hex specified in HTML e.g. "#FFFFDD" into a string in PDF float value format
	 * @param hexcode the hex formatted colour
	 * @return the computed colour
	 */
	private static String compute(String hexcode)
	{
		float r = Convert.ToInt32(hexcode.substring(1, 3), 16);
		float g = Convert.ToInt32(hexcode.substring(3, 5), 16);
		float b = Convert.ToInt32(hexcode.substring(5, 7), 16);
		return compute(r, g, b);
	}

	/**
	 * Insert the PDF color instruction :RG or :rg based on the background property of the currently rendered FO.
	 * 
	 * @param rc the rendering context system used for drawing the colour
	 * @param color the colour to draw
	 * @param instruction the PDF instruction specifying whether this colour is intended to be written on a :RG or :rg colour space
	 */
	public static void insertColorInstruction(RenderingContext rc, FOColour color, byte[] instruction)
	{
		int cs = rc.getDocumentColorSpace(); // Find the currently specified document colourspace
		if (cs == 2)
		{
			insertColorInstructionCMYK(rc, color, instruction);
		}
		else
		{
			insertColorInstructionRGB(rc, color, instruction);
		}
	}

	/**
	 * Get the colour values to be stored by finding the precomputed colour
	 * 
	 * @param rc the rendering context system used for drawing the colour
	 * @param color the colour to draw
	 * @return the colour component values
	 */
	public static GenericList getColorVector(RenderingContext rc, FOColour color)
	{
		int cs = rc.getDocumentColorSpace(); // Find the currently specified document colourspace
		if (cs == 2)
		{
			return getColorVectorCMYK(color);
		}
		return getColorVectorRGB(color);
	}
	/**
	 * Convert the colour into a CMYK prepress specific colour space
	 */
	private static void insertColorInstructionCMYK(RenderingContext rc, FOColour color, byte[] instruction)
	{
		String value = color.getValue();
		color.getModifier();
	
		if (value.startsWith("rgb-icc("))
		{ // rgb, cmyk or spotcolor using a colorspace
			// Some structure is defined for this color type by splitting the values at the comma's
			char[] separators = new char[] { ',', '(', ')' };
			String[] parts = StringHelper.Split(value, separators);
			if (parts == null || parts.length < PARTSREQUIREDFORRGB || !"rgb-icc".equals(parts[0]))
				return;
			for (int i = 0; i < parts.length; i++)
				parts[i] = parts[i].trim();
			String colorspace = parts[4];
			if ("rgb".equals(colorspace))
			{
				// If the string is representing an rgb color, these are the numbers

				float r = 0.0f;
				// Parse out the float RGB values from the color vector
				float g = 0.0f;
				float b = 0.0f;
				try
				{
					r = Convert.ToSingle(parts[1], ByteHelper.NZFormat);
					g = Convert.ToSingle(parts[2], ByteHelper.NZFormat);
					b = Convert.ToSingle(parts[3], ByteHelper.NZFormat);
				}
				catch (Exception ex)
				{
					Logger.getLogger().warning("Cannot convert " + color.getValue() + " to a color CMYK, using red", ex);
					r = 255.0f;
				}
				// Write out the r g b values as c m y k (k 0), the instruction being the CMYK one
				rc.space();
				PDFReal.getBytes(rc, 1 - r / 255);
				rc.space();
				PDFReal.getBytes(rc, 1 - g / 255);
				rc.space();
				PDFReal.getBytes(rc, 1 - b / 255);
				rc.write(" 0 ");
				rc.write(instruction);
			}
			else if ("cmyk".equals(colorspace) && (parts.length >= PARTSREQUIREDFORCMYK))
			{
				// If the string is representing a CMYK color, these are the numbers

				float c = 0.0f;
				// Parse out the float C,M,Y and K values from the color vector
				float m = 0.0f;
				float y = 0.0f;
				float k = 0.0f;
				try
				{
					c = Convert.ToSingle(parts[5], ByteHelper.NZFormat);
					m = Convert.ToSingle(parts[6], ByteHelper.NZFormat);
					y = Convert.ToSingle(parts[7], ByteHelper.NZFormat);
					k = Convert.ToSingle(parts[8], ByteHelper.NZFormat);
				}
				catch (Exception ex)
				{
					Logger.getLogger().warning("Cannot convert " + color.getValue() + " to a color CMYK, using red", ex);
					m = 1.0f;
				}
				// Write out the space delimited c m y k values to the PDF and request the colour set on the PDF command line
				rc.space();
				PDFReal.getBytes(rc, c);
				rc.space();
				PDFReal.getBytes(rc, m);
				rc.space();
				PDFReal.getBytes(rc, y);
				rc.space();
				PDFReal.getBytes(rc, k);
				rc.space();
				rc.write(instruction);
			}
		}
		else
		{
			// Named colour: use the precomputed CMYK value

			String match = cachedCMYKColors.getString(color.getValue());
			if (match != null)
			{
				rc.write(match).write(" ").write(instruction);
			}
			else
			{
				Logger.getLogger().warning("the color '" + color.getValue() + "' is not a valid CMYK color ");
			}
		}
	}

	private static void insertColorInstructionRGB(RenderingContext rc, FOColour color, byte[] instruction)
	{

		if (color == null)
			return;
		String s = color.getValue();
		short modifier = color.getModifier();
		if (s == null)
			return;
		s = expandRGBForms(s);
		if (s.charAt(0) == '#' && s.length() >= 7)
		{ 
			// If the colour is in hex (as specified in HTML)
			
			float r = 0.0f;
			float g = 0.0f;
			float b = 0.0f;
			try
			{
				r = Convert.ToInt32(s.substring(1, 3), 16); // colours need converting to base 10 from the hex number
				g = Convert.ToInt32(s.substring(3, 5), 16);
				b = Convert.ToInt32(s.substring(5, 7), 16);
			}
			catch (Exception ex)
			{
				Logger.getLogger().warning("Cannot convert " + s + " to a color, using red", ex);
				r = 255.0f;
			}
			
			// Lighten the colour if a positive modifier is specified or darken if negative
			if (modifier > 0)
			{
				r = Math.min(255.0f, r / LIGHTER_DARKER);
				g = Math.min(255.0f, g / LIGHTER_DARKER);
				b = Math.min(255.0f, b / LIGHTER_DARKER);
			}
			else if (modifier < 0)
			{ // darker
				r = Math.max(0, r * LIGHTER_DARKER);
				g = Math.max(0, g * LIGHTER_DARKER);
				b = Math.max(0, b * LIGHTER_DARKER);
			}
			
			// Write out the space delimited r g b values to the PDF and request the colour set on the PDF command line
			rc.space();
			PDFReal.getBytes(rc, r / 255f, rc.Settings.DecimalsOnRGBColor);
			rc.space();
			PDFReal.getBytes(rc, g / 255f, rc.Settings.DecimalsOnRGBColor);
			rc.space();
			PDFReal.getBytes(rc, b / 255f, rc.Settings.DecimalsOnRGBColor);
			rc.space();
			rc.write(instruction);
			
		}
		else if (s.startsWith("rgb("))
		{ // else if color is specified in rgb values from 0..255
			
			int sLen = s.length();
			int start = "rgb(".length();
			String str = s.substring(start, sLen - 5 + start);
			String[] parts = StringHelper.Split(str, ',');
			if (parts.length != 3)
			{
				Logger.getLogger().warning("the color '" + color.getValue() + "' is not a valid RGB color ");
			}
			else
			{
				try
				{
					float r = 0.0f;
					float g = 0.0f;
					float b = 0.0f;
					try
					{
						r = Convert.ToInt32(parts[0].trim());
						g = Convert.ToInt32(parts[1].trim());
						b = Convert.ToInt32(parts[2].trim());
					}
					catch (Exception ex)
					{
						Logger.getLogger().warning("Cannot convert " + s + " to a color, using red");
						r = 255;
					}
					// Lighten the colour if a positive modifier is specified or darken if negative
					if (modifier > 0)
					{
						r = Math.min(255.0f, r / LIGHTER_DARKER);
						g = Math.min(255.0f, g / LIGHTER_DARKER);
						b = Math.min(255.0f, b / LIGHTER_DARKER);
					}
					else if (modifier < 0)
					{ // darker
						r = Math.max(0, r * LIGHTER_DARKER);
						g = Math.max(0, g * LIGHTER_DARKER);
						b = Math.max(0, b * LIGHTER_DARKER);
					}
					// Write out the space delimited r g b values to the PDF and request the colour set on the PDF command line
					rc.space();
					PDFReal.getBytes(rc, r / 255f, rc.Settings.DecimalsOnRGBColor);
					rc.space();
					PDFReal.getBytes(rc, g / 255f, rc.Settings.DecimalsOnRGBColor);
					rc.space();
					PDFReal.getBytes(rc, b / 255f, rc.Settings.DecimalsOnRGBColor);
					rc.space();
					rc.write(instruction);
				}
				catch (Exception ex)
				{
					// Errors while writing the colour are ignored
				}
			}
		}
		else
		{ // the color is a named color
			PreCalculatedColor match = (PreCalculatedColor)cachedRGBColors.getObject(color.getValue());
			if (match != null)
			{
				if (modifier == 0)
				{
					rc.write(match.value).write(" ").write(instruction);
				}
				else
				{
					float r = match.red;
					float g = match.green;
					float b = match.blue;
					// Lighten the colour if a positive modifier is specified or darken if negative
					if (modifier > 0)
					{
						r = Math.min(255.0f, r / LIGHTER_DARKER);
						g = Math.min(255.0f, g / LIGHTER_DARKER);
						b = Math.min(255.0f, b / LIGHTER_DARKER);
					}
					else if (modifier < 0)
					{ // darker
						r = Math.max(0, r * LIGHTER_DARKER);
						g = Math.max(0, g * LIGHTER_DARKER);
						b = Math.max(0, b * LIGHTER_DARKER);
					}
					// Write out the space delimited r g b values to the PDF and request the colour set on the PDF command line
					rc.space();
					PDFReal.getBytes(rc, r / 255f);
					rc.space();
					PDFReal.getBytes(rc, g / 255f);
					rc.space();
					PDFReal.getBytes(rc, b / 255f);
					rc.space();
					rc.write(instruction);
				}
			}
			else
			{
				Logger.getLogger().warning("the color '" + color.getValue() + "' is not a valid RGB color ");
			}
		}
	}

	private static GenericList getColorVectorCMYK(FOColour color)
	{
		GenericList result = new GenericList();
		String value = color.getValue();
		color.getModifier();

		if (value.startsWith("rgb-icc("))
		{ // rgb, cmyk or spotcolor using a colorspace
			// Some structure is defined for this colour type by splitting the values at the commas
			char[] separators = new char[] { ',', '(', ')' }; // the separators include open and close brackets due to the string representation
			String[] parts = StringHelper.Split(value, separators); // split the string into component values
			if (parts == null || parts.length < PARTSREQUIREDFORRGB || !"rgb-icc".equals(parts[0]))
				return result;
			for (int i = 0; i < parts.length; i++)
			{
				parts[i] = parts[i].trim();
			}
			String colorspace = parts[4];
			if ("rgb".equals(colorspace))
			{
				// If the string is representing an rgb colour, these are the numbers

				float r = 0.0f;
				// Parse out the float rgb values from the colour vector
				float g = 0.0f;
				float b = 0.0f;
				try
				{
					r = Convert.ToSingle(parts[1], ByteHelper.NZFormat);
					g = Convert.ToSingle(parts[2], ByteHelper.NZFormat);
					b = Convert.ToSingle(parts[3], ByteHelper.NZFormat);
				}
				catch (Exception ex)
				{
					Logger.getLogger().warning("Cannot convert " + color.getValue() + " to a color CMYK, using red", ex);
					r = 255.0f;
				}
				// Store the r g b values as c m y k (k 0)
				result.push_back(1 - r / 255f);
				result.push_back(1 - g / 255f);
				result.push_back(1 - b / 255f);
				result.push_back(0f);
			}
			else if ("cmyk".equals(colorspace) && (parts.length >= PARTSREQUIREDFORCMYK))
			{
				// If the string is representing a CMYK colour, these are the numbers

				float c = 0.0f;
				// Parse out the float C,M,Y and K values from the colour vector
				float m = 0.0f;
				float y = 0.0f;
				float k = 0.0f;
				try
				{
					c = Convert.ToSingle(parts[5], ByteHelper.NZFormat);
					m = Convert.ToSingle(parts[6], ByteHelper.NZFormat);
					y = Convert.ToSingle(parts[7], ByteHelper.NZFormat);
					k = Convert.ToSingle(parts[8], ByteHelper.NZFormat);
				}
				catch (Exception ex)
				{
					Logger.getLogger().warning("Cannot convert " + color.getValue() + " to a color CMYK, using red", ex);
					m = 1f;
				}
				// Store the c m y k values
				result.push_back(c);
				result.push_back(m);
				result.push_back(y);
				result.push_back(k);
			}
		}
		else
		{
			// Named colour: use the precomputed CMYK value
			String match = cachedCMYKColors.getString(color.getValue());
			if (match != null)
			{
				String[] parts = StringHelper.Split(match.trim(), ' ');
				try
				{
					for (int i = 0; i < parts.length; i++)
						result.push_back(Convert.ToSingle(parts[i], ByteHelper.NZFormat));
				}
				catch (Exception ex)
				{
					Logger.getLogger().warning("Cannot convert " + color.getValue() + " to a color CMYK", ex);
				}
			}
			else
			{
				Logger.getLogger().warning("the color '" + color.getValue() + "' is not a valid CMYK color ");
			}
		}
		return result;
	}

	private static GenericList getColorVectorRGB(FOColour color)
	{

		GenericList vector = new GenericList();


		if (color == null)
			return vector;
		String s = color.getValue();
		short modifier = color.getModifier();
		if (s == null)
			return vector;
		s = expandRGBForms(s);
		if (s.startsWith("rgb("))
		{
			// rgb values from 0..255 as #rrggbb
			String[] parts = StringHelper.Split(s.substring("rgb(".length(), s.length() - 1), ',');
			try
			{
				if (parts.length == 3)
					s = String.format("#%02x%02x%02x", Convert.ToInt32(parts[0].trim()), Convert.ToInt32(parts[1].trim()), Convert.ToInt32(parts[2].trim()));
			}
			catch (Exception ex)
			{
				Logger.getLogger().warning("Cannot convert " + s + " to a color", ex);
			}
		}
		if (s.charAt(0) == '#' && s.length() >= 7)
		{
			 // If the colour is in hex (as specified in HTML)
			
			float r = 0.0f;
			float g = 0.0f;
			float b = 0.0f;
			try
			{
				r = Convert.ToInt32(s.substring(1, 3), 16); // colours need converting to base 10 from the hex number
				g = Convert.ToInt32(s.substring(3, 5), 16);
				b = Convert.ToInt32(s.substring(5, 7), 16);
			}
			catch (Exception ex)
			{
				Logger.getLogger().warning("Cannot convert " + s + " to a color, using red", ex);
				r = 255.0f; 
			}
			 
			// Lighten the colour if a positive modifier is specified or darken if negative
			if (modifier > 0)
			{
				r = Math.min(255.0f, r / LIGHTER_DARKER);
				g = Math.min(255.0f, g / LIGHTER_DARKER);
				b = Math.min(255.0f, b / LIGHTER_DARKER);
			}
			else if (modifier < 0)
			{ // darker
				r = Math.max(0, r * LIGHTER_DARKER);
				g = Math.max(0, g * LIGHTER_DARKER);
				b = Math.max(0, b * LIGHTER_DARKER);
			}
			 
			vector.push_back(r / 255f);
			vector.push_back(g / 255f);
			vector.push_back(b / 255f);
			 
		}
		else
		{ // the color is a name
			PreCalculatedColor match = (PreCalculatedColor)cachedRGBColors.getObject(color.getValue());
			if (match != null)
			{
				 
				float r = match.red;
				float g = match.green;
				float b = match.blue;
				// Lighten the colour if a positive modifier is specified or darken if negative
				if (modifier > 0)
				{
					r = Math.min(255.0f, r / LIGHTER_DARKER);
					g = Math.min(255.0f, g / LIGHTER_DARKER);
					b = Math.min(255.0f, b / LIGHTER_DARKER);
				}
				else if (modifier < 0)
				{ // darker
					r = Math.max(0, r * LIGHTER_DARKER);
					g = Math.max(0, g * LIGHTER_DARKER);
					b = Math.max(0, b * LIGHTER_DARKER);
				}
				vector.push_back(r / 255f);
				vector.push_back(g / 255f);
				vector.push_back(b / 255f);
				
			}
			else
			{
				Logger.getLogger().warning("the color '" + color.getValue() + "' is not a valid RGB color ");
			}
		}
		return vector;
	}

	/**
	 * An RGB document uses the sRGB fallback values of an rgb-icc colour, and the short #abc form
	 * stands for #aabbcc.
	 */
	private static String expandRGBForms(String s)
	{
		if (s.startsWith("rgb-icc("))
		{
			String[] parts = StringHelper.Split(s.substring("rgb-icc(".length()), ',');
			if (parts.length >= 3)
				s = "rgb(" + parts[0].trim() + "," + parts[1].trim() + "," + parts[2].trim() + ")";
		}
		if (s.charAt(0) == '#' && s.length() == 4)
		{
			// Double each of the three short form digits
			s = "#" + s.charAt(1) + s.charAt(1) + s.charAt(2) + s.charAt(2) + s.charAt(3) + s.charAt(3);
		}
		return s;
	}

	// Scale factor used to derive the lighter and darker shades of a colour.
	public final static float LIGHTER_DARKER = 0.35f;
}
