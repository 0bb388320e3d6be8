/*
 * Holds one formatting property as its specified text plus a numeric type code, and converts it on
 * demand into millipoints, points, integers, doubles or strings. Each numeric getter first calls
 * parseIfRequired, which runs the ShiftReduceParser on expression values of type 5 and offers
 * type-4 text to LengthPercentage.setIfLength; it then switches on _type to pick a unit factor.
 * Percentage and em values are resolved against an ancestor found by walking getParent(), and
 * _percentRefersTo chooses which dimension of that ancestor is the base. Once a value has been an
 * expression, _originalType keeps it marked so later reads parse it again against whichever
 * container is passed.
 */
package ibex4.properties;

import ibex4.color.ColorFactory;
import ibex4.color.FOColour;
import ibex4.constants.Ids;
import ibex4.constants.PrecisionLevels;
import ibex4.constants.ScalingConstants;
import ibex4.exceptions.BadPropertyAccessException;
import ibex4.exceptions.IbexException;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.interfaces.AnObjectWhichDoesNotCreateAreas;
import ibex4.interfaces.NotParseable;
import ibex4.logging.Logger;
import ibex4.logical.LogicalPage;
import ibex4.logical.ObjectWithAttributes;
import ibex4.parser.ShiftReduceParser;
import ibex4.properties.bases.ColorInherit;
import ibex4.properties.bases.LengthPercentage;
import ibex4.properties.generated.ColumnWidthProperty;
import ibex4.properties.generated.ExternalDestinationProperty;
import ibex4.properties.generated.FontSizeProperty;
import ibex4.properties.generated.SrcProperty;
import ibex4.properties.generated.TitleProperty;
import ibex4.renderer.RenderingContext;
import ibex4.utils.Convert;
import ibex4.utils.helpers.ByteHelper;
import ibex4.utils.helpers.StringHelper;

public abstract class Property {

	/**
	 * Raw value text without its unit suffix; how it is read depends on _type, and parsing may
	 * replace it.
	 */
	private String _specified;
	/**
	 * Copy of the expression text taken when a type-5 value is parsed, so it can be restored and
	 * parsed again on later reads.
	 */
	private String _originalSpecified;
	/**
	 * Base for percentages when _percentRefersTo is 5; only set through getMps(container,
	 * contentSize), otherwise it stays 0 and a warning is logged.
	 */
	private int _contentSize;
	/**
	 * Code selecting how _specified is read, for example 14 points, 16 mm, 7 percent, 13 em, 15
	 * millipoints and 5 an expression still to be parsed.
	 */
	protected int _type = 0;
	/**
	 * Set to 5 once this property has held an expression and never cleared in this class, so
	 * parseIfRequired keeps parsing the saved expression.
	 */
	protected int _originalType = 0;
	/**
	 * Chooses the percentage base in getMps and whether getParentWhichCreatesAreas skips ancestors
	 * that create no areas (codes 0 and 1 do).
	 */
	protected int _percentRefersTo;
	public boolean _readonly;
	/**
	 * this value is set if a property is created from a shorthand. it gives the
	 * precision of the shorthand - so a lower_precision property should replace
	 * a higher precision property
	 */
	protected short _createdByShorthandLevel = PrecisionLevels.NOT_FROM_SHORTHAND;

	public Property(RenderingContext rc) {
		// Starts as type 4, unclassified text that makeNumberFromString may later turn into a
		// length; _specified stays null until set.
		_type = 4;
	}

	public Property(int type, String specified) {
		this._type = type;
		this._specified = specified;
	}

	public void set(int type, String specified) {
		// If the current value is an expression, that fact is recorded before the new type
		// overwrites it, so parseIfRequired will later restore _originalSpecified and parse it
		// rather than use the value given here.
		if (this._type == 5) {
			_originalType = 5;
		}
		this._type = type;
		_specified = specified;
	}

	public void setReadOnly(boolean readonly) {
		_readonly = readonly;
	}

	/**
	 * Returning true makes parseIfRequired try to turn type-4 text into a length; StringProperty
	 * overrides this to return false.
	 */
	public boolean getParseResultsShouldBeNumeric() {
		return true;
	}

	public void postSetSortingOfMinOptMax(RenderingContext rc, Property wasJustSet) {
	}

	public abstract String getName();

	public short getId() {
		return 0;
	}

	public void initialise(RenderingContext rc) {
	}

	/**
	 * 
	 * @param refe
	 * @return the value of refers_to before it was changed
	 */
	public int setRefersTo(int refe) {
		final int old = _percentRefersTo;
		_percentRefersTo = refe;
		return old;
	}

	/**
	 * get a percentage value; properties which cannot be percentages throw
	 */
	public Len getPercentageOf(ObjectWithAttributes container) {
		throw new IbexException("property  '" + getName() + "' is set to '" + getSpecified() + "' but this property cannot be a percentage ");
	}

	/**
	 * override in derived classes. Used to get sub-attributes.
	 * 
	 */
	public Property get(int Id) {
		throw new BadPropertyAccessException(getClass());
	}

	public boolean getIsAuto(ObjectWithAttributes container) {
		// Matches the exact text only, so different case or surrounding spaces are not recognised;
		// the container argument is not used.
		return "auto".equals(_specified);
	}

	public boolean getIsAScalingConstant() {
		if (_specified == null) {
			return false;
		}
		if (ScalingConstants.SCALE_TO_FIT.equals(_specified)) {
			return true;
		}
		if (ScalingConstants.SCALE_DOWN_TO_FIT.equals(_specified)) {
			return true;
		}
		if (ScalingConstants.SCALE_UP_TO_FIT.equals(_specified)) {
			return true;
		}
		return false;
	}

	public boolean getIsInherit() {
		return "inherit".equals(_specified);
	}

	public boolean getIsNormal() {
		if ("normal".equals(_specified)) {
			return true;
		}
		return false;

	}

	public boolean getIsNone() {
		if ("none".equals(_specified)) {
			return true;
		}
		return false;

	}

	/**
	 * get the specified value
	 */
	protected String getSpecified() {
		return _specified;
	}

	public boolean getSpecifiedEquals(String value) {
		// A null argument gives false even when _specified is also null.
		if (value == null) {
			return false;
		}
		return value.equals(_specified);
	}

	public String getSpecifiedWithUnits() {
		final ibex4.utils.StringBuilder buff = new ibex4.utils.StringBuilder();
		if (_specified != null) {
			buff.append(_specified);
		}
		// The suffix is chosen from _type, e.g. type 16 with "25" gives "25mm"; types with no
		// listed suffix, such as 15 or 4, return the bare text.
		switch (_type) {
		case 16:
			buff.append("mm");
			break;
		case 7:
			buff.append("%");
			break;
		case 9:
			buff.append("in");
			break;
		case 12:
			buff.append("cm");
			break;
		case 10:
			buff.append("pc");
			break;
		case 14:
			buff.append("pt");
			break;
		case 11:
			buff.append("px");
			break;
		case 13:
			buff.append("em");
			break;
		default:
			break;
		}
		return buff.toString();
	}

	/**
	 * properties can be 'dependent', so many properties of a text-area can be
	 * dependent on properties of the parent, etc. For example, space-after if
	 * resolved variable might come from the parent.
	 * 
	 * @return true if the value can change as a result of attributes of its
	 *         ancestors
	 */
	protected boolean propertyCanBeDependent() {
		return false;
	}

	public void setSpecified(RenderingContext rc, String s) {
		_specified = s;
	}

	public boolean getIsReadOnly() {
		return _readonly;
	}

	/**
	 * sets the specified value without any further processing
	 */
	public void setSpecifiedInBaseOnly(String s) {
		// Leaves _type unchanged, so the new text is read under the previous type code.
		_specified = s;
	}

	/**
	 * sets the value directly in millipoints
	 */
	public void setMps(int mps) {
		// Type 15 marks millipoints, which getMps returns as they are and getPts divides by 1000,
		// e.g. setMps(12000) then getPts gives 12.
		_type = 15;
		_specified = Convert.toString(mps);
	}

	protected void warnBadCall(String func) {
		ibex4.logging.Logger.getLogger().warning("Called " + func + "() on wrong type of attribute '" + getClass().getName() + "'");
	}

	public short getShort(ObjectWithAttributes container) {
		int value = getInteger(container);
		// The narrowing cast keeps only the low 16 bits, so values above 32767 wrap around.
		return (short) value;
	}

	public int getInteger(ObjectWithAttributes container) {
		// Parsing first lets an expression resolve to a number before the type switch.
		parseIfRequired(container);
		try {
			switch (_type) {
			case 2:
				// Fractional text is truncated toward zero, e.g. "2.7" gives 2.
				return (int) Convert.ToDouble(_specified, ByteHelper.NZFormat);
			case 6:
				return (int) Convert.ToDouble(_specified, ByteHelper.NZFormat);
			default:
				warnBadCall("getInteger");
				break;
			}
		} catch (Exception ex) {
			// A conversion failure is logged and the method falls through to return 0.
			Logger.getLogger().severe("Could not convert property " + getName() + " value '" + this._specified + "' to a number ");

		}
		return 0;
	}

	public double getDouble(ObjectWithAttributes container) {
		parseIfRequired(container);
		switch (_type) {
		case 2:
			// Unlike getInteger, a conversion error here is not caught and reaches the caller.
			return Convert.ToDouble(_specified, ByteHelper.NZFormat);
		case 6:
			return Convert.ToDouble(_specified, ByteHelper.NZFormat);
		default:
			warnBadCall("getDouble");
			break;
		}
		return 0;
	}

	/**
	 * sets the content size used by content-dependent percentages, then gets
	 * the value in millipoints
	 * 
	 * @param container
	 * @param contentSize
	 * @return
	 */
	public int getMps(ObjectWithAttributes container, int contentSize) {
		// Stored before the call so the percentage branch for _percentRefersTo 5 uses it as its
		// base.
		_contentSize = contentSize;
		return getMps(container);

	}

	/**
	 * return the container to use for percentage heights widths etc.
	 * 
	 * @param container
	 * @return
	 */
	protected ObjectWithAttributes getParentWhichCreatesAreas(ObjectWithAttributes container) {
		// A page is taken as its own base, so percentages on a page are measured against the page
		// itself.
		if (container instanceof LogicalPage) {
			return container;
		}
		ObjectWithAttributes source = container.getParent();
		// With no parent there is no base; callers treat the null result as a reason to fall back
		// to defaults.
		if (source == null) {
			Logger.getLogger().warning("error getting percentage from '" + this._specified + "' for property '" + getName() + "'");
			return null;
		}
		/* special cases.. */
		switch (_percentRefersTo) {
		case 0:
		case 1:
			// For codes 0 and 1 the walk skips every ancestor implementing
			// AnObjectWhichDoesNotCreateAreas, so the base is the nearest ancestor that creates
			// areas; other codes use the direct parent.
			while (source != null) {
				if (source instanceof AnObjectWhichDoesNotCreateAreas) {
					source = source.getParent();
				} else {
					break;

				}
			}
			break;
		}
		return source;
	}

	public void parseIfRequired(ObjectWithAttributes container) {
		// The expression text is saved and handed to the parser with this property and the
		// container; the callers' switches then read _type and _specified again.
		if (_type == 5) {
			_originalType = 5;
			_originalSpecified = _specified;
			ShiftReduceParser parser = new ShiftReduceParser();
			parser.parse(container, this, _specified);
		} else if (_originalType == 5) {
			_specified = _originalSpecified;
			ShiftReduceParser parser = new ShiftReduceParser();
			parser.parse(container, this, _specified);
		}
		// Runs after any parse, so text still of type 4 can become a length.
		if (getParseResultsShouldBeNumeric()) {
			makeNumberFromString();
		}
	}

	protected void makeNumberFromString() {
		// Only type-4 text is offered to LengthPercentage.setIfLength; if that throws, the
		// property is left unchanged.
		if (this._type != 4) {
			return;
		}
		try {
			LengthPercentage.setIfLength(this, _specified);
		} catch (final Exception ex) {

		}

	}

	public int getMps(ObjectWithAttributes container) {
		try {
			parseIfRequired(container);
			if (StringHelper.empty(_specified)) {
				return 0;
			}
			ObjectWithAttributes source = null;
			int master_width = 0;

			switch (_type) {
			// An expression still of type 5 after parsing has no numeric value here, so the result
			// is 0.
			case 5:
				return 0;
			case 7:
				// Without a container master_width stays 0, so any percentage comes out as 0.
				if (container != null) {
					source = getParentWhichIsHigherThanWhereWeInheritedPropertyFrom(container);

					if (source != null) {

						// Code 1 uses the allocation block-progression dimension, 2 the font size,
						// 6 and 7 inline and block dimensions, 0 the content inline dimension and
						// 5 the stored content size.
						switch (_percentRefersTo) {
						case 1:
							master_width = source.allocation_block_progression_dimension;
							break;
						case 2:
							master_width = source.get(Ids.FONT_SIZE).getMps(source);
							break;
						case 6:
							// On a page, codes 6 and 7 take the width or height of its
							// nonrotateablearea instead of an ancestor dimension.
							if (container instanceof LogicalPage) {
								LogicalPage lp = (LogicalPage) container;
								master_width = lp.nonrotateablearea.width;
							} else {
								master_width = source.content_inline_progression_dimension;
							}
							break;
						case 7:
							if (container instanceof LogicalPage) {
								LogicalPage lp = (LogicalPage) container;
								master_width = lp.nonrotateablearea.height;
							} else {
								master_width = source.allocation_block_progression_dimension;
							}
							break;
						case 0:
							master_width = source.content_inline_progression_dimension;
							break;
						case 5:
							master_width = this._contentSize;
							if (this._contentSize == 0) {
								Logger.getLogger().warning("Use a content- dependent property with 0 content width");
							}
							break;
						default:

							Logger.getLogger().severe("Unknown value of _percentRefersTo(" + _percentRefersTo + ")");
							// An unknown code is logged and returns 100 without computing a
							// percentage.
							return 100;

						}
					}
				}
				double width = 0;
				try {
					// Example: "50" against a content inline dimension of 200000 gives 200000 * 50
					// / 100 = 100000 millipoints.
					width = master_width * Convert.ToDouble(_specified, ByteHelper.NZFormat) / 100.0;
				} catch (final Exception ex) {
					Logger.getLogger().warning("Cannot caculate percentage for attribute '" + getName() + "' for value '" + this._specified, ex);
					return 100;
				}
				return (int) (width);

			case 13:
				if (container == null) {
					Logger.getLogger().severe("Getting property '" + this._specified + "' but container is null");
					return 12 * 1000;
				}
				/* get my parent, or my parent's parent */
				int baseValue = 0;
				source = container;
				// An em font-size must not use itself as the base, so it starts from an ancestor;
				// other properties use the container's own font size.
				if (this instanceof FontSizeProperty) {
					source = getParentWhichCreatesAreas(container);
				}
				if (source == null) {
					baseValue = 12 * 1000;

				} else {
					final Property prop = source.get(Ids.FONT_SIZE);
					boolean found = false;
					if (prop != null) {
						ObjectWithAttributes parent_stack_ptr = source;
						// Climbs from source to the ancestor that holds this exact font-size
						// instance and evaluates it there, so an inherited font-size resolves
						// where it was set; if none holds it, it is evaluated against source.
						while (parent_stack_ptr != null) {
							if (parent_stack_ptr.getHasThisInstanceOfAProperty(prop)) {
								baseValue = source.get(Ids.FONT_SIZE).getMps(parent_stack_ptr);
								found = true;
								break;
							} else {
								parent_stack_ptr = parent_stack_ptr.getParent();
							}
						}
					}
					if (!found) {
						baseValue = source.get(Ids.FONT_SIZE).getMps(source);

					}
				}
				// Example: "1.5" with a base of 12000 gives 18000 millipoints, truncated to an
				// int.
				baseValue = (int) (baseValue * Convert.ToDouble(_specified, ByteHelper.NZFormat));
				return baseValue;

			case 9:
				// One inch is 72000 millipoints, so "0.5" gives 36000; the branches below scale
				// pica, cm, mm, pt and px the same way and truncate.
				return (int) (Convert.ToDouble(_specified, ByteHelper.NZFormat) * 72000.0);
			case 10:
				return (int) (Convert.ToDouble(_specified, ByteHelper.NZFormat) * 12000.0);
			case 12:
				return (int) (Convert.ToDouble(_specified, ByteHelper.NZFormat) * 28344.669921875);
			case 16:
				return (int) (Convert.ToDouble(_specified, ByteHelper.NZFormat) * 2834.467041015625);
			case 14:
				return (int) (Convert.ToDouble(_specified, ByteHelper.NZFormat) * 1000.0);
			case 11:
				return (int) (Convert.ToDouble(_specified, ByteHelper.NZFormat) * 800.0);
			case 15:
				// Already in millipoints, so the text is parsed as an integer without scaling.
				return Convert.ToInt32(_specified, ByteHelper.NZFormat);

			default:
				// A bare zero of type 6 is accepted as a length of 0 without a warning.
				if (_type == 6 && "0".equals(_specified)) {
					return (0);
				}
				warnBadCall("getMps");
				break;
			}
		} catch (final Exception ex) {
			Logger.getLogger().warning("error converting value '" + this._specified + "' of property '" + getName() + "' to a double", ex);
			// Any exception in the steps above is logged and yields 12000 millipoints.
			return 12 * 1000;
		}
		return 0;
	}

	public int getType() {
		return _type;
	}

	/**
	 * get the value in points
	 * 
	 * @param container
	 * @return
	 */
	public float getPts(ObjectWithAttributes container) {
		float result = 0;
		try {
			parseIfRequired(container);
			// Empty text yields the default font size in points rather than 0, unlike getMps.
			if (StringHelper.empty(_specified)) {
				return PropertyDefaultConstants.DEFAULT_FONT_SIZE_PTS;
			}
			switch (_type) {
			case 7:
				// In points a percentage is always taken against the base's font size, whatever
				// _percentRefersTo says; e.g. "150" with a 10pt base gives 15.
				container = getParentWhichIsHigherThanWhereWeInheritedPropertyFrom(container);
				if (container == null) {

					Logger.getLogger().severe("Getting property '" + this._specified + "' but container is null");
					return 12;
				}

				/* get my parent, or my parent's parent */
				float baseValuePts = 0;
				if (container == null) {
					baseValuePts = 12;
				} else {
					baseValuePts = container.get(Ids.FONT_SIZE).getPts(container);
				}
				float fontSize = 12;
				try {
					fontSize = (float) (baseValuePts * Convert.ToDouble(_specified, ByteHelper.NZFormat) / 100.0);
				} catch (final Exception ex) {
					Logger.getLogger().warning("Cannot caculate percentage for attribute '" + getName() + "' for value '" + this._specified, ex);
					return 100;
				}
				return fontSize;

			case 13:
				if (container == null) {
					Logger.getLogger().warning("internal error, getPts() container == null ");
					result = 12;
					return result;
				}
				// The em base is the nearest ancestor with a different font-size object, so "2"
				// under a 9pt parent gives 18.
				ObjectWithAttributes parent = getParentWhichIsHigherThanWhereWeInheritedPropertyFrom(container);
				if (parent == null) {
					result = 12;
					return result;
				}
				Property parentProp = parent.get(Ids.FONT_SIZE);
				float parentSize = parentProp.getPts(parent);
				result = (float) Convert.ToDouble(_specified, ByteHelper.NZFormat) * parentSize;
				return result;

			// Points per unit: inch 72, pica 12, cm 28.34467, mm 2.834467, pt 1 and px 0.8 through
			// 800 / 1000.
			case 9:
				result = 72 * (float) Convert.ToDouble(_specified, ByteHelper.NZFormat);
				return result;
			case 10:
				result = 12 * (float) Convert.ToDouble(_specified, ByteHelper.NZFormat);
				return result;
			case 12:
				result = 28.34467F * (float) Convert.ToDouble(_specified, ByteHelper.NZFormat);
				return result;
			case 16:
				result = 2.834467F * (float) Convert.ToDouble(_specified, ByteHelper.NZFormat);
				return result;
			case 14:
				result = (float) Convert.ToDouble(_specified, ByteHelper.NZFormat);
				return result;
			case 11:
				result = (float) (800) * (float) Convert.ToDouble(_specified, ByteHelper.NZFormat);
				result = result / 1000;
				return result;
			case 15:
				/* mps may be set if it was font-size */
				result = (float) Convert.ToDouble(_specified, ByteHelper.NZFormat);
				result = result / 1000;
				return result;

			default:
				warnBadCall("getPts");
				result = 12;
				break;
			}
		} catch (final Exception ex) {
			Logger.getLogger().warning("error converting value '" + this._specified + "' of property '" + getName() + "' to a pts", ex);
			return 12;
		}
		return result;
	}

	private ObjectWithAttributes getParentWhichIsHigherThanWhereWeInheritedPropertyFrom(ObjectWithAttributes container) {
		// Properties other than font-size use the area-creating-ancestor rule instead.
		if (!(this instanceof FontSizeProperty)) {
			return getParentWhichCreatesAreas(container);
		}
		ObjectWithAttributes parent = null;
		if (container != null) {
			parent = container.getParent();
			if (parent != null) {
				Property parentProp = parent.get(Ids.FONT_SIZE);
				// Ancestors sharing this exact instance are skipped until one has a different
				// font-size object; if the root is passed first, null is returned.
				while (this == parentProp) {
					if (parent == null) {
						break;
					}
					parent = parent.getParent();
					if (parent != null) {
						parentProp = parent.get(Ids.FONT_SIZE);
					}
				}
			}
		}
		return parent;
	}

	/**
	 * used by more than one font-attribute
	 * 
	 * @param s
	 */
	public void setPts(String s) {
		// Needs text longer than two characters ending in "pt": "12pt" stores type 14 with "12",
		// while "pt" or "12mm" only logs a warning and leaves the property unchanged.
		if (s == null || s.length() <= 2 || !(s.endsWith("pt"))) {
			Logger.getLogger().warning("Cannot set attribute '" + getName() + "' to a value which is not in points '" + s + "'");
			return;
		}
		_type = 14;
		_specified = s.substring(0, s.length() - "pt".length());
	}

	public FOColour getColor(ObjectWithAttributes container) {
		warnBadCall("getColor");
		// Properties that are not colours report a bad call and yield a transparent colour.
		return ColorFactory.make(ColorInherit.TRANSPARENT);

	}

	protected Len getPercentageOfFontSizeOfParent(ObjectWithAttributes container) {
		Len result = new Len();
		// The font-size helpers return a Len with units code 3 and a value in points from getPts;
		// the size helpers below use units code 5 with a dimension read from an ancestor.
		result.units = 3;

		ObjectWithAttributes parent = container.getParent();
		if (parent != null) {
			result.value = parent.get(Ids.FONT_SIZE).getPts(container);
		}
		return result;
	}

	protected Len getPercentageOfFontSizeOfThis(ObjectWithAttributes container) {
		Len result = new Len();
		result.units = 3;

		if (container != null) {
			result.value = container.get(Ids.FONT_SIZE).getPts(container);
		}
		return result;
	}

	protected Len getPercentageOfHeightOfThis(ObjectWithAttributes container) {
		Len result = new Len();
		result.units = 5;
		if (container != null) {
			result.value = container.allocation_block_progression_dimension;

		}
		return result;
	}

	protected Len getPercentageOfHeightOfParent(ObjectWithAttributes container) {
		ObjectWithAttributes parent = container.getParent();
		Len result = new Len();
		result.units = 5;
		if (parent != null) {
			result.value = parent.allocation_block_progression_dimension;

		}
		return result;
	}

	protected Len getPercentageOfWidthOfParent(ObjectWithAttributes container) {
		ObjectWithAttributes parent = container.getParent();
		/* special cases.. */
		if (parent instanceof AnObjectWhichDoesNotCreateAreas) {
			parent = parent.getParent();
		}

		Len result = new Len();
		result.units = 5;
		if (parent != null) {
			result.value = parent.allocation_inline_progression_dimension;

		}
		return result;
	}

	/**
	 * get the % of the width of a containing block
	 * 
	 * @param container
	 * @return
	 */
	protected Len getPercentageWidthOfContainingBlock(ObjectWithAttributes container) {
		ObjectWithAttributes parent = container.getParent();
		/* special cases.. */
		while (parent != null) {
			if (parent instanceof BlockLevelNode) {
				break;
			}
			parent = parent.getParent();
		}
		Len result = new Len();
		result.units = 5;
		if (parent != null) {
			result.value = parent.allocation_inline_progression_dimension;
		}
		return result;
	}

	/**
	 * get the % of the content width of a containing block
	 * 
	 * @param container
	 * @return
	 */
	protected Len getPercentageContentWidthOfContainingBlock(ObjectWithAttributes container) {
		ObjectWithAttributes parent = container.getParent();
		/* special cases.. */
		while (parent != null) {
			if (parent instanceof BlockLevelNode) {
				break;
			}
			parent = parent.getParent();
		}

		Len result = new Len();
		result.units = 5;
		if (parent != null) {
			result.value = parent.content_inline_progression_dimension;
		}

		return result;
	}

	/**
	 * output a warning about an attribute not being able to handle a value
	 * properly this doesn't crash the program, but the user's intent is
	 * ignored. this is used wherever a value is being ignored and a default
	 * used instead.
	 * 
	 * @param value
	 * @param replacement
	 */
	protected void warnBadAttribute(String value, String replacement) {
		Logger.getLogger().warning("cannot set attribute '" + getName() + "' to value '" + value + "', possibly attribute needs units, using value '" + replacement + "'");
	}

	/**
	 * copy the type and specified value from rhs
	 * 
	 * @param rhs
	 */
	public void setFrom(Property rhs) {
		// Only the type and text are copied; _originalType, _originalSpecified, _percentRefersTo
		// and the shorthand level keep their current values.
		this._type = rhs._type;
		this._specified = rhs._specified;

	}

	public void setCreatedByShorthandLevel(short creatorPrecisionLevel) {
		_createdByShorthandLevel = creatorPrecisionLevel;

	}

	public short createdByShorthandLevel() {
		return _createdByShorthandLevel;

	}

	public boolean createdByLowerPrecisionLevel(short otherLevel) {
		// A smaller number counts as lower precision here; equal levels give false.
		if (this._createdByShorthandLevel < otherLevel) {
			return true;
		}
		return false;
	}

	public boolean createdByShorthand() {
		return (_createdByShorthandLevel != PrecisionLevels.NOT_FROM_SHORTHAND);
	}

	public String getString(ObjectWithAttributes container) {
		// These kinds of property return the raw text without any parsing.
		if (this instanceof NotParseable) {
			return _specified;
		}
		if (this instanceof SrcProperty || this instanceof TitleProperty) {
			return _specified;
		} else if (this instanceof ExternalDestinationProperty) {
			return _specified;
		} else if (this instanceof ColumnWidthProperty) {
			// A proportional-column-width value is returned as written, so the parser never sees
			// it.
			if (_specified != null && _specified.startsWith("proportional-column-width")) {
				return _specified;
			}
		}

		try {
			if (_type == 4 && this._specified != null) {
				// Any "(" in type-4 text is treated as a function call and sends the value through
				// the parser.
				if (this._specified.indexOf("(") > -1) {
					_type = 5; // values containing a function call get parsed
				}
			}
			parseIfRequired(container);
			return _specified;
		} catch (Exception ex) {
			// Any failure while parsing yields "auto".
			return "auto";
		}
	}

}
