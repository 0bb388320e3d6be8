/*
 * Hashtable whose typed helpers box primitive keys and values before calling the base put, get or
 * containsKey. The box type is part of the key. An entry stored with setIntString(1, s) is found
 * by getStringWithInt(1) but not by getStringWithLong(1), because Integer 1 and Long 1 are not
 * equal. Typed getters cast the stored value, so a value of another type raises
 * ClassCastException. getInt, getLong and getBoolean return 0 or false for a missing key.
 */
package ibex4.collections;

import java.util.Hashtable;

/** Map with convenience accessors for typed keys and values */
public class GenericMap extends Hashtable {
	/**
	 * One instance shared by every caller; anything put into it is seen everywhere.
	 */
	public static GenericMap EMPTY	= new GenericMap();
	public static boolean empty(GenericMap other) {
		// null counts as empty.
		return other ==null || other.size()==0;
	}
	public GenericMap (){
	}
	public GenericMap (GenericMap other){
		super(other);
	}
	public Object get(int key)
	{
		return super.get(new Integer(key));
	}
	public int getInt(Object key)
	{		
        // A missing key gives 0; a stored Long or Short under this key throws ClassCastException.
        Integer i = (Integer) get(key);        
        if (i==null) return 0;
		return i.intValue();
	}
	public long getLong(Object key)
	{		
        Long i = (Long) get(key);        
        if (i==null) return 0;
		return i.longValue();
	}
	public boolean getBoolean(Object key)
	{
        Boolean i = (Boolean) get(key);
        if (i==null) return false;
		return i.booleanValue();
	}
	public short getShort(Object key)
	{
		Object obj = get(key);
		// A Short is returned as is and an Integer is narrowed by the cast, so 70000 becomes 4464.
		// A missing key, or any other type, throws ClassCastException.
		if(obj instanceof Short)
		{
			Short i =(Short)get(key);
			return i.shortValue();
		}
		else if(obj instanceof Integer)
		{
			Integer i =(Integer)get(key);
			return (short)i.intValue();
		}
		else
		{
			throw new ClassCastException();
		}		
	}
	
	public int getInt(int key)
	{
		Integer i = (Integer)get(new Integer(key));
		if (i==null) return 0;
		return i.intValue();
	}
	public String getString(Object key)
	{
		return (String)get(key);
	}
	public String getStringWithInt(int key)
	{
		return (String)get(new Integer(key));
	}
	
	public String getStringWithLong(long key)
	{
		return (String)get(new Long(key));
	}
	public Object getObjectWithShort(short key)
	{
		return get(new Short(key));
	}
	public Object getObjectShortKey(short key)
	{
		return get(new Short(key));
	}
	public Object getObjectWithShort(Short key)
	{
		return get(key);
	}
	
	public boolean contains(int i) {
		return super.containsKey(new Integer(i));
	}
	
	public boolean contains(Object obj) {
		// Unlike Hashtable.contains, which tests values, this overload tests keys.
		return super.containsKey(obj);
	}
	public boolean containsValue(Object value) {
		// super.contains is Hashtable's value test, so this keeps the usual containsValue meaning.
		return super.contains(value);
	}
	public boolean containsKeyLong(long obj) {
		return super.containsKey(new Long(obj));
	}
	public boolean containsKeyInt(int obj) {
		return super.containsKey(new Integer(obj));
	}
	public void put(int key,int value)
	{
		super.put(new Integer(key), new Integer(value));
	}
	public void setCharChar(char key,char value)
	{
		super.put(new Character(key), new Character(value));
	}
	public void setIntInt(int key,int value)
	{
		super.put(new Integer(key), new Integer(value));
	}
	public void setStringString(String key,String value)
	{
		// Hashtable throws NullPointerException for a null key or value, in this setter and in all
		// the others.
		super.put(key, value);
	}
	public void setShortObject(Short key,Object value)
	{
		super.put(key,value);
	}
	public void setShortObject(short key,Object value)
	{
		super.put(new Short(key),value);
	}
	public void setLongString(long key,String value)
	{
		super.put(new Long(key),value);
	}
	public void put(long key,String value)
	{
		super.put(new Long(key),value);
	}
	public void put(String key,long value)
	{
		super.put(key,new Long(value));
	}
	public void setString(String key,String value)
	{
		super.put(key, value);
	}
	public void setStringInt(String key,int value)
	{
		super.put(key, new Integer(value));
	}
	public void setIntString(int key,String value)
	{
		super.put(new Integer(key),value);
	}
	public void add(int key,String value)
	{
		super.put(new Integer(key), value);
	}
	public void add(int key,char value)
	{
		super.put(new Integer(key), new Character(value));
	}
	public void setObject(int key,Object value)
	{
		super.put(new Integer(key), value);
	}
	public void setObject(long key,Object value)
	{
		super.put(new Long(key), value);
	}
	public void setObject(Object key,Object value)
	{
		super.put(key, value);
	}
	public void put(String key,int value)
	{
		super.put(key, new Integer(value));
	}
	public void put(String key,short value)
	{
		super.put(key, new Short(value));
	}
	
	
	/**
	 * A String key with an int value picks put(String,int) instead; both store an Integer.
	 */
	public void put(Object key, int value) {
	
		super.put(key, new Integer(value));
	}
	
	public void setObjectShort(Object key, short value) {
		super.put(key, new Short(value));
	}
	
	public void setObject(Object key, int value) {
		super.put(key, new Integer(value));
		
	}
	public void setObjectInt(Object key, int value) {
		super.put(key, new Integer(value));
		
	}
	public void put(int key,Object value)
	{
		super.put(new Integer(key), value);
	}
	
	
	public void add(String key,int value)
	{
		super.put(key, new Integer(value));
	}
	public void add(char key,char value)
	{
		super.put(new Character(key), new Character(value));
	}
	public void Remove(String key)
	{
		super.remove(key);
	}
	public void add(Object key,Object value)
	{
		super.put(key,value);
	}
	public boolean containsKey(int key)
	{
		return super.containsKey(new Integer(key));
	}
	public boolean containsKeyShort(short key)
	{
		return super.containsKey(new Short(key));
	}
	public boolean containsKey(long key)
	{
		return super.containsKey(new Long(key));
	}
	public Object getObject(int key)
	{
		return super.get(new Integer(key));
	}
	
	/** returns default_value when the key is missing or not mapped to a Character */
	 public char getChar(char key,char default_value) {
		// The key is boxed as a Character, so entries stored under Integer keys are never found
		// here.
		Object found = super.get(new Character(key));
		if( found==null) return default_value;
		if(!(found instanceof Character)) return default_value;
		 Character found_char = (Character)found;
		return (char)found_char;
	}
	public Object getObjectLong(long key)
	{
		return super.get(new Long(key));
	}
	public Object getObject(String key)
	{
		return super.get(key);
	}
	public Object getObject(Object key)
	{
		return super.get(key);
	}
	public boolean empty() {
		return super.size()==0;
	}
	/** sets flag to arg */
	public void setBoolean(Object key,boolean arg) {
		// A Boolean value resolves to Hashtable.put(Object,Object), not the int overloads.
		put(key,new Boolean(arg));		
	}
}
