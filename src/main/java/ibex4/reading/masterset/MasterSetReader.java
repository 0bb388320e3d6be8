/*
 * Reads the layout-master-set part of the intermediate format and dispatches each element to a
 * handler chosen by its local name. The handlers share the context stack. Each one pushes the
 * object it builds, and child handlers find their parent by peeking at the top, so element order
 * matters. They also share the rendering context, where the layout master set is stored for flow
 * maps and page sequence masters.
 */
package ibex4.reading.masterset;

import ibex4.formattingobjects.FOLayoutMasterSet;
import ibex4.intermediateformat.IFIterator;
import ibex4.intermediateformat.IntermediateFormat;
import ibex4.logical.ObjectWithAttributes;
import ibex4.reading.XMLEventReader;

/**
 * Reader for the layout-master-set.  
 */
public class MasterSetReader extends XMLEventReader
{
	/**
	 * Each name gets one handler instance, which is reused for every element with that name.
	 */
	public MasterSetReader()
	{
		_eventMap.add("simple-page-master", new SimplePageMasterEventHandler());
		_eventMap.add("region-body", new BodyRegionEventHandler());
		_eventMap.add("region-start", new StartRegionEventHandler());
		_eventMap.add("region-end", new EndRegionEventHandler());
		_eventMap.add("extension-region-start", new ExtensionRegionStartEventHandler());
		_eventMap.add("extension-region-end", new ExtensionRegionEndEventHandler());
		_eventMap.add("region-before", new BeforeRegionEventHandler());
		_eventMap.add("region-after", new AfterRegionEventHandler());
  		_eventMap.add("single-page-master-reference", new SimplePageMasterReferenceEventHandler());
  		_eventMap.add("page-sequence-master", new PageSequenceMasterEventHandler());
		_eventMap.add("repeatable-page-master-reference", new RepeatablePageMasterReferenceEventHandler());
		_eventMap.add("repeatable-page-master-alternatives", new RepeatablePageMasterAlternativesEventHandler());
		_eventMap.add("conditional-page-master-reference", new ConditionalPageMasterReferenceEventHandler());
		_eventMap.add("flow-map", new FlowMapEventHandler());
		_eventMap.add("flow-assignment", new FlowAssignmentEventHandler());
		_eventMap.add("flow-source-list", new FlowSourceListEventHandler());
		_eventMap.add("flow-target-list", new FlowTargetListEventHandler());
		_eventMap.add("flow-name-specifier", new FlowNameSpecifierEventHandler());
		_eventMap.add("region-name-specifier", new RegionNameSpecifierEventHandler());
		_eventMap.add("layout-master-set", new LayoutMasterSetEventHandler());
	}

	protected IFIterator getIterator(IntermediateFormat iform)
	{
		return iform.getLayoutMasterSetIterator();
	}

	/**
	 * Reports true only for the FOLayoutMasterSet node, not for the masters, regions or flow
	 * objects built beneath it.
	 */
	protected boolean finished(ObjectWithAttributes node)
	{
		return ((node instanceof FOLayoutMasterSet));
 	}


}
