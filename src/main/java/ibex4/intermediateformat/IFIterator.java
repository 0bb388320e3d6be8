package ibex4.intermediateformat;

import ibex4.collections.GenericMap;
import ibex4.constants.Ids;
import ibex4.io.IntermediateFormatReader;

public class IFIterator {
  
	private char[]            _readStringBuffer = new char[128];
	private IntermediateFormat _intermediateformat;
    private boolean            _finished;
    private IntermediateFormatReader             _intermediate_format_reader;
    private String             _name;
    private GenericMap              _attributes;
    private StringStack        _stack_element_names = new StringStack();
    private StringStack        _stack_namespace_uri = new StringStack();
    private StringStack        _stack_prefix = new StringStack();
    private String             _characters;
    private long               _offsetOfCurrentElement;
    private int                _type;
    private int                _ibex_sequence_no;
    private String             _prefix;
	private String             _namespace_uri;
	private int                _line_no;
	private int                _line_position;

	public void close() {
		if (_intermediate_format_reader!=null) {
      _intermediate_format_reader.close();
      _intermediate_format_reader = null;
		}
    _intermediateformat.removeClosedIterator(this);
	}
	
	/**
	 * IFIterator to access specific subsets of an intermediate format file
	 * @param inter
	 * @param offset
	 * @param temp_file_name
	 */
	public IFIterator(IntermediateFormat inter, long offset, String temp_file_name) {
		_intermediateformat = inter;
      	_intermediate_format_reader = new IntermediateFormatReader(temp_file_name);
      	_intermediate_format_reader.seekFromBeginning(offset);
	    inter.addOpenIterator(this);
	}

	public int getType() {
		return _type;
	}
	
	public int getSequenceNumber() {
		return _ibex_sequence_no;
	}
	
    public String getName() {
      return _name;
    }

    public String getPrefix() {
      return _prefix;
    }

    public int getLineNumber() {
      return _line_no;
    }

    public int getLinePosition() {
      return _line_position;
    }

    public String getNamespaceURI() {
      return _namespace_uri;
    }

    /**
     * 
     * @param id as in ibex4.constants.Ids
     */
    public String getAttribute(short id) {
      if (_attributes==null) return null;
      String aname = Ids.names[id];
      String result = _attributes.getString(aname);
      return result;
    }
    

    private void readAttributes() {
      if (_attributes!=null) _attributes.clear();
      String name = "";
      String avalue = "";
      for (;;) {
        int next = _intermediate_format_reader.readInt();
        switch (next) {
          case IFConstants.ATTRIBUTE_MARKER :
            int aid = _intermediate_format_reader.readInt();
            name = IntermediateFormat.getAttributeName(aid);
            avalue = _intermediate_format_reader.readString();
            if (_attributes==null) _attributes = new GenericMap();
            _attributes.add(name, avalue);
            break;
          case IFConstants.UNCOMPRESSED_ATTRIBUTE_MARKER :
            name = _intermediate_format_reader.readString();
            avalue = _intermediate_format_reader.readString();
            if (_attributes==null) _attributes = new GenericMap();
            _attributes.add(name, avalue);
            break;
          case IFConstants.END_OF_ATTRIBUTES_MARKER :
            return; //finished looping!!!
          default:
            throw new RuntimeException("failed to read attribute from XML - no support for marker type "+next);
        }
      }
    }

	/**
	 * return the byte offset before the last read() from the intermediate file. 
	 * @return long
	 */
	public long getOffsetOfCurrentElement() {
		return _offsetOfCurrentElement;
	}
	
	/**
	 * used to force-end an iterator - this has no effect unless we are between elements - causes
	 * Read() to return false immediately
	 *
	 */
	public void setFinished(boolean finished) {
		_finished = finished;
	}
	
	/**
	 * returns false when we hit end of the file or the end of the "subset" (for subset iterators)
	 * @return boolean
	 */
	public boolean read() {
		if (_finished) return false;
		long offsetBeforeRead = _intermediate_format_reader.getCurrentPosition();
		int value = _intermediate_format_reader.readInt();
		int namespace_index = 0;
		switch (value) {
			case IFConstants.START_OF_ELEMENT_MARKER:
				_offsetOfCurrentElement = offsetBeforeRead;
				_type = 0;
				_line_no = _intermediate_format_reader.readInt();
				_line_position = _intermediate_format_reader.readInt();
				_ibex_sequence_no = _intermediate_format_reader.readInt();
				namespace_index = _intermediate_format_reader.readInt();
		       
				//now the namespace index has been read
				_namespace_uri = _intermediateformat.getNamespaceURI(namespace_index);
				
				_prefix = _intermediate_format_reader.readString();
                int id = _intermediate_format_reader.readInt();
				_name = IntermediateFormat.getElementName(id); //the XML element name itself
	
				_stack_element_names.push(_name);
				_stack_namespace_uri.push(_namespace_uri);
				_stack_prefix.push(_prefix);
				readAttributes();
		        break;
			case IFConstants.END_OF_ELEMENT_MARKER:
				_type = 1;
                if (_stack_element_names.size() > 0) {
                  _name           = _stack_element_names.peek();
                  _namespace_uri  = _stack_namespace_uri.peek();
                  _prefix         = _stack_prefix.peek();
                  if (endOfIterator(_intermediateformat, _namespace_uri, _name)) {
                    _finished = true;
                    return false;
                  }
                }
                _stack_element_names.pop();
                _stack_namespace_uri.pop();
                _stack_prefix.pop();
		        break;
            case IFConstants.CDATA_MARKER :
			case IFConstants.CHARACTERS_MARKER:
				_characters = _intermediate_format_reader.readString();
				_type = 2;
				return true;
			case IFConstants.UNCOMPRESSED_ELEMENT_MARKER:
				_offsetOfCurrentElement = offsetBeforeRead;
				_type = 0;
				_line_no = _intermediate_format_reader.readInt();
				_line_position = _intermediate_format_reader.readInt();
				_ibex_sequence_no = _intermediate_format_reader.readInt();
				namespace_index = _intermediate_format_reader.readInt();
		       
				//now the namespace index has been read
				_namespace_uri = _intermediateformat.getNamespaceURI(namespace_index);
				
				_prefix = _intermediate_format_reader.readString();
				_name = _intermediate_format_reader.readString(); //the XML element name itself
	
				_stack_element_names.push(_name);
				_stack_namespace_uri.push(_namespace_uri);
				_stack_prefix.push(_prefix);
				readAttributes();
		        break;
			case IFConstants.END_OF_FILE_MARKER:
				_finished = true;
				return false;
			default:
				throw new RuntimeException("failed to read element from XML - no support for marker type "+value);
		}
		return true;
	}
	
	/**
	 * the method can be overridden in subclasses to instuct an instance of
	 * an IFIterator to finish early.
	 * @param inter
	 * @param namespace_uri
	 * @param element_name
	 * @return TRUE if the current element should not be processed - FALSE otherwise
	 */
    protected boolean endOfIterator(IntermediateFormat inter, String namespace_uri, String element_name) {
      return false;
    }

	public String getCharacters() {
		return _characters;
	}
	
  public GenericMap getAttributes() {
		return _attributes;
	}

  /**
   * Skips over the all nested elements up until the current object's end-element.
   *
   */
  public void skipRestOfCurrentElement() {
    String skipped_element_name = _name;
    String skipped_element_uri  = _namespace_uri;
    int depth = 1; //keep reading until depth is zero - only nested elements
    //with the same name (and namespace) change the depth
    while (depth > 0) {
      if (!read()) break;
      if (skipped_element_name==null||!skipped_element_name.equals(_name)) continue;
      if (skipped_element_uri!=null&&!skipped_element_uri.equals(_namespace_uri)) continue;
      switch (_type) {
        case 0 :
          depth++;
          break;
        case 1 :
          depth--;
          break;
      }
    }
  }
}
