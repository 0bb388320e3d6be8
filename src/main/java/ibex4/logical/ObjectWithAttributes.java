/*
 * Holds the property bag, parent link and layout geometry shared by formatting-object nodes and
 * the areas built from them. createProperties parses incoming XML attributes into PropertyMap
 * entries, expanding height, width and shorthands on the way. get then resolves a property by
 * walking the _parent chain for inherited ids and falling back to factory defaults. calcTraits
 * turns the resolved values into cached fields (padding, colours, Borders); padding and border
 * getters read those fields, so they return zeros until calcTraits has run. The _part value marks
 * split pieces and removes padding, borders, breaks and keeps on the cut sides, while offsets,
 * transforms and floats walk the parent chain or an AreaStack.
 */
package ibex4.logical;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.collections.TransformationStack;
import ibex4.color.FOColour;
import ibex4.constants.Ids;
import ibex4.constants.Styles;
import ibex4.destinations.pdf.Transform;
import ibex4.destinations.pdf.TransformationHelper;
import ibex4.formattingobjects.AbstractFlowOrStaticContent;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.FOBlock;
import ibex4.formattingobjects.FOBlockContainer;
import ibex4.formattingobjects.FOFloatAnchor_BlockLevel;
import ibex4.formattingobjects.FOFloatAnchor_InlineLevel;
import ibex4.formattingobjects.FOFloatBase;
import ibex4.formattingobjects.FOInline;
import ibex4.formattingobjects.FOLine;
import ibex4.formattingobjects.FOListBlock;
import ibex4.formattingobjects.FOMarker;
import ibex4.formattingobjects.FOPageSequence;
import ibex4.formattingobjects.FOStaticContent;
import ibex4.formattingobjects.FOTable;
import ibex4.formattingobjects.FOTableBody;
import ibex4.formattingobjects.FOTableCaption;
import ibex4.formattingobjects.FOTableCell;
import ibex4.formattingobjects.FOTableHeaderOrFooter;
import ibex4.formattingobjects.FOTableRow;
import ibex4.formattingobjects.FOWrapper_BlockLevel;
import ibex4.formattingobjects.FOWrapper_InlineLevel;
import ibex4.formattingobjects.PCDATA;
import ibex4.interfaces.AReferenceArea;
import ibex4.interfaces.IOutOfLineElement;
import ibex4.interfaces.IVisitable;
import ibex4.logging.Logger;
import ibex4.properties.Property;
import ibex4.properties.bases.ColorInherit;
import ibex4.properties.compound.BorderWidthLengthConditionalProperty;
import ibex4.properties.compound.KeepInherit;
import ibex4.properties.generated.BlockProgressionDimensionProperty;
import ibex4.properties.generated.RangeOptimumProperty;
import ibex4.regions.FORegion;
import ibex4.regions.MainReferenceArea;
import ibex4.regions.NormalFlowReferenceArea;
import ibex4.regions.SubRegion;
import ibex4.regularex.RegexWrapper;
import ibex4.renderer.RenderingContext;
import ibex4.utils.AttributeSuggester;
import ibex4.utils.Borders;
import ibex4.utils.DictionaryEntry;
import ibex4.utils.RelativeAttributeTranslator;
import ibex4.utils.SegmentListWrapper;
import ibex4.utils.TypeHelper;
import ibex4.utils.creators.BackgroundCreator;
import ibex4.utils.creators.BorderCreator;
import ibex4.utils.creators.BorderCreatorFactory;
import ibex4.utils.helpers.CharHelper;
import ibex4.utils.helpers.DoubleHelper;
import ibex4.utils.helpers.IntHelper;
import ibex4.utils.helpers.StringHelper;
import ibex4.utils.object;
import ibex4.visitors.FloatAnchorCollectorVisitor;
import ibex4.xml.XMLContext;

import java.util.Iterator;

public class ObjectWithAttributes implements Cloneable
{
	/**
	 * Tri-state cache for getIsAbsolutelyPositioned: 0 means not yet computed, 1 means not
	 * absolutely positioned, 2 means fixed or absolute.
	 */
	private int _is_absolutely_positioned=0;
	/**
	 * Change-bar set number captured in setProperties_ZOrder_Parent when the document uses change
	 * bars; it stays -1 otherwise and is copied by setAreaFieldsAndColorsFrom.
	 */
	private int _change_bar_prevailing_generation=-1;
	/**
	 * Floats registered against this object as a reference area through addFloatToReferenceArea.
	 * It is null until the first float is added, and it is pruned by deleteFloatsAfterAndIncluding
	 * and removeFloatsForBlocksSplitOff.
	 */
	public GenericList _floats_contained_in_this_ref_area;

	/**
	 * Split marker: 0 when unsplit, 2 for the leading piece and 3 for the trailing piece, as read
	 * by getIsLeadingPart and getIsTrailingPart; any nonzero value counts as split.
	 */
	private int _part=0;
	public FOColour background_color;
	public FOColour foreground_color;
	/**
	 * Paddings in the units returned by getMps, filled by calcTraits with negative values clamped
	 * to zero; getPaddingBefore and getPaddingAfter may still report 0 for split pieces.
	 */
	public int padding_before;
	public int padding_after;
	public int padding_start;
	public int padding_end;
	/**
	 * Head of a linked list of Borders, with one entry per column offset for cells spanning
	 * columns. Null means no borders, and every width getter then returns 0.
	 */
	private Borders _myborders;
	/**
	 * Set by the first calcTraits call, so later calls return at once without re-reading any
	 * property.
	 */
	private boolean traits_calculated;
		
	/**
	 * Start-indent cache, valid only while _start_indent_cached_for_page_number equals the
	 * context's logical page number; the value -1 forces a recompute.
	 */
	private int _cached_start_indent;
	private int _start_indent_cached_for_page_number=-1;
	
	private int _cached_end_indent;
	private int _end_indent_cached_for_page_number=-1;
	
	/**
	 * Stacking order: the parent's z_index plus this element's own Z_INDEX value, computed in
	 * setProperties_ZOrder_Parent.
	 */
	public int z_index;
	/**
	 * Markers grouped by marker class name; each key maps to a GenericList of FOMarker in
	 * insertion order.
	 */
	private GenericMap _markers;
	/**
	 * When true, every border width getter returns 0, whatever the Borders list holds.
	 */
	protected boolean _bordersCollapsedToCells;
	protected int _location_line;
	protected int _location_pos;
	
	private boolean _permitInvalidHierarchy;

	private boolean _disconnectedFromParents;
	public boolean traits_rtl;
	/**
	 * The before and after indent caches are guarded by these flags rather than by page number, so
	 * they stay valid until invalidateIndentCaches clears them.
	 */
	public boolean _cached_before_indent_is_set;
	public int _cached_before_indent;
	public boolean _cached_after_indent_is_set;
	public int _cached_after_indent;
	public int allocation_inline_progression_dimension;
	public int offset_to_bottom_of_text;
	
	/**
	 * While true, recalcOwnBPD skips recalcOwnBPDAfterLockCheck and returns the current allocation
	 * block-progression dimension unchanged.
	 */
	private boolean _bpd_locked;
	public int allocation_block_progression_dimension;
	/**
	 * Space pushed in from the sides: getIndentStart uses start_encroachment as a floor for the
	 * start indent, while getIndentEnd adds end_encroachment on top of the end indent.
	 */
	public int start_encroachment, end_encroachment;
	
	public int space_before, space_after;
	
	/**
	 * indicates to this area where it exists within its containing areas
	 */
	public int allocation_offset_start_edge,  content_offset_start_edge,  allocation_offset_before_edge,  content_offset_before_edge ;
	public int transform_basis = 0;
	public int content_origin_offset_x,  content_origin_offset_y;
	public float content_rotation_ccw_degrees;
	
	public int cumulative_block_progression_dimension;
	
	/**
	 * area width and height
	*/
	public int content_inline_progression_dimension,  content_block_progression_dimension;
	/**
	 * Property map keyed by short id. clone() and setProperties can make several objects hold the
	 * same map, so a write through one of them is seen by all of them.
	 */
	private PropertyMap _properties;
	
	/**
	 * For FO nodes, the parent node.  For areas, the node which created
	 * this area (or ancestor of the node which created this area).
	*/
	private ObjectWithAttributes _parent; 

	/**
	 * Static counter shared by every instance; it hands out object numbers in creation order,
	 * starting at 1.
	 */
	private static long _objectCounter = 1;

	private long _object_number=0;
	private long _originalObjectNumber; //set by clone(int) to the number of the original object
	protected RenderingContext _rc;
	
	/**
	 * Each new object takes the next object number at construction; the rendering context supplies
	 * the property factory and the settings used throughout.
	 */
	public ObjectWithAttributes(RenderingContext rc)
	{
		_rc = rc;
		allocateNewObjectNumber();
	}

	/**
	 * Takes the current counter value and then advances it. Once a number above Integer.MAX_VALUE
	 * has been handed out, the counter restarts at 0, so later objects can repeat earlier numbers.
	 * The object that triggered the reset keeps its large number.
	 */
	private void allocateNewObjectNumber()
	{
		_object_number = _objectCounter++;
		
		if ((_object_number) > Integer.MAX_VALUE)
		{
			_objectCounter = 0;
		}
	}

	public ObjectWithAttributes getParent()
	{
		return _parent;
	}

	/**
	 * The getParentX searches start at _parent, so the object itself is never returned even when
	 * it matches; the getContainingX searches further down start at this instead.
	 */
	public ObjectWithAttributes getParentBlock()
	{
		
		ObjectWithAttributes candidate=_parent;
		while (candidate != null)
		{
			if (candidate instanceof BlockLevelNode)
			{
				return candidate;
			}
			candidate=candidate._parent;
		}
		return null;
	}

	public FOLine getParentLine()
	{
		
		ObjectWithAttributes candidate = _parent;
		while (candidate != null)
		{
			if (candidate instanceof FOLine)
			{
				return (FOLine)candidate;
			}
			candidate = candidate._parent;
		}
		return null;
	}
	
	public FOTableCell getParentCell()
	{
		
		ObjectWithAttributes candidate = _parent;
		while (candidate != null)
		{
			if (candidate instanceof FOTableCell)
			{
				return (FOTableCell)candidate;
			}
			candidate = candidate._parent;
		}
		return null;
	}
	
	public FOTable getParentTable()
	{
		
		ObjectWithAttributes candidate = _parent;
		while (candidate != null)
		{
			if (candidate instanceof FOTable)
			{
				return (FOTable)candidate;
			}
			candidate = candidate._parent;
		}
		return null;
	}
	
	/**
	 * Returns the nearest FORegion ancestor, typed as ObjectWithAttributes; getContainingRegion
	 * does the same search but also considers this object itself.
	 */
	public ObjectWithAttributes getParentRegion()
	{
		
		ObjectWithAttributes candidate = _parent;
		while (candidate != null)
		{
			if (candidate instanceof FORegion)
			{
				return candidate;
			}
			candidate = candidate._parent;
		}
		return null;
	}

	public ObjectWithAttributes setPermitInvalidHierarchy(boolean permit)
	{
		_permitInvalidHierarchy = permit;
        return this;
	}
	
	public boolean getPermitInvalidHierarchy()
	{
		return _permitInvalidHierarchy;
	}
	
	public ObjectWithAttributes setDisconnectedFromParents(boolean value)
	{
		_disconnectedFromParents = value;
        return this;
	}
	
	/**
	 * Only replaces the link. Inherited values are not copied, so later get calls resolve through
	 * the new chain.
	 */
	public ObjectWithAttributes setParent(ObjectWithAttributes parent)
	{
		ObjectWithAttributes previous_parent;
		previous_parent = _parent;
        
        _parent = parent;
        return this;
	}


	public ObjectWithAttributes clearParent()
	{
		_parent = null;
        return this;
	}

	/**
	 * Removes the entry from this object's own map only. A later get can again find an inherited
	 * value from an ancestor, or the factory default.
	 */
	public ObjectWithAttributes setAttributeNull(short id)
	{
		if (_properties == null)
		{
			return this;
		}
		_properties.remove(new Short(id));
        return this;
	}

	/**
	 * An existing entry is re-specified in place, which also changes it for any object sharing
	 * this map. A missing entry is made by the factory from the value, stored, and then given the
	 * value once more through setSpecified.
	 */
	public void setAttribute(short id, String value)
	{
		Property prop;
		if (_properties == null)
		{
			_properties = new PropertyMap();
		}
		if (_properties.containsKeyShort(id))
		{
			prop = (Property)_properties.getObjectWithShort(id);
			prop.setSpecified(_rc, value);
			
		}
		else
		{
			prop = _rc.getFactory().make(id, value);
			addProperty(id, prop);
			
			prop.setSpecified(_rc, value);
		}

	}

	public void setAttribute(short id, Property prop)
	{
		if (_properties == null)
		{
			_properties = new PropertyMap();
		}
		_properties.setShortObject((short)id, prop);
	}

	/**
	 * Only a ColorInherit property receives the colour. For any other property type the entry is
	 * created if absent but keeps the factory's fresh value.
	 */
	public void setAttribute(short id, FOColour color)
	{
		Property prop = null;
		if (_properties == null)
		{
			_properties = new PropertyMap();
		}
		if (_properties.containsKeyShort((short)id))
		{
			prop = (Property)_properties.getObjectWithShort(id);
		}
		if (prop == null)
		{
			prop = _rc.getFactory().makeNew(id);
			addProperty(id, prop);
		}
		if (prop instanceof ColorInherit)
		{
			ColorInherit ci = (ColorInherit)prop;
			ci.setColor(color);
		}
	}

	/**
	 * Collects ancestors from the parent up to and including the first flow or static content,
	 * then applies them outermost first, so nearer ancestors overwrite farther ones. Keys this
	 * object held before the call are recorded first and never replaced. Example: if the flow and
	 * an inner block both carry the same inherited property, the block's value wins.
	 */
	public void appendInheritedAttributesUpToFlow()
	{
		
		ObjectWithAttributes parent;
		
		GenericList existing_keys = null;
		if (this._properties != null)
		{
			existing_keys = new GenericList(this._properties.keySet());
		}
		GenericList wrappers = new GenericList();
		for (parent = getParent(); parent != null; parent = parent._parent)
		{
			wrappers.push_back(parent);
			if (parent instanceof AbstractFlowOrStaticContent)
			{
				break;
			}
		}
		for (int i = wrappers.size() - 1; i >= 0; i--)
		{
			internalAppendInheritedAttributes((ObjectWithAttributes)wrappers.getAt(i), true, existing_keys);
		}
	}

	/**
	 * When both objects already use the same map, copying would only write entries back onto
	 * themselves, so the call returns at once.
	 */
	public ObjectWithAttributes appendAttributesFrom(ObjectWithAttributes source)
	{
		if (source != null && source._properties != null)
		{
			if (object.ReferenceEquals(_properties, source._properties))
			{
				return this;
			}
			internalAppendAttributesFrom(source);
		}
        return this;
	}

	/**
	 * Copies a single id, and only when the source holds it locally; it uses the same shared-map
	 * shortcut as appendAttributesFrom.
	 */
	public ObjectWithAttributes appendAttributeFrom(ObjectWithAttributes source, short id)
	{
		if (object.ReferenceEquals(_properties, source._properties))
		{
			return this;
		}
		internalAppendAttributeFrom(source, id);
        return this;
	}

	/**
	 * [z-index is not calculated]
	*/
	public void appendInheritedAttributes(ObjectWithAttributes source)
	{
		// No keys are protected here, so qualifying inherited values from source replace entries
		// this object already had.
		internalAppendInheritedAttributes(source, false, null);
	}

	/**
	 * Stores the current page sequence's FORMAT property on this object under the fixed id 168,
	 * creating the map if needed. Nothing happens when the context has no current page sequence.
	 */
	public void appendPageSequenceAttributes(RenderingContext rc)
	{
		FOPageSequence sequence;
		sequence = rc.getCurrentPageSequence();
		if (sequence != null)
		{
			if (_properties == null)
			{
				_properties = new PropertyMap();
			}
			_properties.setShortObject((short)168, sequence.get(Ids.FORMAT));
		}
	}

	/**
	 * Copies every entry of the source map by reference, replacing same-id entries here;
	 * afterwards the two objects share the same Property instances.
	 */
	public void internalAppendAttributesFrom(ObjectWithAttributes source)
	{
		Iterator entryitr;
		
		if (source == null || source._properties == null)
		{
			return;
		}
		if (_properties == null)
		{
			_properties = new PropertyMap();
		}
		
		for (entryitr = source._properties.keySet().iterator(); entryitr.hasNext(); )
		{
			Object key = entryitr.next();
			Object value= source._properties.getObjectWithShort( ((Short)key).shortValue()); 
			_properties.setShortObject(((Short)key).shortValue(), value);
		}
	}

	public void internalAppendAttributeFrom(ObjectWithAttributes source, short id)
	{
		if (source == null || source._properties == null)
		{
			return;
		}
		if (_properties == null)
		{
			_properties = new PropertyMap();
		}
		if (source.getHasProperty(id))
		{
			_properties.setShortObject(id, source._properties.getObjectWithShort(id));
		}
	}

	/**
	 * Copies only ids flagged in Ids.inherited, plus the fixed ids 224 and 225, and skips any key
	 * listed in existing_keys. The Property instances are shared rather than copied. When
	 * existing_keys is null, every qualifying entry overwrites this object's own.
	 */
	private void internalAppendInheritedAttributes(ObjectWithAttributes source, boolean copyingFromNestedElements, GenericList existing_keys)
	{
		Property prop;
		Iterator propitr;
		
		if (source == null || source._properties == null)
		{
			return;
		}
		if (_properties == null)
		{
			_properties = new PropertyMap();
		}
		for (propitr = source._properties.values().iterator(); propitr.hasNext(); )
		{
			prop = (Property)propitr.next();
			short id = prop.getId();
			if (!Ids.inherited[id] && 224 != id && 225 != id)
			{
				continue;
			}
			boolean copy = true;
			if (existing_keys != null)
			{
				if (existing_keys.contains(new Short(id)))
				{
					copy = false;
				}
			}
			if (copy)
			{
				_properties.setShortObject(id, source._properties.getObjectWithShort(id));
			}
		}
	}

	/**
	 * Known names go through the factory. "xml:space" is not in the name table and is mapped to
	 * the fixed id 109; any other name only produces the unknown-attribute warning.
	 */
	private void createProperty(String name, String value)
	{
		short id;
		if (Ids.nameToId.containsKey(name))
		{
			id = Ids.nameToId.getShort(name);
			createProperty(id, value);
		}
		else if ("xml:space".equals(name))
		{
			id = 109;
			createProperty(id, value);
		}
		else
		{	
			badAttributeWarning(name);
		}
	}

	/**
	 * Shorthand values go to the factory's expander, which receives this object and can therefore
	 * add several properties at once. Without a rendering context nothing is created.
	 */
	public void createPropertiesFromExpander(String name, String value)
	{
		short id;
		if (Ids.nameToId.containsKey(name))
		{
			id = IntHelper.shortFromObject(Ids.nameToId.get(name));
			if (_rc != null)
			{
				_rc.getFactory().createPropertiesUsingExpander(_rc, this, (short)id, value);
			}
		}
		else
		{	
			badAttributeWarning(name);
		}
	}

	/**
	 * Stays silent for null names, namespace declarations, attributes on a DocumentBase and when
	 * the settings suppress unknown-attribute errors. Otherwise it logs the XML location and asks
	 * AttributeSuggester for a near match.
	 */
	private void badAttributeWarning(String name)
	{
		if (name == null)
		{
			return;
		}
		if (name.startsWith("xmlns"))
		{
			return;
		}
		if (this instanceof DocumentBase)
		{
			//attributes on Document don't do anything and
			//we are not going to warn about them
			return;
		}

		if (_rc != null && !_rc.Settings.SuppressUnknownAttributeError)
		{
			Logger.getLogger().info(this.getXMLLocation() + " attribute '" + name + "' is unknown");
			AttributeSuggester.suggest(name);
		}

	}

	/**
	 * Handles names of the form base.component, such as "block-progression-dimension.minimum". The
	 * base property is fetched or freshly made and stored before the component name is checked, so
	 * an unknown component still leaves a new base entry behind. The component is updated in
	 * place, and postSetSortingOfMinOptMax is then called on the base.
	 */
	public void createCompoundProperty(String name, String value)
	{
		// Split takes a regular expression, so the dot is escaped. A name with no dot, or one with
		// two dots, fails the two-part check and only logs a warning.
		String[] parts = RegexWrapper.Split(name, "\\.");
		if (parts == null || parts.length != 2)
		{
			Logger.getLogger().warning("Cannot set compound property '" + name + "'");
			return;
		}
		String basePart = parts[0];
		if (!Ids.nameToId.containsKey(basePart))
		{
			badAttributeWarning(name);
			return;
		}
		short id = IntHelper.shortFromObject(Ids.nameToId.get(basePart));
		Property baseProperty = null;
		if (_properties == null)
		{
			_properties = new PropertyMap();
		}
		if (_properties.containsKeyShort(id))
		{
			baseProperty = (Property)_properties.getObjectWithShort(id);
		}
		else
		{
			//we need clean instance of this property
			baseProperty = _rc.getFactory().makeNew(id);
			_properties.setShortObject(id, baseProperty);
		}

		String second = parts[1];
		if (!Ids.nameToId.containsKey(second))
		{
			badAttributeWarning(name);
			return;
		}
		id = IntHelper.shortFromObject(Ids.nameToId.get(second));
		Property subProperty = baseProperty.get((short)id);
		if (subProperty != null)
		{
			subProperty.setSpecified(_rc, value);
			baseProperty.postSetSortingOfMinOptMax(_rc, subProperty);
		}
	}
	
	/**
	 * Does nothing when there is no rendering context, or when the factory returns null for the
	 * value.
	 */
	private void createProperty(short id, String value)
	{
		Property newie;
		if (_rc == null)
		{
			return;
		}
		newie = _rc.getFactory().make(id, value);
		if (newie != null)
		{
			addProperty(id, newie);
		}

	}

	/**
	 * Drops every whitespace character, except that a space, newline or carriage return after some
	 * kept text becomes one space; tabs vanish entirely. Each such character adds its own space,
	 * so runs are not collapsed. Example: " 1 2 " becomes "1 2 " and "10\tpt" becomes "10pt".
	 */
	private String removeWhitespaceFromAttributeValue(String svalue)
	{
		
		ibex4.utils.StringBuilder buff = new ibex4.utils.StringBuilder();
		for (int i = 0; i < svalue.length(); i++)
		{
			if (CharHelper.IsWhiteSpace(svalue.charAt(i)))
			{
				if (buff.length() != 0 && (svalue.charAt(i) == ' ' || svalue.charAt(i) == '\n' || svalue.charAt(i) == '\r'))
				{
					buff.append(" ");
				}
			}
			else
			{
				buff.append(svalue.charAt(i));
			}
		}
		return buff.toString();
	}
	
	/**
	 * removes the spaces inside parentheses of values containing an rgb- expression
	 */
	private String removeSpaces(String value)
	{
		// Tracks parenthesis depth: outside any parentheses every character is kept, and inside
		// them spaces are dropped. Values without "rgb-" pass through unchanged. Example:
		// "rgb-icc(a, b, c)" becomes "rgb-icc(a,b,c)".
		if (StringHelper.empty(value))
		{
			return value;
		}
		if ( value.indexOf("rgb-")  < 0)
		{
			return value;
		}
		ibex4.utils.StringBuilder compressed = new ibex4.utils.StringBuilder();
		int expression_depth = 0;
		for (int i = 0;  i < value.length() ; i++ )
		{
			char ch=value.charAt(i);
			if (expression_depth == 0)
			{
				if (ch == '(')
				{
					expression_depth++;
				}
				compressed.append(ch);
			}
			else if (ch != ' ')
			{
				if (ch == '(')
				{
					expression_depth++;
				}
				else if (ch == ')')
				{
					expression_depth--;
				}
				compressed.append(ch);
			}
		}
		return compressed.toString();
	}
	
	
	/**
	 * creates the properties of this object from the incoming attributes
	 * @return this object
	*/
	public ObjectWithAttributes createProperties(XMLContext context, GenericMap incoming_attributes)
	{
		String attribute_value;
		Iterator entryitr;

		// The incoming map is changed by this method. height, width and their min and max forms,
		// plus break attributes inside table headers and footers, are removed as they are
		// consumed, so the caller's map no longer holds them afterwards.
		if (GenericMap.empty(incoming_attributes))
		{
			return this;
		}

		// Bidi processing is switched on for the whole rendering context the first time an element
		// carries either of the attribute names at indices 214 and 259 of Ids.names. Once the flag
		// is set, it is not checked again.
		if (_rc != null && !_rc.Settings.DisableBIDI)
		{
			if (!_rc.getBidiProcessingRequired())
			{
				if (incoming_attributes.containsKey(Ids.names[214]))
				{
					_rc.setBidiProcessingRequired(true);
				}
				else if (incoming_attributes.containsKey(Ids.names[259]))
				{
					_rc.setBidiProcessingRequired(true);
				}
			}
		}
		boolean bpd_properties_created = false;
		// height sets all three block-progression-dimension components; min-height and max-height
		// below then overwrite single components. Example: height="2cm" with max-height="none"
		// leaves all three at 2cm, because "none" never replaces the maximum.
		if (incoming_attributes.containsKey("height"))
		{
			attribute_value = (String)incoming_attributes.getString("height");
			attribute_value = removeWhitespaceFromAttributeValue(attribute_value);
			createCompoundProperty("block-progression-dimension.minimum", attribute_value);
			createCompoundProperty("block-progression-dimension.optimum", attribute_value);
			createCompoundProperty("block-progression-dimension.maximum", attribute_value);
			incoming_attributes.remove("height");
			bpd_properties_created = true;
		}

		boolean min_height_specified = incoming_attributes.containsKey("min-height");
		boolean max_height_specified = incoming_attributes.containsKey("max-height");
		// When only min or max is given, all three components are first reset to auto so the
		// unspecified side stays open. Example: min-height="1cm" alone gives a minimum of 1cm,
		// with optimum and maximum left at auto.
		if (min_height_specified || max_height_specified)
		{
			//no point in creating these unless we have at least one
			if (!bpd_properties_created)
			{
				createCompoundProperty("block-progression-dimension.minimum", "auto");
				createCompoundProperty("block-progression-dimension.optimum", "auto");
				createCompoundProperty("block-progression-dimension.maximum", "auto");
			}
			if (min_height_specified)
			{
				attribute_value = (String)incoming_attributes.getString("min-height");
				attribute_value = removeWhitespaceFromAttributeValue(attribute_value);
				createCompoundProperty("block-progression-dimension.minimum", attribute_value);
				incoming_attributes.remove("min-height");
			}
			if (max_height_specified)
			{
				attribute_value = (String)incoming_attributes.getString("max-height");
				attribute_value = removeWhitespaceFromAttributeValue(attribute_value);
				if (!"none".equals(attribute_value))
				{
					createCompoundProperty("block-progression-dimension.maximum", attribute_value);
				}
				incoming_attributes.remove("max-height");
			}
		}

		boolean width_applies;
		// width is removed even on an FOBlock, where it is ignored rather than reported as an
		// unknown attribute.
		if (incoming_attributes.containsKey("width"))
		{
			width_applies = true;
			if (this instanceof FOBlock)
			{
				//width does not apply to an FOBlock
				width_applies = false;
			}
			if (width_applies)
			{
				attribute_value = (String)incoming_attributes.getString("width");
				attribute_value = removeWhitespaceFromAttributeValue(attribute_value);
				createCompoundProperty("inline-progression-dimension.minimum", attribute_value);
				createCompoundProperty("inline-progression-dimension.optimum", attribute_value);
				createCompoundProperty("inline-progression-dimension.maximum", attribute_value);
			}
			incoming_attributes.remove("width");
		}
		else
		{
			//if no width specified, handle min-width and max-width
			boolean min_width_specified = incoming_attributes.containsKey("min-width");
			boolean max_width_specified = incoming_attributes.containsKey("max-width");
			if (min_width_specified || max_width_specified)
			{
				//no point in creating these unless we have at least one
				createCompoundProperty("inline-progression-dimension.minimum", "auto");
				createCompoundProperty("inline-progression-dimension.optimum", "auto");
				createCompoundProperty("inline-progression-dimension.maximum", "auto");
				if (min_width_specified)
				{
					attribute_value = (String)incoming_attributes.getString("min-width");
					attribute_value = removeWhitespaceFromAttributeValue(attribute_value);
					createCompoundProperty("inline-progression-dimension.minimum", attribute_value);
					incoming_attributes.remove("min-width");
				}
				if (max_width_specified)
				{
					attribute_value = (String)incoming_attributes.getString("max-width");
					attribute_value = removeWhitespaceFromAttributeValue(attribute_value);
					if (!"none".equals(attribute_value))
					{
						createCompoundProperty("inline-progression-dimension.maximum", attribute_value);
					}
					incoming_attributes.remove("max-width");
				}
			}
		}

		if (GenericMap.empty(incoming_attributes))
		{
			return this;
		}

		//break-before and break-after are dropped inside table headers and footers
		if (incoming_attributes.contains("break-after") || incoming_attributes.contains("break-before") )
		{
			if (context.getContainingTableHeaderOrFooter() != null)
			{
				incoming_attributes.remove("break-after");
				incoming_attributes.remove("break-before");
			}
		}
		if (GenericMap.empty(incoming_attributes))
		{
			return this;
		}

		//process shorthand attributes separately to avoid overriding actual implementations of 
		//compound properties
		String[] non_shorthand_values = new String[incoming_attributes.size()];
		int counter = 0;
		for (entryitr = incoming_attributes.keySet().iterator(); entryitr.hasNext(); )
		{
			DictionaryEntry entry = new DictionaryEntry();
			entry.Key = entryitr.next();
			entry.Value = incoming_attributes.get(entry.Key);
			String attribute_name = (String)entry.Key;
			attribute_value = (String)entry.Value;
			if (StringHelper.empty(attribute_value))
			{
				counter++;
				continue;
			}
			// The value of "character" is neither trimmed nor stripped of rgb- spaces here; every
			// other value is trimmed and has the spaces inside rgb- parentheses removed.
			if (!"character".equals(attribute_name))
			{
				attribute_value = attribute_value.trim();
				attribute_value = removeSpaces(attribute_value);
			}

			// After trimming, only a value that still starts or ends with whitespace reaches this
			// test, such as the untrimmed "character" value. That value is normalised unless its
			// name is listed as one not to be trimmed.
			if (!StringHelper.empty(attribute_value) &&
				( CharHelper.IsWhiteSpace(attribute_value.charAt(0)) || CharHelper.IsWhiteSpace(attribute_value.charAt(attribute_value.length() - 1))))
			{
				if (!PropertyConstants._propertiesWhichShouldNotBeTrimmed.containsKey(attribute_name))
				{
					attribute_value = removeWhitespaceFromAttributeValue(attribute_value);
				}
			}

			if (getAttributeApplies(attribute_name) == false)
			{
				counter++;
				continue;
			}

			// Shorthands are expanded in the first pass, so that explicit longhand attributes
			// handled in the second pass replace the values the expansion produced.
			if (PropertyConstants._shortHandPropertyList.contains(attribute_name))
			{
				createPropertiesFromExpander(attribute_name, attribute_value);
			}
			else if (PropertyConstants._shortHandAndCompoundPropertyList.contains(attribute_name))
			{
				createProperty(attribute_name, attribute_value);
			}
			else
			{
				non_shorthand_values[counter] = attribute_value;
			}
			counter++;
		}

		//now process the non-shorthand properties
		counter = 0;
		for (entryitr = incoming_attributes.keySet().iterator(); entryitr.hasNext(); )
		{
			DictionaryEntry entry = new DictionaryEntry();
			entry.Key = entryitr.next();
			entry.Value = incoming_attributes.get(entry.Key);
			if (non_shorthand_values[counter] != null)
			{
				String name = ((String)entry.Key);
				// A dotted name such as "space-before.optimum" goes to createCompoundProperty;
				// plain names go to createProperty.
				if (name.indexOf(".") > -1)
				{
					createCompoundProperty(name, non_shorthand_values[counter]);
				}
				else
				{
					createProperty(name, non_shorthand_values[counter]);
				}
			}
			counter++;
		}
		// These calls run after all properties exist: a conditionality given without its base
		// border width makes the base width take the value resolved for the controlling id.
		resetCompoundAttribute(incoming_attributes, "border-before-width", (short)34, (short)46);
		resetCompoundAttribute(incoming_attributes, "border-after-width", (short)37, (short)49);
		resetCompoundAttribute(incoming_attributes, "border-start-width", (short)40, (short)52);
		resetCompoundAttribute(incoming_attributes, "border-end-width", (short)43, (short)55);
		return this;
	}

	/**
	 * Example: when border-before-width.conditionality is present but border-before-width is not,
	 * base id 34 is set from the specified text of id 46. That value is resolved through get, so
	 * an inherited value or a default can supply it.
	 */
	private void resetCompoundAttribute(GenericMap sourceAttributes, String base_name, short base_id, short controlling_id)
	{
		String conditionality_name = base_name + ".conditionality";
		if (sourceAttributes.contains(conditionality_name) && !sourceAttributes.contains(base_name))
		{
			setAttribute(base_id, this.get(controlling_id).getSpecifiedWithUnits());
		}
	}

	/**
	 * Check if an attribute exists without calling get() (which would
	 * search for parent properties that could be inherited as well)
	*/
	public boolean attributeExists(short id)
	{
		// Unlike get, this looks only at this object's own map and never consults ancestors or
		// defaults; it gives the same answer as getHasProperty.
		if (_properties == null)
		{
			return false;
		}
		return _properties.containsKeyShort((short)id);
	}

	/**
	 * Null properties are ignored, so callers can pass a factory result without checking it; an
	 * entry with the same id is replaced.
	 */
	public void addProperty(short id, Property property)
	{
		
		if (property == null)
		{
			return;
		}
		if (_properties == null)
		{
			_properties = new PropertyMap();
		}
		_properties.setShortObject((short)id, property);
	}

	/**
	 * Resolves through get, so inherited and default values count; only a null result gives the
	 * empty string.
	 */
	public String getSpecified(short id)
	{
		Property prop = null;
		prop = get(id);
		if (prop != null)
		{
			return prop.getString(this);
		}
		else
		{
			return "";
		}
	}

	/**
	 * A relative id is mapped to an absolute id through the writing mode, and the relative id is
	 * passed along so the lookup can still prefer it. Writing modes other than lr-tb and rl-tb are
	 * logged and looked up without translation. The writing mode itself is resolved through a
	 * nested get.
	 */
	public Property get(short id)
	{
		
		if (!Ids.relative[id])
		{
			return get((short)id, (short)-1);
		}
		else 
		{
			String writingMode = get(Ids.WRITING_MODE).getString( this);			
			if (!"lr-tb".equals(writingMode) && !"rl-tb".equals(writingMode))
			{
				Logger.getLogger().info("Only the lr-tb and rl-tb writing modes are supported");
				return get((short)id, (short)-1);
			}
			short absoluteId = (short)RelativeAttributeTranslator.findAbsoluteId(writingMode, id);
			Property prop = get(absoluteId, id);
			return prop;
		}
	
	}


	/**
	 * @param previous_id the relative id the absolute id was translated
	 * from, or -1 if there is none
	 */
	private Property get(short absoluteId, short previous_id)
	{
		// Walks upward from this object. At each level the absolute entry is taken, but an
		// absolute value created by a shorthand gives way to a relative entry on the same level,
		// and a missing absolute value falls back to the relative one. A non-inherited id stops
		// after the first level. An "inherit" value moves on to the parent even when the id does
		// not allow it, with a warning. When nothing is found, the factory default is used.
		ObjectWithAttributes source;
		boolean inherited;
		boolean allowsInherit;
		
		Property found=null;
		source = this;

		inherited = Ids.inherited[absoluteId];
		allowsInherit = Ids.allowsInherit[absoluteId];

		while (source != null)
		{
			if (source._properties != null)
			{
				if (source._properties.containsKeyShort(absoluteId))
				{
					found = (Property)source._properties.getObjectWithShort(absoluteId);

				}
				//a property created by a shorthand gives way to the relative property
				if ( found != null && (int)previous_id != -1 && found.createdByShorthand())
				{
					if (source._properties.containsKeyShort((short)previous_id))
					{
						found = (Property)source._properties.getObjectWithShort((short)previous_id);
					}
				}
				//if the absolute property isn't set, it may be set as the relative property
				if ( found == null && (int)previous_id != -1)
				{
					if (source._properties.containsKeyShort((short)previous_id))
					{
						found = (Property)source._properties.getObjectWithShort((short)previous_id);
					}
				}
			}
			// A value that is found ends the walk unless it is "inherit"; in that case found is
			// cleared so the parent level starts fresh.
			if (found == null)
			{
				if (inherited)
				{
					source = source._parent;
				}
				else
				{
					break;
				}
			}
			else
			{
				if (found.getIsInherit())
				{
					if (allowsInherit)
					{
						source = source._parent;
					}
					else
					{
						Logger.getLogger().warning("attribute '" + found.getName() + "' cannot be 'inherit'");
						source = source._parent;
					}
					found = null;
				}
				else
				{
					break;
				}
			}
		}
		if (found == null)
		{
			int idWeWillUse = absoluteId;
			//use the default of the relative property when there is one
			if (previous_id != (short)0 && previous_id != (short)-1)
			{
				idWeWillUse = (short)previous_id;
			}
			found = _rc.getFactory().getDefault(idWeWillUse);
		}
		if (found == null)
		{
			Logger.getLogger().severe("Request for attribute '" + Ids.names[absoluteId] + "' returned null");
		}
		return found;
	}

	
	public void recalcOwnBPDAfterLockCheck(RenderingContext rc)
	{
		//overridden by subclasses
	}
	

	/**
	 * Subclasses compute their size in recalcOwnBPDAfterLockCheck, which is skipped while the
	 * dimension is locked. postBPDCalculation runs in both cases, and the allocation value is
	 * returned.
	 */
	public int recalcOwnBPD(RenderingContext rc)
	{
		if (!_bpd_locked)
		{
			recalcOwnBPDAfterLockCheck(rc);
		}

        postBPDCalculation();

        return allocation_block_progression_dimension;
	}

	public void postBPDCalculation()
	{
	}


	/**
	 * Object.clone copies fields shallowly, so the clone shares _parent, the markers map and the
	 * floats list with this object. Only the Borders list gets its own clone. A fresh object
	 * number keeps the two objects distinguishable.
	 */
	public Object clone()
	{
		ObjectWithAttributes the_clone = null;
		try
		{
			the_clone = (ObjectWithAttributes)super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new RuntimeException(e);
		}
		//the property bag is shared with the clone
		the_clone._properties = _properties;
		the_clone.allocateNewObjectNumber();
		if (_myborders != null)
		{
			the_clone._myborders = (Borders)_myborders.clone();
		}
		return the_clone;
	}



	/**
	 * Use this to ensure that an object taking its place on a line preserves 
	 * render area settings from original
	*/
	public ObjectWithAttributes setAreaFieldsAndColorsFrom(ObjectWithAttributes other, boolean set_offsets_to_zero, boolean set_rotation_and_origin)
	{
		// set_offsets_to_zero resets both the allocation and content offsets instead of copying
		// them, and a false set_rotation_and_origin zeroes the origin and rotation. Sizes, spaces,
		// encroachments, z-index, padding, colours, the BPD lock and the change-bar generation are
		// always copied. Borders and properties are never copied here.
		if (other != null)
		{
			if (set_offsets_to_zero)
			{
				allocation_offset_before_edge = (int)0;
				allocation_offset_start_edge = (int)0;
				content_offset_before_edge = (int)0;
				content_offset_start_edge = (int)0;
			}
			else
			{
				allocation_offset_before_edge = other.allocation_offset_before_edge;
				allocation_offset_start_edge = other.allocation_offset_start_edge;
				content_offset_before_edge = other.content_offset_before_edge;
				content_offset_start_edge = other.content_offset_start_edge;
			}

			allocation_block_progression_dimension = other.allocation_block_progression_dimension;
			allocation_inline_progression_dimension = other.allocation_inline_progression_dimension;
			
			content_block_progression_dimension = other.content_block_progression_dimension;
			content_inline_progression_dimension = other.content_inline_progression_dimension;

			if (set_rotation_and_origin)
			{
				this.content_origin_offset_x = other.content_origin_offset_x;
				this.content_origin_offset_y = other.content_origin_offset_y;
				this.content_rotation_ccw_degrees = other.content_rotation_ccw_degrees;
			}
			else
			{
				this.content_origin_offset_x = 0;
				this.content_origin_offset_y = 0;
				this.content_rotation_ccw_degrees = 0;
			}
			transform_basis = other.transform_basis;
			setBPDLocked(other.getBPDLocked());
			space_after = other.space_after;
			space_before = other.space_before;
			this.start_encroachment = other.start_encroachment;
			this.end_encroachment = other.end_encroachment;
			this.z_index = other.z_index;
			this.padding_before = other.padding_before;
			this.padding_after = other.padding_after;
			this.padding_start = other.padding_start;
			this.padding_end = other.padding_end;
			this.foreground_color = other.foreground_color;
			this.background_color = other.background_color;
			this._change_bar_prevailing_generation = other._change_bar_prevailing_generation;
		}
		return this;
	}


	/**
	 * A split trailing piece reports no before padding, and getPaddingAfter likewise drops the
	 * after padding of a leading piece, so padding appears only at the outer edges of the whole.
	 */
	public int getPaddingBefore()
	{
		if (this.getHasBeenSplit() && this.getIsTrailingPart())
		{
			return 0;
		}

		return this.padding_before;
	}

	public int getPaddingAfter()
	{

		if (this.getHasBeenSplit() && this.getIsLeadingPart())
		{
			return 0;
		}
		return this.padding_after;
	}

	/**
	 * Clears all four indent caches. The before and after caches have no other way to expire, so
	 * this must run after anything they depend on changes.
	 */
	public void invalidateIndentCaches()
	{
		_start_indent_cached_for_page_number = -1;
		_end_indent_cached_for_page_number = -1;
		_cached_before_indent_is_set = false;
		_cached_after_indent_is_set = false;
	}

	/// <summary>
	/// Checks if property exists or exists on some parent, but does
	/// not return the property itself
	/// </summary>
	public boolean getPropertyExistsOrExistsOnSomeParent(short id)
	{
		// Recursive. An id not flagged as inherited stops at this object, even if an ancestor
		// holds it.
		if (_properties != null && _properties.containsKeyShort(id) )
			{
			return true;
		}
		if (!Ids.inherited[id])
		{
			return false;
		}
		if (_parent == null)
		{
			return false;
		}
		return _parent.getPropertyExistsOrExistsOnSomeParent(id);
	}

	/**
	 * Same search as getPropertyExistsOrExistsOnSomeParent, but returns the object that holds the
	 * entry, or null.
	 */
	public ObjectWithAttributes ifPropertyExistsOrExistsOnSomeParentGetThatObject(short id)
	{
		if (_properties != null && _properties.containsKeyShort(id) )
			{
			return this;
		}
		if (!Ids.inherited[id])
		{
			return null;
		}
		if (_parent == null)
		{
			return null;
		}
		return _parent.ifPropertyExistsOrExistsOnSomeParentGetThatObject(id);
	}

	/**
	 * The result is cached per logical page when it is not an inherited-value request and
	 * CacheIndents is on. An explicit margin-left wins unless it came from a shorthand and
	 * start-indent also applies, in which case rule 3 is used. Rule 1 (reference areas) ignores
	 * the parent's indent, and rule 2 adds it. Example for rule 2: parent indent 5000, margin
	 * 10000, padding 2000 and border 1000 give 18000.
	 */
	public int getIndentStart(boolean getting_inherited_value)
	{
		if (!getting_inherited_value && _start_indent_cached_for_page_number == _rc.getPageNumberLogical() && _rc.Settings.CacheIndents)
		{
			return _cached_start_indent;
		}
		int box_corresponding = 0;
		int margin_corresponding = 0;
		int border_corresponding_width = 0;
		int padding_corresponding = 0;
		int inherited_value_of_start_indent = 0;


		boolean absolute_property_specified = false;
		boolean absolute_property_specified_from_shorthand = false;
		boolean relative_property_specified = false;


		if (this.getHasProperty(Ids.MARGIN_LEFT))
		{
			absolute_property_specified = true;
			Property prop = (Property)this.get(Ids.MARGIN_LEFT);
			if (prop.createdByShorthand())
			{
				absolute_property_specified_from_shorthand = true;
			}
		}

		// start-indent counts only when this element accepts it, or when a child is asking for
		// this element's value as its inherited indent.
		if (this.getHasProperty(Ids.START_INDENT) )
		{
			if (getting_inherited_value || this.getStartAndEndIndentAppliesToThisElement() )
			{
				relative_property_specified = true;
			}
		}

		int ruleset = 0;

		//relative_property_specified -- overrides absolute when absolute_property_specified_from_shorthand == true

		if (absolute_property_specified && (!(relative_property_specified && absolute_property_specified_from_shorthand)) )
		{
			if (absolute_property_specified && this instanceof AReferenceArea )
			{
				ruleset = 1;
			}
			else if (absolute_property_specified && !(this instanceof AReferenceArea))
			{
				ruleset = 2;
			}
			else
			{
				ruleset = 4;
			}
		}
		else
		{
			ruleset = 3;
		}

		// Border and padding feed rules 1 and 2 only; rule 3 takes start-indent or the inherited
		// value as it is. Regions drop their padding unless AllowPaddingOnRegions is set.
		border_corresponding_width = this.getBorderStartWidth();
		padding_corresponding = this.getPaddingStart();
		if (!_rc.Settings.AllowPaddingOnRegions)
		{
			if (this instanceof FORegion)
			{
				padding_corresponding = 0;
			}
		}

		int start_indent = 0;
		switch (ruleset)
		{
			case 1:
				margin_corresponding = this.get(Ids.MARGIN_LEFT).getMps(this);
				box_corresponding = margin_corresponding + padding_corresponding + border_corresponding_width;
				start_indent = box_corresponding;
				break;
			case 2:
				margin_corresponding = this.get(Ids.MARGIN_LEFT).getMps(this);
				inherited_value_of_start_indent = getInheritedValueOfStartIndent();
				box_corresponding = margin_corresponding + padding_corresponding + border_corresponding_width;
				start_indent = inherited_value_of_start_indent + box_corresponding;
				break;
			case 3:
				inherited_value_of_start_indent = getInheritedValueOfStartIndent();
				if (this.getHasProperty(Ids.START_INDENT) && (getting_inherited_value || this.getStartAndEndIndentAppliesToThisElement())  )
				{
					start_indent = this.get(Ids.START_INDENT).getMps(this);
				}
				else
				{
					//this will be the non-inherited indent of my parent
					start_indent = inherited_value_of_start_indent;
				}
				break;
			case 4:
				//do nothing, all values zero
				break;
		}

		// Encroachment acts as a minimum. With start_indent 3000 and start_encroachment 8000 the
		// result is 8000, while an encroachment below the indent changes nothing.
		if (start_encroachment > 0)
		{
			if (start_encroachment > start_indent)
			{
				start_indent = start_encroachment;
			}
		}

		// Inherited-value requests are never cached, because they bypass
		// getStartAndEndIndentAppliesToThisElement and can differ from this element's own value.
		if (!getting_inherited_value)
		{
			this._start_indent_cached_for_page_number = _rc.getPageNumberLogical();
			this._cached_start_indent = start_indent;
		}

		return start_indent;
	}

	/**
	 * Mirrors getIndentStart using margin-right and end-indent, except that end_encroachment is
	 * added at the end: an indent of 3000 with an encroachment of 2000 gives 5000.
	 */
	public int getIndentEnd(boolean getting_inherited_value)
	{
		int margin_corresponding = 0;
		int border_corresponding_width = 0;
		int padding_corresponding = 0;

		if (!getting_inherited_value && _end_indent_cached_for_page_number == _rc.getPageNumberLogical() && _rc.Settings.CacheIndents)
		{
			return this._cached_end_indent;
		}

		int inherited_value_of_end_indent = 0;
		int box_corresponding = 0;

		boolean absolute_property_specified = false;
		boolean absolute_property_specified_from_shorthand = false;
		boolean relative_property_specified = false;


		if (this.getHasProperty(Ids.MARGIN_RIGHT))
		{
			absolute_property_specified = true;
			Property prop = (Property)this.get(Ids.MARGIN_RIGHT);
			if (prop.createdByShorthand())
			{
				absolute_property_specified_from_shorthand = true;
			}
		}

		if (this.getHasProperty(Ids.END_INDENT) )
		{
			if (getting_inherited_value || this.getStartAndEndIndentAppliesToThisElement())
			{
				relative_property_specified = true;
			}
		}

		int ruleset = 0;

		//relative_property_specified -- overrides absolute when absolute_property_specified_from_shorthand == true

		if (absolute_property_specified && (!(relative_property_specified && absolute_property_specified_from_shorthand)))
		{
			if (absolute_property_specified && this instanceof AReferenceArea)
			{
				ruleset = 1;
			}
			else if (absolute_property_specified && !(this instanceof AReferenceArea))
			{
				ruleset = 2;
			}
			else
			{
				ruleset = 4;
			}
		}
		else
		{
			ruleset = 3;
		}

		border_corresponding_width = this.getBorderWidthEnd();
		padding_corresponding = this.getPaddingEnd();

		if (!_rc.Settings.AllowPaddingOnRegions)
		{
			if (this instanceof FORegion)
			{
				padding_corresponding = 0;
			}
		}

		int end_indent = 0;
		switch (ruleset)
		{
			case 1:
				margin_corresponding = this.get(Ids.MARGIN_RIGHT).getMps(this);
				box_corresponding = margin_corresponding + padding_corresponding + border_corresponding_width;
				end_indent = box_corresponding;
				break;
			case 2:
				margin_corresponding = this.get(Ids.MARGIN_RIGHT).getMps(this);
				inherited_value_of_end_indent = getInheritedValueOfEndIndent();
				box_corresponding = margin_corresponding + padding_corresponding + border_corresponding_width;
				end_indent = inherited_value_of_end_indent + box_corresponding;
				break;
			case 3:
				inherited_value_of_end_indent = getInheritedValueOfEndIndent();
				if (this.getHasProperty(Ids.END_INDENT) && (this.getStartAndEndIndentAppliesToThisElement() || getting_inherited_value))
				{
					end_indent = this.get(Ids.END_INDENT).getMps(this);
				}
				else
				{
					//this will be the non-inherited indent of my parent
					end_indent = inherited_value_of_end_indent;
				}
				break;
			case 4:
				//do nothing, all values zero
				break;
		}
		end_indent = end_indent + end_encroachment;

		if (!getting_inherited_value)
		{
			this._end_indent_cached_for_page_number = _rc.getPageNumberLogical();
			this._cached_end_indent = end_indent;
		}
		return end_indent;
	}

	/**
	 * The inherited chain stops at regions, table captions, normal-flow reference areas and the
	 * root. It also stops at a reference area unless InheritIndentsThroughReferenceAreas is on.
	 */
	private boolean getReturnZeroForIndent()
	{
		if (_parent instanceof FORegion || _parent instanceof FOTableCaption || _parent instanceof NormalFlowReferenceArea)
		{
			return true;
		}
		
		if (_parent == null)
		{
			return true;
		}

		if (this instanceof AReferenceArea)
		{
			if (!_rc.Settings.InheritIndentsThroughReferenceAreas)
			{
				return true;
			}
		}

		
		return false;
	}

	private int getInheritedValueOfStartIndent()
	{
		if (this.getReturnZeroForIndent())
		{
			return 0;
		}
		return (int)_parent.getIndentStart(true);
	}

	private int getInheritedValueOfEndIndent()
	{
		if (this.getReturnZeroForIndent())
		{
			return 0;
		}
		return (int)_parent.getIndentEnd(true);
	}

	/**
	 * Cached until invalidateIndentCaches runs, with no page check. The value recurses through the
	 * parents' after indents, each of which is cached on its own object. Regions leave out padding
	 * unless AllowPaddingOnRegions is set, and reference areas take a different branch from other
	 * objects.
	 */
	public int getIndentAfter()
	{
		if (_cached_after_indent_is_set && _rc.Settings.CacheIndents)
		{
			return _cached_after_indent;
		}

		int inherited = 0;
		int marginCorresponding = 0;
        int padding = getPaddingAfter();
        if (!_rc.Settings.AllowPaddingOnRegions)
        {
            if (this instanceof FORegion)
            {
                padding = 0;
            }
        }

        int border = getBorderAfterWidth();
		
		int indent=0;
		marginCorresponding = 0;

		if (this._parent != null)
		{
			marginCorresponding = marginCorresponding - this._parent.getIndentAfter();
		}

		marginCorresponding = marginCorresponding - padding;
		marginCorresponding = marginCorresponding - border;

		if (this instanceof AReferenceArea)
		{
			indent = marginCorresponding + padding + border;
		}
		else
		{
			inherited = 0;
			if (this._parent != null)
			{
				inherited = this._parent.getIndentAfter();
			}

			indent = inherited + marginCorresponding + padding + border;

		}
		
		
		_cached_after_indent = indent;
		_cached_after_indent_is_set = true;
		return indent;
	}

	
	/**
	 * These helpers treat a reference area as a fresh origin with no inherited before or after
	 * indent.
	 */
	private int getInheritedIndentBefore()
	{
		if (this instanceof AReferenceArea)
		{
			return 0;
		}
		return this.getIndentBefore();
	}

	private int getInheritedIndentAfter()
	{
		if (this instanceof AReferenceArea)
		{
			return 0;
		}
		return this.getIndentAfter();
	}

	
	public int getPaddingStart()
	{
		return this.padding_start;
	}

	public int getPaddingEnd()
	{
		return this.padding_end;
	}

	public int getBorderAndPaddingStart()
	{
		return this.getBorderStartWidth() + this.getPaddingStart();
	}

	public int getBorderAndPaddingAfter()
	{
		return this.getBorderAfterWidth() + this.getPaddingAfter();
	}

	public int getBorderAndPaddingEnd()
	{
		return this.getBorderWidthEnd() + this.getPaddingEnd();
	}

	/**
	 * Start border and padding plus end border and padding; this equals
	 * getTotalBordersAndPaddingInlineDirection.
	 */
	public int getBorderAndPaddingInline()
	{
		int start;
		start = this.getBorderAndPaddingStart();
		start = start + this.getBorderWidthEnd();
		start = start + this.getPaddingEnd();
		return start;
	}

	public int getBorderAndPaddingBlock()
	{
		return this.getBorderAndPaddingBefore() + this.getBorderAndPaddingAfter();
	}

	public int getTotalBordersAndPaddingInlineDirection()
	{
        return this.getBorderAndPaddingStart() + this.getBorderAndPaddingEnd(); 
    }

	/**
	 * Resolved through get, so inherited or default margins count even when the margin is not set
	 * on this element.
	 */
	public int amountOfLeftMargin()
	{
		return (int)this.get(Ids.MARGIN_LEFT).getMps(this);
	}

	public int amountOfHorizontalMargin()
	{
		Property right;
		right = this.get(Ids.MARGIN_RIGHT);
		return (int)(right.getMps(this) + amountOfLeftMargin());
	}

	/**
	 * The search includes this object itself, unlike getParentRegion.
	 */
	public FORegion getContainingRegion()
	{
		ObjectWithAttributes p;
		p = this;
		while (p != null)
		{
			if (p instanceof FORegion)
			{
				return (FORegion)p;
			}
			p = p.getParent();
		}
		return null;
	}

	/**
	 * Searches from this object upward but gives up at the first block-level node, so only an
	 * inline inside the current block is found.
	 */
	public FOInline getContainingInlineOrNull()
	{
		
		ObjectWithAttributes p = this;
		
		while (p != null)
		{
			if (p instanceof FOInline)
			{
				return (FOInline)p;
			}
			else if (p instanceof BlockLevelNode)
			{
				return null;
			}
			p = p.getParent();
		}
		return null;
	}

	/**
	 * Clears the caller's list first, then fills it nearest first, stopping at the first
	 * block-level node.
	 */
	public void getContainingInlinesOrNull(GenericList inlines)
	{
		
		inlines.clear();
		ObjectWithAttributes p = this;
		
		while (p != null)
		{
			if (p instanceof FOInline)
			{
				inlines.push_back(p);
			}
			else if (p instanceof BlockLevelNode)
			{
				return;
			}
			p = p.getParent();
		}
	}

	public BlockLevelNode getContainingBlockLevelNode()
	{
		ObjectWithAttributes p;
		p = this;
		while (p != null)
		{
			if (p instanceof BlockLevelNode)
			{
				return (BlockLevelNode)p;
			}
			p = p.getParent();
		}
		return null;
	}

	public FOStaticContent getContainingStaticContent()
	{
		ObjectWithAttributes p;
		p = this;
		while (p != null)
		{
			if (p instanceof FOStaticContent)
			{
				return (FOStaticContent)p;
			}
			p = p.getParent();
		}
		return null;
	}

	/**
	 * Starts at the parent and skips SubRegion reference areas, returning the next reference area
	 * above them.
	 */
	public ObjectWithAttributes getContainingReferenceArea()
	{
		ObjectWithAttributes p;
		p = this._parent;
		while (p != null)
		{
			if (p instanceof AReferenceArea && !(p instanceof SubRegion) )
			{
				return p;
			}
			p = p.getParent();
		}
		return null;
	}

	/**
	 * Taken from the rendering context's current page sequence rather than from the parent chain.
	 */
	public FOPageSequence getContainingPageSequence()
	{

		if (_rc != null)
		{
			return _rc.getCurrentPageSequence();
		}
		else
		{
			Logger.getLogger().warning("could not get containing page sequence");
			return null;
		}
	}

	public LogicalPage getContainingPage()
	{

		if (_rc != null)
		{
			return _rc.getLogicalPage();
		}
		else
		{
			Logger.getLogger().warning("could not get containing page");
			return null;
		}
	}

	public FOLine getContainingLine()
	{


		ObjectWithAttributes p = null;
		p = this._parent;
		while (p != null)
		{
			if (p instanceof FOLine)
			{
				return (FOLine)p;
			}
			p = p.getParent();
		}
		return null;
	}

	public int getBorderAndPaddingBefore()
	{
		int padding, start;


		padding = getPaddingBefore();
		start = this.getBorderBeforeWidth();
		start = start + padding;
		return start;
	}

	/**
	 * Compares allocation block-progression dimensions; the result is false when there is no
	 * containing region.
	 */
	public boolean getBlockExceedsSizeOfContainingRegion()
	{
		FORegion region = getContainingRegion();
		if (region != null)
		{
			if (region.allocation_block_progression_dimension < this.allocation_block_progression_dimension)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * True when keep-with-next within page or column holds, or when sub-property 278 or 279 of
	 * keep-together is "always" or a positive integer.
	 */
	public boolean keepTogetherWithinPagePercentage()
	{
		if (getHasKeepWithNextWithinPageOrColumn()) return true;

		Property keep = this.get(Ids.KEEP_TOGETHER);
		Property column = keep.get(278);
		if (!column.getIsAuto(this))
		{
			if ("always".equals(column.getString(this)) || column.getInteger(this) > 0)
			{
				return true;
			}
		}
		Property page = keep.get(279);
		if (!page.getIsAuto(this))
		{
			if ("always".equals(page.getString(this)) || page.getInteger(this) > 0)
			{
				return true;
			}
		}
		return false;
	}

	public ObjectWithAttributes setPart(int part)
	{
		_part = part;
        return this;
	}

	public boolean getIsTrailingPart()
	{
		return _part == 3;
	}


	public boolean getIsLeadingPart()
	{
		return _part == 2;
	}

	public int getPart()
	{
		return _part;
	}

	public boolean getHasBeenSplit()
	{
		return _part != 0;
	}

	/**
	 * Goes up the parents and returns the first whose class is exactly t
	 */
	public ObjectWithAttributes getContaining(Class t)
	{
		// The class comparison is exact, so subclasses of t do not match; the search starts at the
		// parent.
		for (ObjectWithAttributes par = _parent; par != null; par = par._parent)
		{
			if (par.getClass().equals(t))
			{
				return par;
			}
		}
		return null;
	}
	
	
	/**
	 * This search and the getContainingX searches that follow start at this object, so a table
	 * calling getContainingTable gets itself.
	 */
	public FOTable getContainingTable()
	{
		for (ObjectWithAttributes par = this; par != null; par = par._parent)
		{
			if (par instanceof FOTable)
			{
				return (FOTable)par;
			}
		}
		return null;
	}
	

	public FOTableRow getContainingTableRow()
	{
		for (ObjectWithAttributes par = this; par != null; par = par._parent)
		{
			if (par instanceof FOTableRow)
			{
				return (FOTableRow)par;
			}
		}
		return null;
	}

	
	public FOFloatBase getContainingFloat()
	{
		for (ObjectWithAttributes par = this; par != null; par = par._parent)
		{
			if (par instanceof FOFloatBase)
			{
				return (FOFloatBase)par;
			}
		}
		return null;
	}
	

	public FOTableCell getContainingCell()
	{
		for (ObjectWithAttributes par = this; par != null; par = par._parent)
		{
			if (par instanceof FOTableCell)
			{
				return (FOTableCell)par;
			}
		}
		return null;
	}

	public FOTableBody getContainingTableBody()
	{
		for (ObjectWithAttributes par = this; par != null; par = par._parent)
		{
			if (par instanceof FOTableBody)
			{
				return (FOTableBody)par;
			}
		}
		return null;
	}

	public FOListBlock getContainingListBlock()
	{
		for (ObjectWithAttributes par = this; par != null; par = par._parent)
		{
			if (par instanceof FOListBlock)
			{
				return (FOListBlock)par;
			}
		}
		return null;
	}

	public FOTableHeaderOrFooter getContainingTableHeaderOrFooter()
	{
		for (ObjectWithAttributes par = this; par != null; par = par._parent)
		{
			if (par instanceof FOTableHeaderOrFooter)
			{
				return (FOTableHeaderOrFooter)par;
			}
		}
		return null;
	}

	public boolean getHasProperty(short id)
	{
		if (_properties == null)
		{
			return false;
		}
		return _properties.containsKeyShort(id);
	}

	/**
	 * The resolved background colour is read later by getHasBackgroundColorOrImage.
	 */
	public void calcBackgroundTraits()
	{
		background_color = get(Ids.BACKGROUND_COLOR).getColor(this);
	}

	public void checkObjectIsChildOfFODocument()
	{
		ObjectWithAttributes ptr;
		ptr = this;
		while (ptr != null)
		{
			if (ptr instanceof InternalFODocument)
			{
				break;
			}
			ptr = ptr.getParent();
		}
	}


	/**
	 * Flips the sign of the object number; applying it twice restores the original value.
	 */
	protected void negateObjectNumber()
	{
		_object_number = _object_number * (-1);
	}

	/**
	 * Maps break-before to a code: column gives 1, page 2, even-page 4, odd-page 5, and anything
	 * else 0. Split pieces other than the leading one report 0, so the break applies only before
	 * the first piece.
	 */
	public int getPageOrColumnBreakBefore()
	{
		String value;

		if (this.getHasBeenSplit() && !this.getIsLeadingPart())
		{
			return 0;
		}
		Property prop = (Property)this.get(Ids.BREAK_BEFORE);
		value = prop.getString(this);
		if ("auto".equals(value))
		{
			return 0;
		}
		if ("page".equals(value))
		{
			return 2;
		}
		if ("column".equals(value))
		{
			return 1;
		}
		if ("odd-page".equals(value))
		{
			return 5;
		}
		if ("even-page".equals(value))
		{
			return 4;
		}

		return 0;
	}


	/**
	 * Reads break-after from the specified text and maps page to 3 (break-before maps it to 2),
	 * column to 1, even-page to 4 and odd-page to 5. Only an unsplit object or the trailing piece
	 * reports a break.
	 */
	public int getPageOrColumnBreakAfter()
	{
		if (this.getHasBeenSplit() && !this.getIsTrailingPart())
		{
			return 0;
		}
		String value = this.get(Ids.BREAK_AFTER).getSpecifiedWithUnits();
		if ("page".equals(value))
		{
			return 3;
		}
		if ("even-page".equals(value))
		{
			return 4;
		}
		if ("odd-page".equals(value))
		{
			return 5;
		}
		if ("column".equals(value))
		{
			return 1;
		}
		return 0;
	}


	public int getLineNumber()
	{
		return _location_line;
	}

	/**
	 * Formats the location as "line N pos M" for log messages; both numbers are 0 until
	 * setXMLLocation or setLocation runs.
	 */
	public String getXMLLocation()
	{
		int line;
		ibex4.utils.StringBuilder buff;

        line = _location_line;

		buff = new ibex4.utils.StringBuilder();
		buff.append("line " + line + " pos " + _location_pos);
		return buff.toString();
	}

    /**
     * Leaves the location unchanged when the context or its iterator is missing.
     */
    public void setXMLLocation(XMLContext context)
	{
        if ((context == null) || (context.current_itr == null))
        {
            return;
        }

        _location_line = context.current_itr.getLineNumber();
        _location_pos = context.current_itr.getLinePosition();
	}
		
	/**
	 * The order matters. The parent link is set before properties are created, so lookups made
	 * during and after createProperties can resolve inherited values. Wrapper properties are
	 * copied in before this element's own attributes, so its own values overwrite them. z_index
	 * then builds on the parent's value: a parent at 2 with z-index="3" gives 5.
	 */
	public ObjectWithAttributes setProperties_ZOrder_Parent(GenericMap attrs, XMLContext context, boolean set_parent)
	{
		ObjectWithAttributes parentToBe;
		short id;

		setXMLLocation(context);
		if (set_parent)
		{
			parentToBe = context.peek();
			if (parentToBe != null)
			{
				setParent(parentToBe);
			}
		}
		copyInheritedPropertiesFromContainingWrapper(context);

		createProperties(context, attrs);

		if (_parent == null)
		{
			z_index = 0;
		}
		else
		{
			this.z_index = _parent.z_index;
		}
		if (getHasProperty(Ids.Z_INDEX))
		{
			int zindex = this.get(Ids.Z_INDEX).getInteger(this);
			z_index = z_index + zindex;

		}
		if (_rc != null && _rc.getChangeBarsUsedInThisDocument())
		{
			_change_bar_prevailing_generation = 	_rc.getChangeBarPrevailingSetNumber();
		}

		if (this instanceof PCDATA)
		{
			PCDATA pcdata = (PCDATA)this;
			
			//this is an optimization so pcdata object can find its hyperlink property values
			short[] inherit_ids =  { 153, 154 };
            for (int i = 0; i < inherit_ids.length; i++)
            {
                id = inherit_ids[i];
                // For each of the two fixed ids, a PCDATA without its own value takes the property
                // from the nearest ancestor that has one. It also records that ancestor's internal
                // destination and object number, and marks the link as not yet written.
                if (this.getHasProperty(id) == false && this.getPropertyExistsOrExistsOnSomeParent(id))
                {
                    ObjectWithAttributes ptr = this;
                    while (ptr != null)
                    {
                        if (ptr.getHasProperty(id))
                        {
                            Property inherited = (Property)ptr.get(id);
                            this.addProperty(id, inherited);
                            pcdata.setHyperlinkInternalDestination(ptr.get(Ids.INTERNAL_DESTINATION).getString(ptr));
                            pcdata.setHyperlinkNumber(ptr.getObjectNumber());
                            pcdata.setHyperlinkWritten(false);
                            break;
                        }
                        ptr = ptr.getParent();
                    }
                }
            }
		}
		return this;
	}

	/**
	 * Moves only the allocation offsets; content offsets stay relative to the allocation rectangle
	 * and are unchanged.
	 */
	public void offsetObject(int offset_x, int offset_y)
	{
		this.allocation_offset_start_edge = this.allocation_offset_start_edge + offset_x;
		this.allocation_offset_before_edge = this.allocation_offset_before_edge + offset_y;
	}

	/**
	 * Keeps with the previous element apply only to an unsplit object or its leading piece. The
	 * keep-with-next tests below instead return false for a leading piece.
	 */
	public boolean getHasKeepWithPrevWithinPage()
	{
		if (this.getHasBeenSplit() && !this.getIsLeadingPart())
		{
			return false;
		}
		if (!this.getHasProperty(Ids.KEEP_WITH_PREVIOUS))
		{
			return false;
		}
		Property keep = this.get(Ids.KEEP_WITH_PREVIOUS);
		if (getKeepWithinColumn(keep))
		{
			return true;
		}
		return getKeepWithinPage(keep);
	}

	/**
	 * Checks sub-property 280 of keep-with-next first, then sub-property 278.
	 */
	public boolean getKeepWithNextWithinColumn()
	{
		if (this.getHasBeenSplit() && this.getIsLeadingPart())
		{
			return false;
		}
		if (!this.getHasProperty(Ids.KEEP_WITH_NEXT))
		{
			return false;
		}
		Property keep = this.get(Ids.KEEP_WITH_NEXT);
		if (getKeepWithinLine(keep))
		{
			return true;
		}
		return getKeepWithinColumn(keep);
	}



	public boolean getKeepWithPrevWithinColumn()
	{
		if (this.getHasBeenSplit() && !this.getIsLeadingPart())
		{
			return false;
		}
		if (!this.getHasProperty(Ids.KEEP_WITH_PREVIOUS))
		{
			return false;
		}
		Property keep = this.get(Ids.KEEP_WITH_PREVIOUS);
		if (getKeepWithinLine(keep))
		{
			return true;
		}
		return getKeepWithinColumn(keep);
	}

	public boolean getKeepWithNextWithinLine()
	{
		if (this.getHasBeenSplit() && this.getIsLeadingPart())
		{
			return false;
		}
		if (!this.getHasProperty(Ids.KEEP_WITH_NEXT))
		{
			return false;
		}
		Property keep = this.get(Ids.KEEP_WITH_NEXT);
		return getKeepWithinLine(keep);
	}

	/**
	 * Any value of sub-property 279 other than "auto" or "0" counts as a keep, including "always".
	 */
	public boolean getKeepWithinPage(Property keep)
	{
		Property page = keep.get(279);
		String value = page.getString(this);
		if ("auto".equals(value) || "0".equals(value))
		{
			return false;
		}
		return true;
	}

	private boolean getKeepWithinLine(Property keep)
	{
		Property page = keep.get(280);
		String value = page.getString(this);
		if ("auto".equals(value) || "0".equals(value))
		{
			return false;
		}
		return true;
	}

	/**
	 * True when sub-property 279 of keep-with-next, or failing that sub-property 278, is neither
	 * "auto" nor "0".
	 */
	public boolean getKeepWithNextOnPageOrColumn()
	{
		if (this.getHasBeenSplit() && this.getIsLeadingPart())
		{
			return false;
		}
		Property keep = this.get(Ids.KEEP_WITH_NEXT);
		Property page = keep.get(279);
		String value = page.getString(this);
		if ("auto".equals(value) || "0".equals(value))
		{
			Property column = keep.get(278);
			value = column.getString(this);
			if ("auto".equals(value) || "0".equals(value))
			{
				return false;
			}
		}
		return true;
	}


	public boolean getKeepWithNextOnPage()
	{
		if (this.getHasBeenSplit() && this.getIsLeadingPart())
		{
			return false;
		}
		Property keep = this.get(Ids.KEEP_WITH_NEXT);
		Property page = keep.get(279);
		String value = page.getString(this);
		if ("auto".equals(value) || "0".equals(value))
		{
			return false;
		}
		return true;
	}

	/**
	 * Checks sub-property 280 of keep-with-previous, then sub-property 278, with the same "auto"
	 * and "0" rule.
	 */
	public boolean getKeepWithPreviousOnLine()
	{
		if (this.getHasBeenSplit() && !this.getIsLeadingPart())
		{
			return false;
		}
		Property keep = this.get(Ids.KEEP_WITH_PREVIOUS);
		Property page = keep.get(280);
		String value = page.getString(this);
		if ("auto".equals(value) || "0".equals(value))
		{
			Property column = keep.get(278);
			value = column.getString(this);
			if ("auto".equals(value) || "0".equals(value))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * A raw local lookup: no inheritance and no defaults, and null when the entry is absent.
	 */
	public Property internalGet(short id)
	{
		if (_properties == null)
		{
			return null;
		}
		return (Property)_properties.getObjectWithShort(id);
	}

	/**
	 * The direction comes from the containing block-level node, which may be this object, and
	 * falls back to this object's traits_rtl. Only start and end are swapped, so "start" becomes
	 * "right" in right-to-left text.
	 */
	protected String getTextAlignConsideringWritingMode()
	{
		String specified = this.get(Ids.TEXT_ALIGN).getString(this);
		BlockLevelNode block = this.getContainingBlockLevelNode();
		boolean rtl = traits_rtl;
		if (block != null)
		{
			rtl = block.traits_rtl;
		}
		if (rtl)
		{
			if ("start".equals(specified))
			{
				specified = "right";
			}
			else if ("end".equals(specified))
			{
				specified = "left";
			}
		}

		return specified;
	}

	protected String getTextAlignLastConsideringWritingMode()
	{
		String specified = this.get(Ids.TEXT_ALIGN_LAST).getString(this);
		boolean rtl = traits_rtl;
		BlockLevelNode block = this.getContainingBlockLevelNode();
		if (block != null)
		{
			rtl = block.traits_rtl;
		}
		if (rtl)
		{
			if ("start".equals(specified))
			{
				specified = "right";
			}
			else if ("end".equals(specified))
			{
				specified = "left";
			}
		}

		return specified;
	}

	/**
	 * Empties the map in place, which also empties it for any object sharing the same map.
	 */
	protected void clearAttributes()
	{
		if (_properties != null)
		{
			_properties.clear();
		}
	}

	public Borders getBorders()
	{
		return this._myborders;
	}

	/**
	 * Applies the sources from last to first. With a nearest-first list, the farthest ancestor is
	 * applied first and nearer ones overwrite it, while keys this object already had are never
	 * replaced.
	 */
	public void copyInheritedObjectsFrom(GenericList sources)
	{
		
		if (sources == null || sources.size() == 0)
		{
			return;
		}

		GenericList existing_keys = null;
		if (this._properties != null)
		{
			existing_keys = new GenericList(this._properties.keySet());
		}

		for (int i = sources.size() - 1; i >= 0; i--)
		{
			internalAppendInheritedAttributes((ObjectWithAttributes)sources.get(i), true, existing_keys);
		}

	}

	public void setBordersCollapsedToCells(boolean value)
	{
		_bordersCollapsedToCells = value;	
	}

	public int getBorderStartWidth()
	{
		if (_bordersCollapsedToCells) { return 0; }
		if (_myborders == null)
		{
			return 0;
		}
		return _myborders.width_start;
	}
	

	public int getBorderWidthEnd()
	{
		if (_bordersCollapsedToCells) { return 0; }
		if (_myborders == null)
		{
			return 0;
		}
		return _myborders.width_end;
	}

	/**
	 * A split leading piece drops its after border unless its conditionality is retain.
	 * getBorderBeforeWidth does the same for the before border of a trailing piece.
	 */
	public int getBorderAfterWidth()
	{
		if (this.getHasBeenSplit() && this.getIsLeadingPart() && !this.getRetainAfterBorderOnSplit())
		{
			//omit border for first part if it has been split and its after-border is not set to 'retain'
			return 0;
		}
		
		if (_bordersCollapsedToCells) { return 0; }
		if (_myborders == null)
		{
			return 0;
		}

        int w = _myborders.getMaxBorderWidthAfter();
        return w;
	}
	

	public int getBorderBeforeWidth()
	{
		if (_bordersCollapsedToCells) { return 0; }
		if (_myborders == null)
		{
			return 0;
		}
		if (this.getHasBeenSplit() && this.getIsTrailingPart() && !this.getRetainBeforeBorderOnSplit())
		{
			//omit border for trailing part if it has been split and its before-border is not set to 'retain'
			return 0;
		}

		int w = _myborders.getMaxBorderWidthBefore();
		
		return w;
	}

	/**
	 * Resolves the after border width with the fixed relative id 37; when no property is found,
	 * the answer is false.
	 */
	public boolean getRetainAfterBorderOnSplit()
	{
		BorderWidthLengthConditionalProperty property_after = (BorderWidthLengthConditionalProperty)this.get(Ids.BORDER_AFTER_WIDTH, (short)37);
		if (property_after == null) { return false; }
		return property_after.getRetain();

	}

	public boolean getRetainBeforeBorderOnSplit()
	{
		
		BorderWidthLengthConditionalProperty before = (BorderWidthLengthConditionalProperty)this.get(Ids.BORDER_BEFORE_WIDTH, (short)34);
		return before.getRetain();
	}

	public String getDescriptionForErrorMessages()
	{
		return "element";
	}

	public boolean getCanContainCharacterData()
	{
		return false;
	}

	/**
	 * Compares the target with the resolved ID value; a null target never matches.
	 */
	public boolean getId(String target)
	{
		if (target != null && target.equals(this.get(Ids.ID).getString(this)))
		{
			return true;
		}
		return false;
	}

	public String getId()
	{
		return this.get(Ids.ID).getString(this);
	}

	/**
	 * Reference areas are always fenced. Otherwise any positive padding or nonzero border on that
	 * side fences the edge, so split pieces whose padding and border were removed are not fenced
	 * at the cut.
	 */
	public boolean getIsFencedAtTop()
	{
		if (this instanceof AReferenceArea)
		{
			return true;
		}
		int padding = getPaddingBefore();
		if (padding > 0)
		{
			return true;
		}
		int border = getBorderBeforeWidth();
		if (border != 0)
		{
			return true;
		}
		return false;
	}

	public boolean getIsFencedAtBottom()
	{
		if (this instanceof AReferenceArea)
		{
			return true;
		}
		int padding = getPaddingAfter();
		if (padding > 0)
		{
			return true;
		}
		int border = getBorderAfterWidth();
		if (border != 0)
		{
			return true;
		}
		return false;
	}

	

	/**
	 * Replaces this object's borders with a clone of the other object's list, or clears them when
	 * the other has none.
	 */
	public void setBordersToCloneOf(ObjectWithAttributes other)
	{
		if (other != null && other._myborders != null)
		{
			this._myborders = (Borders)other._myborders.clone();
		}
		else
		{
			_myborders = null;
		}
	}

	public long getObjectNumber()
	{
		return _object_number;
	}

	/**
	 * Returns 0 when there is no parent; normal numbering starts at 1.
	 */
	public long getObjectNumberOfParent()
	{
		if (_parent == null)
		{
			return 0;
		}
		else
		{
			return _parent.getObjectNumber();
		}
	}

	/**
	 * Markers that lack marker-class-name, or have an empty one, are logged and dropped. Others
	 * are appended to the list for their class, so several markers of one class keep insertion
	 * order.
	 */
	public void addMarker(FOMarker marker)
	{
		if (!marker.getHasProperty(Ids.MARKER_CLASS_NAME))
		{
			Logger.getLogger().warning("marker at " + marker.getXMLLocation() + " has no marker-class-name attribute");
			return;
		}
		String class_name = marker.get(Ids.MARKER_CLASS_NAME).getSpecifiedWithUnits();
		if (StringHelper.empty(class_name))
		{
			Logger.getLogger().warning("marker at " + marker.getXMLLocation() + " has no marker-class-name attribute");

			return;
		}
		if (this._markers == null)
		{
			_markers = new GenericMap();
		}
		GenericList markers_for_this_id = (GenericList)_markers.getObject(class_name);
		if (markers_for_this_id == null)
		{
			markers_for_this_id = new GenericList();
			_markers.setObject(class_name, markers_for_this_id);
		}
		markers_for_this_id.push_back(marker);
	}

	public GenericMap getMarkers()
	{
		
		return this._markers;
	}

	public void setMarkers(GenericMap markers)
	{
		_markers = markers;
	}

	
	/**
	 * Reads sub-property 283 of the locally set block-progression-dimension and requires it to be
	 * non-auto; getHasBPDProperty runs the same test.
	 */
	public boolean getHasHeightProperty()
	{
		if (this.getHasProperty(Ids.BLOCK_PROGRESSION_DIMENSION))
		{
			if (this.get(Ids.BLOCK_PROGRESSION_DIMENSION).get(283).getIsAuto(this) == false)
			{
				return true;
			}
		}
		return false;
	}

	/// <summary>
	/// returns true if this has a block progression dimension property with a non-auto optimum
	/// </summary>
	public boolean getHasBPDProperty()
	{
		if (this.getHasProperty(Ids.BLOCK_PROGRESSION_DIMENSION))
		{
			if (this.get(Ids.BLOCK_PROGRESSION_DIMENSION).get(283).getIsAuto(this) == false)
			{
				return true;
			}
		}
		return false;
	}


	/**
	 * Only the column value is recognised here, so page breaks give 0; split pieces follow the
	 * same rules as the page-or-column versions.
	 */
	public int getColumnBreakBefore()
	{
		String value;


		if (this.getHasBeenSplit() && !this.getIsLeadingPart())
		{
			return 0;
		}
		Property prop = (Property)this.get(Ids.BREAK_BEFORE);
		value = prop.getString(this);
		if ("column".equals(value))
		{
			return 1;
		}

		return 0;
	}

	public int getColumnBreakAfter()
	{
		String value;


		if (this.getHasBeenSplit() && !this.getIsTrailingPart())
		{
			return 0;
		}
		Property prop = (Property)this.get(Ids.BREAK_AFTER);
		value = prop.getString(this);
		if ("column".equals(value))
		{
			return 1;
		}

		return 0;
	}

	public boolean isSpanAll()
	{
		if (this.getHasProperty(Ids.SPAN) == false)
		{
			return false;
		}
		if ("all".equals(get(Ids.SPAN).getString(this)))
		{
			return true;
		}
		return false;
	}

	/**
	 * Returns 0 for span="all" and 1 otherwise, including when no span property is set.
	 */
	public int getSpanType()
	{
		if (this.isSpanAll())
		{
			return 0;
		}
		else
		{
			return 1;
		}
	}

	
	public void setLocation(int line, int pos)
	{
		_location_line = line;
		_location_pos = pos;
	}

	
	public int getLocationLine()
	{
		return _location_line;
	}

	
	public int getLocationPos()
	{
		return _location_pos;
	}

	public boolean getAllowsText()
	{
		return false;
	}

	/// <summary>
	/// copies the inherited properties of all parents down to this object
	/// </summary>
	public void disconnectFromParent()
	{
		ObjectWithAttributes parent;
		GenericList parents = new GenericList();
		
		// Parents are collected nearest first; copyInheritedObjectsFrom applies them in reverse,
		// so nearer ancestors win, and keys this object already has are kept.
		for (parent = this.getParent(); parent != null; parent = parent.getParent())
		{
			parents.push_back(parent);
		}
		this.copyInheritedObjectsFrom(parents);
		parent = null;
		_disconnectedFromParents = true;
	}

	/**
	 * "always" becomes 999999 so that it outranks ordinary integer strengths. "auto" or an empty
	 * value gives 0, and any other text is parsed as an integer, so "5" gives 5.
	 */
	private int getStrengthWithinPage(short id)
	{
		KeepInherit keep = (KeepInherit)this.get(id);
		String kwn = keep.getWithinPage().getSpecifiedWithUnits();
		if ("auto".equals(kwn) || kwn.length() == 0)
		{
			return 0;
		}
		else if ("always".equals(kwn))
		{
			return 999999;
		}
		else
		{
			return IntHelper.intFromString(kwn);
		}
	}

	private int getStrengthWithinLine(short id)
	{
		KeepInherit keep = (KeepInherit)this.get(id);
		String kwn = keep.getWithinLine().getSpecifiedWithUnits();
		if ("auto".equals(kwn) || kwn.length() == 0)
		{
			return 0;
		}
		else if ("always".equals(kwn))
		{
			return 999999;
		}
		else
		{
			return IntHelper.intFromString(kwn);
		}
	}


	public int getKeepWithNextStrength()
	{
		return getStrengthWithinPage(Ids.KEEP_WITH_NEXT);
	}

	public int getKeepWithNextStrengthWithinLine()
	{
		return getStrengthWithinLine(Ids.KEEP_WITH_NEXT);
	}

	public int getKeepWithPrevStrengthWithinLine()
	{
		return getStrengthWithinLine(Ids.KEEP_WITH_PREVIOUS);
	}


	public int getKeepTogetherStrengthWithinLine()
	{
		return getStrengthWithinLine(Ids.KEEP_TOGETHER);
	}

	public int getKeepWithPrevStrength()
	{
		return getStrengthWithinPage(Ids.KEEP_WITH_PREVIOUS);
	}

	public RenderingContext getRC()
	{
		return _rc;
	}

	/**
	 * Same total as getBorderAndPaddingBlock: before border and padding plus after border and
	 * padding, each already adjusted for split pieces.
	 */
	public int getBordersAndPaddingBlockProgressionDimension()
	{
		int start, pad;

		start = this.getBorderAndPaddingBefore();

		pad = this.getPaddingAfter();
		start = start + this.getBorderAfterWidth();
		start = start + pad;
		return start;
	}

	/**
	 * Object.clone copies fields shallowly, so the clone shares the property map and the Borders
	 * list with this object. The clone records this object's number as its original and then
	 * receives a fresh number.
	 */
	public Object clone(int min_y)
	{
		ObjectWithAttributes the_clone = null;
		try
		{
			the_clone = (ObjectWithAttributes)super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new RuntimeException(e);
		}

		the_clone._originalObjectNumber = this._object_number;
		the_clone.allocateNewObjectNumber();
		return the_clone;
	}
		
	public long getOriginalObjectNumber()
	{
		return this._originalObjectNumber;
	}
		

	/**
	 * Used to determine if getFlatLogicalLines needs
	 * to initiate a search for the actual logical line
	 * which a child content element is in
	 */
	public boolean getHasMoreThanOneBlockHorizontally()
	{
		return false;
	}

	/// <summary>
	/// General unchecked test for whether area can potentially contain block 
	/// children. Will be overridden by classes that permit block children
	/// </summary>
	public boolean getCanContainBlockLevelChildren()
	{
		return false;
	}

	/// <summary>
	/// General unchecked test for whether area can potentially contain inline 
	/// children. Will be overridden by classes that permit inline children
	/// </summary>
	public boolean getCanContainInlineLevelChildren()
	{
		return false;
	}
	

	public GenericList getFloatsDescendantFromThisRefArea()
	{
		return _floats_contained_in_this_ref_area;
	}



	/**
	 * True for an unsplit object or its leading piece; getIsLast is the matching test for the
	 * trailing piece.
	 */
	public boolean getIsFirst()
	{
		return !getHasBeenSplit() || getIsLeadingPart();
	}
		
	public boolean getIsLast()
	{
		return !this.getHasBeenSplit() || getIsTrailingPart();
	}
		

	/**
	 * Runs once per object. It resolves the writing direction, borders, background and foreground
	 * colours and the four paddings into fields. Negative paddings are logged and clamped, so a
	 * padding-after of -2000 becomes 0.
	 */
	public ObjectWithAttributes calcTraits()
	{
		
		if (traits_calculated)
		{
			return this;
		}
		this.traits_calculated = true;
		this.traits_rtl = "rl-tb".equals(this.get(Ids.WRITING_MODE).getString(this));

		this.createBordersFromTraits();

		this.calcBackgroundTraits();

		this.foreground_color = this.get(Ids.COLOR).getColor(this);
		
		
		this.padding_after = this.get(Ids.PADDING_AFTER).getMps(this);
		if (this.padding_after < 0)
		{
			Logger.getLogger().warning("element from " +  this.getXMLLocation() + " has negative padding.  Padding cannot be negative, see spec 7.7.35 ");
			this.padding_after= 0;
		}
		this.padding_before = this.get(Ids.PADDING_BEFORE).getMps(this);
		if (this.padding_before < 0)
		{
			Logger.getLogger().warning("element from " + this.getXMLLocation() +  " has negative padding.  Padding cannot be negative, see spec 7.7.35 ");
			this.padding_before = 0;
		}
		this.padding_end = this.get(Ids.PADDING_END).getMps(this);
		if (this.padding_end < 0)
		{
			Logger.getLogger().warning("element from " + this.getXMLLocation() + " has negative padding.  Padding cannot be negative, see spec 7.7.35 ");
			this.padding_end = 0;
		}
		this.padding_start = this.get(Ids.PADDING_START).getMps(this);
		if (this.padding_start < 0)
		{
			Logger.getLogger().warning("element from " +  this.getXMLLocation() + " has negative padding.  Padding cannot be negative, see spec 7.7.35 ");
			this.padding_start = 0;
		}

		return this;		
	}

	/**
	 * Border styles are translated to integers, with 0 meaning no line. Split pieces lose the
	 * after style unless trailing and the before style unless leading, in each case unless retain
	 * is set. If every style, or every resulting width, is 0, _myborders becomes null. Nonzero
	 * widths below MinimumBorderWidthMilliPts are raised to it, so 100 with a minimum of 250
	 * becomes 250.
	 */
	public void createBordersFromTraits()
	{
		int style_before, style_after, style_start, style_end;
		int width_before, width_after, width_start, width_end;
		IbexSettings settings;

		style_before = Styles.translate(this.get(Ids.BORDER_BEFORE_STYLE).getString(this));
		style_after = Styles.translate(this.get(Ids.BORDER_AFTER_STYLE).getString(this));
		style_start = Styles.translate(this.get(Ids.BORDER_START_STYLE).getString(this));
		style_end = Styles.translate(this.get(Ids.BORDER_END_STYLE).getString(this));
		
		//parts which do not have after border should not have a line here -- except if the conditionality setting is retain
		if (getHasBeenSplit() && !getIsTrailingPart() && !getRetainAfterBorderOnSplit())
		{
			style_after = 0;
		}

		//parts which do not have before border should not have a line here -- except if the conditionality setting is retain
		if (getHasBeenSplit() && !getIsLeadingPart() && !getRetainBeforeBorderOnSplit())
		{
			style_before = 0;
		}

		if (style_before == 0 && style_after == 0 && style_start == 0 && style_end == 0)
		{
			_myborders = null;
			return;
		}
		width_before = 0;
		width_after = 0;
		width_start = 0;
		width_end = 0;
		settings = _rc.Settings;
		if (style_before != 0)
		{
			width_before = this.get(Ids.BORDER_BEFORE_WIDTH).getMps(this);
			if (width_before > 0 && width_before < settings.MinimumBorderWidthMilliPts)
			{
				width_before = settings.MinimumBorderWidthMilliPts;
			}
		}
		if (style_after != 0)
		{
			width_after = this.get(Ids.BORDER_AFTER_WIDTH).getMps(this);
			if (width_after > 0 && width_after < settings.MinimumBorderWidthMilliPts)
			{
				width_after = settings.MinimumBorderWidthMilliPts;
			}
		}
		if (style_start != 0)
		{
			width_start = this.get(Ids.BORDER_START_WIDTH).getMps(this);
			if (width_start > 0 && width_start < settings.MinimumBorderWidthMilliPts)
			{
				width_start = settings.MinimumBorderWidthMilliPts;
			}
		}
		if (style_end != 0)
		{
			width_end = this.get(Ids.BORDER_END_WIDTH).getMps(this);
			if (width_end > 0 && width_end < settings.MinimumBorderWidthMilliPts)
			{
				width_end = settings.MinimumBorderWidthMilliPts;
			}
		}

		if (width_before == 0 && width_after == 0 && width_start == 0 && width_end == 0)
		{
			_myborders = null;
			return;
		}

		
		Borders new_border;
		Borders ptr;
		int first_col, last_col;
		first_col = 0;
		last_col = 0;
		// A cell spanning columns gets one Borders entry per spanned column, with offsets
		// renumbered from 0: a cell over zero-based columns 2 to 4 gives entries at offsets 0, 1
		// and 2. Any other object gets a single entry. Colours are resolved only for sides with a
		// positive width.
		if (this instanceof FOTableCell)
		{
			FOTableCell cell = (FOTableCell)this;
			first_col = cell.getColumnNumberLowestZeroBased();
			last_col = cell.getColumnNumberHighestZeroBased();
			if (first_col > 0)
			{
				last_col = last_col - first_col;
				first_col = 0;
			}
		}
		for (int i = first_col; i <= last_col; i++)
		{
			new_border = new Borders();
			new_border.column_offset = 0; //first border created will not have an offset
			new_border.width_before = width_before;
			new_border.width_after = width_after;
			new_border.width_start = width_start;
			new_border.width_end = width_end;
			new_border.width_before_uncollapsed = width_before;
			new_border.width_after_uncollapsed = width_after;
			new_border.width_start_uncollapsed = width_start;
			new_border.width_end_uncollapsed = width_end;

			new_border.style_before = style_before;
			new_border.style_after = style_after;
			new_border.style_start = style_start;
			new_border.style_end = style_end;
			if (new_border.width_before > 0)		
			{
				new_border.color_before = this.get(Ids.BORDER_BEFORE_COLOR).getColor(this);
			}
			if (new_border.width_after > 0)
			{
				new_border.color_after = this.get(Ids.BORDER_AFTER_COLOR).getColor(this);
			}
			if (new_border.width_start > 0)
			{
				new_border.color_start = this.get(Ids.BORDER_START_COLOR).getColor(this);
			}
			if (new_border.width_end > 0)
			{
				new_border.color_end = this.get(Ids.BORDER_END_COLOR).getColor(this);
			}

			// New entries go at the end of the list; the first entry keeps offset 0, and each
			// appended entry carries its loop column offset.
			if (this._myborders == null)
			{
				_myborders = new_border;
			}
			else
			{
				ptr = _myborders;
				while (ptr != null)
				{
					if (ptr.next == null)
					{
						break;
					}
					ptr = ptr.next;
				}
				new_border.column_offset = i;
				ptr.next = new_border;
			}
		}
	}


	/**
	 * Sets one side of the border for the given column offset, adding a
	 * border entry for that column if there is none
	 */
	public void setBorder(int which, int style, int width, FOColour color, int col_num)
	{
		// which selects the side: 0 is before, 1 end, 2 after and 3 start, and any other value
		// changes nothing. When no entry exists for the column offset, a new one is appended at
		// the end of the list.
		Borders ptr;
	
		boolean found = false;
		for (ptr= _myborders; ptr != null; ptr = ptr.next)
		{
			if (ptr.column_offset == col_num)
			{
				found = true;
				break;
			}
		}
		if (!found)
		{
			
			ptr = new Borders();
			ptr.column_offset = col_num;
			if (_myborders != null)
			{
				Borders pos = _myborders;
				while (pos != null)
				{
					if (pos.next == null)
					{
						pos.next = ptr;
						break;
					}
					pos = pos.next;
				}
			}
			else
			{
				_myborders = ptr;
			}
		}

		switch (which)
		{
			case 0:
				ptr.width_before = width;
				ptr.style_before = style;
				ptr.color_before = color;
				break;
			case 1:
				ptr.width_end = width;
				ptr.style_end = style;
				ptr.color_end = color;
				break;
			case 2:
				ptr.width_after = width;
				ptr.style_after = style;
				ptr.color_after = color;
				break;
			case 3:
				ptr.width_start = width;
				ptr.style_start = style;
				ptr.color_start = color;
				break;
		}
	}

	/**
	 * Sets the style on the first Borders entry only, using the same side numbering; a zero style
	 * with no borders yet creates nothing.
	 */
	public void setBorder(int which, int style)
	{
		Borders ptr;
		if (this._myborders == null)
		{
			if (style == 0)
			{
				return;
			}
			else
			{
				_myborders = new Borders();
			}
		}
		ptr = this._myborders;
		switch (which)
		{
			case 0:
				ptr.style_before = style;
				break;
			case 1:
				ptr.style_end = style;
				break;
			case 2:
				ptr.style_after = style;
				break;
			case 3:
				ptr.style_start = style;
				break;
		}
	}
	
	public boolean getHasAnyBorders()
	{
		if (_myborders != null && _myborders.getHasAnyNonZero())
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Sets style and width on the first entry; an entry is created only when the style or the
	 * width is nonzero.
	 */
	public void setBorder(int which, int style, int widthmps)
	{
		Borders ptr;
		if (this._myborders == null)
		{
			if (style == 0 && widthmps == 0)
			{
				return;
			}
			else
			{
				_myborders = new Borders();
			}
		}
		ptr = this._myborders;
		switch (which)
		{
			case 0:
				ptr.style_before = style;
				ptr.width_before = widthmps;
				break;
			case 1:
				ptr.style_end = style;
				ptr.width_end = widthmps;
				break;
			case 2:
				ptr.style_after = style;
				ptr.width_after = widthmps;
				break;
			case 3:
				ptr.style_start = style;
				ptr.width_start = widthmps;
				break;
		}
	}

	/**
	 * Width-only variant for the first entry; a zero width with no borders yet creates nothing.
	 */
	public void setBorder_SideWidth(int which, int widthmps)
	{
		Borders ptr;
		if (this._myborders == null)
		{
			if (widthmps == 0)
			{
				return;
			}
			else
			{
				_myborders = new Borders();
			}
		}
		ptr = this._myborders;
		switch (which)
		{
			case 0:
				ptr.width_before = widthmps;
				break;
			case 1:
				ptr.width_end = widthmps;
				break;
			case 2:
				ptr.width_after = widthmps;
				break;
			case 3:
				ptr.width_start = widthmps;
				break;
		}
	}

	public void clearBorders()
	{
		_myborders = null;
	}


	public int getBorderEndFrom()
	{
		if (this._myborders == null)
		{
			return 0;
		}
		else
		{
			return this._myborders.from_end;
		}
	}

	protected void setBordersWidthsToZero()
	{

		if (_myborders != null)
		{
			_myborders.setBordersWidthsToZero();
		}
	}

	/**
	 * True for a non-transparent resolved colour, for any locally set background colour even if
	 * transparent, or for a background image that is not none.
	 */
	protected boolean getHasBackgroundColorOrImage()
	{
		if (background_color != null && !background_color.getIsTransparent())
		{
			return true;
		}

		if (this.getHasProperty(Ids.BACKGROUND_COLOR))
		{
			return true;
		}

		Property background_image_property = this.get(Ids.BACKGROUND_IMAGE);
		if (! background_image_property.getIsNone())
		{
			return true;
		}
		return false;
	}

	/**
	 * Uses the uncollapsed width. The result is 0 when the after border is not retained or no
	 * borders exist.
	 */
	public int getHeightOfRetainedBottomBorderUncollapsed()
	{
		if (!this.getRetainAfterBorderOnSplit())
		{
			return 0;
		}

		if (_myborders == null) { return 0; }
		
		return _myborders.getMaxBorderWidthAfterUncollapsed();
	
	}

	public int getHeightOfBottomBorderUncollapsed()
	{
		if (_myborders == null) { return 0; }

		
		return _myborders.getMaxBorderWidthAfterUncollapsed();
		
	}

	public int getHeightOfTopBorderUncollapsed()
	{
		if (_myborders == null) { return 0; }

		
		return _myborders.getMaxBorderWidthBeforeUncollapsed();
		
	}




	/**
	 * Mirrors getIndentAfter for the before side, with the same flag-based cache and the same
	 * recursion through the parents' before indents.
	 */
	public int getIndentBefore()
	{
		int inherited;
		int marginCorresponding;

		if (_cached_before_indent_is_set && _rc.Settings.CacheIndents)
		{
			return _cached_before_indent;
		}

		int padding = getPaddingBefore();
		if (!_rc.Settings.AllowPaddingOnRegions)
		{
			if (this instanceof FORegion)
			{
				padding = 0;
			}
		}
		int border = getBorderBeforeWidth();

		int indent=0;
		marginCorresponding = 0;
		if (this._parent != null)
		{
			marginCorresponding = marginCorresponding - this._parent.getIndentBefore();
		}
		marginCorresponding = marginCorresponding - padding;
		marginCorresponding = marginCorresponding - border;

		if (this instanceof AReferenceArea)
		{

			indent = marginCorresponding + padding + border;

		}
		else
		{
			inherited = 0;
			if (this._parent != null)
			{
				inherited = this._parent.getIndentBefore();
			}
			indent = inherited + marginCorresponding + padding + border;

		}
		_cached_before_indent = indent;
		_cached_before_indent_is_set = true;
		return indent;
	}

	public int getAdditionalCostIfLastElementOnPage(boolean head_is_leading_part)
	{
		return 0;
	}

	/**
	 * Refuses duplicates: returns false when the float is already listed, and true after appending
	 * it.
	 */
	public boolean addFloatToReferenceArea(FOFloatBase flot)
	{
		if (_floats_contained_in_this_ref_area == null)
		{
			_floats_contained_in_this_ref_area = new GenericList();
		}
		else if (this._floats_contained_in_this_ref_area.contains(flot))
		{
			return false;
		}
		_floats_contained_in_this_ref_area.push_back(flot);
		return true;
	}


	/// <summary>
	/// Returns the bottom of the last float of the given style
	/// </summary>
	public int getBottomOfLowestFloat(RenderingContext rc, String style)
	{
		// Scans every float and keeps the result of the last one in list order whose side matches
		// style. The result is that float's before offset plus its block size plus 1: offset 10000
		// and size 5000 give 15001. It is 0 when no float matches.
		int offset = 0;
		if (GenericList.empty(_floats_contained_in_this_ref_area))
		{
			return offset;
		}
		
		Iterator flotitr = _floats_contained_in_this_ref_area.iterator();
		while (flotitr.hasNext())
		{
			FOFloatBase flot = (FOFloatBase)flotitr.next();

			if ((flot.getIsStartFloat() && "start".equals(style)) ||
				(flot.getIsEndFloat() && "end".equals(style)) ||
				(flot.getIsInsideFloat() && "inside".equals(style)) ||
				(flot.getIsOutsideFloat() && "outside".equals(style)))
			{
				offset = flot.allocation_offset_before_edge + flot.allocation_block_progression_dimension + 1;
			}
			else
			{
				continue;
			}
		}
		return offset;
	}

	public void deleteFloatsAfterAndIncluding(FOFloatBase flot)
	{
		// Finds the float by identity and truncates the list at its index; nothing changes when
		// the float is absent.
		int pos = 0;
		if (GenericList.empty(_floats_contained_in_this_ref_area))
		{
			return;
		}

		for (pos = 0; pos < _floats_contained_in_this_ref_area.size(); pos++)
		{
			if (object.ReferenceEquals(_floats_contained_in_this_ref_area.getAt(pos), flot))
			{
				_floats_contained_in_this_ref_area.truncate(pos);
				break;
			}
		}
	}

	public void clearFloatsContainedInThisRefArea()
	{
		// Only reference areas clear their list; on other objects the call does nothing.
		if (this instanceof AReferenceArea)
		{
			if (_floats_contained_in_this_ref_area != null)
			{
				_floats_contained_in_this_ref_area.clear();
			}
		}
	}

	private void copyInheritedPropertiesFromContainingWrapper(XMLContext context)
	{

		// Only a block-level or inline-level wrapper at the top of the context's wrapper stack
		// contributes. Its inherited properties are copied with overwrite before this element's
		// own attributes are parsed.
		ObjectWithAttributes top;

		top = context.peekWrapperStack();
		if ((top instanceof FOWrapper_BlockLevel) || (top instanceof FOWrapper_InlineLevel))
		{
			internalAppendInheritedAttributes(top, false, null);
		}
	}

	public int getChangeBarPrevailingGeneration()
	{
		return _change_bar_prevailing_generation;
	}

	public void moveMarkersFrom(ObjectWithAttributes source)
	{
		// Replaces this object's markers with a new map built from the source's; a null or empty
		// source leaves the existing markers in place.
		GenericMap markers = source.getMarkers();
		if (!GenericMap.empty(markers))
		{
			this._markers = new GenericMap(markers);
		}
	}


	public int getOptThenMin(short id)
	{
		// Takes sub-property 283 when it is not auto, otherwise sub-property 281 when that is not
		// auto, and otherwise 0.
		int value_found = 0;
		Property inline = (Property)this.get(id);
		Property opt = inline.get(283);
		if (!opt.getIsAuto(this))
		{
			value_found = opt.getMps(this);
		}
		else
		{
			Property min_prop = inline.get(281);
			if (!min_prop.getIsAuto(this))
			{
				value_found = min_prop.getMps(this);
			}
		}
		return value_found;
	}

	public boolean getHasThisInstanceOfAProperty(Property target)
	{
		// Identity test: true only when this object's own entry for that id is the very same
		// Property instance.
		if (_properties == null)
		{
			return false;
		}
		if (this.getHasProperty(target.getId()) == false)
		{
			return false;
		}
		
		Property our_prop_for_this_id = (Property)_properties.getObjectWithShort(target.getId());
		if (TypeHelper.ReferenceEquals(target, our_prop_for_this_id))
		{
			return true;
		}
		return false;
	}

	public void setBlockProgressionDimensionIfSpecified(boolean is_absolutely_positioned)
	{
		
		// Leaves early unless height applies to this element, the object is unsplit or the leading
		// piece, recalculation is allowed, and a block-progression-dimension is set locally.
		if (!this.getHeightPropertyAppliesToThisElement())
		{
			return;
		}
		if (this.getHasBeenSplit() && !this.getIsLeadingPart())
		{
			//the block progression dimension will remain the same as that of 
			//the leading part
			return;
		}
		if (!this.getBDPCanBeRecalculated())
		{
			return;
		}



		if (!this.getHasProperty(Ids.BLOCK_PROGRESSION_DIMENSION))
		{
			//no height property specified
			return;
		}

		Property min_height_specifying_property = this.get(Ids.BLOCK_PROGRESSION_DIMENSION).get(281);
		Property optimal_height_specifying_property = this.get(Ids.BLOCK_PROGRESSION_DIMENSION).get(283);
		Property max_height_specifying_property = this.get(Ids.BLOCK_PROGRESSION_DIMENSION).get(282);

		int use_this_value = 0;
		boolean found_specified_height = false;
		//get the best height property for the block
		if (optimal_height_specifying_property.getIsAuto(this) == false)
		{
			found_specified_height = true;

			use_this_value = optimal_height_specifying_property.getMps(this);
			if (max_height_specifying_property.getIsAuto(this) == false)
			{
				int specified_max = max_height_specifying_property.getMps(this);
				if (use_this_value < this.content_block_progression_dimension && specified_max > use_this_value)
				{
					use_this_value = specified_max;
				}
			}
		}
		else
		{
			// With an auto optimum, a minimum counts only when it exceeds the current content
			// size, and a maximum only when it is below it.
			if (min_height_specifying_property.getIsAuto(this) == false)
			{
				use_this_value = min_height_specifying_property.getMps(this);
				if (use_this_value > this.content_block_progression_dimension)
				{
					found_specified_height = true;
				}
			}
			if (max_height_specifying_property.getIsAuto(this) == false)
			{
				use_this_value = max_height_specifying_property.getMps(this);
				if (use_this_value < this.content_block_progression_dimension)
				{
					found_specified_height = true;
				}
			}
		}

		if (!found_specified_height)
		{
			return;
		}

		// Border and padding are added for objects in normal flow, so the value compared below is
		// a full allocation size.
		if (!is_absolutely_positioned)
		{
			use_this_value += this.getBorderAndPaddingBlock();
		}


		//don't expand region
		FORegion region = this.getContainingRegion();
		// Outside floats, a height larger than the region's content is ignored rather than
		// enlarging the region. Tables using the height algorithms also ignore a value that would
		// shrink them.
		boolean ignore = false; 
		if (region != null)
		{
			FOFloatBase flot = this.getContainingFloat();
			if (flot == null)
			{
				if (use_this_value > region.content_block_progression_dimension)
				{
					ignore = true;
				}
			}
		}

		if (getApplyTableHeightAlgorithms())
		{
			//don't decrease size
			if (use_this_value < allocation_block_progression_dimension)
			{
				ignore = true;
			}
		}

		if (!ignore)
		{
			// The expansion is measured against the allocation size before the change. A rotation
			// of 90 or 270 degrees writes the result into the inline dimension, because the block
			// axis then runs across the page. A positive expansion on a table can grow its last
			// row when ExpandLastCellOfFixedHeightTable is set.
			int expansion = use_this_value - allocation_block_progression_dimension;
			this.content_block_progression_dimension = use_this_value;
			if (this.getRotationDegrees(90, 270))
			{
				this.allocation_inline_progression_dimension = this.content_block_progression_dimension + this.getBorderAndPaddingBlock();
			}
			else
			{
				this.allocation_block_progression_dimension = this.content_block_progression_dimension + this.getBorderAndPaddingBlock();
			}
            if (_rc.Settings.ExpandLastCellOfFixedHeightTable && expansion > 0)
            {
                if (this instanceof FOTable)
                {
                    this.expandLastRowToMeetTableHeight(_rc, expansion);
                }
            }
		}
	}

	/**
	 * expand the last row
	 * @param rc
	 * @param expansion
	 */
    public void expandLastRowToMeetTableHeight(RenderingContext rc, int expansion)
	{
			
	}

	protected int getAbsolutelyPositioned()
	{
		return _is_absolutely_positioned;
	}

	public boolean getIsAbsolutelyPositioned()
	{
		// Only block containers cache a result. Any other object stores state 1 and returns false,
		// and it logs a warning on every call if it carries absolute-position. For a block
		// container, "fixed" or "absolute" gives true, and any other non-auto value gives false.
		if (!(this instanceof FOBlockContainer))
		{
			_is_absolutely_positioned = 1;
			if (this.getHasProperty(Ids.ABSOLUTE_POSITION))
			{
				Logger.getLogger().warning("the absolute-position property should only appear on a block-container object, was found on object at " + this.getXMLLocation());
			}
			return false;
		}
		if (_is_absolutely_positioned == 0)
		{
			Property absProp = this.get(Ids.ABSOLUTE_POSITION);
			if (absProp.getIsAuto(this))
			{
				_is_absolutely_positioned = 1;
				return false;
			}

			String abs = absProp.getString(this);
			if ("fixed".equals(abs) || "absolute".equals(abs))
			{
				_is_absolutely_positioned = 2;
				return true;
			}
			_is_absolutely_positioned = 1;
		}
		return _is_absolutely_positioned != 1;
	}

	/**
	 * Keeps only the floats whose anchors are found inside this object.
	 */
	public void removeFloatsForBlocksSplitOff()
	{
		// Visits the subtree to collect float anchors, then keeps only the listed floats that one
		// of those anchors points to, in anchor order. The list is replaced wholesale, so every
		// other float is dropped. Objects that are not visitable keep their list unchanged.
		if (!(this instanceof IVisitable))
		{
			return;
		}
		if (GenericList.empty(_floats_contained_in_this_ref_area))
		{
			//nothing to remove
			return;
		}
		GenericList retain_these_floats = new GenericList();
		GenericList float_anchors = new GenericList();

		FloatAnchorCollectorVisitor vis = new FloatAnchorCollectorVisitor(float_anchors);
		IVisitable visitable = (IVisitable)this;
		visitable.accept(vis);
		if (!GenericList.empty(float_anchors))
		{
			Iterator anchoritr = float_anchors.iterator();
			while (anchoritr.hasNext())
			{
				ObjectWithAttributes anchor = (ObjectWithAttributes)anchoritr.next();
				FOFloatBase flote = null;
				if (anchor instanceof FOFloatAnchor_InlineLevel)
				{
					FOFloatAnchor_InlineLevel inline_anchor = (FOFloatAnchor_InlineLevel)anchor;
					flote = inline_anchor.getFloat();
				}
				else if (anchor instanceof FOFloatAnchor_BlockLevel)
				{
					FOFloatAnchor_BlockLevel block_anchor = (FOFloatAnchor_BlockLevel)anchor;
					flote = block_anchor.getFloat();
				}
				if (flote != null)
				{
					if (_floats_contained_in_this_ref_area.contains(flote))
					{
						retain_these_floats.push_back(flote);
					}
				}
			}
		}
		_floats_contained_in_this_ref_area = retain_these_floats;
	}

	public PropertyMap getProperties()
	{
		return _properties;
	}

	public void setProperties(PropertyMap props)
	{
		
		_properties = props;
	}

	public int getMaxWidthFitsWithinParentWidth(boolean is_absolutely_positioned, int proposed_ipd)
	{
		// The base version accepts the proposed width unchanged.
		return proposed_ipd;
	}


	/**
	 * Creates the borders of this object
	 * @param rc
	 * @param segment_list_holder
	 */
	public void getBordersOnly(RenderingContext rc, SegmentListWrapper segment_list_holder)
	{
		// Borders are drawn only when some border is nonzero, using the creator chosen by
		// BorderCreatorFactory.
		if (this.getHasAnyBorders())
		{
			BorderCreator cr = BorderCreatorFactory.create(rc, this, segment_list_holder);
			cr.createBorders(rc, this, 0, 0, 0);
		}
	}

	/**
	 * Creates the background of this object
	 * @param rc
	 * @param tstack
	 * @param segment_list_holder
	 * @param background_image_list
	 */
	public void getBackgroundOnly(RenderingContext rc, TransformationStack tstack, SegmentListWrapper segment_list_holder, GenericList background_image_list)
	{
		// A background is created only when getHasBackgroundColorOrImage holds.
		if (this.getHasBackgroundColorOrImage())
		{
			BackgroundCreator bc = new BackgroundCreator(rc, this, segment_list_holder, background_image_list);
			bc.createBackground(rc, tstack, this, 0);
		}
	}


	public void promoteFromLastChild()
	{
	}

	/**
	 * break-before and break-after do not apply to table cells and table bodies
	 * 
	 * @param attribute_name
	 * @return
	 */
	private boolean getAttributeApplies(String attribute_name)
	{
		// break-before and break-after are dropped silently for table cells and table bodies,
		// before any shorthand or longhand processing.
		if (("break-after".equals(attribute_name)) || ("break-before".equals(attribute_name)))
		{
			if (this instanceof FOTableCell) { return false; };
			if (this instanceof FOTableBody) { return false; };
		}
		return true;
	}

	protected void promoteFromLastChild(ObjectWithAttributes last_child)
	{
		// Moves break-after from the last child to this object: the child's entry is removed and
		// its specified text is set here, so the break is taken once, after this object.
		if (last_child != null)
		{
			if (last_child.getHasProperty(Ids.BREAK_AFTER))
			{
				String specified = last_child.get(Ids.BREAK_AFTER).getSpecifiedWithUnits();
				last_child.setAttributeNull(Ids.BREAK_AFTER);
				this.setAttribute(Ids.BREAK_AFTER, specified);
			}
		}
	}

	public boolean getBDPCanBeRecalculated()
	{
		//can be overridden
		return true;
	}

	private int getCumulativeOffsetFromReferenceArea(AreaStack stack, boolean horizontal, boolean from_region, boolean from_nfra)
	{
		
		// Starts with this object's own allocation offset on the chosen axis, then adds the
		// content and allocation offsets of each listed ancestor, skipping this object. It stops
		// at the first reference area, or, with from_region or from_nfra set, at the first region
		// or normal-flow reference area. Other reference areas passed on the way are added like
		// any other ancestor.
		int cumulative_offset = 0;
		if (horizontal)
		{
			cumulative_offset = this.allocation_offset_start_edge;
		}
		else
		{
			cumulative_offset = this.allocation_offset_before_edge;
		}

		GenericList list = getCumulativeOffsetParents(stack);
		if (!GenericList.empty(list))
		{
			Iterator areaitr = list.iterator();
			while (areaitr.hasNext())
			{
				ObjectWithAttributes area = (ObjectWithAttributes)areaitr.next();
				if (area instanceof AReferenceArea)
				{
					if (from_region)
					{
						if (area instanceof FORegion)
						{
							break;
						}
					}
					else if (from_nfra)
					{
						if (area instanceof NormalFlowReferenceArea)
						{
							break;
						}
					}
					else
					{
						break;
					}
				}
				
				if (object.ReferenceEquals(this, area)) { continue; }
				
				if (horizontal)
				{
					cumulative_offset = cumulative_offset + area.content_offset_start_edge;
					cumulative_offset = cumulative_offset + area.allocation_offset_start_edge;
				}
				else
				{
					cumulative_offset = cumulative_offset + area.content_offset_before_edge;
					cumulative_offset = cumulative_offset + area.allocation_offset_before_edge;
				}
			}
		}

		return cumulative_offset;
	}


	public int getCumulativeOffsetFromReferenceAreaV(AreaStack stack)
	{
		return getCumulativeOffsetFromReferenceArea(stack, false, false, false);
	}

	public int getCumulativeOffsetFromNFRA_V(AreaStack stack)
	{
		return getCumulativeOffsetFromReferenceArea(stack, false, false, true);
	}

	public int getCumulativeOffsetFromNFRA_H(AreaStack stack)
	{
		return getCumulativeOffsetFromReferenceArea(stack, true, false, true);
	}


	public boolean getOverlapsVertically(AreaStack stack, ObjectWithAttributes other)
	{
		// The object with a nonzero block size (other is preferred) is the reference. Overlap
		// means the top of the other object falls inside it, both ends included: a reference at
		// 10000 with height 5000 overlaps an object whose top is at 15000.
		ObjectWithAttributes block_with_known_height = null;
		ObjectWithAttributes unknown = null;
		if (other.allocation_block_progression_dimension != 0)
		{
			block_with_known_height = other;
			unknown = this;
		}
		else
		{
			block_with_known_height = this;
			unknown = other;
		}

		int block_with_known_height_offset = block_with_known_height.getCumulativeOffsetFromReferenceAreaV(stack);
		int unknown_offset = unknown.getCumulativeOffsetFromReferenceAreaV(stack);

		if (unknown_offset >= block_with_known_height_offset && unknown_offset <= block_with_known_height_offset + block_with_known_height.allocation_block_progression_dimension)
		{
			return true;
		}
		return false;
	}

	public int getCumulativeOffsetFromReferenceAreaH(AreaStack stack)
	{
		return getCumulativeOffsetFromReferenceArea(stack, true, false, false );
	}

	private GenericList getCumulativeOffsetParents(AreaStack stack)
	{
		// Out-of-line elements, and calls without a stack, use the parent chain nearest first;
		// otherwise a reversed copy of the area stack is used.
		ObjectWithAttributes ptr;
		GenericList list = null;
		//use the area stack unless there is none or this is an out-of-line element
		if (stack != null && (!(this instanceof IOutOfLineElement)))
		{
			list = stack.getImplStackCopy().reversed();
		}
		else
		{
			list = new GenericList();
			ptr = _parent;
			while (ptr != null)
			{
				list.push_back(ptr);
				ptr = ptr.getParent();
			}
		}
		return list;
	}
		
	public boolean getBPDLocked()
	{
		return this._bpd_locked;
	}
		
	public void setBPDLocked(boolean locked)
	{
		this._bpd_locked = locked;
	}
		
	public boolean getRotationDegrees(int value1, int value2)
	{
		// True when the rotation from getRotationDegreesChecked equals either argument.
		int actual = getRotationDegreesChecked();
		if (actual == value1 || actual == value2)
		{
			return true;
		}
		return false;
	}
		
	public int getRotationDegreesChecked()
	{
		// Only the listed specified strings map to 90, 180 or 270; anything else, including "0" or
		// "360", gives 0.
		if (!this.getHasProperty(Ids.REFERENCE_ORIENTATION))
		{
			return 0;
		}
		Property prop = this.get(Ids.REFERENCE_ORIENTATION);
		String specified = prop.getSpecifiedWithUnits();
		if ("90".equals(specified) || "-270".equals(specified))
		{
			return 90;
		}
		else if ("180".equals(specified) || "-180".equals(specified))
		{
			return 180;
		}
		else if ("270".equals(specified) || "-90".equals(specified))
		{
			return 270;
		}
		return 0;

	}

	public int getCumulativeOffsetFromRegionV(AreaStack stack)
	{
		return getCumulativeOffsetFromReferenceArea(stack, false, true, false);
	}
		
	public int getCumulativeOffsetFromRegionH(AreaStack stack)
	{
		return getCumulativeOffsetFromReferenceArea(stack, true, true, false);
	}

	/**
	 * Returns this object and its parents below the containing FORegion,
	 * outermost first.
	 * 
	 * @return
	 */
	public GenericList getParentsToRegion()
	{
		GenericList parents = new GenericList();
		// Prepending makes the list outermost first. A FORegion ends the walk and is left out, so
		// calling this on a region gives an empty list.
		for (ObjectWithAttributes ptr = this; ptr != null; ptr = ptr.getParent())
		{
			if (ptr instanceof FORegion) { break; }

			//add-it first so transforms can be added in proper order
			parents.push_front(ptr);
		}
		return parents;
	}

	/**
	 * Returns this object and its parents below the containing
	 * MainReferenceArea or FORegion, outermost first.
	 * 
	 * @return
	 */
	public GenericList getParentsToMainReferenceArea()
	{
		GenericList parents = new GenericList();
		// Same walk as getParentsToRegion, but it also stops at a MainReferenceArea, which is
		// likewise left out.
		for (ObjectWithAttributes ptr = this; ptr != null; ptr = ptr.getParent())
		{
			if (ptr instanceof MainReferenceArea) { break; }
			if (ptr instanceof FORegion) { break; }
			//add-it first so transforms can be added in proper order
			parents.push_front(ptr);
		}
		return parents;
	}
	

	public boolean containsPoint(XY point)
	{
		// The point is in this area's own coordinates, and edges count as inside, so (0,0) and the
		// far corner both match.
		boolean contains = true;
		if (point.ax < 0)
		{
			contains = false;
		}
		else if (point.ax > this.allocation_inline_progression_dimension)
		{
			contains = false;
		}
		if (point.ay < 0)
		{
			contains = false;
		}
		else if (point.ay > this.allocation_block_progression_dimension)
		{
			contains = false;
		}
		return contains;
	}


	public int getCumulativeRotationDegreesFromRegion()
	{
		// Adds up each level's rotation and takes the total modulo 360: 90 on a container and 270
		// on a nested block give 0.
		GenericList parents = this.getParentsToRegion();
		int cumulative = 0;
		Iterator parentitr;
		for (parentitr = parents.iterator(); parentitr.hasNext(); )
		{
			ObjectWithAttributes parent = (ObjectWithAttributes)parentitr.next();
			cumulative = cumulative + parent.getRotationDegreesChecked();
		}
		cumulative = cumulative % 360;
		return cumulative;
	}

	public Transform getTransformToContainingRegion()
	{
		// Starts from identity and pushes an allocation transform and then a content transform for
		// each level, outermost first, each built from the stack so far. The top of the stack is
		// therefore the combined transform from this object to the region.
		GenericList parents = this.getParentsToRegion();
		TransformationStack tstack = new TransformationStack();
		tstack.pushIdentity(null);
		Iterator parentitr;
		for (parentitr = parents.iterator(); parentitr.hasNext(); )
		{
			ObjectWithAttributes parent = (ObjectWithAttributes)parentitr.next();
			tstack.push(TransformationHelper.makeAllocationTransform(tstack, parent));
			tstack.push(TransformationHelper.makeContentTransform(tstack, parent));
		}
		Transform finalx = tstack.peek();
		return finalx;
	}

	public Transform getTransformToContainingMainReferenceArea()
	{
		GenericList parents = this.getParentsToMainReferenceArea();
		TransformationStack tstack = new TransformationStack();
		tstack.pushIdentity(null);
		Iterator parentitr;
		for (parentitr = parents.iterator(); parentitr.hasNext(); )
		{
			ObjectWithAttributes parent = (ObjectWithAttributes)parentitr.next();
			tstack.push(TransformationHelper.makeAllocationTransform(tstack, parent));
			tstack.push(TransformationHelper.makeContentTransform(tstack, parent));
		}
		Transform finalx = tstack.peek();
		return finalx;
	}


	public int getCumulativeOffsetFromTableBody(AreaStack stack)
	{
		
		// Vertical only. It stops at the first table body without adding that body's own offsets.
		int cumulative_offset = this.allocation_offset_before_edge;
		GenericList list = getCumulativeOffsetParents(stack);
		if (!GenericList.empty(list))
		{
			Iterator areaitr = list.iterator();
			while (areaitr.hasNext())
			{
				ObjectWithAttributes area = (ObjectWithAttributes)areaitr.next();
				if (area instanceof FOTableBody)
				{
					break;
				}
				if (object.ReferenceEquals(this, area)) { continue; };
				
				cumulative_offset = cumulative_offset + area.content_offset_before_edge;
				cumulative_offset = cumulative_offset + area.allocation_offset_before_edge;
			}
		}

		return cumulative_offset;


	}

	/// <summary>
	/// Used for tables bodies to determine whether to apply table height logic
	/// </summary>
	protected boolean getApplyTableHeightAlgorithms()
	{
		return false;
	}

	/// <summary>
	/// Whether the height properties apply to this element
	/// </summary>
	public boolean getHeightPropertyAppliesToThisElement()
	{
		return false;
	}

	/// <summary>
	/// Whether start-indent and end-indent apply to this element
	/// </summary>
	public boolean getStartAndEndIndentAppliesToThisElement()
	{
		return false;
	}



	public boolean getKeepTogetherInPageOrColumn(RenderingContext rc,int available_mps)
	{
		// "always" on sub-property 278 or 279 forces a keep, unless the block is taller than its
		// region. An integer value makes sub-property 279 act as a percentage threshold when it is
		// a plain number. Otherwise a non-auto optimum height can still keep the block together,
		// except where the table height algorithms apply.
		Property keep = this.get(Ids.KEEP_TOGETHER);
		Property within_column_property = keep.get(278);
		Property within_page_property = keep.get(279);
		boolean value_is_always = false;
		int integer_value = 0;

		if (within_column_property.getIsAuto(this) == false)
		{
			if ("always".equals(within_column_property.getString(this)))
			{
				value_is_always = true;
			}
			else
			{
				integer_value = within_column_property.getInteger(this);
			}
		}

		if (within_page_property.getIsAuto(this) == false)
		{
			if ("always".equals(within_page_property.getString(this)))
			{
				value_is_always = true;
			}
			else
			{
				integer_value = within_page_property.getInteger(this);
			}
		}

		if (value_is_always)
		{
            if (this.getBlockExceedsSizeOfContainingRegion())
			{
				Logger.getLogger().warning("block-level element has  keep-together='always' or keep-together.within-page='always' but is larger than containing region.  Block will be split over two pages");
				return false;
			}

			return true;
		}

		if (integer_value > 0)
		{		
			// Example: an allocation size of 200000 with a value of 50 gives a threshold of
			// 100000. With 80000 available the keep holds, and with 120000 available it does not.
			// A parse failure falls through to the height check.
			RegexWrapper rnum = rc.getRegexWrapperFactory().make("^(-?\\d+(\\.\\d*)?|\\.\\d+)$");
			
			if (rnum.IsMatch(within_page_property.getString(this)))
			{
				try
				{
					double percent = DoubleHelper.Parse(within_page_property.getString(this));
					int break_if_less_than = (int)(this.allocation_block_progression_dimension * (double)percent / (double)100.0);
					if (break_if_less_than > available_mps)
					{
						return true;
					}
					else
					{
						return false;
					}
				}
				catch (Exception ex)
				{
					//do nothing
				}
			}
		}

		if (this.getHeightPropertyAppliesToThisElement())
		{
			//allow keep-together property to force break if there is an optimal height setting
			if (this.getHasProperty(Ids.BLOCK_PROGRESSION_DIMENSION))
			{
				BlockProgressionDimensionProperty pro = (BlockProgressionDimensionProperty)this.get(Ids.BLOCK_PROGRESSION_DIMENSION);
				RangeOptimumProperty opt = (RangeOptimumProperty)pro.get(283);
				if (!opt.getIsAuto(this))
				{

					//ignored where the table height algorithms apply
					boolean ignore_this_property = false;
					if (getApplyTableHeightAlgorithms())
					{
						ignore_this_property = true;
					}
					if (!ignore_this_property)
					{
						return true;
					}
				}
			}
		}

		return false;
	}


	public int getWidows()
	{
		int widows = this.get(Ids.WIDOWS).getInteger(this);
		return widows;
	}
		
	public int getOrphans()
	{
		int orphans = this.get(Ids.ORPHANS).getInteger(this);
		return orphans;
	}
		
	public boolean getHasKeepWithNextWithinPageOrColumn()
	{
		// A split object answers this only for its trailing piece; the keep-with-previous tests
		// answer only for the leading piece.
		if (this.getHasBeenSplit() && !this.getIsTrailingPart())
		{
			return false;
		}
		if (!this.getHasProperty(Ids.KEEP_WITH_NEXT))
		{
			return false;
		}
		Property keep = this.get(Ids.KEEP_WITH_NEXT);
		if (getKeepWithinColumn(keep))
		{
			return true;
		}
		return getKeepWithinPage(keep);
	}

	public boolean getHasKeepWithPrevWithinPageOrColumn()
	{
		if (this.getHasBeenSplit() && !this.getIsLeadingPart())
		{
			return false;
		}
		if (!this.getHasProperty(Ids.KEEP_WITH_PREVIOUS))
		{
			return false;
		}
		Property keep = this.get(Ids.KEEP_WITH_PREVIOUS);
		if (getKeepWithinColumn(keep))
		{
			return true;

		}
		if (getKeepWithinPage(keep))
		{
			return true;
		}

		return false;
	}
		
	private boolean getKeepWithinColumn(Property keep)
	{
		// Reads sub-property 278 of the given keep; "auto" and "0" mean no keep, and any other
		// value means a keep.
		Property page = keep.get(278);
		String value = page.getString(this);
		if ("auto".equals(value) || "0".equals(value))
		{
			return false;
		}
		return true;
	}
		
}
