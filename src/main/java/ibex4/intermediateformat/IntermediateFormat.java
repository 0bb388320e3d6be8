/*
 * Turns a stream of XML node events (start element, end element, characters) into records in a
 * binary temporary file, and builds an in-memory tree of headers that record where structural FO
 * and Ibex elements begin in that file. The expected call order is initialiseTempFile to open the
 * writer, then addXMLNode for each node, then finialise to write the end marker and close the
 * writer, and only after that the iterator getters. Each getter starts an iterator at a header's
 * byte_offset. Static tables give known element and property names integer ids, and all instances
 * share these tables. Per-instance stacks track namespaces, open element names and open headers.
 * deleteTempFile closes the writer and every registered iterator, then removes the file.
 */
package ibex4.intermediateformat;

import ibex4.DefaultTemporaryFileManager;
import ibex4.ITemporaryFileManager;
import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.constants.XMLNamespaceURIs;
import ibex4.exceptions.IbexException;
import ibex4.io.IntermediateFormatWriter;
import ibex4.logging.Logger;
import ibex4.renderer.RenderingContext;
import ibex4.utils.DictionaryEntry;
import ibex4.utils.helpers.IOHelper;
import ibex4.utils.helpers.StringHelper;
import ibex4.utils.helpers.XMLHelper;
import ibex4.utils.object;
import ibex4.xml.XMLContext;

import java.util.Iterator;
import java.util.Stack;

/**
 * Not safe to share between documents: the header tree, the namespace bindings and the set of
 * unique elements already seen all belong to one parse.
 */
public class IntermediateFormat
{
    /**
     * Incremented once for every start element, whatever its namespace, so it counts every element
     * written, not only those inside page sequences.
     */
    private int _elements_in_page_sequences_count;
    /**
     * Works with _index_to_uri_list to intern namespace URIs. Each new URI gets the next index in
     * order of first appearance (0, 1, 2, ...), and element records store that index instead of
     * the URI text.
     */
    private GenericMap _uri_to_index_map =
        new GenericMap();
    private GenericList _index_to_uri_list =
        new GenericList();
    /**
     * The counter of the most recent page-sequence header (type 2) that was opened. Each id
     * attribute found afterwards is mapped to this value, so ids are tied to the page sequence
     * they appear in.
     */
    private long _last_page_sequence_header_id;
    /**
     * Maps an element's id attribute to the counter of its page-sequence header. If an id appears
     * again, the first mapping is kept.
     */
    private GenericMap _idToContainingPageSequenceMap =
        new GenericMap();
    /**
     * Every flow (type 3) and static-content (type 4) header, in document order, at any nesting
     * depth.
     */
    private GenericList _allFlowAndStaticContentHeaders =
        new GenericList();
    /**
     * Iterators registered through addOpenIterator and removed through removeClosedIterator.
     * deleteTempFile closes whatever is still listed.
     */
    private GenericList _open_iterators =
        new GenericList();
    /**
     * Written into each element record and then incremented, so the elements of one document are
     * numbered 0, 1, 2, ... in start order.
     */
    private int _ibexSequenceNumber;
    private String _temp_file_name;
    private static final int INPUT_BUFFER_SIZE = 1024 * 1024;
    /**
     * Order matters here: assignHeaderType asks each processor in turn, and the first one that
     * accepts the element decides the header type.
     */
    private GenericList _headerProcessors =
        new GenericList();
    /**
     * Keyed by processor name. An element gets a header pushed on start, and popped on end, only
     * when its local name is a key here.
     */
    private GenericMap _headerElementProcessorsByName =
        new GenericMap();
    /**
     * Names that may appear only once per document. This table is shared by all instances, while
     * the names actually seen are tracked per instance in _uniqueElementsFound.
     */
    private static GenericMap _uniqueElementNames =
        new GenericMap();
    /**
     * This stack holds the default namespace in force for each open element, and
     * _namespace_current_stack below holds the resolved namespace of each open element. The
     * constructor seeds both, and addXMLNode pushes one entry on each per start element and pops
     * one from each per end element.
     */
    private StringStack _namespace_default_stack =
        new StringStack();
    private StringStack _namespace_current_stack =
        new StringStack();
    /**
     * Prefix bindings are not scoped to elements: the first URI declared for a prefix stays bound
     * for the rest of the document, and later redeclarations are ignored.
     */
    private GenericMap _nsPrefixToURI =
        new GenericMap();
    /**
     * The headers of currently open structural elements. The top is the innermost one, and header
     * processors use it to attach a new header as a child.
     */
    private Stack _headerStack =
        new Stack();
    private GenericMap _bypassAddresses =
        new GenericMap();
    private GenericMap _tmpHashTable =
        new GenericMap();
    /**
     * Element and property ids are drawn from one counter in the static initializer, so no element
     * id equals a property id.
     */
    private static GenericMap _element_name_to_id_map =
        new GenericMap();
    private static GenericMap _element_id_to_name_map =
        new GenericMap();
    private static GenericMap _property_name_to_id_map =
        new GenericMap();
    private static GenericMap _property_id_to_name_map =
        new GenericMap();
    private IntermediateFormatWriter _intemediate_format_writer;
    /**
     * Local names of all open elements, in any namespace. characters reads the top to decide
     * whether text is allowed.
     */
    private Stack _element_name_stack =
        new Stack();
    /**
     * Local names of FO elements that may contain text. Text inside other known FO elements is
     * dropped.
     */
    private static GenericMap _textElements =
        new GenericMap();
    /**
     * Top-level headers. Nested headers hang off their parent's _subheaders.
     */
    private GenericList _headers =
        new GenericList();
    /**
     * Page-sequence headers collected from the top level and from inside wrappers, built on first
     * use by getNextPageSequenceInitialPageNumber or getHeaderForCounter.
     */
    private GenericList _psheadersFlattened;
    /**
     * Unique element names met so far in this document. A second sighting throws in
     * updateHeadersPush.
     */
    private GenericMap _uniqueElementsFound =
        new GenericMap();
    /**
     * Marks "no namespace". It is pushed at the bottom of both namespace stacks, so peeking at top
     * level gives null instead of failing on an empty stack.
     */
    private static String NS_UNDEFINED = null;

    /**
     * Ids depend only on array order. For example, if names held three entries they would get ids
     * 1 to 3, and the first property would get 4. Each keep name uses four consecutive ids (the
     * name, then .within-column, .within-line and .within-page), and each space name uses six.
     */
    static
    {
        int idseed = 1;
        String[] uniquenames =
            IntermediateFormatConstants.uniqueElementNames;
        String[] names =
            IntermediateFormatConstants.names;
        String[] props =
            IntermediateFormatConstants.props;
        String[] keeps =
            IntermediateFormatConstants.keeps;
        String[] spaces =
            IntermediateFormatConstants.spaces;

        for (int i = 0; i < uniquenames.length; i++)
        {
            // The map is used as a set: each name maps to itself and only containsKey is ever
            // asked.
            _uniqueElementNames.setString(uniquenames[i], uniquenames[i]);
        }

        for (int i = 0; i < names.length; i++)
        {
            // Names are stored without their prefix, so lookups elsewhere must use the local name.
            String suffix =
                XMLHelper.removePrefix(names[i]);
            _element_name_to_id_map.setStringInt(suffix, idseed);
            _element_id_to_name_map.setIntString(idseed, suffix);
            idseed++;
        }

        for (int i = 0; i < props.length; i++)
        {
            _property_name_to_id_map.setStringInt(props[i], idseed);
            _property_id_to_name_map.setIntString(idseed, props[i]);
            idseed++;
        }

        for (int i = 0; i < keeps.length; i++)
        {
            _property_name_to_id_map.setStringInt(keeps[i], idseed);
            _property_id_to_name_map.setIntString(idseed, keeps[i]);
            idseed++;
            _property_name_to_id_map.setStringInt(keeps[i] + ".within-column", idseed);
            _property_id_to_name_map.setIntString(idseed, keeps[i] + ".within-column");
            idseed++;
            _property_name_to_id_map.setStringInt(keeps[i] + ".within-line", idseed);
            _property_id_to_name_map.setIntString(idseed, keeps[i] + ".within-line");
            idseed++;
            _property_name_to_id_map.setStringInt(keeps[i] + ".within-page", idseed);
            _property_id_to_name_map.setIntString(idseed, keeps[i] + ".within-page");
            idseed++;
        }

        for (int i = 0; i < spaces.length; i++)
        {
            _property_name_to_id_map.setStringInt(spaces[i], idseed);
            _property_id_to_name_map.setIntString(idseed, spaces[i]);
            idseed++;
            _property_name_to_id_map.setStringInt(spaces[i] + ".minimum", idseed);
            _property_id_to_name_map.setIntString(idseed, spaces[i] + ".minimum");
            idseed++;
            _property_name_to_id_map.setStringInt(spaces[i] + ".maximum", idseed);
            _property_id_to_name_map.setIntString(idseed, spaces[i] + ".maximum");
            idseed++;
            _property_name_to_id_map.setStringInt(spaces[i] + ".optimum", idseed);
            _property_id_to_name_map.setIntString(idseed, spaces[i] + ".optimum");
            idseed++;
            _property_name_to_id_map.setStringInt(spaces[i] + ".conditionality", idseed);
            _property_id_to_name_map.setIntString(idseed, spaces[i] + ".conditionality");
            idseed++;
            _property_name_to_id_map.setStringInt(spaces[i] + ".precedence", idseed);
            _property_id_to_name_map.setIntString(idseed, spaces[i] + ".precedence");
            idseed++;
        }

        // Only these local names may hold character data. Characters inside any other name in
        // _element_name_to_id_map are not written.
        String[] textels =
            new String[]
            {
                "basic-link",
                "bidi-override",
                "block",
                "bookmark-title",
                "folio-prefix",
                "folio-suffix",
                "index-page-citation-list-separator",
                "index-page-citation-range-separator",
                "index-page-number-prefix",
                "index-page-number-suffix",
                "inline",
                "leader",
                "marker",
                "wrapper",
                "title"
            };

        for (int i = 0; i < textels.length; i++)
        {
            _textElements.setStringString(textels[i], textels[i]);
        }
    }

    /**
     * Pushing NS_UNDEFINED first gives the namespace stacks a base entry, so that the peek in
     * findCurrentNamespaceURI and the copy in addXMLNode work for the root element.
     */
    public IntermediateFormat()
    {
        _namespace_default_stack.push(NS_UNDEFINED);
        _namespace_current_stack.push(NS_UNDEFINED);
        _headerProcessors.push_back(new HeaderProcessor_Root())
            .push_back(new HeaderProcessor_Declarations())
            .push_back(new HeaderProcessor_PageSequenceWrapper())
            .push_back(new HeaderProcessor_PageSequence())
            .push_back(new HeaderProcessor_StaticContent())
            .push_back(new HeaderProcessor_Flow())
            .push_back(new HeaderProcessor_BookmarkTree())
            .push_back(new HeaderProcessor_PDFX())
            .push_back(new HeaderProcessor_PDFA())
            .push_back(new HeaderProcessor_Properties())
            .push_back(new HeaderProcessor_Security())
            .push_back(new HeaderProcessor_ViewerPreferences())
            .push_back(new HeaderProcessor_Script())
            .push_back(new HeaderProcessor_LayoutMasterSet())
            .push_back(new HeaderProcessor_FolioPrefix())
            .push_back(new HeaderProcessor_FolioSuffix());

        // The by-name lookup is built from the list just filled. If two processors reported the
        // same name, the later one would win.
        _headerElementProcessorsByName.clear();
        Iterator hpitr = _headerProcessors.iterator();
        while (hpitr.hasNext())
        {
            HeaderProcessor hp = (HeaderProcessor) hpitr.next();
            _headerElementProcessorsByName.setObject(hp.getName(), hp);
        }
    }

    /**
     * Reverse lookup for readers of element records written with tag 1. An unknown id gets
     * whatever getStringWithInt returns for a missing key.
     */
    public static String getElementName(int id)
    {
        return _element_id_to_name_map.getStringWithInt(id);
    }

    /**
     * Reverse lookup for attribute records written with tag 4.
     */
    public static String getAttributeName(int id)
    {
        return _property_id_to_name_map.getStringWithInt(id);
    }

    /**
     * Writes one element record: a tag, line, column, sequence number, namespace index, prefix,
     * then the name as text or as an id, then each attribute, then tag 7. For fo:block with
     * color="red", where both names are known, the record is 1, line, column, seq, ns, "fo",
     * id(block), 4, id(color), "red", 7.
     */
    private void writeElementToTempFile(RenderingContext rc, String namespace_uri, String prefix, String name, GenericMap attributes, int lineNumber, int linePosition)
    {
        _elements_in_page_sequences_count++;
        _element_name_stack.push(name);
        // This must run before any bytes are written, because updateHeadersPush records the
        // writer's current position as the header's byte_offset. That makes the offset point at
        // this element's own record.
        updateHeadersPush(namespace_uri, name, attributes, lineNumber);

        if ((attributes != null) &&
            attributes.containsKey("id"))
        {
            String id =
                attributes.getString("id");
            // A repeated id is only warned about. It keeps the page sequence of its first
            // occurrence.
            if (_idToContainingPageSequenceMap.containsKey(id))
            {
                Logger.getLogger().warning("the id \"" + id + "\" occurs more than once ");
            }
            else
            {
                _idToContainingPageSequenceMap.put(id, _last_page_sequence_header_id);
            }
        }

        boolean writeInCompressedFormat = false;
        // Only FO-namespace elements with a known local name are written as an id. An Ibex element
        // with the same local name is still written as text.
        if (getIsFONamespace(namespace_uri) &&
            _element_name_to_id_map.containsKey(name))
        {
            writeInCompressedFormat = true;
        }

        // element record: 5 = name written as text, 1 = name written as id
        if (!writeInCompressedFormat)
        {
            _intemediate_format_writer.writeInt(5);
        }
        else
        {
            _intemediate_format_writer.writeInt(1);
        }
        _intemediate_format_writer.writeInt(lineNumber);
        _intemediate_format_writer.writeInt(linePosition);
        _intemediate_format_writer.writeInt(_ibexSequenceNumber++);
        // A null URI is written as -1. A URI already seen reuses its index. A new URI takes the
        // current map size, so the first three distinct URIs get 0, 1 and 2. getNamespaceURI
        // undoes this mapping.
        int namespace_index = 0;
        if (namespace_uri == null)
        {
            namespace_index = -1;
        }
        else
            if (_uri_to_index_map.containsKey(namespace_uri))
            {
                namespace_index =
                    _uri_to_index_map.getInt(namespace_uri);
            }
            else
            {
                namespace_index = _uri_to_index_map.size();
                _uri_to_index_map.setStringInt(namespace_uri, namespace_index);
                _index_to_uri_list.push_back(namespace_uri);
            }
        _intemediate_format_writer.writeInt(namespace_index);

        // A null prefix is written as an empty string, so readers always find a string at this
        // position.
        if (prefix == null)
        {
            prefix = "";
        }
        _intemediate_format_writer.writeString(prefix);
        if (!writeInCompressedFormat)
        {
            _intemediate_format_writer.writeString(name);
        }
        else
        {
            int id =
                _element_name_to_id_map.getInt(name);
            _intemediate_format_writer.writeInt(id);
        }

        if (attributes != null)
        {
            // Attributes are written in the map's key order. Both keys and values are cast to
            // String, so a non-String value would throw ClassCastException here.
            Iterator entryitr =
                attributes.keySet().iterator();
            while (entryitr.hasNext())
            {
                DictionaryEntry entry =
                    new DictionaryEntry();
                entry.Key = entryitr.next();
                entry.Value = attributes.get(entry.Key);
                // attribute record: 4 = known property id, 6 = name written as text
                if (_property_name_to_id_map.containsKey((String) entry.Key))
                {
                    int prop_id =
                        _property_name_to_id_map.getInt((String) entry.Key);
                    _intemediate_format_writer.writeInt(4);
                    _intemediate_format_writer.writeInt(prop_id);
                }
                else
                {
                    _intemediate_format_writer.writeInt(6);
                    _intemediate_format_writer.writeString((String) entry.Key);
                }
                _intemediate_format_writer.writeString((String) entry.Value);
            }
        }
        // end of attributes
        _intemediate_format_writer.writeInt(7);
    }

    /**
     * The top of _namespace_current_stack is the namespace of the innermost open element, so this
     * tells whether that element is in the Ibex namespace. Only an empty stack gives false without
     * a lookup.
     */
    private boolean getPrevailingNamespaceIsIbex()
    {
        if (_namespace_current_stack.size() == 0)
        {
            return false;
        }

        String current_uri =
            _namespace_current_stack.peek();
        if (XMLNamespaceURIs.IBEX.equals(current_uri))
        {
            return true;
        }
        return false;
    }

    /**
     * Same check as above, against the FO namespace.
     */
    private boolean getPrevailingNamespaceIsFO()
    {
        if (_namespace_current_stack.size() == 0)
        {
            return false;
        }

        String current_uri =
            _namespace_current_stack.peek();
        if (XMLNamespaceURIs.FO.equals(current_uri))
        {
            return true;
        }
        return false;
    }

    /**
     * Writes the end-of-element tag. This must be called while the closing element's namespace is
     * still on top of the current stack, which is why addXMLNode pops the namespace stacks only
     * afterwards.
     */
    private void writeEndOfElementToTempFile(int lineNumber)
    {
        // The pop is limited to FO and Ibex elements, which keeps it balanced with
        // updateHeadersPush. That method pushes a header only for elements in those namespaces
        // whose name has a processor.
        if (getPrevailingNamespaceIsFO() || getPrevailingNamespaceIsIbex())
        {
            if (_element_name_stack.size() > 0)
            {
                String name =
                    (String) _element_name_stack.peek();
                updateHeadersPop(name);
            }
        }
        // The name stack is popped for every element. An end event with no matching start would
        // throw EmptyStackException here.
        _element_name_stack.pop();
        // end of element
        _intemediate_format_writer.writeInt(2);
    }

    /**
     * Text is dropped when it is empty or when no element is open. For example, "  \n" inside a
     * known non-text element such as fo:table is dropped silently, while "abc" there is logged at
     * info and also dropped. Text inside unknown or foreign element names is always written.
     */
    public void characters(RenderingContext rc, String text, int line_number)
    {
        if (StringHelper.empty(text))
        {
            return;
        }

        if (_element_name_stack.size() > 0)
        {
            String name = (String) _element_name_stack.peek();
            // The name check uses only the local name, so a foreign element whose local name
            // matches an FO name gets the same text rules.
            if (_element_name_to_id_map.containsKey(name))
            {
                if (!_textElements.containsKey(name))
                {
                    int badcount = 0;
                    // The scan stops at the first character that is not a space, newline, carriage
                    // return or tab, so badcount is only ever 0 or 1.
                    for (int i = 0; i < text.length(); i++)
                    {
                        char ch =
                            text.charAt(i);
                        if ((ch != ' ') && (ch != '\n') && (ch != '\r') && (ch != '\t'))
                        {
                            badcount++;
                            break;
                        }
                    }

                    if (badcount > 0)
                    {
                        ibex4.utils.StringBuilder message =
                            new ibex4.utils.StringBuilder();
                        message.append("found text [" + text + "] inside element " + name + " at line " + line_number + " which does not support text");
                        Logger.getLogger().info(message);
                    }

                    return;
                }

                writeEscapedText(rc, text);
            }
            else
            {
                writeEscapedText(rc, text);
            }
        }
    }

    /**
     * Writes one text record. The text is stored unchanged, and the tag only records whether it
     * contains any markup-significant character. For example, "a<b" gets tag 8 and "ab" gets tag
     * 3.
     */
    private void writeEscapedText(RenderingContext rc, String text)
    {
        if ((text == null) || (text.length() == 0))
        {
            return;
        }

        char[] bad =
            new char[]
            {
                '>', '<', '&', '\'', '"'
            };
        // text record: 8 = contains markup characters, 3 = plain
        if (StringHelper.indexOfAny(text, bad) > -1)
        {
            _intemediate_format_writer.writeInt(8);
        }
        else
        {
            _intemediate_format_writer.writeInt(3);
        }

        _intemediate_format_writer.writeString(text);
        // The rendering context is told about every piece of text written, so it can note whether
        // bidirectional characters occur.
        rc.setBidiCharactersFoundFlag(text);
    }

    /**
     * Writes end marker 41, flushes and closes the writer. Nothing can be added afterwards.
     * deleteTempFile closes the writer again inside a try that ignores failures.
     */
    public void finialise()
    {
        // end of file
        _intemediate_format_writer.writeInt(41);
        _intemediate_format_writer.flush();
        _intemediate_format_writer.close();
    }

    /**
     * Logs the header tree depth-first, indented one space per level. Flow headers (type 3) also
     * have their content dumped from the file through Dumpiterator.
     */
    private void dumpHeaders(GenericList headers, int depth)
    {
        Iterator headeritr = headers.iterator();
        while (headeritr.hasNext())
        {
            IntermediateFormatHeader header =
                (IntermediateFormatHeader) headeritr.next();
            String prefix =
                "                                                                    ".substring(0, depth);
            switch (header.type)
            {
                case 3:
                    Logger.getLogger().info(prefix + "(" + header.type + ") @ " + header.byte_offset +
                        " flow-name=" + header.flowName);
                    Dumpiterator dumi =
                        new Dumpiterator(this, header.byte_offset, _temp_file_name);
                    dumi.dump();
                    break;
                case 2:
                    Logger.getLogger().info(prefix + "(" + header.type + ") @ " + header.byte_offset +
                        " flow-map-reference=" + header.flowMapReference);
                    break;
                case 4:
                    Logger.getLogger().info(prefix + "(" + header.type + ") @ " + header.byte_offset +
                        " flow-name=" + header.flowName);
                    break;
                default:
                    Logger.getLogger().info(prefix + "(" + header.type + ") @ " + header.byte_offset);
                    break;
            }
            dumpHeaders(header._subheaders, depth + 1);
        }
    }

    public void dump()
    {
        dumpHeaders(_headers, 0);
    }

    private void updateHeadersPop(String name)
    {
        if (_headerElementProcessorsByName.containsKey(name))
        {
            _headerStack.pop();
        }
    }

    public boolean getIsFONamespace(String uri)
    {
        if (XMLNamespaceURIs.FO.equals(uri))
        {
            return true;
        }
        return false;
    }

    public boolean getIsIbexNamespace(String uri)
    {
        if (XMLNamespaceURIs.IBEX.equals(uri))
        {
            return true;
        }
        return false;
    }

    /**
     * Searches only the top-level headers, in document order, and returns the first match or null.
     * Nested headers are never found here.
     */
    private IntermediateFormatHeader getFirstHeader(int requiredType)
    {
        Iterator headeritr = _headers.iterator();
        while (headeritr.hasNext())
        {
            IntermediateFormatHeader header =
                (IntermediateFormatHeader) headeritr.next();
            if (header.type == requiredType)
            {
                return header;
            }
        }
        return null;
    }

    /**
     * A missing type 5 header fails with an exception, unlike most getters below, which return
     * null when their header is absent.
     */
    public IFIterator getLayoutMasterSetIterator()
    {
        IntermediateFormatHeader header =
            getFirstHeader(5);
        if (header != null)
        {
            return new LayoutMasterSetIterator(this, header.byte_offset, _temp_file_name);
        }
        throw new RuntimeException("could not locate fo:layout-master-set");
    }

    /**
     * A missing type 9 header also throws.
     */
    public IFIterator getRootIterator()
    {
        IntermediateFormatHeader header =
            getFirstHeader(9);
        if (header != null)
        {
            return new RootIterator(this, header.byte_offset, _temp_file_name);
        }
        throw new RuntimeException("could not locate fo:root");
    }

    public IFIterator getDeclarationsIterator()
    {
        IntermediateFormatHeader header =
            getFirstHeader(6);
        if (header != null)
        {
            return new DeclarationsIterator(this, header.byte_offset, _temp_file_name);
        }
        return null;
    }

    public IFIterator getJavascriptIterator()
    {
        IntermediateFormatHeader header =
            getFirstHeader(10);
        if (header != null)
        {
            return new JavascriptIterator(this, header.byte_offset, _temp_file_name);
        }
        return null;
    }

    public IFIterator getPropertiesIterator()
    {
        IntermediateFormatHeader header =
            getFirstHeader(13);
        if (header != null)
        {
            return new PropertiesIterator(this, header.byte_offset, _temp_file_name);
        }
        return null;
    }

    public IFIterator getSecurityIterator()
    {
        IntermediateFormatHeader header =
            getFirstHeader(16);
        if (header != null)
        {
            return new SecurityIterator(this, header.byte_offset, _temp_file_name);
        }
        return null;
    }

    public IFIterator getViewerPreferencesIterator()
    {
        IntermediateFormatHeader header =
            getFirstHeader(17);
        if (header != null)
        {
            return new ViewerPreferencesIterator(this, header.byte_offset, _temp_file_name);
        }
        return null;
    }

    public IFIterator getPDFXIterator()
    {
        IntermediateFormatHeader header =
            getFirstHeader(12);
        if (header != null)
        {
            return new PDFXIterator(this, header.byte_offset, _temp_file_name);
        }
        return null;
    }

    public IFIterator getPDFAIterator()
    {
        IntermediateFormatHeader header =
            getFirstHeader(11);
        if (header != null)
        {
            return new PDFAIterator(this, header.byte_offset, _temp_file_name);
        }
        return null;
    }

    public IFIterator getBookmarkTreeIterator()
    {
        IntermediateFormatHeader header =
            getFirstHeader(7);
        if (header != null)
        {
            return new BookmarkTreeIterator(this, header.byte_offset, _temp_file_name);
        }
        return null;
    }

    /**
     * The iterator walks the top-level header list itself, not a flattened copy, so any handling
     * of wrappers is done there.
     */
    public PageSequenceOrPageSequenceWrapperIterator getPageSequenceIterator()
    {
        return new PageSequenceOrPageSequenceWrapperIterator(_headers);
    }

    /**
     * The header's offset points at the page-sequence element's own record, so reading starts at
     * that element.
     */
    public PageSequenceContentIterator getPageSequenceContentIterator(IntermediateFormatHeader header)
    {
        return new PageSequenceContentIterator(this, header.byte_offset, _temp_file_name);
    }

    public FlowIterator getFlowIterator(IntermediateFormatHeader flowheader)
    {
        return new FlowIterator(this, flowheader.byte_offset, _temp_file_name);
    }

    public MarkerIterator getMarkerIterator(IntermediateFormatHeader header)
    {
        return new MarkerIterator(this, header.byte_offset, _temp_file_name);
    }

    public StaticContentIterator getStaticContentIterator(IntermediateFormatHeader header)
    {
        return new StaticContentIterator(this, header.byte_offset, _temp_file_name);
    }

    /**
     * Looks only at the direct children of the page-sequence header and returns the flow names of
     * type 3 children in document order. An empty header gives an empty list.
     */
    public static GenericList getFlowNames(IntermediateFormatHeader psheader)
    {
        GenericList flows =
            new GenericList();
        if (IntermediateFormatHeader.empty(psheader))
        {
            return flows;
        }
        Iterator childitr =
            psheader._subheaders.iterator();
        while (childitr.hasNext())
        {
            IntermediateFormatHeader child =
                (IntermediateFormatHeader) childitr.next();
            if (child.type == 3)
            {
                flows.push_back(child.flowName);
            }
        }
        return flows;
    }

    /**
     * Same as getFlowNames, but returns the header objects themselves. A null or empty header
     * gives an empty list.
     */
    public static GenericList getFlowHeaders(IntermediateFormatHeader psheader)
    {
        GenericList flows =
            new GenericList();
        if ((psheader == null) ||
            psheader.empty())
        {
            return flows;
        }

        Iterator childitr =
            psheader._subheaders.iterator();
        while (childitr.hasNext())
        {
            IntermediateFormatHeader child =
                (IntermediateFormatHeader) childitr.next();
            if (child.type == 3)
            {
                flows.push_back(child);
            }
        }
        return flows;
    }

    /**
     * Type 4 counterpart of getFlowNames, returning static-content names.
     */
    public static GenericList getStaticContentNames(IntermediateFormatHeader psheader)
    {
        GenericList flows =
            new GenericList();
        if ((psheader == null) ||
            psheader.empty())
        {
            return flows;
        }
        Iterator childitr =
            psheader._subheaders.iterator();
        while (childitr.hasNext())
        {
            IntermediateFormatHeader child =
                (IntermediateFormatHeader) childitr.next();
            if (child.type == 4)
            {
                flows.push_back(child.flowName);
            }
        }
        return flows;
    }

    /**
     * Type 4 counterpart of getFlowHeaders.
     */
    public static GenericList getStaticContentHeaders(IntermediateFormatHeader psheader)
    {
        GenericList flows =
            new GenericList();
        if ((psheader == null) ||
            psheader.empty())
        {
            return flows;
        }
        Iterator childitr =
            psheader._subheaders.iterator();
        while (childitr.hasNext())
        {
            IntermediateFormatHeader child =
                (IntermediateFormatHeader) childitr.next();
            if (child.type == 4)
            {
                flows.push_back(child);
            }
        }
        return flows;
    }

    /**
     * Matches both flows (type 3) and static contents (type 4) by flowName and returns the first
     * match among direct children. A child without a flowName never matches, and a null flowName
     * argument matches nothing.
     */
    public static IntermediateFormatHeader getChildFlowHeader(IntermediateFormatHeader psheader, String flowName)
    {
        if ((psheader == null) ||
            (psheader._subheaders == null))
        {
            return null;
        }

        Iterator subitr =
            psheader._subheaders.iterator();
        while (subitr.hasNext())
        {
            IntermediateFormatHeader sub =
                (IntermediateFormatHeader) subitr.next();
            if ((sub.type == 4 ||
                sub.type == 3) &&
                (sub.flowName != null) &&
                sub.flowName.equals(flowName))
            {
                return sub;
            }
        }
        return null;
    }

    /**
     * Returns the first direct child with the given type, or null when there is no header or it
     * has no children.
     */
    private static IntermediateFormatHeader getChildSpecifiedHeader(IntermediateFormatHeader psheader, int required)
    {
        if ((psheader == null) ||
            GenericList.empty(psheader._subheaders))
        {
            return null;
        }
        Iterator subitr =
            psheader._subheaders.iterator();
        while (subitr.hasNext())
        {
            IntermediateFormatHeader sub =
                (IntermediateFormatHeader) subitr.next();
            if (sub.type == required)
            {
                return sub;
            }
        }
        return null;
    }

    public static IntermediateFormatHeader getChildFolioPrefixHeader(IntermediateFormatHeader psheader)
    {
        return getChildSpecifiedHeader(psheader, 14);
    }

    public static IntermediateFormatHeader getChildFolioSuffixHeader(IntermediateFormatHeader psheader)
    {
        return getChildSpecifiedHeader(psheader, 15);
    }

    /**
     * Only a type 4 child whose flowName is "xsl-footnote-separator" matches.
     */
    public static IntermediateFormatHeader getFootnoteSeparatorHeader(IntermediateFormatHeader psheader)
    {
        if ((psheader == null) ||
            (psheader._subheaders == null))
        {
            return null;
        }

        Iterator subitr =
            psheader._subheaders.iterator();
        while (subitr.hasNext())
        {
            IntermediateFormatHeader sub =
                (IntermediateFormatHeader) subitr.next();
            if ((sub.type == 4) &&
                "xsl-footnote-separator".equals(sub.flowName))
            {
                return sub;
            }
        }
        return null;
    }

    /**
     * True only when the qualified name ends in ":static-content", ":marker" or ":title" and the
     * context treats its prefix as FO. An unprefixed name such as "marker" has no colon, so it
     * gives false.
     */
    private boolean getIsElementWeCache(RenderingContext rc, XMLContext context, String localname)
    {
        if (localname == null)
        {
            return false;
        }

        if ((!localname.endsWith(":static-content")) &&
            (!localname.endsWith(":marker")) &&
            (!localname.endsWith(":title"))
        )
        {
            return false;
        }

        String prefix =
            XMLHelper.getPrefix(localname);
        if (rc.prefixIsFO(prefix))
        {
            return true;
        }
        return false;
    }

    /**
     * Records only "xmlns:prefix" declarations, stored under the part after the colon. A default
     * "xmlns" attribute is handled in findCurrentNamespaceURI and addXMLNode instead. A prefix
     * already bound is not rebound.
     */
    private void discoverNewNamespaces(GenericMap attrs)
    {
        if (GenericMap.empty(attrs))
        {
            return;
        }
        int xmlns_length =
            StringHelper.length("xmlns");
        Iterator entryitr =
            attrs.keySet().iterator();
        while (entryitr.hasNext())
        {
            DictionaryEntry entry =
                new DictionaryEntry();
            entry.Key = entryitr.next();
            entry.Value = attrs.get(entry.Key);
            String name =
                (String) entry.Key;
            if (name.startsWith("xmlns:") &&
                (name.length() > xmlns_length))
            {
                String prefix =
                    XMLHelper.removePrefix(name);
                if (!_nsPrefixToURI.containsKey(prefix))
                {
                    String uri =
                        (String) entry.Value;
                    _nsPrefixToURI.setStringString(prefix, uri);
                }
            }
        }
    }

    /**
     * Returns null for an unbound prefix instead of relying on the map's behavior for a missing
     * key.
     */
    public String getURIForNamespacePrefix(String prefix)
    {
        if (GenericMap.empty(_nsPrefixToURI) ||
            !_nsPrefixToURI.containsKey(prefix))
        {
            return null;
        }
        return _nsPrefixToURI.getString(prefix);
    }

    /**
     * An unprefixed element takes its own xmlns attribute if present, or else the inherited
     * default from the stack top. A prefixed element takes the global binding, or null if the
     * prefix is unbound. The prefix "xmlns" always gives null. discoverNewNamespaces runs first,
     * so a prefix declared on the same element resolves.
     */
    private String findCurrentNamespaceURI(String prefix, GenericMap attrs)
    {
        String uri = null;
        if ((prefix == null) || (prefix.length() == 0))
        {
            if ((attrs != null) && attrs.containsKey("xmlns"))
            {
                uri = attrs.getString("xmlns");
            }
            else
            {
                uri = _namespace_default_stack.peek();
            }
        }
        else
            if (!"xmlns".equals(prefix))
            {
                if (_nsPrefixToURI.containsKey(prefix))
                {
                    uri = _nsPrefixToURI.getString(prefix);
                }
            }
        return uri;
    }

    // collects page-sequence headers (type 2) from nested page-sequence-wrappers (type 1)
    private void recursivelyGetSubHeaders(GenericList destination, IntermediateFormatHeader header)
    {
        // Only a non-empty wrapper (type 1) is searched. Nesting is followed to any depth, and
        // document order is kept.
        if ((header == null) ||
            (header.type != 1) ||
            header.empty())
        {
            return;
        }
        Iterator subitr =
            header._subheaders.iterator();
        while (subitr.hasNext())
        {
            IntermediateFormatHeader sub =
                (IntermediateFormatHeader) subitr.next();
            if (sub.type == 2)
            {
                destination.push_back(sub);
            }
            else
                if (sub.type == 1)
                {
                    recursivelyGetSubHeaders(destination, sub);
                }
        }
    }

    /**
     * Returns the initialPageNumber of the first page sequence after target in flattened document
     * order. For example, with [A, B, C] and target B, it returns C's value. It gives "auto" when
     * target is last or absent, and also when no page sequence follows it.
     */
    public String getNextPageSequenceInitialPageNumber(IntermediateFormatHeader target)
    {
        if (_headers == null)
        {
            return "auto";
        }

        // The flattened list is built once and then reused. If it comes out empty, it is rebuilt
        // on every call.
        if ((_psheadersFlattened == null) ||
            _psheadersFlattened.empty())
        {
            _psheadersFlattened = new GenericList();
            Iterator headeritr =
                _headers.iterator();
            while (headeritr.hasNext())
            {
                IntermediateFormatHeader header =
                    (IntermediateFormatHeader) headeritr.next();
                if (header.type == 2)
                {
                    _psheadersFlattened.push_back(header);
                }
                else
                    if (header.type == 1)
                    {
                        if (!header.empty())
                        {
                            recursivelyGetSubHeaders(_psheadersFlattened, header);
                        }
                    }
            }
        }

        boolean foundTarget = false;
        Iterator headeritr =
            _psheadersFlattened.iterator();
        while (headeritr.hasNext())
        {
            IntermediateFormatHeader header =
                (IntermediateFormatHeader) headeritr.next();
            // Matched by reference, so target must be a header object from this instance's tree,
            // not an equal copy.
            if (object.ReferenceEquals(header, target))
            {
                foundTarget = true;
            }
            else
            {
                if (foundTarget &&
                    (header.type == 2))
                {
                    return header.initialPageNumber;
                }
            }
        }
        return "auto";
    }

    /**
     * Creates a header for a structural FO or Ibex element. It enforces single occurrence of
     * unique names, records the page-sequence counter, and lets the element's processor attach the
     * header to the tree. The header is always pushed on the stack, so the pop in
     * updateHeadersPop, which depends on the same name lookup, stays matched.
     */
    private void updateHeadersPush(String uri, String name, GenericMap attributes, int lineNumber)
    {
        if (!(getIsFONamespace(uri) || getIsIbexNamespace(uri)))
        {
            return;
        }

        // The check uses the local name, so the FO and Ibex namespaces share one uniqueness
        // record. For example, an FO element and an Ibex element with the same unique name cannot
        // both appear.
        if (_uniqueElementNames.containsKey(name))
        {
            if (_uniqueElementsFound.containsKey(name))
            {
                throw new IbexException("The element \"" + name + "\" appears more than once");
            }
            _uniqueElementsFound.setString(name, name);
        }

        HeaderProcessor applicableHeaderProcessor =
            (HeaderProcessor) _headerElementProcessorsByName.getObject(name);
        if (applicableHeaderProcessor == null)
        {
            return;
        }

        IntermediateFormatHeader header =
            new IntermediateFormatHeader();
        // The type is assigned first, because the counter and flow checks below depend on it.
        assignHeaderType(header, name, attributes);
        if (header.type == 2)
        {
            _last_page_sequence_header_id = header.counter;
        }

        if ((header.type == 3) ||
            (header.type == 4))
        {
            _allFlowAndStaticContentHeaders.push_back(header);
        }
        // Captured before writeElementToTempFile writes the record, so the offset is where this
        // element's record begins.
        header.byte_offset = _intemediate_format_writer.getCurrentPosition();
        header.lineNumber = lineNumber;
        if (applicableHeaderProcessor != null)
        {
            applicableHeaderProcessor.updateHeaderStack(header, _headerStack, _headers);
        }
        else
        {
            _headers.push_back(header);
        }
        _headerStack.push(header);
    }

    /**
     * The live list is returned, not a copy.
     */
    public GenericList getAllFlowAndStaticContentHeaders()
    {
        return _allFlowAndStaticContentHeaders;
    }

    /**
     * Throws when no processor accepts the element, so every name with a registered processor must
     * be accepted by at least one processor.
     */
    private void assignHeaderType(IntermediateFormatHeader header, String name, GenericMap attributes)
    {
        Iterator hpitr =
            _headerProcessors.iterator();
        while (hpitr.hasNext())
        {
            HeaderProcessor hp =
                (HeaderProcessor) hpitr.next();
            if (hp.assignHeaderType(header, name, attributes))
            {
                return;
            }
        }
        throw new IbexException("unable to assign header type for \"" + name + "\"");
    }

    public String getTempFileFullPath()
    {
        return _temp_file_name;
    }

    /**
     * Must run before addXMLNode, since the writer is created here. The context's file manager is
     * used when it supplies a name. If there is no manager, or it supplies null, a
     * DefaultTemporaryFileManager supplies the name.
     */
    public void initialiseTempFile(RenderingContext rc)
    {
        _temp_file_name = null;
        ITemporaryFileManager manager =
            rc.getTemporaryFileManager();
        if (manager != null)
        {
            _temp_file_name = manager.getFileName();
        }
        if (_temp_file_name == null)
        {
            manager = new DefaultTemporaryFileManager();
            _temp_file_name = manager.getFileName();
        }
        _intemediate_format_writer =
            new IntermediateFormatWriter(_temp_file_name);
    }

    /**
     * Failures at any step are swallowed. Because one outer try covers both the iterator loop and
     * the delete, an exception from one iterator's close skips the remaining iterators and the
     * file deletion.
     */
    public void deleteTempFile()
    {
        try
        {
            try
            {
                if (_intemediate_format_writer != null)
                {
                    _intemediate_format_writer.close();
                }
            }
            catch (Exception ignored)
            {
            }

            // The loop walks a copy, so an iterator whose close calls removeClosedIterator does
            // not change the list being walked.
            GenericList openIterators =
                new GenericList(_open_iterators);
            Iterator itritr =
                openIterators.iterator();
            while (itritr.hasNext())
            {
                IFIterator itr =
                    (IFIterator) itritr.next();
                itr.close();
            }
            IOHelper.deleteFile(_temp_file_name);
        }
        catch (Exception ignored)
        {
        }
    }

    public void addOpenIterator(IFIterator itr)
    {
        _open_iterators.push_back(itr);
    }

    public void removeClosedIterator(IFIterator itr)
    {
        _open_iterators.remove(itr);
    }

    /**
     * The live map is returned. Values are page-sequence header counters, which
     * getHeaderForCounter can turn back into headers.
     */
    public GenericMap getIdToPageSequenceHeaderNumberMap()
    {
        return _idToContainingPageSequenceMap;
    }

    /**
     * Builds the same cached flattened page-sequence list as getNextPageSequenceInitialPageNumber,
     * then returns the first header whose counter matches, or null.
     */
    private IntermediateFormatHeader getHeaderForCounter(long counter)
    {
        if (_headers == null)
        {
            return null;
        }
        if ((_psheadersFlattened == null) ||
            _psheadersFlattened.empty())
        {
            _psheadersFlattened = new GenericList();
            Iterator headeritr =
                _headers.iterator();
            while (headeritr.hasNext())
            {
                IntermediateFormatHeader header =
                    (IntermediateFormatHeader) headeritr.next();
                if (header.type == 2)
                {
                    _psheadersFlattened.push_back(header);
                }
                else
                    if (header.type == 1)
                    {
                        if (!header.empty())
                        {
                            recursivelyGetSubHeaders(_psheadersFlattened, header);
                        }
                    }
            }
        }

        Iterator headeritr =
            _psheadersFlattened.iterator();
        while (headeritr.hasNext())
        {
            IntermediateFormatHeader header =
                (IntermediateFormatHeader) headeritr.next();
            if (header.counter == counter)
            {
                return header;
            }
        }
        return null;
    }

    /**
     * Resolves an id to the page-sequence header that was open when the id was written. An unknown
     * id is logged at info level and gives null.
     */
    public IntermediateFormatHeader getPageSequenceHeaderForRefId(String ref_id)
    {
        if (!_idToContainingPageSequenceMap.containsKey(ref_id))
        {
            Logger.getLogger().info("element with id=\"" + ref_id + "\" was not found");
            return null;
        }

        long page_sequence_counter =
            _idToContainingPageSequenceMap.getLong(ref_id);

        IntermediateFormatHeader header =
            getHeaderForCounter(page_sequence_counter);
        return header;
    }

    /**
     * Checks only top-level headers for an exact offset match, so a page sequence nested in a
     * wrapper is not found here.
     */
    public IntermediateFormatHeader getPageSeqHeaderWithOffset(long byte_offset)
    {
        Iterator headeritr =
            _headers.iterator();
        while (headeritr.hasNext())
        {
            IntermediateFormatHeader header =
                (IntermediateFormatHeader) headeritr.next();
            if (header.byte_offset == byte_offset)
            {
                return header;
            }
        }
        return null;
    }

    /**
     * The entry point for each parsed node. Each start must be matched by an end, because each
     * kind pushes or pops exactly one entry on both namespace stacks and on the element name
     * stack.
     */
    public void addXMLNode(RenderingContext rc,
                           int xml_node_type,
                           String prefix,
                           String element_name,
                           GenericMap attributes
        ,
                           int line_number,
                           int line_position
        ,
                           String characters)
    {
        String current_namespace_uri = null;
        // node types: 1 = start element, 2 = end element, 3 = characters
        switch (xml_node_type)
        {
            case 2:
                // The end record is written before the stacks are popped, because
                // writeEndOfElementToTempFile reads the current-namespace top to decide whether to
                // pop a header.
                writeEndOfElementToTempFile(line_number);

                _namespace_default_stack.pop();
                _namespace_current_stack.pop();
                break;

            case 1:
                {
                    String localName = element_name;
                    // New prefixes are bound before the element's own prefix is resolved, so a
                    // prefix declared on this same element applies to it.
                    discoverNewNamespaces(attributes);
                    current_namespace_uri =
                        findCurrentNamespaceURI(prefix, attributes);
                    boolean found_new_default_namespace = false;
                    if (!GenericMap.empty(attributes))
                    {
                        if (attributes.containsKey("xmlns"))
                        {
                            String new_uri =
                                attributes.getString("xmlns");
                            _namespace_default_stack.push(new_uri);
                            found_new_default_namespace = true;
                        }
                    }

                    // Without its own xmlns, the element inherits the enclosing default by pushing
                    // a copy of the top. This keeps exactly one default-stack entry per open
                    // element.
                    if (!found_new_default_namespace &&
                        (_namespace_default_stack.size() > 0))
                    {
                        _namespace_default_stack.push(_namespace_default_stack.peek());
                    }

                    // The namespace is pushed before the record is written, so later characters
                    // and the matching end event see this element as current.
                    _namespace_current_stack.push(current_namespace_uri);
                    writeElementToTempFile(rc, current_namespace_uri, prefix, localName, attributes, line_number, line_position);
                }
                break;

            case 3:
                characters(rc, characters, line_number);
                break;

            default:
                break;
        }
    }

    /**
     * Inverse of the index assignment in writeElementToTempFile. -1 and any index that was never
     * assigned both give null.
     */
    public String getNamespaceURI(int namespace_index)
    {
        if (namespace_index == -1)
        {
            return null;
        }
        if ((namespace_index >= 0) &&
            (namespace_index < _index_to_uri_list.size()))
        {
            return (String) _index_to_uri_list.getAt(namespace_index);
        }

        return null;
    }

    /**
     * Counts every start element written, not only page-sequence content.
     */
    public int getElementsInPageSequencesCount()
    {
        return _elements_in_page_sequences_count;
    }
}
