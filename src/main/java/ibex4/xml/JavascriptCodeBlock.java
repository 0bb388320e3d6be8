package ibex4.xml;

/** holds a block of javascript code */
public class JavascriptCodeBlock
{        
    public ibex4.utils.StringBuilder code = new ibex4.utils.StringBuilder();    
}
