/*
 * Reflection helpers: compare runtime classes, build a new instance of an object's class, and load
 * the rendering context class. The loaded class is cached in a static field after the first
 * lookup.
 */
package ibex4.utils.helpers;

import java.lang.reflect.Constructor;

public class ClassHelper
{
static Class renderingContextClass;

private ClassHelper()
{
}


public static boolean sameClass(Object a, Object b) 
{
  if( a==null || b==null)
  {
	return false;
  }
  
  // Compares exact runtime classes, so a subclass and its parent count as different; a null
  // argument gives false.
  if (a.getClass ().equals (b.getClass ()))
  {
	return true;
  }
  return false;
}


public static Class getClassOfRenderingContext(){
   if (renderingContextClass == null)
   {
	renderingContextClass = classForName("ibex4.renderer.RenderingContext");
	}
   return renderingContextClass;
}



public static Object createObjectOfSameClass(Object invoker) 
{
	Object result = null;

    Object[] parameters = new Object[] {};
    
    try
    {
		Class clas = invoker.getClass();
		Class[] argTypes = new Class[] { };
		// getConstructor finds only a public no-argument constructor; a missing constructor or a
		// throwing one is rethrown as RuntimeException.
		Constructor cons = clas.getConstructor(argTypes);
		result = cons.newInstance(parameters);
	}
	catch(Exception e)
	{
			throw new RuntimeException(e);
	}
	return result;
     
}


    /**
     * Loads a class by name, turning a missing class into a NoClassDefFoundError.
     * @param className
     * @return 
     */
    static Class classForName(String className) 
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
