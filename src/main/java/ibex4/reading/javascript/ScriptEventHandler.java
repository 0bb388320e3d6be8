package ibex4.reading.javascript;

import ibex4.formattingobjects.JavascriptNode;
import ibex4.reading.XMLEvent;
import ibex4.reading.XMLEventHandler;
import ibex4.renderer.RenderingContext;
import ibex4.xml.JavascriptCodeBlock;

/**
 * An XMLEventHandler for Javascript blocks.
 */
public class ScriptEventHandler extends XMLEventHandler
{
	public void OnStart(RenderingContext rc, XMLEvent evnt)
	{
		JavascriptNode dec = new JavascriptNode(rc);
		rc.setJavascriptNode(dec);
		dec.createProperties(evnt.context, evnt.attrs);
		evnt.context.push(dec);
		
		//we need to create our code block here...
		JavascriptCodeBlock codeblock = new JavascriptCodeBlock();
		rc.setJavascriptCodeBlock(codeblock);
	}
}
