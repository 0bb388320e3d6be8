package ibex4.formattingobjects;

import ibex4.collections.GenericList;
import ibex4.interfaces.IVisitable;
import ibex4.interfaces.IVisitor;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

import java.util.Iterator;

/**
 * Base class for all nodes.
 */
public class FONode extends ObjectWithAttributes implements IVisitable
{
	public FONode(RenderingContext rc) 
	{
		super(rc);
	}
	
	/**
	 * 
	 * Method:  createsOutOfLineAreas		
	 * Access:  public 
	 * @return boolean	
	 */
	public boolean createsOutOfLineAreas() {
		return false;
	}
	
	/**
	 * 
	 * Method:  empty		
	 * Access:  public 
	 * @return boolean	
	 */
	public boolean empty() {
		return true;
	}
	
	/**
	 * 
	 * Method:  accept		
	 * Access:  public 
	 * @param  visitor IVisitor	
	 * @return  void	
	 */
	public void accept(IVisitor visitor)
	{
		// nothing to visit by default.
	}

	/**
	 * 
	 * Method:  clone		
	 * Access:  public 
	 * @param  min_y int	
	 * @return Object	
	 */
	public Object clone(int min_y)
	{
		return super.clone(min_y);
	}
	
	/**
	 * Sets the given clone as the parent of every child in the collection.
	 * 
	 * Method:  setParentOfAllChildrenInCollection		
	 * Access:  protected 
	 * @param  clone ObjectWithAttributes	
	 * @param  children GenericList	
	 * @return  void	
	 */
	protected void setParentOfAllChildrenInCollection(ObjectWithAttributes clone, GenericList children)
	{
		if (!GenericList.empty(children)){
			Iterator childitr = children.iterator();
			while (childitr.hasNext())
			{
				ObjectWithAttributes child = (ObjectWithAttributes)childitr.next();
				child.setParent(clone);
			}
		}
	}
}
