package ibex4.reading.javascript;

import ibex4.formattingobjects.JavascriptNode;
import ibex4.intermediateformat.IFIterator;
import ibex4.intermediateformat.IntermediateFormat;
import ibex4.logical.ObjectWithAttributes;
import ibex4.reading.XMLEventReader;
import ibex4.renderer.RenderingContext;
import ibex4.xml.JavascriptCodeBlock;
import ibex4.xml.XMLContext;

/**
 * Reader for the fo:script object.
 */
public class JavascriptReader extends XMLEventReader
{
	public JavascriptReader()
	{
		_eventMap.add("script", new ScriptEventHandler());
	}

	protected IFIterator getIterator(IntermediateFormat iform)
	{
		return iform.getJavascriptIterator();
	}

	protected boolean finished(ObjectWithAttributes node)
	{
		return node instanceof JavascriptNode;
	}
        
        /**
	 * Characters method which captures the javascript itself.
	 */
	protected void characters(RenderingContext rc, XMLContext context, String text)
	{
		//we need to add the text node to the JavascriptCodeBlock that we had created in
		//the ScriptEventHandler.
		JavascriptCodeBlock script = rc.getJavascriptCodeBlock();
		if(script != null)
		{
			script.code.append(text);
		}
	}

}
