/*
 * Holds a stack of ObjectWithAttributes entries, with the first pushed at index 0 and the top at
 * the end, and finds the nearest entry of a given kind. Most finders scan down from the top, so
 * they return the match closest to the top; getPageViewportArea scans up from the bottom instead.
 * push and pop keep a running count of FOTableFooter entries, so getInsideTableFooter needs no
 * scan. The two matrix methods walk the stack from the bottom up. Each node adds its allocation
 * offset, then its content offset or rotation, to one TransformMatrix.
 */
package ibex4.collections;

import ibex4.destinations.pdf.Transform;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.FOBlock;
import ibex4.formattingobjects.FOInline;
import ibex4.formattingobjects.FOLine;
import ibex4.formattingobjects.FOTable;
import ibex4.formattingobjects.FOTableFooter;
import ibex4.formattingobjects.FOWrapper_BlockLevel;
import ibex4.interfaces.AReferenceArea;
import ibex4.logical.ObjectWithAttributes;
import ibex4.logical.PageViewportArea;
import ibex4.regions.FORegion;
import ibex4.regions.NormalFlowReferenceArea;
import ibex4.regions.SpanReferenceArea;
import ibex4.regions.SubRegion;
import ibex4.utils.TypeHelper;

import java.util.Iterator;

public class AreaStack implements Cloneable{
	
	/**
	 * Number of FOTableFooter entries now on the stack; only push and pop change it, so edits made
	 * through the list from getAsList leave it stale.
	 */
	private int _footer_count;
	/**
	 * Backing list: bottom of the stack at index 0, top at the end.
	 */
	private GenericList _impl;	
	public AreaStack(){
		_impl = new GenericList();
	}
	
	/** returns a copy that can be modified freely */
	public GenericList getImplStackCopy()
	{
		return new GenericList(_impl);
	}
	/**
	 * Rebuilds a stack from the bottom count entries of other, pushing each one so the footer
	 * count is recounted. For example, other holding [A, B, C] with count 2 gives [A, B]. A count
	 * larger than other's size makes getAt throw.
	 */
	public AreaStack(AreaStack other,int count)
	{
		this();
		GenericList other_list = other.getAsList();
		for(int i=0; i < count; i++)
		{						
			push((ObjectWithAttributes)other_list.getAt(i));
		}
	}
	public AreaStack(ObjectWithAttributes one) {
		this();
		push(one);		
	}
	public AreaStack(ObjectWithAttributes one,ObjectWithAttributes two) {
		this();
		push(one).push(two);		
	}
	public AreaStack(ObjectWithAttributes one,ObjectWithAttributes two,ObjectWithAttributes three) {
		this();
		push(one).push(two).push(three);		
	}
	/** shallow clone */
	public Object clone()
	{
		AreaStack the_clone = null;
		try {
			the_clone = (AreaStack)super.clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
		// super.clone copied the footer count but shares the list, so the clone gets its own list;
		// the area objects themselves stay shared.
		the_clone._impl = new GenericList(_impl);
		return the_clone;
	}
	public AreaStack push(ObjectWithAttributes area) {

		if (area instanceof FOTableFooter)
			_footer_count++;
		_impl.push_back(area);
		return this;
	}
	public int size() {
		return _impl.size();
	}
	public ObjectWithAttributes pop() {
		// On an empty stack remove_last returns null, so pop returns null and the footer count is
		// unchanged.
		Object top = _impl.remove_last();
		if (top instanceof FOTableFooter)
			_footer_count--;
		return (ObjectWithAttributes) top;
	}

	public GenericList getAsList() {
		// This is the live backing list, not a copy; getImplStackCopy gives one that can be
		// changed without touching the stack.
		return _impl;
		
	}

	public FORegion getRegion() {
		for (int i = _impl.size()-1; i >= 0; i--) {
			if (_impl.get(i) instanceof FORegion)
				return (FORegion) _impl.get(i);
		}
		return null;		
	}
	public FOTable getTable() {
		for (int i = _impl.size()-1; i >= 0; i--) {
			if (_impl.get(i) instanceof FOTable)
				return (FOTable) _impl.get(i);
		}
		return null;
	}
	

	/**
	 * Returns whichever BlockLevelNode or FORegion is closer to the top.
	 */
	public ObjectWithAttributes getBlockLevelNodeOrRegion() {
		for (int i = _impl.size()-1; i >= 0; i--) {
			if (_impl.get(i) instanceof BlockLevelNode)
				return (BlockLevelNode) _impl.get(i);
			if (_impl.get(i) instanceof FORegion)
				return (FORegion) _impl.get(i);
		}
		return null;
	}	
	public BlockLevelNode getBlockLevelNode() {
		for (int i = _impl.size()-1; i >= 0; i--) {
			if (_impl.get(i) instanceof BlockLevelNode)
				return (BlockLevelNode) _impl.get(i);
		}
		return null;
	}	
	
	public FOBlock getBlockNotWrapper() {
		for (int i = _impl.size()-1; i >= 0; i--) {
			if (_impl.get(i) instanceof FOBlock) {
				// Wrapper entries are passed over and the search goes on downward.
				if ((_impl.get(i) instanceof FOWrapper_BlockLevel))
					continue;
				return (FOBlock) _impl.get(i);
			}
		}
		return null;
	}

	public ObjectWithAttributes getReferenceArea() {
		
		for (int i = _impl.size()-1; i >= 0; i--) {
			if (_impl.get(i) instanceof AReferenceArea)
				return (ObjectWithAttributes) _impl.get(i);
		}
		return null;
	}
	
	public SpanReferenceArea getSpanReferenceArea() {
		
			for (int i = _impl.size()-1; i >= 0; i--) {
				if (_impl.get(i) instanceof SpanReferenceArea)
					return (SpanReferenceArea) _impl.get(i);
			}
			return null;
	}
	
	public GenericList getActiveInlines() {
		
		// Stays null when no FOInline is found, so callers get null rather than an empty list;
		// otherwise the list runs from top to bottom.
		GenericList result = null;
		for (int i = _impl.size()-1; i >= 0; i--) {
			if (_impl.get(i) instanceof FOInline)
			{
				if(result==null)
					result=new GenericList();
				result.push_back(_impl.get(i));
			}
		}
		return result;
	}
	public NormalFlowReferenceArea getNormalFlowReferenceArea() {
		
		for (int i = _impl.size()-1; i >= 0; i--) {
			if (_impl.get(i) instanceof NormalFlowReferenceArea)
				return (NormalFlowReferenceArea) _impl.get(i);
		}
		return null;
	}
	public SubRegion getSubRegion() {
		
		for (int i = _impl.size()-1; i >= 0; i--) {
			if (_impl.get(i) instanceof SubRegion)
				return (SubRegion) _impl.get(i);
		}
		return null;
	}
	public FOLine getLine() {
	
		for (int i = _impl.size()-1; i >= 0; i--) {
			if (_impl.get(i) instanceof FOLine)
				return (FOLine) _impl.get(i);
		}
		return null;
	}
	public ObjectWithAttributes peek() {
		// null on an empty stack.
		return (ObjectWithAttributes) _impl.last();
	}
	/**
	 * Starts at the bottom entry and applies each node's allocation translation, then its content
	 * transform. It stops after containing_reference_area has been applied. If that node isn't on
	 * the stack, every entry is used; an empty stack returns null.
	 */
	public TransformMatrix getMatrixUpTo(ObjectWithAttributes containing_reference_area) {
		
		
		TransformMatrix result = null;
		TransformMatrix current = null;
		Iterator nodeitr = this._impl.iterator();
		while(nodeitr.hasNext())
		{
			ObjectWithAttributes node = (ObjectWithAttributes) nodeitr.next();
			TransformMatrix node_matrix = new TransformMatrix();
			
			node_matrix.a = 1; node_matrix.b = 0; node_matrix.c = 0; node_matrix.d = 1;
			// Allocation step is a pure translation. For example, allocation offsets 10 and 20
			// give the matrix (a=1, b=0, c=0, d=1, e=10, f=20).
			node_matrix.e = node.allocation_offset_start_edge; node_matrix.f = node.allocation_offset_before_edge; 
			// The first node's matrix becomes the accumulator itself, so no identity start matrix
			// is needed here.
			if(current==null)
				current = node_matrix;
			else
				current.multiplyInPlace(node_matrix);
			// on down edge
			
			node_matrix = new TransformMatrix();
			// An unrotated node is translated by its content offsets. A rotated node instead uses
			// a=cos, b=-sin, c=sin, d=cos of its angle, with the content origin offsets as the
			// translation.
			if(node.content_rotation_ccw_degrees==0)
			{
				node_matrix.a = 1; node_matrix.b = 0; node_matrix.c = 0; node_matrix.d = 1;
				node_matrix.e = node.content_offset_start_edge; node_matrix.f = node.content_offset_before_edge; 
			}
			else
			{
				double radians = Transform.degreeToRadian(node.content_rotation_ccw_degrees);
				double cos = Math.cos(radians);
				double sin = Math.sin(radians);
				node_matrix.a = (float)cos; node_matrix.b = (float)-sin; node_matrix.c = (float)sin; node_matrix.d = (float)cos;
				node_matrix.e = node.content_origin_offset_x; node_matrix.f = node.content_origin_offset_y;
			}
			
			current.multiplyInPlace(node_matrix);
			// on up edge	
			if(TypeHelper.ReferenceEquals(node, containing_reference_area))
				break;
			
		}
		result = current;
		return result;
	}
	/**
	 * Same composition, but only over the entries from containing_reference_area up to parent.
	 * Entries below containing_reference_area are skipped, and that node is applied only when
	 * include_reference_area is true. The walk stops after parent. If containing_reference_area is
	 * not found, the start matrix comes back unchanged.
	 */
	public TransformMatrix getMatrixFromTo(ObjectWithAttributes containing_reference_area,boolean include_reference_area,ObjectWithAttributes parent) {
		
		
		TransformMatrix result = null;
		TransformMatrix current = new TransformMatrix(1,0,0,1,0,0);
		
		boolean started = false;
		
		
		
		
		// One matrix is reused for every step; all six fields are set again before each
		// multiplyInPlace.
		TransformMatrix node_matrix = new TransformMatrix();
		
		Iterator nodeitr = this._impl.iterator();
		while(nodeitr.hasNext())
		{
			ObjectWithAttributes node = (ObjectWithAttributes) nodeitr.next();
			// Until containing_reference_area is reached, entries contribute nothing.
			if(!started)
			{
				if(TypeHelper.ReferenceEquals(node, containing_reference_area))
				{
					started = true;
					if(!include_reference_area)
						continue;
				}
				else
				{
					/* not started yet */
					continue;
				}
			}
			node_matrix.a = 1; node_matrix.b = 0; node_matrix.c = 0; node_matrix.d = 1;
			node_matrix.e = node.allocation_offset_start_edge; node_matrix.f = node.allocation_offset_before_edge; 
			current.multiplyInPlace(node_matrix);
			// on down edge
			
			
			
			if(node.content_rotation_ccw_degrees==0)
			{
				node_matrix.a = 1; node_matrix.b = 0; node_matrix.c = 0; node_matrix.d = 1;
				node_matrix.e = node.content_offset_start_edge; node_matrix.f = node.content_offset_before_edge; 
			}
			else
			{
				
				double radians = Transform.degreeToRadian(node.content_rotation_ccw_degrees);
				double cos = Math.cos(radians);
				double sin = Math.sin(radians);
			    node_matrix.a = (float)cos; node_matrix.b = (float)-sin; node_matrix.c = (float)sin; node_matrix.d = (float)cos;
			    node_matrix.e = node.content_origin_offset_x; node_matrix.f = node.content_origin_offset_y;
			}
			current.multiplyInPlace(node_matrix);
			// on up edge	
			if(TypeHelper.ReferenceEquals(node, parent))
				break;
			
		}
		result = current;
		return result;
	}
	public PageViewportArea getPageViewportArea() {
		
		// Scans up from the bottom, so the PageViewportArea closest to the bottom is returned.
		for (int i = 0; i < _impl.size(); i++) {
			if (_impl.get(i) instanceof PageViewportArea)
				return (PageViewportArea) _impl.get(i);
		}
		return null;
	}
	public boolean getInsideTableFooter() {
		// True while any FOTableFooter pushed here has not yet been popped.
		return _footer_count > 0;
	}
	
	
	
}
