/*
 * Base handler for one element name. OnStart does nothing by default, and OnEnd pops the context's
 * current object, undoing the push that a start normally makes.
 */
package ibex4.reading;

import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

public abstract class XMLEventHandler
{
  public void OnStart(RenderingContext rc, XMLEvent ev)
  {
  }
  
  public void OnEnd(RenderingContext rc, XMLContext context)
  {
    context.pop();
  }  
}
