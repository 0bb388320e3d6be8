/*
 * Reads a static-content region from the intermediate format, reusing FlowReader's event loop but
 * with a static-content iterator and its own check of the opening element.
 */
package ibex4.reading.ps;

import ibex4.collections.GenericMap;
import ibex4.constants.Ids;
import ibex4.formattingobjects.AbstractFlowOrStaticContent;
import ibex4.formattingobjects.FOStaticContent;
import ibex4.intermediateformat.IFIterator;
import ibex4.intermediateformat.IntermediateFormatHeader;
import ibex4.logging.Logger;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.StringHelper;

public class StaticContentReader extends FlowReader {

	/**
	 * FlowReader's constructor calls createIterator, so the override below picks the iterator
	 * before any reading starts.
	 */
	public StaticContentReader(RenderingContext rc, IntermediateFormatHeader header) {
		super(rc, header);
	}

	@Override
	public IFIterator createIterator(IntermediateFormatHeader header) {
		return _rc.getIntermediateFormat().getStaticContentIterator(header);
	}

    @Override
	public AbstractFlowOrStaticContent initialise(AbstractFlowOrStaticContent currentFlow) {
		if (_itr==null) {
			return null;
		}
		if (_itr.read() && "static-content".equals(_itr.getName())) {
			GenericMap attrs = _itr.getAttributes();
            String name = (String) attrs.getString("flow-name");
            if (StringHelper.empty(name))
                throw new RuntimeException(
                        "static-content at line " + _itr.getLineNumber() + " has no " + "flow-name"
                                + " attribute ");
	        if (currentFlow == null) {
		        // copy properties to newly created static content
		        currentFlow = new FOStaticContent(_rc);
	            currentFlow.setProperties_ZOrder_Parent(attrs, _context, true);

                // report non-inherited properties that do not apply to static content
                for (short i = 0; i < 334; i++) {
                    if (i == 177)
                        continue;
                    if (!Ids.inherited[i] && currentFlow.getHasProperty(i))
                        Logger.getLogger().info(
                                "property " + Ids.names[i] + " is not applicable to a static-content");
                }

			    _context.push(currentFlow);
	        }
			return currentFlow;
		}
		return null; // indicate no flows were found to outer calling logic
	}

    /**
     * Always false, so MultiFlowReader.advance never breaks after a reader call and moves on to
     * the next header until all are read; each batched advance still stops through
     * getHaveReadEnoughAndCanStop.
     */
    public boolean getHaveReadEnough(int countRequested, int countRead) {
    	return false;
    }
}
