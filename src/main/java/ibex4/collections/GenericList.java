/*
 * Extends a raw ArrayList with helpers: boxing add and push methods for primitives, null-returning
 * access and removal at either end, reference-based find and insert, and visitor dispatch. subset
 * and count walk the list in order and ask a ListSelector or ListCounter about each element, both
 * whether to keep or count it and whether to stop. clone copies element by element, cloning
 * ObjectWithAttributes entries and sharing the rest. The copy constructors share every element.
 */
package ibex4.collections;

import ibex4.interfaces.IVisitable;
import ibex4.interfaces.IVisitor;
import ibex4.logical.ObjectWithAttributes;
import ibex4.utils.helpers.ClassHelper;
import ibex4.utils.object;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;

public class  GenericList extends ArrayList implements IVisitable,GenericListRO,Cloneable{
	/**
	 * Value find returns when no element matches.
	 */
	public static int NOT_FOUND = -1;
	public static boolean empty(GenericList arg) {
		// Treats null the same as an empty list.
		return arg==null || arg.empty();
	}
	public static boolean empty(GenericListRO arg) {
		return arg==null || arg.empty();
	}
	public GenericList (GenericList other){
		super(other);
	}
	public GenericList (){
	}
	public GenericList (GenericListRO other){
		// The cast means other must really be a GenericList, or ClassCastException is thrown.
		super((GenericList)other);
	}
	/** convert to list for convenience */
	public GenericList (Set set){
		super();
		// Adds in reverse of the set's toArray order: a set giving x, y, z yields [x, y, z]
		// reversed, that is [z, y, x].
		Object[] objects = set.toArray();
		for(int i=objects.length-1;i>=0;i--)
			add(objects[i]);
	}
	public GenericList (int size){
		super(size);
	}
	
	public boolean empty(){
		return super.isEmpty();
	}
	public Object getAt(int index) {
		return get(index);
	}
	public int getInt(int index) {
		Integer ix = (Integer)getAt(index);
		return ix.intValue();
	}
	public void setAt(int index,Object obj) {
		set(index,obj);
	}
	public Object first() {
		// first, last, RemoveFirst and RemoveLast return null on an empty list, which looks the
		// same as a stored null element.
		if(size()==0)
			return null;
		return get(0);
	}
	public Object last() {
		if(size()==0)
			return null;
		return get(size()-1);
	}
	/** pop front */
	public Object RemoveFirst() {

		if(size()==0)
			return null;
		Object first = get(0);
		remove(0);
		return first;
	}
	/** remove the object at the given position */
	public void RemoveAt(int pos) {
		super.remove(pos);
	}
	public Object remove_last(){
		return RemoveLast();
	}
	public Object RemoveLast() {

		if(size()==0)
			return null;
		Object last = get(size()-1);
		remove(size()-1);
		return last;
	}
	
	public boolean isEmpty() {
		
		return size()==0;
	}
	public void Insert(int pos,Object thing) {
		super.add(pos, thing);
	}
	public void add(int item) {
		 super.add(new Integer(item)); 
	}
	public void add(float item) {
		 super.add(new Float(item)); 
	}
	public void push_front(Object obj) {
		super.add(0, obj);
	}
	public void push_front(char ch) {
		super.add(0, new Character(ch));
	}
	public GenericList push_back(int obj) {
		// Of the push_back overloads, only the int and Object ones return this for chaining.
		super.add(new Integer(obj));
		return this;
	}
	public void push_back(float obj) {
		super.add(new Float(obj));
	}
	public void push_back(long lng) {
		super.add(new Long(lng));
	}
	public void push_back(short s) {
		super.add(new Short(s));
	}
	

	public GenericList reversed()
	{
		GenericList result = new GenericList();
		Object [] objects = toArray();
		for(int i= objects.length-1;i>=0;i--)
			result.add(objects[i]);
		return result;
	}
	public void Reverse()
	{
		Object [] objects = toArray();

		this.clear();
		for(int i= objects.length-1;i>=0;i--)
			this.add(objects[i]);
	}
	public Object [] ToArray(Object[] arg)
	{
		return super.toArray(arg);
	}
	public boolean Remove(Object obj)
	{
		return super.remove(obj);
	}
	public Object put(int pos,Object obj)
	{
		return super.set(pos,obj);
	}
	public GenericList push_back(Object obj) {
		this.add(obj);
		return this;
	}
	public void truncate(int maxlen) {
		// A maxlen of zero or less empties the list; size 5 with maxlen 3 drops the last two
		// elements.
		while(size()>maxlen && size()>0)
			super.remove(size()-1);
		
	}
	public boolean contains(int i) {
		Integer igr = new Integer(i);
		return super.contains(igr);
	}
	public void accept(IVisitor visitor) {
		// Elements that are not IVisitable are skipped.
		if (size() < 1) return;
		Iterator itr = iterator();
		while(itr.hasNext())
		{
			Object obj =  itr.next();
			if(obj instanceof IVisitable)
			{
				IVisitable vis = (IVisitable)obj;
				vis.accept(visitor);
			}
		}
		
	}
	public void add_range(GenericList other) {
		 if (other != null)
		 	super.addAll(other);
		
	}
	
	public boolean containsLong(long value)
	{
		Long igr = new Long(value);
		return super.contains(igr);
	}
	public GenericList subset(ListSelector selector) {
		GenericList subset = new GenericList(size());
		
		// Each element goes to include_in_subset before finished is checked. With
		// ListSelectorFirstN(2) over five items, items 1 and 2 are kept. Item 3 is rejected and
		// sets finished, so the loop returns two items without looking at items 4 and 5.
		if(!empty())
		{
			Iterator itr = this.iterator();
			while(itr.hasNext())
			{
				Object obj = itr.next();
				if(selector.include_in_subset(obj))
					subset.push_back(obj);
				if(selector.finished())
					return subset;
			}
		}
		return subset;
	}
	public void RemoveRange(int from,int count) {
		// The second argument is a count, not an end index: RemoveRange(2, 3) removes indices 2, 3
		// and 4.
		super.removeRange(from,from+count);
	}
	public void remove_first(int n) {
		// If n exceeds the size, the extra RemoveFirst calls find the list empty and remove
		// nothing.
		for(int i=0;i<n;i++)
			this.RemoveFirst();		
	}
	public Object remove_first() {
		return RemoveFirst();
	}
	public GenericListRO read_only()
	{
		// Returns the same object with a narrower static type; casting it back gives full access
		// again.
		return (GenericListRO)this;
	}
	
	public int find(Object target)
	{
		for(int pos=0;pos<size();pos++)
		{
			// Matches with object.ReferenceEquals, not equals, so an equal but distinct element is
			// not found.
			if(object.ReferenceEquals(target, getAt(pos)))
				return pos;
		}
		return NOT_FOUND;
	}
	public void insert_after(Object after,Object insert_this)
	{
		// Inserts only after the first match and does nothing when after is absent.
		for(int pos=0;pos<size();pos++)
		{
			if(object.ReferenceEquals(getAt(pos),after))
			{
				Insert(pos+1,insert_this);
				return;
			}
		}
	}
	/** return a new list holding the elements of this from offset n onward */
	public GenericList tail(int n) {
		GenericList result = new GenericList();
		// If n is at or past the size, the result is an empty list.
		for(int i=n;i<size();i++)
			result.push_back(getAt(i));
		return result;
	}
	public void push_front_range(GenericList other) {
		if(empty(other)) return;
		addAll(0,other);
	}
	/** counts all items when counter.include_in_total returns true */
	public int count(ListCounter counter) {
		int n = 0;
		if(!empty())
		{
			Iterator itr = this.iterator();
			while(itr.hasNext())
			{
				Object obj = itr.next();
				// An element is counted before break_out is asked. So the element that stops the
				// count is still in the total when include_in_total accepted it.
				if(counter.include_in_total(obj))
					n++;
				if(counter.break_out(obj))
					return n;
			}
		}
		return n;
	}
	public void Sort(Comparator comp) {
		  Collections.sort(this,comp);
		
	}
	public void add_range_front(GenericList other){
		 if (other != null && !other.empty())
			 super.addAll(0, other);
		
	}
	public static  int size(GenericList other){
		// Null-safe size: null counts as 0.
		if(other == null) return 0;
		return other.size();
	}
	public Object clone()
	{
		GenericList the_clone = (GenericList)ClassHelper.createObjectOfSameClass(this);
		for (int i=0;i < size(); i++)
		{
			Object source = getAt(i);
			// Only ObjectWithAttributes elements are cloned; every other element is shared with
			// the clone.
			if (source instanceof ObjectWithAttributes)
			{
				ObjectWithAttributes cl = ((ObjectWithAttributes) source);
				try
				{
					Object cloned = cl.clone();
					the_clone.push_back(cloned);
				}
				catch(Exception ex)
				{
				}
			}
			else
			{
				the_clone.push_back(source);
			}
		}
		return the_clone;
	}

}
