package ibex4.formattingobjects;

import ibex4.collections.GenericList;
import ibex4.layout.Solution;
import ibex4.layout.SolutionHelperAdaptor;
import ibex4.layout.TableSplittingSolution;
import ibex4.logical.ObjectWithAttributes;
import ibex4.regions.FORegion;
import ibex4.renderer.RenderingContext;

/** Helper class for solutions to implement. */
public abstract class SolutionHelperAdaptor_FOTable extends SolutionHelperAdaptor {
	private FOTable _table;
	
	public SolutionHelperAdaptor_FOTable(FOTable block) {
		super(block);
		_table = block;
	}
	
	public boolean empty() {
		return _table.getRowCountInAllBodies() == 0;
	}

	protected void postSplitProcessing_removeAfterBorderFromHead(FOTable head) {
		boolean retain_after = head.getRetainAfterBorderOnSplit();
		if (!retain_after) head.setBorder_SideWidth(2, 0);
	}
	protected void postSplitProcessing_removeBeforeBorderFromRemainder() {
		boolean retain_before = _table.getRetainBeforeBorderOnSplit();
		if (!retain_before) _table.setBorder_SideWidth(0, 0);
	}
	
    /** Get first child element of this one
    If the object has no children then it will return null. */
	public ObjectWithAttributes first(){
		if (_table == null || _table.empty()) return null; 
		return _table.first();
	}
	/** Remove the first child element of this one.
	If it has no children then it will return null. */
	public ObjectWithAttributes remove_first(){
		if (_table == null || _table.empty()) return null; 
		return (ObjectWithAttributes)_table.getChildren().remove_first();
	}

	/** Create an object of the same class as the current object, but with no children.
    This is used to create the head elements. */
	public BlockLevelNode createObjectOfSameClass(RenderingContext rc){
		_table.setCloneChildren(false);
		FOTable head = (FOTable)_table.clone();
		_table.setCloneChildren(true);
		head.setCloneChildren(true);

		if (head instanceof FOTableWithFixedHeaders) {
			FOTableWithFixedHeaders head_with_fixed = (FOTableWithFixedHeaders)head;
			FOTableWithFixedHeaders table_with_fixed = (FOTableWithFixedHeaders)_table;

			FOTableHeader header = _table.getHeader(); 
			FORegion container_region = _table.getContainingRegion();
			FOTableFooter footer = _table.getFooter();

			boolean clone_header_footer = false;
			if (container_region != null && container_region.getColumnCount() > 1) {
				clone_header_footer = true;
			}
			if (!clone_header_footer) {
				clone_header_footer = rc.getBidiCharactersInDocument();
				//If there is bidi stuff in the document, we need to clone all headers.
			}
			if (clone_header_footer) {
				//The header AND footer are cloned.
				if (header != null) {
					FOTableHeader cloned_header = (FOTableHeader)header.clone();
					table_with_fixed.setHeader(cloned_header);
				}
				if (footer != null) {
					FOTableFooter cloned_footer = (FOTableFooter)footer.clone();
					table_with_fixed.setFooter(cloned_footer);
				}
			}
		}
		return head;
    }

    /** Add a child element to the head element, where the head and child block
    are of the allowed types for this object. */
	public void addChildElementToHeadElement(BlockLevelNode head, ObjectWithAttributes child){
		if (head instanceof FOTable && child instanceof FOTableBody) {
			FOTable block = (FOTable)head;
    		block.addBody((FOTableBody)child);
    	}
    }
  
	/** Get all child elements of this one.
	@return List of child elements. */
	public GenericList getChildElementsRO(){
		return _table.getChildren();
    }

	public Solution getClassSpecificSolution() {
		return new TableSplittingSolution(_table);
    }

	/** Returns true if when this box is split, elements from the beginning of this box will
    be used to replace the header and footers of the continuation box. */
    public boolean childObjectsReplaceCurrentHeaderAndFooter() {return true;}
}
