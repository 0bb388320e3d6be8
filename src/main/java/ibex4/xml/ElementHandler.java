/*
 * Routes parsed XSL-FO and Ibex extension elements to their Tag handlers. The constructor fills
 * two name-to-Tag maps inherited from XMLLoader, one for FO names and one for Ibex names, with one
 * Tag object per name that is reused for every occurrence of that element. startElement picks the
 * map from the element's namespace URI, strips any prefix and calls the Tag's start method, and it
 * fails on names it does not know. endElement finds the Tag again from the context's local name
 * and calls its end method, doing nothing when none matches. The handler also keeps its
 * InternalFODocument and lazily caches that document's assembler.
 */
package ibex4.xml;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.intermediateformat.IntermediateFormat;
import ibex4.logical.InternalFODocument;
import ibex4.renderer.Assembler;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.XMLHelper;
import ibex4.xml.tags.BasicLinkTag;
import ibex4.xml.tags.BidiOverrideTag;
import ibex4.xml.tags.BlockContainerTag;
import ibex4.xml.tags.BlockTag;
import ibex4.xml.tags.ChangeBarBeginTag;
import ibex4.xml.tags.ChangeBarEndTag;
import ibex4.xml.tags.CharacterTag;
import ibex4.xml.tags.ColorProfileTag;
import ibex4.xml.tags.DeclarationsTag;
import ibex4.xml.tags.ExternalGraphicTag;
import ibex4.xml.tags.FloatTag;
import ibex4.xml.tags.FlowTag;
import ibex4.xml.tags.FootnoteBodyTag;
import ibex4.xml.tags.FootnoteTag;
import ibex4.xml.tags.IndexKeyReferenceTag;
import ibex4.xml.tags.IndexPageCitationListSeparatorTag;
import ibex4.xml.tags.IndexPageCitationListTag;
import ibex4.xml.tags.IndexPageCitationRangeSeparatorTag;
import ibex4.xml.tags.IndexPageNumberPrefixTag;
import ibex4.xml.tags.IndexPageNumberSuffixTag;
import ibex4.xml.tags.IndexRangeBeginTag;
import ibex4.xml.tags.IndexRangeEndTag;
import ibex4.xml.tags.InitialPropertySetTag;
import ibex4.xml.tags.InlineContainerTag;
import ibex4.xml.tags.InlineTag;
import ibex4.xml.tags.InstreamForeignObjectTag;
import ibex4.xml.tags.LeaderTag;
import ibex4.xml.tags.ListBlockTag;
import ibex4.xml.tags.ListItemBodyTag;
import ibex4.xml.tags.ListItemLabelTag;
import ibex4.xml.tags.ListItemTag;
import ibex4.xml.tags.MarginaliaBodyTag;
import ibex4.xml.tags.MarginaliaTag;
import ibex4.xml.tags.MarkerTag;
import ibex4.xml.tags.PageNumberCitationLastTag;
import ibex4.xml.tags.PageNumberCitationTag;
import ibex4.xml.tags.PageNumberTag;
import ibex4.xml.tags.RetrieveMarkerTag;
import ibex4.xml.tags.RetrieveTableMarkerTag;
import ibex4.xml.tags.ScalingValueCitationTag;
import ibex4.xml.tags.TableAndCaptionTag;
import ibex4.xml.tags.TableBodyTag;
import ibex4.xml.tags.TableCaptionTag;
import ibex4.xml.tags.TableCellTag;
import ibex4.xml.tags.TableColumnTag;
import ibex4.xml.tags.TableFooterTag;
import ibex4.xml.tags.TableHeaderTag;
import ibex4.xml.tags.TableRowTag;
import ibex4.xml.tags.TableTag;
import ibex4.xml.tags.Tag;
import ibex4.xml.tags.TitleTag;
import ibex4.xml.tags.WrapperTag;
import ibex4.xml.tags.ibex.IbexCustomCounterMaxTag;
import ibex4.xml.tags.ibex.IbexCustomCounterTag;
import ibex4.xml.tags.ibex.IbexDocumentBaseURLTag;
import ibex4.xml.tags.ibex.IbexMaskTag;
import ibex4.xml.tags.ibex.IbexVersionTag;

import java.util.Stack;

public class ElementHandler extends XMLLoader
{
    /**
     * Assembler taken from the document's rendering context on the first getAssembler call; it
     * stays null until then.
     */
    private Assembler _cachedAssembler;
    
    private ibex4.utils.StringBuilder _bufferForCleanControlCodes = new ibex4.utils.StringBuilder();
    private GenericList _listForCleanControlCodes = new GenericList();
        
    /////////////////////////////
    public InternalFODocument getDocument()
    {
        // Returns the document given to the constructor, which is the only place in this class
        // that assigns it.
        return _document;
    }

    
    /////////////////////////////
    private InternalFODocument _document = null;
    private Stack _foStack = new Stack();

    /////////////////////////////
    public ElementHandler(InternalFODocument document) 
    {
        // Each key is a bare local name without a prefix, because getTag strips the prefix before
        // the lookup; for example 'fo:list-item' in the FO namespace is looked up as 'list-item'
        // and reaches the ListItemTag registered below. An FO element that is not registered here
        // is rejected by startElement.
        super();                
        _document = document;
        
        // XSL FO        
        _elements.put("block"                                                       , new BlockTag());                
        _elements.put("basic-link"                                                  , new BasicLinkTag());                
        _elements.put("block-container"                                             , new BlockContainerTag());                
        _elements.put("bidi-override"                                               , new BidiOverrideTag());                
        _elements.put("character"                                                   , new CharacterTag());                
        _elements.put("color-profile"                                               , new ColorProfileTag());                
        _elements.put("change-bar-begin"                                            , new ChangeBarBeginTag());                
        _elements.put("change-bar-end"                                              , new ChangeBarEndTag());                
        _elements.put("external-graphic"                                            , new ExternalGraphicTag());                
        _elements.put("declarations"                                                , new DeclarationsTag());                
        _elements.put("flow"                                                        , new FlowTag());                
        _elements.put("footnote"                                                    , new FootnoteTag());                
        _elements.put("footnote-body"                                               , new FootnoteBodyTag());                
        _elements.put("marginalia"                                                  , new MarginaliaTag());                
        _elements.put("marginalia-body"                                             , new MarginaliaBodyTag());                
        _elements.put("float"                                                       , new FloatTag());                
        _elements.put("inline"                                                      , new InlineTag());                
        _elements.put("inline-container"                                            , new InlineContainerTag());                
        _elements.put("initial-property-set"                                        , new InitialPropertySetTag());                
        _elements.put("leader"                                                      , new LeaderTag());                
        _elements.put("list-block"                                                  , new ListBlockTag());                
        _elements.put("list-item"                                                   , new ListItemTag());                
        _elements.put("list-item-body"                                              , new ListItemBodyTag());  
        _elements.put("list-item-label"                                             , new ListItemLabelTag());  
        _elements.put("marker"                                                      , new MarkerTag());  
        _elements.put("title"                                                       , new TitleTag());  
        _elements.put("table-and-caption"                                           , new TableAndCaptionTag());
        _elements.put("table-caption"                                               , new TableCaptionTag());
        _elements.put("instream-foreign-object"                                     , new InstreamForeignObjectTag());
        _elements.put("page-number"                                                 , new PageNumberTag());        
        _elements.put("page-number-citation"                                        , new PageNumberCitationTag());
        _elements.put("page-number-citation-last"                                   , new PageNumberCitationLastTag());
        _elements.put("retrieve-marker"                                             , new RetrieveMarkerTag()); 
        _elements.put("retrieve-table-marker"                                       , new RetrieveTableMarkerTag());
        _elements.put("scaling-value-citation"                                      , new ScalingValueCitationTag());
        _elements.put("table"                                                       , new TableTag());                
        _elements.put("table-body"                                                  , new TableBodyTag());                
        _elements.put("table-header"                                                , new TableHeaderTag());                
        _elements.put("table-footer"                                                , new TableFooterTag());   
        _elements.put("table-column"                                                , new TableColumnTag());    
        _elements.put("table-cell"                                                  , new TableCellTag());     
        _elements.put("table-row"                                                   , new TableRowTag());     
        _elements.put("wrapper"                                                     , new WrapperTag());     
        _elements.put("index-range-begin"                                           , new IndexRangeBeginTag());     
        _elements.put("index-range-end"                                             , new IndexRangeEndTag());     
        _elements.put("index-page-citation-list"                                    , new IndexPageCitationListTag());     
        
        // The index elements go into the same FO map as the others, so startElement finds them
        // only when IntermediateFormat reports the element's namespace as the FO one.
        _elements.put("index-key-reference"                                         , new IndexKeyReferenceTag());     
        _elements.put("index-page-number-prefix"                                    , new IndexPageNumberPrefixTag());     
        _elements.put("index-page-number-suffix"                                    , new IndexPageNumberSuffixTag());     
        _elements.put("index-page-citation-list-separator"                          , new IndexPageCitationListSeparatorTag());     
        _elements.put("index-page-citation-range-separator"                         , new IndexPageCitationRangeSeparatorTag());  
                                        
        // IBEX FO                
        _ibex_elements.put("version"                                                , new IbexVersionTag());                
        // Ibex names are kept in their own map, so a name such as 'version' is found by
        // startElement only when the element's namespace is the Ibex one. Registering an extension
        // element here is what lets both startElement and endElement handle it.
        _ibex_elements.put("mask"                                                   , new IbexMaskTag()); 
        _ibex_elements.put("document-base-url"                                      , new IbexDocumentBaseURLTag());
        _ibex_elements.put("custom-counter"                                         , new IbexCustomCounterTag());
        _ibex_elements.put("custom-counter-max"                                     , new IbexCustomCounterMaxTag());
    }
    
    /**
     * Chooses the map by namespace: the FO map when IntermediateFormat reports the URI as the FO
     * namespace, otherwise the Ibex map when it reports the Ibex namespace, otherwise null. The FO
     * test runs first, so a URI that passed both tests would use the FO map. The prefix is removed
     * before the lookup, so 'fo:table' becomes 'table'; a known namespace with an unregistered
     * name also yields null.
     */
    private Tag getTag(RenderingContext rc, String namespace_uri, XMLContext context, String localname, GenericMap attrs)
    {
        IntermediateFormat iform = rc.getIntermediateFormat();
        if(iform.getIsFONamespace(namespace_uri))
        {                
            String noprefix = XMLHelper.removePrefix(localname);
            Tag tag = (Tag)_elements.get(noprefix);
            return tag;
        }
        if(iform.getIsIbexNamespace(namespace_uri))
        {                
            String noprefix = XMLHelper.removePrefix(localname);
            Tag tag = (Tag)_ibex_elements.get(noprefix);
            return tag;
        }        
        return null;        
    }    
    
    /**
     * Resolves the Tag from the context's local name and the namespace URI, then passes the
     * rendering context, the XML context and the attribute map to its start method. A null Tag,
     * whether from an unknown namespace or an unregistered name, stops processing with a
     * RuntimeException that starts with the context's XML location and, for an element 'foo', ends
     * with "element 'foo' is not a supported XSL-FO element". Unknown Ibex elements get the same
     * wording.
     */
    public void startElement(RenderingContext rc, String namespace_uri, XMLContext context, GenericMap attrs) 
    {
        Tag tag = getTag(rc, namespace_uri, context, context.getLocalName(), attrs);            
        if(tag != null)
        {
            tag.start(rc, context, attrs);
        }
        else
        {
            throw new RuntimeException(context.getXMLLocation() + " element '"+context.getLocalName()+"' is not a supported XSL-FO element");
        }           
    }
    
    /**
     * Looks the name up in the FO map first, keyed directly by context.getLocalName() and without
     * a namespace check. Only when that lookup fails does it read the namespace URI from
     * context.current_itr and, if IntermediateFormat reports it as the Ibex namespace, try the
     * Ibex map. Unlike startElement, a name found in neither map raises no error, so an end event
     * without a handler passes silently.
     */
    public void endElement(RenderingContext rc, XMLContext context, String unused_moved_to_context_localname) 
    {                  
        Tag tag = (Tag)_elements.get(context.getLocalName());
        if(tag == null)
        {
            String namespace_uri = context.current_itr.getNamespaceURI();
            IntermediateFormat iform = rc.getIntermediateFormat();
            if(iform.getIsIbexNamespace(namespace_uri))
            {
                tag = (Tag)_ibex_elements.getObject(context.getLocalName());                            
            }
        }
        if(tag != null)
        {
            tag.end(rc, context);
        }           
    }    
                    
    /**
     * Fetches the assembler from the document's rendering context once and returns the cached
     * object after that, so a later change to the context's assembler is not seen here. A null
     * document would fail with a NullPointerException on the first call.
     */
    public Assembler getAssembler()
    {
        if(_cachedAssembler == null)
            _cachedAssembler = getDocument().getRC().getAssembler();
        return _cachedAssembler;        
    }

}
