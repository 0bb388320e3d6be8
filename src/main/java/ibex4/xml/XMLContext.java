package ibex4.xml;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.formattingobjects.FOBlock;
import ibex4.formattingobjects.FOIndexKeyReference;
import ibex4.formattingobjects.FOIndexPageCitationList;
import ibex4.formattingobjects.FOListBlock;
import ibex4.formattingobjects.FOStaticContent;
import ibex4.formattingobjects.FOTable;
import ibex4.formattingobjects.FOTableBody;
import ibex4.formattingobjects.FOTableHeaderOrFooter;
import ibex4.formattingobjects.FOTableRow;
import ibex4.interfaces.AReferenceArea;
import ibex4.interfaces.ITextDestination;
import ibex4.intermediateformat.IFIterator;
import ibex4.logical.InternalFODocument;
import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.Property;
import ibex4.reading.ps.FlowReader;
import ibex4.regions.FORegion;
import ibex4.renderer.Assembler;

import java.util.Iterator;

public class XMLContext {

	// information that wants to be accumlated during the parsing phase
	

	/**
	 * Local name of the node that is currently being processed.
	 */
	private String _local_name;

	
	public FlowReader flow_reader;

	
	
	/**
	 * Current iterator, used to report the line and position being processed.
	 */
	public IFIterator current_itr;

	public int xml_depth;

	private NameTable _nt = new NameTable();
	private XmlParserContext _xmlParserContext;

	private AreaStack _main_stack = new AreaStack();
	private AreaStack _stack_with_wrappers = new AreaStack();

	public ibex4.logical.InternalFODocument document;

	public Assembler assembler;

	/**
	 * If we are caching a string of objects then this flag siwtches it on.
	 */
	public boolean caching;

	/**
	 * XML text accumulated while caching.
	 */
	public ibex4.utils.StringBuilder cache;

	/**
	 * Some instream-foreign-objects are foreign objects that we cannot currently
	 * process so we need to record that we are skipping them.
	 */
	public boolean skippingInstreamForeignObject;

	public XMLContext(){
			
		// add main namespace
		XmlNamespaceManager nsmgr = new XmlNamespaceManager(_nt);
		nsmgr.AddNamespace("fo","http://www.w3.org/1999/XSL/Format");
		_xmlParserContext = new XmlParserContext(_nt,nsmgr,null,XmlSpace.None);
	}

	public XMLContext(int depth){
	}

	public ObjectWithAttributes peek() {
		if (_main_stack.size() == 0){
			return null;
		}
		return _main_stack.peek ();
	}

	public int getMainStackSize() {
		return _main_stack.size();
	}

	public int getWrapperStackSize() {
		return _stack_with_wrappers.size();
	}

	public void push(ObjectWithAttributes e) {
		_main_stack.push (e);
		_stack_with_wrappers.push (e);
	}

	public void pushWrapper(ObjectWithAttributes e) {
		_stack_with_wrappers.push (e);
	}

	public void popWrapper() {
		_stack_with_wrappers.pop ();
	}

	public ObjectWithAttributes peekWrapperStack() {
		if (_stack_with_wrappers.size() == 0){
			return null;
		}
		return _stack_with_wrappers.peek();
	}

	public ObjectWithAttributes pop() {
		ObjectWithAttributes top;
		top = _main_stack.pop ();
		_stack_with_wrappers.pop();
		return top;
	}

	public ITextDestination peekTextDestination() {
		if (_main_stack.size() == 0){
			return null;
		}
		Object top = _main_stack.peek();
		if (top instanceof ITextDestination) {
			return (ITextDestination)top;
		}
		return null;
	}

	public String getXMLLocation() {
		ibex4.utils.StringBuilder buff = new ibex4.utils.StringBuilder();
		if (current_itr != null) {
			buff.append ("line ").append (current_itr.getLineNumber()).append (" pos ").append (current_itr.getLinePosition());
		}
		return buff.toString();
	}

	public void setLocalName(String arg) {
		_local_name = arg;
	}

	public String getLocalName() {
		return _local_name;
	}

	public void cacheAddElement(String elementName, GenericMap attrs) {
		cache.append ("<").append (elementName);
		for (Iterator itr = attrs.keySet().iterator(); itr.hasNext(); ){
			String key = (String)itr.next();
			String value = (String)attrs.get (key);

			if (value != null) {
				value = value.replaceAll ("&","&amp;").replaceAll ("<","&lt;");
			}

			char delim = '"';

			// if the string contains double quotes then replace the string delimiters
			// with single quotes
			if (value != null && value.indexOf ('"') > -1) {
				delim = '\'';
				value = value.replaceAll ("'","&apos;");
			}

			cache.append (" ").append (key).append ("=").append (delim).append(value).append (delim);

		}
		cache.append (">");
	}

	public void cacheEndElement(String elementName) {
		cache.append ("</").append (elementName);
		cache.append (">");
	}

	public void cacheReset() {
		if (cache == null) {
			cache = new ibex4.utils.StringBuilder();
		} else {
			cache.setLength (0);
		}
	}

	public AreaStack getAreaStack() {
		return _main_stack;
	}

	/**
	 * @return the main stack as a list, top of the stack first
	 */
	public GenericList getStackForIteration() {
		GenericList temp = new GenericList();

		Object[] crap = _main_stack.getImplStackCopy().toArray();

		for (int i = crap.length - 1; i >= 0; i--) {
			temp.add (crap[i]);
		}
		
		return temp;
	}

	public Property getAttributeGoingBackUpStack(short id) {

		for (Iterator eitr = getStackForIteration().iterator(); eitr.hasNext(); ) {
			ibex4.logical.ObjectWithAttributes e = (ibex4.logical.ObjectWithAttributes)eitr.next ();
			if (e.getHasProperty (id)) {
				return e.internalGet(id);
			}
		}
		return null;
	}

	public FORegion getContainingRegion() {
		for (Iterator eitr = getStackForIteration().iterator(); eitr.hasNext(); ) {
			ObjectWithAttributes e = (ObjectWithAttributes)eitr.next ();
			if (e instanceof FORegion) {
				return (FORegion)e;
			}
		}
		return null;		
	}

	public ObjectWithAttributes getContainingReferenceArea() {
		for (Iterator eitr = getStackForIteration().iterator(); eitr.hasNext(); ) {
			ObjectWithAttributes e = (ObjectWithAttributes)eitr.next ();
			if (e instanceof AReferenceArea) {
				return e;
			}
		}
		return null;		
	}

	

	public FOTableHeaderOrFooter getContainingTableHeaderOrFooter() {

		for (Iterator eitr = getStackForIteration().iterator(); eitr.hasNext(); ) {
			ibex4.logical.ObjectWithAttributes e = (ibex4.logical.ObjectWithAttributes)eitr.next ();
			if (e instanceof FOTableHeaderOrFooter) {
				return (FOTableHeaderOrFooter)e;
			}
		}
		return null;
	}

	public FOTableRow getContainingTableRow() {

		for (Iterator eitr = getStackForIteration().iterator(); eitr.hasNext(); ) {
			ibex4.logical.ObjectWithAttributes e = (ibex4.logical.ObjectWithAttributes)eitr.next ();
			if (e instanceof FOTableRow) {
				return (FOTableRow)e;
			}
		}
		return null;
	}

	public FOTableBody getContainingTableBody() {
		for (Iterator eitr = getStackForIteration().iterator(); eitr.hasNext(); ) {
			ibex4.logical.ObjectWithAttributes e = (ibex4.logical.ObjectWithAttributes)eitr.next ();
			if (e instanceof FOTableBody) {
				return (FOTableBody)e;
			}
		}
		return null;
	}

	public FOListBlock getContainingListBlock() {
		for (Iterator eitr = getStackForIteration().iterator(); eitr.hasNext(); ) {
			ibex4.logical.ObjectWithAttributes e = (ibex4.logical.ObjectWithAttributes)eitr.next ();
			if (e instanceof FOListBlock) {
				return (FOListBlock)e;
			}
		}
		return null;
	}

	public FOBlock getContainingBlock() {
		for (Iterator eitr = getStackForIteration().iterator(); eitr.hasNext(); ) {
			ibex4.logical.ObjectWithAttributes e = (ibex4.logical.ObjectWithAttributes)eitr.next ();
			if (e instanceof FOBlock) {
				return (FOBlock)e;
			}
		}
		return null;
	}

	public FOTable getContainingTable() {
		for (Iterator eitr = getStackForIteration().iterator(); eitr.hasNext(); ) {
			ibex4.logical.ObjectWithAttributes e = (ibex4.logical.ObjectWithAttributes)eitr.next ();
			if (e instanceof FOTable) {
				return (FOTable)e;
			}
		}
		return null;
	}

	public FOStaticContent getContainingStaticContent() {
		for (Iterator eitr = getStackForIteration().iterator(); eitr.hasNext(); ) {
			ibex4.logical.ObjectWithAttributes e = (ibex4.logical.ObjectWithAttributes)eitr.next ();
			if (e instanceof FOStaticContent) {
				return (FOStaticContent)e;
			}
		}
		return null;
	}

	public FOIndexPageCitationList getContainingIndexPageCitationList() {
		for (Iterator eitr = getStackForIteration().iterator(); eitr.hasNext(); ) {
			ibex4.logical.ObjectWithAttributes e = (ibex4.logical.ObjectWithAttributes)eitr.next ();
			if (e instanceof FOIndexPageCitationList) {
				return (FOIndexPageCitationList)e;
			}
		}
		return null;
	}

	public FOIndexKeyReference getContainingIndexKeyReference() {
		for (Iterator eitr = getStackForIteration().iterator(); eitr.hasNext(); ) {
			ibex4.logical.ObjectWithAttributes e = (ibex4.logical.ObjectWithAttributes)eitr.next ();
			if (e instanceof FOIndexKeyReference) {
				return (FOIndexKeyReference)e;
			}
		}
		return null;
	}

	/**
	 * Utility to scan up the stack of objects and find an object that is
	 * of a given type.
	 * @param requiredTypes Array of classes that we seek in the stack.
	 */
	public ObjectWithAttributes getGoingBackUpStack(Class[] requiredTypes) {

		for (Iterator eitr = getStackForIteration().iterator(); eitr.hasNext(); ) {

			// got the next object on the stack
			ObjectWithAttributes e = (ObjectWithAttributes)eitr.next ();

			// get the type of the object.
			Class et = e.getClass();
			
			// if this object matches any if the types that we are looking fo then return the object
			// we found.
			for (int i=0; i < requiredTypes.length;i++) {
				if (et.equals(requiredTypes[i])) {
					return e;
				}
			}
		}
		return null;
	}


	public ObjectWithAttributes getGoingBackUpStack(Class[] requiredTypes, Class[] failTypes) {

		for (Iterator eitr = getStackForIteration().iterator(); eitr.hasNext(); ) {

			// got the next object on the stack
			ObjectWithAttributes e = (ObjectWithAttributes)eitr.next ();

			// get the type of the object.
			Class et = e.getClass();

			// if this object matches any if the types that we are looking fo then return the object
			// we found.
			for (int i=0; i < requiredTypes.length;i++) {
				if (et.equals(requiredTypes[i])) {
					return e;
				}
			}

			for (int i=0; i < failTypes.length;i++) {
				if (et.equals(failTypes[i])) {
					return null;
				}
			}
		}
		return null;
	}

	public AreaStack getFOStack() {
		return _main_stack;
	}

	public ObjectWithAttributes popMainStackOnly() {
		return _main_stack.pop ();
	}

	public ObjectWithAttributes popWrapperStackOnly() {
		return _stack_with_wrappers.pop();
	}
}
