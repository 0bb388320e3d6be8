/*
 * Creates Property objects by id from the base class's constructor and shared-property tables, and
 * initialises each new one with the rendering context given at construction. make(int) and
 * getDefault return a shared instance when one exists, and otherwise build and initialise a fresh
 * one; makeNew always builds a fresh one. make(short, String) puts an optional per-id, per-value
 * cache over these and sets the specified value, first swapping a shared instance for a new one.
 * Any construction failure is swallowed and yields null.
 */
package ibex4.properties;

import ibex4.collections.GenericMap;
import ibex4.constants.Ids;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.shorthand.ShortHandPropertyExpander;
import ibex4.renderer.RenderingContext;

import java.lang.reflect.Constructor;

public class NewFactory extends BasePropertyFactory {

	private RenderingContext _rc;

	/**
	 * This is an empty argument list, so make(int) and the expander path call no-argument
	 * constructors, whereas makeNew and makeSingleSharedInstance pass _rc.
	 */
	private Object[] _constructorParms = new Object[]{};

	public NewFactory(RenderingContext rc) {
		_rc = rc;
		new Ids();
		super.populateSharedProperties();
	}

	public Property make(int id) {
		Property prop = _sharedProperties[id];
		// A shared instance is returned as it is, without initialise being called on it again.
		if(prop != null) return prop;

		Constructor cons = _constructors[id];
		if (cons == null) {
			return null;
		} else {
			try {
				Object result = cons.newInstance(_constructorParms);

				if (result instanceof Property) {
					prop = (Property) result;
				} else {
					prop = null;
				}
			} catch (Exception ex) {
				prop = null;
			}
		}

		if (prop != null) {
			prop.initialise(_rc);
		}

		return prop;
	}

	public void createPropertiesUsingExpander(RenderingContext rc, ObjectWithAttributes container, int id, String value) {
		// An expander registered on the context takes priority. Otherwise one is built from the
		// constructor table; if construction or the cast fails, it stays null and no properties
		// are created.
		ShortHandPropertyExpander expander = rc.getExpander(id);
		if(expander == null) {
			Constructor cons = _constructors[id];
			if (cons == null) {
				return;
			} else {
				try {
                    Object result = cons.newInstance(_constructorParms);
                    expander = (ShortHandPropertyExpander)result;
				} catch (Exception ex) {
				}
			}
		}

		if(expander != null)
			expander.createRealProperties(rc, container, value);
		return;
	}

	/**
	 * Keyed by property id, each entry maps a value string to the Property built for it.
	 */
	private GenericMap property_cache = new GenericMap(); // <short,map<object,property>>
	public Property make(short id, String value) {
		boolean use_cache = cached[id];
		Property prop = null;
		// With caching on, the same id and value string always yield the same Property object, so
		// every caller with that pair shares it.
		if(use_cache) {
			GenericMap properties_by_value = (GenericMap)property_cache.getObjectShortKey(id);
			if(properties_by_value == null) {
				properties_by_value = new GenericMap();
				property_cache.setShortObject(id, properties_by_value);
			}
			Property existing = (Property)properties_by_value.getObject(value);
			if(existing != null) return existing;
            else {
            	prop = make(id);
            	if(prop!=null) {
            		// A value is never set on the shared default; a separate writable instance is
            		// built to take it instead.
            		if(prop == _sharedProperties[id]){
            			// If the property is a sharedProperty make a new one
            			prop = makeNew(id);
            			prop.setReadOnly(false);
            		}
            		prop.setSpecified(_rc, value);
            		properties_by_value.setObject(value,prop);
            		return prop;
            	} // prop == null do the simple case which returns null
            }		  
		}

		// This is reached when caching is off for this id or when make returned null above; the
		// result here is not cached.
		prop = make(id);
		if(prop !=null) {
			if(prop == _sharedProperties[id]){
        		prop = makeNew(id);
        		prop.setReadOnly(false);
			}
			prop.setSpecified(_rc, value);
		}
		return prop;
	}	
	
	public Property getDefault(int id) {
		Property sharedProp = _sharedProperties[id];
		if(sharedProp != null) return sharedProp;

		Constructor cons = _constructors[id];
		if (cons == null) {
			// The range check keeps the lookup for the log message inside Ids.names.
			if(id >= 0 && id < Ids.names.length) {
				Logger.getLogger().severe("The attribute '" + Ids.names[id] + "' is not supported");
			}
			return null;
		}
		Property prop = null;
		Object[] parms = new Object[] {};

		try {
			prop = (Property) cons.newInstance(parms);
		} catch (Exception ex) {
		}

		if (prop != null) {
			prop.initialise(_rc);
		}

		return prop;
	}

	public Property makeNew(int id) {
		Constructor cons = _constructors[id];
		if (cons == null) {
			if(id >= 0 && id < Ids.names.length) {
				Logger.getLogger().severe("The attribute '" + Ids.names[id] + "' is not supported");
			}
			return null;
		}
		Property prop = null;
		// Unlike make(int), the constructor is given the rendering context. If no constructor
		// accepts it, newInstance throws and null is returned.
		Object[] parms = new Object[] {_rc};

		try {
			prop = (Property) cons.newInstance(parms);
		} catch (Exception ex) {
		}

		if (prop != null) {
			prop.initialise(_rc);
		}

		return prop;
	}

	public Property makeSingleSharedInstance(int id) {
		Constructor cons = _constructors[id];
		if (cons == null) {
			if(id >= 0 && id < Ids.names.length) {
				Logger.getLogger().severe("The attribute '" + Ids.names[id] + "' is not supported");
			}
			return null;
		}
		Property prop = null;
		Object[] parms = new Object[] {_rc};
		try {
			prop = (Property) cons.newInstance(parms);
		} catch (Exception ex) {
		}

		if (prop != null) {
			prop.initialise(_rc);
		}
		return prop;
	}
}
