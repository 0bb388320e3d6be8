/*
 * Builds the space before or after a block as a min/opt/max range plus precedence and retain
 * settings, read from the block's space properties and overridden by a non-zero margin. The static
 * fromBefore and fromAfter factories drive this through populateFromSpaceBefore or
 * populateFromSpaceAfter, which call populateFromBlock; callers then combine specifiers with add
 * and trim them with subtract.
 */
package ibex4.utils;

import ibex4.constants.Ids;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.BlockOrInlineLevelNode;
import ibex4.formattingobjects.FOTableCell;
import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.Property;
import ibex4.properties.compound.Space;
import ibex4.properties.generated.SpacePrecedenceProperty;
import ibex4.properties.generated.SpaceRetainProperty;

public class  SpaceSpecifier  implements Cloneable  {
		
		private RangeSpecifier _range = new RangeSpecifier();
		private int _width;
		private String _precendenceToken;
		private int _precedenceValue;
		private boolean _retain;
		
		private ObjectWithAttributes _parent;
		
		/// <summary>
		/// Add another SpaceSpecifier
		/// </summary>
		/// <param name="rhs">The SpaceSpecifier to add</param>
		/// <returns>A <see cref="SpaceSpecifier"/></returns>
		public  SpaceSpecifier add( SpaceSpecifier rhs) {
			// Adds rhs's range into this one and returns this object, not a new one; rhs must not
			// be null.
			_range.add(rhs.getRange());
			return this;
		}
		
		public RangeSpecifier getRange() {
			return _range;
		}
		
		public  int getPrecedenceValue() {
			return _precedenceValue;
		}
		
		public  Object clone() {
			try {
				SpaceSpecifier result = (SpaceSpecifier) super.clone();
				// Gives the clone its own RangeSpecifier so a later add or subtract on either copy
				// leaves the other's range alone; the other fields, the parent included, are
				// shared.
				result._range = new RangeSpecifier().add(_range);
				return result;
			} catch (CloneNotSupportedException e) {
				throw new RuntimeException(e);
			}
		}
		
		public static SpaceSpecifier fromAfter(BlockLevelNode block) {
			SpaceSpecifier result = new SpaceSpecifier();
			result.populateFromSpaceAfter(block);
			result._parent = block;
			// A non-zero bottom margin replaces the range from the space properties with the
			// margin as min, opt and max, and makes the space retained.
			int margin = block.get(Ids.MARGIN_BOTTOM).getMps(block);
			if (margin != 0) {
				result.getRange().set(margin, margin, margin);
				result._retain = true;
			}
			return result;
		}
		
		public static SpaceSpecifier fromBefore(BlockLevelNode block) {
			SpaceSpecifier result = new SpaceSpecifier();
			result._parent = block;
			result.populateFromSpaceBefore(block);
			int margin = block.get(Ids.MARGIN_TOP).getMps(block);
			if (margin != 0) {
				result._range.set(margin);
				result._retain = true;
			}
			if (!result._retain) {
				// inside a table cell with a before border the space is retained
				ObjectWithAttributes parent = block.getParent();
				if (parent != null && parent instanceof FOTableCell) {
					FOTableCell cell = (FOTableCell)parent;
					if (cell.getBorderBeforeWidth() > 0) {
						result._retain = true;
					}
				}
			}
			return result;
		}
		
		protected void setRange( RangeSpecifier s) {
			_range = s;
		}
		
		public void populateFromSpaceBefore(BlockOrInlineLevelNode block) {
			// With no block the range becomes zero and the other fields keep their values.
			if (block == null) {
				_range.set(0,0,0);
				return;
			}
			
			// I should only consider the space before if I am the leading part of an area
			if (block.getHasBeenSplit() && !block.getIsLeadingPart()) return; 
			populateFromBlock(block, (short) 84, (short) 80);
		}
		
		public void populateFromSpaceAfter(BlockOrInlineLevelNode block) {
			if (block == null) {
				_range.set(0,0,0);
				return;
			}
			// I should only consider the space after if I am the trailing part of an area
			if (block.getHasBeenSplit() && !block.getIsTrailingPart()) return; 
			
			populateFromBlock(block, (short) 85, (short) 81);
		}
		
		public void populateFromBlock(BlockOrInlineLevelNode block, short baseId, short absoluteId) {
			
			_width = block.allocation_inline_progression_dimension;
			
			// The absolute property controls only when it is set and the base property is not.
			short controllingid = baseId;
			// With both ids set the base id controls; with only the absolute id set it controls;
			// with neither set, the base id is still read.
			if (block.getHasProperty(absoluteId)) {
				if (!block.getHasProperty(baseId)) {
					controllingid = absoluteId;
				}
			}	
			
			int min = 0;
			int max = 0;
			int opt = 0;
			
			Property prop = block.get(controllingid);
			// A compound space gives separate min, opt and max values; a forced precedence sets
			// the token, otherwise a non-auto precedence sets the integer value, and retain
			// follows a non-auto condition.
			if (prop instanceof Space) {
					min = prop.get(281).getMps(block);
					opt = prop.get(283).getMps(block);
					max = prop.get(282).getMps(block);
					SpacePrecedenceProperty pa = (SpacePrecedenceProperty)prop.get(188);
					if (pa.getIsForced())
						_precendenceToken = "force";
					else if (!pa.getIsAuto(block))
						_precedenceValue = pa.getInteger(block);
					SpaceRetainProperty cond = (SpaceRetainProperty) prop.get(284);
					if (!cond.getIsAuto(block))
						_retain = cond.getSpecifiedEquals("retain");
			} else {
				// A plain length gives a fixed range, e.g. a value of 6000 gives min, opt and max
				// of 6000, and is retained.
				int mps = prop.getMps(block);
				min = max = opt = mps;
				_retain = true;
			}
			
			_range.set(min, opt, max);
			_range.normalise();
		}
		
		
		
		// *** Queries
		public boolean getIsForced() {
			return "force".equals(_precendenceToken);
		}
		
		/**
		 * True unless retain was set by a margin, a table-cell border, a plain length or a retain
		 * condition.
		 */
		public boolean getDiscardAtTopOfReferenceArea() {
			return !_retain;
		}
		
		// *** Mutations
		public void subtract(int value) {
			_range.subtract(value);
		}
}
