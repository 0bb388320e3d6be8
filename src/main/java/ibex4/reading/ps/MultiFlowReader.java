package ibex4.reading.ps;

import ibex4.creation.FlowRouting;
import ibex4.formattingobjects.AbstractFlowOrStaticContent;
import ibex4.intermediateformat.IntermediateFormatHeader;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

/**
 * Supports multiple flows by grouping multiple iterators together
 */
public class MultiFlowReader {
	private boolean _forStaticContent;
	private FlowReader _reader;
	private FlowRouting _parentFlowRouting;
	private int _indexInHeaderList;
	private AbstractFlowOrStaticContent _flow;
	private boolean _completed;

	public MultiFlowReader(FlowRouting parent,boolean forStaticContent) {
        _parentFlowRouting = parent; 
		_forStaticContent=forStaticContent;
	}

    public void close() {
        if (_reader != null)
            _reader.close();
    }

	public boolean getCompleted() {
		return _completed;
	}

	public int advance(RenderingContext rc, int nodesToRead,
        ObjectWithAttributes[] stackbase) {
		if (_reader == null) {
			if (_parentFlowRouting.flowHeaders == null) {
				// indicate no more nodes to read
				_completed=true;
				return 0;
			}
			if (_parentFlowRouting.flowHeaders.size() <= _indexInHeaderList) {
				// indicate no more nodes to read
				_completed=true;
				return 0;
			}
			IntermediateFormatHeader header = (IntermediateFormatHeader) _parentFlowRouting.flowHeaders
					.getAt(_indexInHeaderList);
			if (_forStaticContent) {
		        _reader=new StaticContentReader(rc,header);
			}else {
		        _reader=new FlowReader(rc,header);
			}
            _reader.initialiseStacks(stackbase);
            _flow=_reader.initialise(_flow);
		}else {
            // reset the stack
			_reader.updateStackForNewPage(stackbase);
		}
		int totalRead=0;
		while (!_completed && !_reader.getHaveReadEnough(nodesToRead,totalRead) ) {
      		int nodesRequiredInThisRead = nodesToRead - totalRead;
            rc.setInAdvanceCall(true);
			int count_of_elements_read=_reader.advance(rc, nodesRequiredInThisRead);
            rc.setInAdvanceCall(false);
			totalRead+=count_of_elements_read;
			// if advance returns early, return immediately, next call to
			// advance
			// will pick up next flow
			if (_reader.getHaveReadEnough(nodesRequiredInThisRead,count_of_elements_read)) {
				break;
			}
			// not enough read, we must have reached the end of a flow iterator
			_indexInHeaderList++; // move to next header in list
			if (_parentFlowRouting.flowHeaders.size() <= _indexInHeaderList) {
				// no more headers to read
				_completed=true;
			}else {
                // get new flow 
    			IntermediateFormatHeader header = (IntermediateFormatHeader) _parentFlowRouting.flowHeaders
    					.getAt(_indexInHeaderList);
    			_reader.close();
    			if (_forStaticContent) {
    		        _reader=new StaticContentReader(rc,header);
    			}else {
    		        _reader = new FlowReader(rc, header);
    			}
                _reader.initialiseStacks(stackbase);
                _flow=_reader.initialise(_flow);
                // initialise pushes only a flow it creates; the next flow's content goes in this one
                if (_flow != null)
                    _reader.initialiseStacks(new ObjectWithAttributes[] { _flow });
			}

		}
		return totalRead;
	}

	public FlowReader getReader() {
		return _reader;
	}

	public AbstractFlowOrStaticContent getFlow() {
		return _flow;
	}
    
    public int getElementStartsRead() {
    	if (_reader==null) return 0;
        return _reader.getElementStartsRead();
    }

    public void resetElementsStartsReadCount() {
        if (_reader != null)
            _reader.resetElementsStartsReadCount();
    }
}
