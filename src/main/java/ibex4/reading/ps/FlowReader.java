/*
 * Reads one flow's elements from the intermediate format iterator and passes start, end and text
 * events to an element handler through a shared XML context. The constructor opens the iterator,
 * initialiseStacks pushes the base objects, and initialise reads the opening flow element and
 * pushes a flow. After that, advance reads in batches counted by start elements, and
 * updateStackForNewPage rebuilds the context stacks whenever a new page begins. The two secondary
 * advance methods replay another iterator to its end through the same handler, and close releases
 * the iterator.
 */
package ibex4.reading.ps;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.constants.Ids;
import ibex4.creation.CharacterProcessor;
import ibex4.exceptions.IbexException;
import ibex4.formattingobjects.AbstractFlowOrStaticContent;
import ibex4.formattingobjects.FOFlow;
import ibex4.formattingobjects.FONode;
import ibex4.formattingobjects.FOWrapper_BlockLevel;
import ibex4.formattingobjects.FOWrapper_InlineLevel;
import ibex4.intermediateformat.IFIterator;
import ibex4.intermediateformat.IntermediateFormatHeader;
import ibex4.logging.Logger;
import ibex4.logical.InternalFODocument;
import ibex4.logical.LogicalPage;
import ibex4.logical.ObjectWithAttributes;
import ibex4.reading.XMLEvent;
import ibex4.regions.FORegion;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.StringHelper;
import ibex4.xml.ElementHandler;
import ibex4.xml.XMLContext;

import java.util.Iterator;

/**
 * Reads the elements of a flow from the intermediate format and passes them
 * to the element handler.
 */
public class FlowReader {
    private static int __id = 1;
    /**
     * Each instance takes the next value of the static counter, starting at 1.
     */
    private int id = __id++;

    protected RenderingContext _rc;
    protected IFIterator _itr;
    protected XMLContext _context;
    /**
     * Counts start elements seen by the batched advance only; the secondary readers do not add to
     * it, and resetElementsStartsReadCount sets it back to zero.
     */
    private int _element_starts_read;

    private ElementHandler _elementHandler;

    private static final int MIN_ROWS_TO_FORMAT = 20;

    /**
     * createIterator is called after _rc is set because overrides such as StaticContentReader's
     * use _rc to choose the iterator.
     */
    public FlowReader(RenderingContext renderingContext, IntermediateFormatHeader header) {
        super();

        _context = new XMLContext();
        _rc = renderingContext;
        _context.assembler = _rc.getAssembler();
        _context.document = (InternalFODocument) _rc.getDocument();
        _itr = createIterator(header);
        // Handlers reach the iterator being read through the context.
        _context.current_itr = _itr;

        _elementHandler = new ElementHandler((InternalFODocument) _rc.getDocument());
    }

    /**
     * Leaves _rc, _itr and the element handler unset; ScanaheadReader fills in _rc and _itr itself
     * and never uses the handler.
     */
    public FlowReader(RenderingContext renderingContext) {
        _context = new XMLContext();
    }

    public void close() {
        if (_itr != null)
            _itr.close();
    }

    public IFIterator createIterator(IntermediateFormatHeader header) {
        return _rc.getIntermediateFormat().getFlowIterator(header);
    }

    /**
     * Pushes in array order, so the last entry is pushed last; a null array pushes nothing.
     */
    public void initialiseStacks(ObjectWithAttributes[] stackbase) {
        if (stackbase != null) {
            for (int i = 0; i < stackbase.length; i++) {
                _context.push(stackbase[i]);
            }
        }
    }

    /**
     * after a new page is started, we need to reinitialise the stack with the
     * new region we are in and then also add any fo:inline or fo:block elements
     * that are still on the flow's wrapper stack
     */
    public void updateStackForNewPage(ObjectWithAttributes[] stackbase) {
        GenericList elements_from_wrapper_stack = new GenericList();

        // remove all elements from the main stack, leaving wrapper elements
        // remaining. With wrapper elements maintained on wrapper stack
        while (_context.getMainStackSize() > 0) {
            _context.popMainStackOnly();
        }
        // as we pop wrapper elements and add their parents, we need to preserve
        // the wrapper element list so we can add them back to the new main
        // stack
        while (_context.getWrapperStackSize() > 0) {
            // The first element popped lands at index 0, so the reverse loop below restores the
            // original bottom-to-top order: a wrapper stack of block then inline (inline on top)
            // becomes list [inline, block] and is pushed back as block, then inline.
            elements_from_wrapper_stack.push_back(_context.popWrapperStackOnly());
        }

        initialiseStacks(stackbase);

        // now we need to add any wrapper elements still on the stack (fo:block
        // and fo:inline) back onto the main stack
        for (int i = elements_from_wrapper_stack.size() - 1; i >= 0; i--) {
            Object item = elements_from_wrapper_stack.getAt(i);
            // Page and region objects are dropped here, because the new stackbase supplies those
            // for the new page.
            if (item instanceof LogicalPage || item instanceof FORegion) {
                continue;
            }
            if (item instanceof AbstractFlowOrStaticContent) {
                AbstractFlowOrStaticContent afosc = (AbstractFlowOrStaticContent) item;
                // The flow is reparented to the region that the new stackbase put on the stack.
                afosc.setParent(_context.getContainingRegion());
            }

            // Block and inline wrappers go back through pushWrapper so the wrapper stack tracks
            // them again; anything else goes only on the main stack.
            if (item instanceof FOWrapper_BlockLevel || item instanceof FOWrapper_InlineLevel) {
                _context.pushWrapper((ObjectWithAttributes) item);
            } else {
                _context.push((ObjectWithAttributes) item);
            }
        }
    }

    public boolean getHaveReadEnough(int countRequested, int countRead) {
        // For example, 20 requested and 20 read gives true.
        return countRead >= countRequested;
    }

    public boolean getHaveReadEnoughAndCanStop(int countRequested, int countRead, XMLContext context) {
        // The context is not consulted; batched advance uses this check rather than
        // getHaveReadEnough, so an override of that method does not change where advance stops.
        if (countRead < countRequested)
            return false;
        return true;
    }

    /**
     * Reads exactly one item; a flow is returned only if that item is a flow element, and a flow
     * passed in is reused without being pushed again.
     */
    public AbstractFlowOrStaticContent initialise(AbstractFlowOrStaticContent currentFlow) {
        if (_itr == null) {
            return null;
        }
        if (_itr.read() && "flow".equals(_itr.getName())) {
            GenericMap attrs = _itr.getAttributes();
            // Counted for every flow element read, even when an existing flow is reused.
            _rc.getCurrentPageSequence().incrementFlowElementCount();
            String name = (String) attrs.getString("flow-name");
            if (StringHelper.empty(name))
                throw new IbexException("flow has no flow-name attribute ");

            if (currentFlow == null) {
                // copy properties to newly created flow
                currentFlow = new FOFlow(_rc);
                currentFlow.setProperties_ZOrder_Parent(attrs, _context, true);

                // report non-inherited properties that do not apply to a flow
                for (short i = 0; i < 334; i++) {
                    if (i == 177)
                        continue;
                    if (!Ids.inherited[i] && currentFlow.getHasProperty(i))
                        Logger.getLogger().info("property " + Ids.names[i] + " is not applicable to a fo:flow");
                }

                _rc.getCurrentPageSequence().setAnyFlowsOutput(true);

                _context.push(currentFlow);
            }
            return currentFlow;
        }
        // Also reached when the iterator is empty or its first item is not a flow.
        return null; // indicate no flows were found to user code
    }

    /**
     * Only start elements, and text that creates more than one element, count toward nodesToRead,
     * so the result can exceed the request: with 5 requested and 4 read, text creating 3 elements
     * returns 7.
     */
    public int advance(RenderingContext rc, int nodesToRead) {
        int totalRead = 0;

        XMLEvent ev = new XMLEvent();
        ev.context = _context;
        // Handlers can reach this reader through the context.
        _context.flow_reader = this;  // provide flow reader to context
        int pcdata_elements_created = 0;

        // The count is checked before read(), so reaching the target never consumes an item that
        // is then left unprocessed.
        while (_itr != null && !getHaveReadEnoughAndCanStop(nodesToRead, totalRead, _context)
            && _itr.read()) {
            int type = _itr.getType();
            switch (type) {

            case 1: // end element
                _context.xml_depth--;
                _context.setLocalName(_itr.getName());
                _elementHandler.endElement(rc, _context, null);

                break;

            case 0: // start element
                _element_starts_read++;
                _context.xml_depth++;
                _context.setLocalName(_itr.getName());
                totalRead++;
                rc.incrementElementCount();

                _elementHandler.startElement(rc, _itr.getNamespaceURI(), 
                        _context, _itr.getAttributes());

                break;
            case 2: // characters
                pcdata_elements_created = characters(rc, _context, _itr.getCharacters());
                // Text that creates a single element, or none, adds nothing to the count.
                if (pcdata_elements_created > 1)
                    totalRead += pcdata_elements_created;
                break;
            default:
                break; // do nothing
            }
        }
        return totalRead;
    }

    private int characters(RenderingContext rc, XMLContext context, String text) {
        // Text is handled only when the top of the stack is an FONode that allows text; otherwise
        // it is dropped and 0 is returned.
        Object top = context.peek();
        int pcdata_elements_created = 0;
        if (top instanceof FONode) {
            FONode topnode = (FONode) top;
            if (topnode.getAllowsText()) {
                pcdata_elements_created = CharacterProcessor.characters(rc, context, text);
            }
        }
        return pcdata_elements_created;
    }

    /**
     * Reads the secondary iterator to its end with no count limit, and swaps it in as the
     * context's current iterator so handlers see it; the previous iterator is restored afterwards.
     */
    public void advance(RenderingContext rc, XMLContext use_this_context, IFIterator secondary_iterator,
        boolean skip_opening_element) {
        if (secondary_iterator == null)
            return; // nothing to read

        IFIterator old_iterator = use_this_context.current_itr;
        use_this_context.current_itr = secondary_iterator;
        while (secondary_iterator.read()) {
            int type = secondary_iterator.getType();
            switch (type) {
            case 1: // end element
                use_this_context.xml_depth--;
                use_this_context.setLocalName(secondary_iterator.getName());

                _elementHandler.endElement(rc, use_this_context, null);

                break;

            case 0: // start element
                use_this_context.xml_depth++;
                use_this_context.setLocalName(secondary_iterator.getName());

                // The element count rises even for a skipped opening element, and its depth change
                // still applies, so its matching end element still reaches endElement.
                rc.incrementElementCount();
                if (skip_opening_element) {
                    skip_opening_element = false;
                } else {
                    _elementHandler.startElement(rc, secondary_iterator.getNamespaceURI(), 
                        use_this_context, secondary_iterator.getAttributes());

                }

                break;

            case 2: // characters

                characters(rc, use_this_context, secondary_iterator.getCharacters());
                break;

            default:
                // no op
                break;
            }
        }
        use_this_context.current_itr = old_iterator;
    }

    /**
     * Reads the secondary iterator using a new context, whose stack is built
     * from the elements of the given area stack.
     */
    public void advanceWithNewContext(RenderingContext rc, IFIterator secondary_iterator, boolean skip_opening_element, AreaStack stack) {
        if (secondary_iterator == null)
            return;

        XMLContext new_context = new XMLContext();
        new_context.current_itr = secondary_iterator;
        new_context.flow_reader = _context.flow_reader;
        if (stack != null) {
            // push the elements of the given stack onto the new context
            Iterator objitr = stack.getImplStackCopy().iterator();
            while (objitr.hasNext()) {
                ObjectWithAttributes obj = (ObjectWithAttributes) objitr.next();
                new_context.push(obj);
            }
        }
        while (secondary_iterator.read()) {
            int type = secondary_iterator.getType();
            switch (type) {
            case 1: // end element
                new_context.xml_depth--;
                new_context.setLocalName(secondary_iterator.getName());

                _elementHandler.endElement(rc, new_context, null);

                break;

            case 0: // start element
                new_context.xml_depth++;
                new_context.setLocalName(secondary_iterator.getName());

                // Only the first start element is skipped; its end element is still passed to
                // endElement.
                if (skip_opening_element) {
                    skip_opening_element = false;
                } else {
                    _elementHandler.startElement(rc, secondary_iterator.getNamespaceURI(), 
                        new_context, secondary_iterator.getAttributes());

                }

                break;

            case 2: // characters
                characters(rc, new_context, secondary_iterator.getCharacters());
                break;

            default:
                // no op
                break;
            }
        }
    }

    public int getElementStartsRead() {
        return _element_starts_read;
    }

    public void resetElementsStartsReadCount() {
        _element_starts_read = 0;
    }
}
