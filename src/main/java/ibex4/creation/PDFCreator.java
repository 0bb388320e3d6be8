/*
 * Turns the parsed intermediate format held by a RenderingContext into laid-out pages. Reader
 * passes run first for the root, master set and document-level settings, then a default flow map
 * is added, and every page-sequence is output in document order, recursing through
 * page-sequence-wrappers. For each page-sequence the code works out flow routings (which flows or
 * static contents feed which regions), picks the page master and then builds pages in a loop until
 * no normal flow content, pending footnotes or pending before floats remain. On each page normal
 * flows are laid out first, then static content, then the page is saved. The instance fields are
 * shared across every page-sequence of one run: a page counter, a running total of elements read
 * for progress reports, and a count of consecutive pages whose master lacks a region for pending
 * content.
 */
package ibex4.creation;

import ibex4.IProgressCallback;
import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.collections.SelectorBodyRegions;
import ibex4.collections.SelectorFlowAndStaticContentHeaders;
import ibex4.constants.FlowMapRegionNames;
import ibex4.constants.Ids;
import ibex4.destinations.pdf.Catalog;
import ibex4.exceptions.IbexException;
import ibex4.formatters.FormattingResult;
import ibex4.formattingobjects.AbstractFlowOrStaticContent;
import ibex4.formattingobjects.AbstractPageMaster;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.FOLayoutMasterSet;
import ibex4.formattingobjects.FOMarker;
import ibex4.formattingobjects.FOPageSequence;
import ibex4.formattingobjects.FOSimplePageMaster;
import ibex4.formattingobjects.FOTable;
import ibex4.formattingobjects.StringToPageMasterMap;
import ibex4.formattingobjects.flowmaps.FOFlowAssignment;
import ibex4.formattingobjects.flowmaps.FOFlowMap;
import ibex4.formattingobjects.flowmaps.FOFlowNameSpecifier;
import ibex4.formattingobjects.flowmaps.FOFlowSourceList;
import ibex4.formattingobjects.flowmaps.FOFlowTargetList;
import ibex4.formattingobjects.flowmaps.FORegionNameSpecifier;
import ibex4.interfaces.IVisitor;
import ibex4.intermediateformat.IntermediateFormat;
import ibex4.intermediateformat.IntermediateFormatHeader;
import ibex4.intermediateformat.PageSequenceContentIterator;
import ibex4.intermediateformat.PageSequenceOrPageSequenceWrapperIterator;
import ibex4.layout.PageLayoutManager;
import ibex4.logging.Logger;
import ibex4.logical.LogicalPage;
import ibex4.logical.ObjectWithAttributes;
import ibex4.reading.XMLEventReader;
import ibex4.reading.bookmarks.BookmarkTreeReader;
import ibex4.reading.declarations.DeclarationsAndColourProfileReader;
import ibex4.reading.javascript.JavascriptReader;
import ibex4.reading.masterset.MasterSetReader;
import ibex4.reading.pdfa.PDFAReader;
import ibex4.reading.pdfx.PDFXReader;
import ibex4.reading.properties.PropertiesReader;
import ibex4.reading.ps.MultiFlowReader;
import ibex4.reading.root.RootReader;
import ibex4.reading.security.SecurityReader;
import ibex4.reading.viewerpreferences.ViewerPreferencesReader;
import ibex4.regions.FORegion;
import ibex4.regions.FORegionBody;
import ibex4.regions.FootnoteReferenceArea;
import ibex4.regions.MainReferenceArea;
import ibex4.regions.SpanReferenceArea;
import ibex4.renderer.Assembler;
import ibex4.renderer.RenderingContext;
import ibex4.utils.DictionaryEntry;
import ibex4.utils.helpers.ArrayHelper;
import ibex4.visitors.FindPositionedBeforeFloatAnchors;
import ibex4.visitors.FindVariableAndSplitTables;
import ibex4.visitors.MarkerCommitVistor;
import ibex4.visitors.NodeCountingVisitorWithLetters;
import ibex4.visitors.OverflowReportingVisitor;
import ibex4.xml.XMLContext;

import java.util.Iterator;

/**
 * Keeps counters that outlive a single page-sequence, so one instance is meant to drive one
 * document through createDocument.
 */
public class PDFCreator
{	
	/**
	 * Running total of element starts read by every flow reader in layoutOneRegion; it is the
	 * numerator of the progress percentage reported to the progress callback.
	 */
	private int _elements_read_total;
	/**
	 * Consecutive misses in anyContentRemainsInAnyFlow where a flow has pending blocks but the
	 * current simple page master has none of its regions; reset to zero at the start of each
	 * page-sequence and whenever a matching region is found.
	 */
	private int _pages_without_region;

	/**
	 * Incremented once per page saved in the main page loop; blank pages made by createBlankPage
	 * are not counted. It is not reset by this class, so with several page-sequences it keeps
	 * growing and is what the MaxPages limit is checked against.
	 */
	public int pages_generated = 0;
	/**
	 * Name of the flow map built by createDefaultFlowMapIfRequired, and the name looked up for any
	 * page-sequence header that has no flow-map-reference.
	 */
	public static final String DEFAULT_FLOW_MAP_NAME = "implied";
	
	/**
	 * Runs the whole pipeline in a fixed order: structure readers, default flow map, declaration
	 * and output-format readers, security and property readers, colour profile setup, every
	 * page-sequence, and finally the bookmark tree.
	 */
	public void createDocument(RenderingContext rc)
	{
		// The root and master set are read first; createDefaultFlowMapIfRequired below takes the
		// layout master set from the context and adds a flow map to it.
		XMLEventReader [ ] readers1 = { new RootReader(), new MasterSetReader()};

		for (int i=0; i<readers1.length; i++)
		{
			XMLEventReader reader = readers1 [i];
			
			reader.create(rc);
		}
		
		createDefaultFlowMapIfRequired(rc);			
		
		XMLEventReader [ ] readers2 = { new DeclarationsAndColourProfileReader(), new PDFXReader(), new PDFAReader(), new JavascriptReader()};
		
		for (int i=0; i<readers2.length; i++)
		{
			XMLEventReader reader = readers2 [i];
			
			reader.create(rc);
		}
		XMLEventReader [ ] readers_properties = { new SecurityReader(), new PropertiesReader(), new ViewerPreferencesReader() };
		
		for (int i=0; i<readers_properties.length; i++)
		{
			XMLEventReader reader = readers_properties [i];
			
			reader.create(rc);
		}
		// PDF/X output turns the default colour profile off; in every other case the catalog, when
		// there is one, sets up its default ICC colour space and the default profile flag is
		// turned on.
		if (rc.getCreatingPDFXFile())
		{
			rc.setUsingDefaultColorProfile(false);
		}
		else
		{
			if (rc.getCreatingPDFAFile())
			{
				Catalog catalog = rc.getCatalog();
				if (catalog != null)
					catalog.setupDefaultICCColorSpace(rc);

				rc.setUsingDefaultColorProfile(true);
			}
			else
			{
				Catalog catalog = rc.getCatalog();
				if (catalog != null)
					catalog.setupDefaultICCColorSpace(rc);

				rc.setUsingDefaultColorProfile(true);
			}			
		}

		{
			// Walks the top level of the intermediate format; a null iterator means no
			// page-sequence is output at all, but the bookmark reader below still runs.
			PageSequenceOrPageSequenceWrapperIterator 
			
			top_level_iterator = rc.getIntermediateFormat().
			
			getPageSequenceIterator();
			
			
			
			while (top_level_iterator != null && top_level_iterator.read())
			{
				IntermediateFormatHeader
				
				header = top_level_iterator.getHeader();
				
				outputPageSequenceOrPageSequenceWrapper(rc, header);
				
				
			}
		}

		// The bookmark tree is read only after every page-sequence has been laid out and saved.
		XMLEventReader [ ] readers3 = {new BookmarkTreeReader() };

		for (int i=0; i<readers3.length; i++)
		{
			XMLEventReader reader = readers3 [i];
			
			reader.create(rc);
		}
		
		
	}
	
	/**
	 * Dispatches one intermediate-format header: type 2 is output as a page-sequence, type 1 is a
	 * wrapper whose children go through this same method, so wrappers may nest to any depth. Any
	 * other type, and a null header, produce nothing.
	 */
	private void outputPageSequenceOrPageSequenceWrapper(RenderingContext rc,
			IntermediateFormatHeader header)
	{
		if (header == null)
			return;
		
		
		if (header.type == 2) // page-sequence
		{
			outputOnePageSequence(rc,header);
		}
		else
		{
			if (header.type == 1) // page-sequence-wrapper
			{
				PageSequenceOrPageSequenceWrapperIterator
				
				itr = header.getPageSequenceIterator();
				
				while (itr != null
						&&
						itr.read())
				{
					IntermediateFormatHeader
					
					childheader = itr.getHeader();
					
					outputPageSequenceOrPageSequenceWrapper(rc, childheader);
				}
			}
		}
		
	}
	
	
	/**
	 * Builds a flow map named DEFAULT_FLOW_MAP_NAME and adds it to the layout master set on every
	 * call, not only when one is missing. Each standard region name is assigned a flow of the same
	 * name, and then every flow or static-content name found anywhere in the intermediate format
	 * that is not yet covered gets a matching same-name assignment. used_flow_names keeps each
	 * name to one assignment; for example a flow named "side" that appears in three page-sequences
	 * yields one side-to-side assignment.
	 */
	private void createDefaultFlowMapIfRequired(RenderingContext rc)
	{
		FOLayoutMasterSet
		
		master_set = rc.getLayoutMasterSet ();
		
		master_set.getFlowMaps ();
		
		FOFlowMap
		
		flow_map = new FOFlowMap(rc);
		
		flow_map.setAttribute(Ids.FLOW_MAP_NAME,
				
				PDFCreator.DEFAULT_FLOW_MAP_NAME);
		
		GenericMap
		
		used_flow_names = new GenericMap();
		
		// The standard region names come first, so a flow that shares a standard name is covered
		// here and skipped in the loop below.
		for (int
				i=0;
		
				i<FlowMapRegionNames.names.length;
			
				i++)
		{
			FOFlowAssignment
				
				assignment = createOneFlowmapAssignment(rc, 
						FlowMapRegionNames.names[i],
						
						FlowMapRegionNames.names[i]);
			
			flow_map.push_back(assignment);
			
			used_flow_names.setStringString (FlowMapRegionNames.names[i],
					
					FlowMapRegionNames.names[i]
					);
			
		}
			

		IntermediateFormat
		
		iform = rc.getIntermediateFormat();
		
		GenericList
		
		allFlowsAndStatics = iform.getAllFlowAndStaticContentHeaders();
			
			Iterator
			
			flow_or_scitr = allFlowsAndStatics.iterator();
			
			// Headers are checked by flowName; a name repeated across page-sequences is added the
			// first time only.
			while (flow_or_scitr.hasNext())
			{
				IntermediateFormatHeader
				
				flow_or_sc = (IntermediateFormatHeader) flow_or_scitr.next();
				
				if (false 
						== used_flow_names.containsKey (flow_or_sc.flowName)

						)
				{
					FOFlowAssignment
					
					assignment =
					
					createOneFlowmapAssignment (rc, flow_or_sc.flowName, flow_or_sc.flowName);
					
					flow_map.push_back(assignment);
					
					used_flow_names.setStringString(flow_or_sc.flowName, flow_or_sc.flowName);
				}
				
			}

		
		master_set.addFlowMap(flow_map);
	}
	
	/**
	 * Returns an assignment with exactly one flow-name-specifier in its source list and one
	 * region-name-specifier in its target list; callers here pass the same string for both, so the
	 * flow goes to the region with its own name.
	 */
	private FOFlowAssignment createOneFlowmapAssignment(RenderingContext rc,
			
			String flow_name,
			
			String region_name)
	{
		FOFlowAssignment
		
		assignment = new FOFlowAssignment(rc);
		
		FOFlowSourceList
		
		source_list = new FOFlowSourceList(rc);
		
		FOFlowTargetList
		
		target_list = new FOFlowTargetList(rc);
		
		assignment.setSource(source_list);
		
		assignment.setTarget(target_list);
		
		FOFlowNameSpecifier
		
		flow_name_specifier = new FOFlowNameSpecifier(rc);
		
		flow_name_specifier.setAttribute(Ids.FLOW_NAME_REFERENCE,
				
				flow_name);
		
		source_list.push_back(flow_name_specifier);
		
		FORegionNameSpecifier 
		
		region_name_specifier = new FORegionNameSpecifier(rc);
		
		region_name_specifier.setAttribute(Ids.REGION_NAME_REFERENCE,
				
				region_name);
		
		target_list.push_back(region_name_specifier);


		return assignment;
	}

	/**
	 * True only when the page-sequence header carries a flow-map-reference; this decides whether
	 * calculateFlowRoutings adds same-name assignments for non-standard flow names.
	 */
	private boolean getFlowMapReferenceWasUsed(IntermediateFormatHeader psheader)
	{
		if (psheader.flowMapReference == null)
		{
		
			return false;
		}
		else
		{
			return true;
		}
	}
	
	/**
	 * Resolves the flow map for a page-sequence, falling back to DEFAULT_FLOW_MAP_NAME when the
	 * header has no reference. Throws when the master set has no flow maps at all; returns null
	 * when maps exist but none has that name, which calculateFlowRoutings reports as an
	 * IbexException with the page-sequence line number.
	 */
	private FOFlowMap getFlowMapForPageSequenceHeader(RenderingContext rc,
			
			IntermediateFormatHeader psheader)
	{

		String flowMapName = psheader.flowMapReference;
		
		if (flowMapName == null)
		{
			flowMapName = DEFAULT_FLOW_MAP_NAME;
		}
		
		GenericMap fmaps = rc.getLayoutMasterSet().getFlowMaps();
		
		if (fmaps == null)
		{
			throw new RuntimeException("Cannot find flow map for flow-map-reference=\""
					
					+ flowMapName 
					
					+ "\" (no flow maps)");
		}
		
		FOFlowMap
			
			flowmap = null; 
		
		flowmap = (FOFlowMap) fmaps.get(flowMapName);
		
		return flowmap;
	}
	
	/**
	 * Builds the list of FlowRouting objects for one page-sequence. Each flow map assignment that
	 * names at least one flow or static content present in this page-sequence becomes one routing,
	 * holding the region names of its target list and the headers of the matching flows. A flow
	 * named by two specifiers, in one assignment or in two, throws. After the routings are built
	 * each one is checked and given its type from the page-sequence's flow and static-content
	 * names. The content iterator is closed in the finally block on every path that reaches the
	 * try.
	 */
	private GenericList calculateFlowRoutings(RenderingContext rc,
			IntermediateFormatHeader psheader)
	{		
		GenericList
		
		flowRoutings = new GenericList(); 
		
		PageSequenceContentIterator
		
		psitr = rc.getIntermediateFormat().getPageSequenceContentIterator(psheader);
		
		// No content iterator means an empty list is returned before the try, so there is nothing
		// to close.
		if (psitr == null) // no page-sequence or page-sequence-wrapper elements found
		{
			Logger.getLogger().info("no page-sequence or page-sequence-wrapper elements found");
			
			return flowRoutings;
		}
		
		try
		{
		psitr.read();
		
		boolean
		
		flowMapReferenceWasUsed = getFlowMapReferenceWasUsed (psheader);
		
		// find flow map
		
		FOFlowMap
		
		flowmap = getFlowMapForPageSequenceHeader(rc, psheader); 

		// find flows and static content parts
		{
			
			if (flowmap == null)
			{
				throw new IbexException ( "Cannot find flow map for page sequence at line "

						+ 
						
						psheader.lineNumber
						
						);
				
			}
		
		}
			
			
			// Flow names and static-content names are kept in separate lists; they decide below
			// which references count and, at the end, whether each routing is normal or static.
			GenericList
			
			flowHeaders = IntermediateFormat.getFlowHeaders(psheader);
			
			GenericList
			
			flowNames = new GenericList ();
			
			// build flow names list
			
			Iterator
			
			headeritr = flowHeaders.iterator();
			
			while (headeritr.hasNext())
			{
				IntermediateFormatHeader
				
				header = (IntermediateFormatHeader) headeritr.next();
				
				flowNames.push_back (header.flowName);
				
			}
			
			GenericList
			
			staticContentHeaders = IntermediateFormat.getStaticContentHeaders(psheader);
			
			GenericList 
			
			staticContentNames = new GenericList ();
			
			// build static content names list
			
			Iterator
			
			headeritr1 = staticContentHeaders.iterator();
			
			while (headeritr1.hasNext())
			{
				IntermediateFormatHeader
				
				header = (IntermediateFormatHeader) headeritr1.next();
				
				staticContentNames.push_back (header.flowName);
				
			}		
			
			
			
			// find assignments			
		
			
			GenericList
			
			assignmentsFromFlowmap = flowmap.getAssignments ();
			
			GenericList 
			
			assignments = new GenericList (assignmentsFromFlowmap);
			
			// Only when the page-sequence names no flow map are same-name assignments added here,
			// for each flow or static content whose name is not one of the standard region names.
			if (!flowMapReferenceWasUsed)
			{
			
				{
				
					/*
					 * This is making assignments for flows whose names are not standard region names,
					 * mapping each such flow to a region of the same name
					 */
					
					if (flowNames != null)
					{
						
						{
					
						GenericList
							
							flowAndStaticNames = new GenericList(flowNames);
							
							flowAndStaticNames.add_range(staticContentNames);
							
							Iterator
							
							fnameitr = flowAndStaticNames.iterator();
							
							while (fnameitr.hasNext())
							{
								String
								
								fname = (String) fnameitr.next();

								
								if (false == ArrayHelper.contains(FlowMapRegionNames.names, fname)
										)
								{
									// need to make an assignment for this flow
									
									FOFlowAssignment
									
									newass = new FOFlowAssignment(rc);
									
									FOFlowSourceList
									
									sources = new FOFlowSourceList(rc);
									
									FOFlowTargetList
									
									targets = new FOFlowTargetList(rc);
									
									FOFlowNameSpecifier
									
									sourceSpecifier = new FOFlowNameSpecifier(rc, fname);
									
									FORegionNameSpecifier
									
									regionSpecifier = new FORegionNameSpecifier(rc, fname);
									
									sources.push_back (sourceSpecifier);

									targets.push_back (regionSpecifier);

									newass.setTarget(targets)
									
									.setSource(sources);
									
									assignments.push_back(newass);
								}
							}

						
						}
						
					
					}
				}
			
			}
			
			
			
			
			// With no assignments at all the page-sequence yields no routings, and
			// outputOnePageSequence then outputs no pages for it.
			if (assignments == null
					
					||
					
					assignments.size() == 0
					
					)
			{
				Logger.getLogger().info("no assignments in flow map, so no content for this page sequence");
				
				return flowRoutings;
			}
			
			Iterator
			
			assitr = assignments.iterator();
			
			while (assitr.hasNext())
			{
				FOFlowAssignment
				
				ass = (FOFlowAssignment) assitr.next();
				
				FlowRouting
				
				currentFlowRouting = null;
				
				FOFlowSourceList
				
				sources = ass.getSourceList();
				
				FOFlowTargetList
				
				targets = ass.getTargetList();
				
				// An assignment missing either its source or its target list is skipped and
				// creates no routing.
				if (sources != null
						
						&&
						
						targets != null
						)
				{
					GenericList
					
					flowNameSpecifiers = sources.getFlowNameSpecifiers ();
				
					if (
							flowNameSpecifiers != null
							&&
							
							flowNameSpecifiers.empty() == false)
					{
						Iterator
						
						fnsitr = flowNameSpecifiers.iterator ();
						
						while (fnsitr.hasNext())
						{
							FOFlowNameSpecifier
							
							fns = (FOFlowNameSpecifier) fnsitr.next();

							// A specifier without a flow-name-reference is logged and skipped; the
							// rest of the same assignment is still processed.
							if (fns.getHasProperty (Ids.FLOW_NAME_REFERENCE)
									==
									false
									)
							{
								Logger.getLogger().info("found a fo:flow-name-specifier with no flow-name-reference");

								continue;
							}
							else
							{
								String
								
								reference = fns.get(Ids.FLOW_NAME_REFERENCE)
								
								.getString(fns);
							
								// References to names that are neither flows nor static contents
								// of this page-sequence are skipped without a message, so a flow
								// map may name flows that this page-sequence lacks.
								if (
										!flowNames.contains(reference)
										
										&&
										
										staticContentNames.contains (reference) == false
									)
								{
									continue;
								}
								else
								{

									// error check, a flow/static content should not be mapped twice
									
									Iterator
									
									fritr = flowRoutings.iterator ();
									
									// The duplicate search covers every routing built so far,
									// including the current one, which is already in flowRoutings;
									// so the second specifier for "side" throws whether it sits in
									// the same assignment or in a later one.
									while (fritr.hasNext())
									{
										FlowRouting
										
										fr = (FlowRouting) fritr.next();
										
										Iterator
										
										headeritr2 = fr.flowHeaders.iterator();
										
										while (headeritr2.hasNext())
										{
											IntermediateFormatHeader
											
											header = (IntermediateFormatHeader) headeritr2.next();

											if (header.flowName != null

													&&

													header.flowName.equals(reference))
											{
												throw new RuntimeException (
														
														flowmap.getXMLLocation()
														
														+ "flow map contains two flow-name-specifiers for the flow \""
														
														+ reference 
														
														+ "\""
												);
											};
											
										}
										
										
									}
									
									// The routing is created at the first reference that matches,
									// so an assignment whose references all miss creates none, and
									// its region names are read only once per assignment.
									if (currentFlowRouting == null)
									{
										// add a new flow routing for this flow assignment

										currentFlowRouting = new FlowRouting();
										
										flowRoutings.push_back(currentFlowRouting);
					
										GenericList
										
										regionNameSpecifiers = targets.getRegionNameSpecifiers ();
										
										if (regionNameSpecifiers != null)
										{
											Iterator
											
											rnsitr = regionNameSpecifiers.iterator ();
											
											while (rnsitr.hasNext())
											{
												FORegionNameSpecifier
												
												rns = (FORegionNameSpecifier) rnsitr.next();
												
												// Region-name-specifiers without a
												// region-name-reference are logged and left out; a
												// routing may end up with no region names, which
												// getNoRegionsInFlowRoutingAreInPageMaster treats as
												// having no regions in the page master.
												if (rns.getHasProperty (Ids.REGION_NAME_REFERENCE)
														==
														false
														)
												{
													Logger.getLogger().info (flowmap.getXMLLocation()
															
															+ "found a fo:region-name-specifier with no region-name-reference");
													
													continue;
												}
											
												String
												
												regionName = rns.get(Ids.REGION_NAME_REFERENCE)
												
												.getString(fns);
												
												currentFlowRouting.addRegionName(regionName);
											}
										}
										
										
									}
									
									// find the child header of the page sequence that has the current flow name
									
									IntermediateFormatHeader 
									
									flowHeader = IntermediateFormat.getChildFlowHeader (psheader, reference);
									
									// The header attached is the child of this page-sequence with
									// the referenced name, so each routing reads only this
									// page-sequence's content.
									currentFlowRouting.flowHeaders.push_back(flowHeader);
									
								}
							}
						
							
						}
					}
				}

			}
			
			
			// Routings are checked and typed only when at least one exists; an empty list is
			// returned as is.
			if (flowRoutings.empty())
			{
				Logger.getLogger().info("no flows mapped to regions for this page sequence");

				return flowRoutings;
			}

		
		// Check flows and static content are correctly sorted
		
		checkFlowsNotStaticAndNormal (flowRoutings, flowNames, staticContentNames);
			
		// Types are set after the check, and outputOnePageSequence splits routings on type 0 for
		// normal flow content and anything else for static content.
		setFlowRoutingTypes(flowRoutings, flowNames, staticContentNames);
		
		}
		finally
		{
			psitr.close();
		}
		
		return flowRoutings;
	}


	/**
	 * Asks each routing to set its own type from which of the two name lists its flow headers
	 * belong to.
	 */
	private void setFlowRoutingTypes(GenericList flowRoutings,
			GenericList flowNames, GenericList staticContentNames) {

			Iterator
			
			fritr = flowRoutings.iterator();
			
			while (fritr.hasNext())
			{
				FlowRouting
				
				fr = (FlowRouting) fritr.next();
				
				fr.setTypeFromChildren (flowNames, staticContentNames);
			}
		
	}

	/**
	 * Asks each routing to check its flow headers against the flow and static-content names; it
	 * runs before setFlowRoutingTypes.
	 */
	private void checkFlowsNotStaticAndNormal(GenericList flowRoutings,
			GenericList flowNames, GenericList staticContentNames) {

		{
			Iterator
			
			fritr = flowRoutings.iterator();
			
			while (fritr.hasNext())
			{
				FlowRouting
				
				fr = (FlowRouting) fritr.next();
				
				fr.checkAllChildrenAreOneType (flowNames, staticContentNames);
				
			}
		}
		
	}
	
	/**
	 * Outputs every page of one page-sequence. It returns without pages when there are no
	 * routings, no normal-flow routings, no flow or static headers, or no flow the map assigns to
	 * a region. Otherwise it creates the page-sequence object and master, keeps the normal
	 * routings with a region in some single page master, and loops one page at a time while any of
	 * them has content or any region has pending footnotes or before floats. Each page lays out
	 * body flows, may switch to a page-position layout, lays out static content, saves, and
	 * carries pending blocks over. Every routing is closed at the end.
	 */
	private void outputOnePageSequence(RenderingContext rc, IntermediateFormatHeader psheader)
	{
		
		// Set before routings are calculated, so code reached through the context during this
		// page-sequence sees its header.
		rc.setCurrentPageSequenceHeader(psheader);
		
		GenericList
		
		flowRoutings = calculateFlowRoutings (rc, psheader);
		
		if (
				flowRoutings == null
				||
				flowRoutings.empty() == true
				
				)
		{
			
			
			return;
		}
		
		if (true)
		{

			GenericList 
			
			static_flow_routings = new GenericList ();
			
			GenericList 
			
			non_static_flow_routings = new GenericList ();
			
			Iterator
			
			fritr = flowRoutings.iterator();
			
			while (fritr.hasNext())
			{
				FlowRouting
				
				fr = (FlowRouting) fritr.next();
				
				// Type 0 is normal flow content; every other type is handled as static content,
				// laid out again on each page.
				if (fr.type == 0) // normal flow content
				{
					non_static_flow_routings.push_back(fr);
				}
				else
				{
					static_flow_routings.push_back(fr);
				}
			}
			
			if (non_static_flow_routings.size() == 0)
			{
							// only static content
				
				
				return;
			}
			
			if (
					psheader == null
					||
					psheader._subheaders == null
					
					)
			{
				return;
			}

			{
				GenericList
				
				flow_headers = psheader._subheaders.subset (new SelectorFlowAndStaticContentHeaders());
			
				if (GenericList.empty(flow_headers))
				{
					// no flows and no static content
										
					return;
				}

				FOFlowMap 
				
				flow_map_for_this_page_sequence = getFlowMapForPageSequenceHeader (rc, psheader);
				
				// The count stops at the first flow name the map assigns; warnings are logged only
				// for unmapped names met before that one.
				int
				
				valid_flow_count = 0;
				
				Iterator 
				
				flow_headeritr = flow_headers.iterator();
				
				while 
				(
						flow_headeritr.hasNext()
						
						)
				{
					IntermediateFormatHeader
					
					flow_header = (IntermediateFormatHeader) flow_headeritr.next();
				
					if (flow_map_for_this_page_sequence.getMapsThisFlowName (flow_header.flowName) == true)
					{
						++ valid_flow_count;
						break;
					}
					else
					{
						Logger.getLogger().warning("the flow with flow-name=\""
								
								+ flow_header.flowName
								
								+ "\" is not mapped to any region"
								);
					}
				}
				
				if (valid_flow_count == 0)
				{
					// flows or static content not used on this page sequence
					
					return;
				}
				
			}
			
			
			// Must run before the page master is read just below, because it sets the context's
			// current abstract page master.
			createPageSequenceObject(rc, psheader);
			
			Assembler
			
			assembler = rc.getAssembler();

			GenericList
			
			bad_frs = new GenericList ();
			
			GenericList
			
			good_non_static_flow_routings = new GenericList ();
			
			AbstractPageMaster 
			
			page_master =  rc.getCurrentAbstractPageMaster();

			
			{
				// skip flow routings that already have regions on the current page, record
				// which flows have no regions in the current page master, and put the other
				// non-static flow routings into good_non_static_flow_routings
				
				Iterator
				
				fritr1 = non_static_flow_routings.iterator();
				
				while (fritr1.hasNext())
				{
					FlowRouting
					
					fr = (FlowRouting) fritr1.next();
					
					MapOfRegionsOnCurrentPage
					
					regions_on_this_page = fr.getMapOfRegionsOnCurrentPage();
					
					if (	
							regions_on_this_page != null
							&&
							!regions_on_this_page.empty()
							
							)
					{
						continue;
					}

					GenericList
					
					region_names_in_fr = fr.getRegionNames();
					
					// A routing lands in bad_frs when none of its regions occurs in any simple
					// page master named by the current master, and is then never laid out in this
					// page-sequence.
					boolean
					
					no_regions = getNoRegionsInFlowRoutingAreInPageMaster(
							
							
							rc, page_master, region_names_in_fr);
					
					if (no_regions)
					{
						bad_frs.push_back(fr);
						
						continue; // this flow has no regions in the current page layout
					}

					good_non_static_flow_routings.push_back(fr);
					
				}
				
			}

			// Reset per page-sequence so misses counted in an earlier page-sequence cannot end
			// this one's loop early.
			_pages_without_region = 0;
			
			while (
					
					// there is flow content remaining
					
					anyContentRemainsInAnyFlow(rc, good_non_static_flow_routings)
					
					||
					
					// or there are footnotes pending
					
					rc.anyPendingFootnotesOnAnyRegion()
				|| rc.getAnyPendingBeforeFloatsOnAnyRegion()
				
			)
			{
					{
										
						// Each pass of the loop makes exactly one page; the area stack is rebuilt
						// for it from the new page's viewport and reference areas.
						assembler.initialiseNewPage();
						
						LogicalPage
						
						page = rc.getLogicalPage();
						
						AreaStack
						
						stack = new AreaStack(
								page.getPageViewportArea(),
								page.getPageReferenceArea());
						
						
						
						Iterator
						
						fritr2 = good_non_static_flow_routings.iterator();
						
						while (fritr2.hasNext())
						{
							FlowRouting
							
							fr = (FlowRouting) fritr2.next();
							
							// Normal flows go first and with marker commitment on; static content
							// is laid out only after all of them, on the same page.
							layoutAllRegionsInFlowRouting(stack, rc,
									
									fr,
									
									true, // commit markers
									
									false // not writing static content
									
							);
						};
						
						
						
						// Read after every normal routing has been laid out, so it holds the
						// result of the last body region formatted on this page; it is used below
						// for the odd or even blank-page decision.
						FormattingResult
						
						result_of_body_region_formatting = rc.getLastFormattingResult();
						
						// When no normal routing has pending blocks or footnotes and the
						// page-sequence offers an only or last page-position layout, the page's
						// regions are rebuilt from that layout. This happens before static content
						// is laid out, so static content goes into the rebuilt regions.
						if (getPagePositionMeansNewPageMaster(rc, good_non_static_flow_routings)
									
							)
						{
								makeNewPageMasterAndRedoContent(rc,	good_non_static_flow_routings);
						}
						
						
							Iterator
							
							fritr3 = static_flow_routings.iterator();
							
							while (fritr3.hasNext())
							{
								FlowRouting
								
								fr = (FlowRouting) fritr3.next();
								
								layoutAllRegionsInFlowRouting(stack, rc,
										
										fr,
										
										false,
										
										true // writing static content
										
										);
								
							};

						
						{

							boolean 
							
							skip_rendering = false;
						
							
							// Static content is laid out and the page saved with rendering on; the
							// forced blank flag is cleared and the assembler moves on within the
							// page-sequence.
							assembler.layoutStaticContent()
							
							.saveCurrentPage(skip_rendering)
							
							.setForcingBlankPage(false)
							
							.advancePageSequence()
							
							;
							
							
							++ pages_generated;
							
							LogicalPage
							
							current_page = rc.getLogicalPage();
							
							if (
									current_page != null
									
									&&

									result_of_body_region_formatting != null

									)
							{
								{
									// insert second blank page if required to force start on odd or even page

									boolean
									
									need_another_page = false;
									
									int
									
									current_page_number = current_page.getPageNumberLogical();

									// Worked case: the last page is 3 and the body ended with
									// break type 5, so 3 % 2 == 1 and one blank page is added;
									// with type 4 a blank page is added only when the number is
									// even, for example 4. Other break types add none.
									boolean
									
									last_page_is_odd = current_page_number % 2 == 1;
									
									
									if (result_of_body_region_formatting.terminating_break_type
											
											
											== 5) // odd page
									{
										if (last_page_is_odd)
										{
											need_another_page = true;
										}
										else
										{
											need_another_page = false;
										}
									}
									else
									{
										if (result_of_body_region_formatting.terminating_break_type
												
												
												== 4) // even page
										{
											if (last_page_is_odd)
											{
												need_another_page = false;
											}
											else
											{
												need_another_page = true;
											}
										}
										else
										{
											// not terminating on break-after="odd-page" or break-after="even-page"
											
											need_another_page = false;
										}
									}
									

									if (need_another_page)
									{
										createBlankPage(rc, assembler,
												good_non_static_flow_routings, static_flow_routings);
									}
									
									

								}
								
							}
							

							// When the context asks for it, the page is disposed with the
							// disposing flag on only for the duration, and the current page is
							// cleared.
							if (rc.getDeleteLogicalPageAtEndOfPage() == true)
							{
								rc.setDisposing (true);
								
								current_page.disposeOfCurrentPage ();
								
								rc.disposePage(current_page);
								
								rc.setDisposing (false);
								
								rc.setCurrentPage(null);
							}
							
						}
	

					
					}
					
				// remove all regions at the end of a page
					
					{
						// Region maps of every routing, static ones included, are cleared so the
						// next page recomputes which regions it holds.
						Iterator
						
						fritr4 = flowRoutings.iterator();
						
						while (fritr4.hasNext())
						{
							FlowRouting
							
							fr = (FlowRouting) fritr4.next();

							
							fr.getMapOfRegionsOnCurrentPage().clear();
						}						
						
					}
					
					
			// change reference areas of pending footnote and normal blocks
					
					{

					// Blocks and footnotes left over for a normal routing are given the flow
					// object its reader currently holds as their parent, before they are placed on
					// the next page.
					Iterator
					
					fritr5 = good_non_static_flow_routings.iterator();
					
					while (fritr5.hasNext())
					{
						FlowRouting
						
						fr = (FlowRouting) fritr5.next();
						
						MultiFlowReader
						
						reader = fr.getMultiFlowReader();
						
						if (reader != null )
						{
							AbstractFlowOrStaticContent
							
							flow = reader.getFlow ();					
							
							// add all pending blocks of flow content to the tree of the current flow or static content
							
							GenericList
							
							pending_blocks = rc.getPendingBlocks(fr);
							
							if (
									GenericList.empty(pending_blocks) == false	

									)
							{
								reparent(pending_blocks, flow);
							}
							
							GenericList
							
							pending_footnotes = rc.getPendingFootnotes(fr);
							
							if (
									GenericList.empty(pending_footnotes) == false	

									)
							{
								reparent(pending_footnotes, flow);
							}
						}
					}

				}
					
					
				// MaxPages of zero or less turns the limit off; above zero the loop ends once
				// pages_generated reaches it, and progress is logged whenever the count is a
				// multiple of 100, for example at 100, 200 and 300.
				int max = rc.Settings.MaxPages;
				
				// debugging
				if (
						max > 0	
						
						)
				{
					if (pages_generated >= max)
					{
						Logger.getLogger().severe("EXCEEDED "
								
								+ max
								
								+ " pages in debug mode"
								
								);
						
						break;
					}
				
					if (pages_generated % 100 == 0)
					{
						Logger.getLogger().info("page:" + pages_generated);
					}
				}
			} // end while another page to generate
			
			
				// After the last content page the assembler decides whether one more blank page is
				// needed for this page-sequence.
				boolean needAnotherPage = assembler.getDoWeNeedToInsertBlankPage(psheader);
			
				if (needAnotherPage)
				{
					createBlankPage(rc, assembler, non_static_flow_routings, static_flow_routings);
				}
		
		} // end if there is any non static content


		// Every routing is closed here, static and normal alike, once the page loop has ended.
		if (
			false == GenericList.empty(flowRoutings)
				)
		{
			Iterator
			
			fritr = flowRoutings.iterator ();
			
			while (fritr.hasNext())
			{
				FlowRouting
				
				fr = (FlowRouting) fritr.next();

				
				fr.close();
			}
		}
		
		

	}



	/**
	 * Makes one page with only static content: the forcing flag is set before the page is
	 * initialised, static routings are laid out, the page is saved with rendering on and the flag
	 * turned off. It neither advances the page-sequence nor counts in pages_generated.
	 */
	private void createBlankPage(RenderingContext rc,
			Assembler assembler,
			GenericList non_static_flow_routings,
			GenericList static_flow_routings
			) {

				assembler.setForcingBlankPage(true)
						
				.initialiseNewPage()
				;
						
				LogicalPage
				
				page = rc.getLogicalPage();
				
				AreaStack
				
				stack = new AreaStack(
						page.getPageViewportArea(),
						page.getPageReferenceArea());
				
				
				// layout content on region-after, region-before etc ready to draw on the blank page
				{
			
					Iterator
					
					fritr = static_flow_routings.iterator();
					
					while (fritr.hasNext())
					{
						FlowRouting
						
						fr = (FlowRouting) fritr.next();
						
						layoutAllRegionsInFlowRouting(stack, rc,
								
								fr,
								
								false,
								
								true
								
						);
					};
					
					{

						assembler.layoutStaticContent()
						
						.saveCurrentPage(false) // don't skip rendering

						.setForcingBlankPage(false) // turn off blank page setting now
						
						;
					}

			}
		
	}



	/**
	 * Gives every block in the list the flow as its new parent, clearing the old parent first;
	 * every element must be a BlockLevelNode or the cast throws. An empty or null list does
	 * nothing.
	 */
	private void reparent(GenericList blocks, AbstractFlowOrStaticContent flow) {
				
		if (GenericList.empty(blocks))
		{
			return;
		}
		
		Iterator
		
		nodeitr = blocks.iterator();
		
		while (nodeitr.hasNext())
		{
			BlockLevelNode
			
			node = (BlockLevelNode)nodeitr.next();

			node.clearParent().setParent(flow);
		}
	}



	/**
	 * Reads the page-sequence element's attributes, resolves its master-reference to a page
	 * master, makes that master current and resets it, then builds the FOPageSequence for this
	 * header and makes it current. A missing attribute, a master set with no page masters, or an
	 * unknown name throws with the source line number. The iterator is closed in finally on every
	 * path.
	 */
	private void createPageSequenceObject(RenderingContext rc,
			IntermediateFormatHeader psheader)
	{

		PageSequenceContentIterator
		
		itr = rc.getIntermediateFormat().
		
		getPageSequenceContentIterator(psheader);
		
		try
		{
		itr.read();

		
		GenericMap
		
		attrs = itr.getAttributes();
		
		String
		
		name = attrs.getString("master-reference");
	
		if (name == null)
		{
			throw new RuntimeException("line " 
					
					+ itr.getLineNumber ()
					
					+ " "

					+ "fo:page-sequence-master has no master-reference attribute");
		}

		
		// Find the page master
		
		
		{
			
			StringToPageMasterMap
			
			masters_map = rc.getLayoutMasterSet().getPageMasters();
			
			if (masters_map == null)
			{
				throw new RuntimeException("line "
						
						+ itr.getLineNumber()
						
						+ " page-sequence found but there are no page masters"
						
						);
				
			}
			
			if (!masters_map.containsKey(name))
			{
				throw new RuntimeException("line " 
						
						+ itr.getLineNumber()
						
						+ " no page sequence found called " + name		
						);
			}
			
			AbstractPageMaster 
			
			master = (AbstractPageMaster) masters_map.get(name);
		
			// The master becomes current before the null check, and the null case throws straight
			// after.
			rc.setCurrentAbstractPageMaster (master);
			
			if (master == null)
			{
				throw new RuntimeException("line " 
						
						+ itr.getLineNumber()
						
						+ " "
						
						+ "page-sequence"
						
						+ " has "
						
						+ "master-reference"
						
						+ " attribute \""
						
						+ name
						
						+ "\" but there are no page masters with this name"		
						);
				
					
			}
			
			master.reset();
		
			{
				FOPageSequence
				
				page_sequence = new FOPageSequence(rc);

				// The page-sequence records where its header sits in the intermediate format and
				// its index in the document: the counter is read before it is incremented, so a
				// counter at 0 gives this page-sequence 0 and the next one 1.
				page_sequence.setHeaderOffset (psheader.byte_offset);
				
				page_sequence.setPageSequenceCountWithinDocument(rc.getPageSequenceCounter());
				
				rc.incrementPageSequenceCounter();
				
				rc.setCurrentPageSequence(page_sequence);
				
				XMLContext
				
				context = new XMLContext (itr.getLineNumber());
				
				page_sequence.setProperties_ZOrder_Parent(attrs, context, true);
				
				page_sequence.setAbstractPageMaster(master);
			
			}
			
		}
		}
		finally
		{
			itr.close();
		}

		
	}
	
	
	/**
	 * Lays out, on the current page, each region of one routing in the routing's region-name
	 * order. Which of its regions the page holds is recomputed first, and the routing is made
	 * current in the context. Each region is pushed on the area stack, formatted, post-processed
	 * and popped. The first region whose result is a page break stops the rest of this routing's
	 * regions on this page.
	 */
	private void layoutAllRegionsInFlowRouting (
			
			
			AreaStack stack,

			RenderingContext rc, 

			FlowRouting flow_routing,
			
			boolean commit_markers,
			
			boolean writing_static_content
			
	)
	{
		if (
				rc == null
				||
				flow_routing == null
				
				)
		{
			return;
		}
		
		
		
		
		
		LogicalPage
		
		page = rc.getLogicalPage();
		
		// Without a logical page there is nothing to lay out and the routing is not made current.
		if (page == null)
		{
			return;
		}

		{
			GenericList 
			
			regions = page.getUsedRegions();
			
			flow_routing.calculateWhichRegionsAreOnCurrentPage(regions);
		}
				
		
		rc.setCurrentFlowRouting(flow_routing);
		
		{
			// layout each region of this flow routing that is on the current page
		
			{

				MapOfRegionsOnCurrentPage
				
				map_of_regions_on_current_page = 
					
				flow_routing.getMapOfRegionsOnCurrentPage();
				
				if (map_of_regions_on_current_page == null
						
						||
						
						map_of_regions_on_current_page.empty()
						)
				{
					return;
				}
					
				Iterator
				
				region_nameitr = flow_routing.getRegionNames().iterator();

				while (region_nameitr.hasNext())
				{
					String
					
					region_name = (String) region_nameitr.next();
					
					FORegion
					
					active_region = null;
					
					active_region = (FORegion) map_of_regions_on_current_page.getObject(region_name);

					// A region name of the routing that the current page lacks is logged and
					// skipped; the other regions still run.
					if (active_region == null)
					{
						Logger.getLogger().info("region "
								
								+ region_name
								
								+ " is not on this page"
								
								);
						
						continue;
					}
						// Cleared per region so a page break reported by an earlier region is not
						// read as this region's result.
						rc.setLastFormattingResult (null);

						stack.push(active_region);
						
					layoutOneRegion(stack, rc, flow_routing, writing_static_content);
					
					// Markers are committed only when the caller asks for it and the context
					// reports that the document uses markers.
					if (commit_markers
							&& 
							rc.getMarkersUsedInThisDocument())
					{
						commitMarkers(rc, 
								
								active_region);
					}
	
					// The steps after layout run in a fixed order on the region just formatted:
					// before floats, overflow report, table fix-up, then bidi, all before the
					// region leaves the stack.
					commitBeforeFloats(rc, active_region, flow_routing);
					
					reportOverflows(active_region);
					
					fixupVariableOrSplitTables(rc, active_region);
					
					
					active_region.applyBidi(rc);
					
					stack.pop ();
					
					FormattingResult
					
					result = rc.getLastFormattingResult();
					
					if (result != null 
								&& result.getIsAPageBreak()
								)
					{
						break;
					}
				}
			}
		}
		
		
	}
	

	/**
	 * Fills the region on top of the stack from one routing. Static content restarts its reader
	 * each time and reads everything, then closes it; a normal flow keeps one reader across pages
	 * and reads only enough to refill a read-ahead window. Pending blocks, footnotes and before
	 * floats of a normal flow are moved into the region first. Body regions are then laid out by
	 * renderOneBodyRegion; static content on any other region is kept on the region.
	 */
	private void layoutOneRegion(AreaStack stack, RenderingContext rc, 
			FlowRouting flow_routing,
			boolean writing_static_content
			
			)
	{
		FORegion
		
		region = stack.getRegion();

		// Static content is read from its start for every region on every page, so the same
		// content is repeated on each page.
		if (flow_routing.type == 1) // static content
		{
			flow_routing.initialiseReader(true); // commit markers for static content		
		}
		else
		{
			if (flow_routing.getMultiFlowReader() == null)
			{
				flow_routing.initialiseReader(false); // don't commit markers for dynamic content
			}
		}
		
		{	
			Assembler
			
			ass = rc.getAssembler();
			
			ass.setCurrentRegionName(region.getName())
			
			.setCurrentFlowRouting(flow_routing)
			;
		}
		
		
		
		// Pending items go into the region only for normal flows; each list is emptied right after
		// being handed over.
		if (!writing_static_content)
		{			
			
			{
				GenericList
				
				pendingBlocks = rc.getPendingBlocks(flow_routing);
				
				if (
						false == GenericList.empty(pendingBlocks)
								
						)
				{
					region.addUnpositionedNormalBlocks(pendingBlocks);
					
					// must empty it else the same pending nodes may be added to a region twice
					
					pendingBlocks.clear();
				}
			}
			

			{
				GenericList
				
				pending_footnotes = rc.getPendingFootnotes(flow_routing);
				
				if (
						false == GenericList.empty(pending_footnotes)
								
						)
				{
					region.addUnpositionedFootnoteBlocks(pending_footnotes);
					
					// must empty it else the same pending nodes may be added to a region twice
					
					pending_footnotes.clear();
				}
			}
			
			{
				GenericList
				
				pending_before_floats = rc.getPendingBeforeFloats(flow_routing);
				
				if (
						false == GenericList.empty(pending_before_floats)
								
						)
				{
					region.addUnpositionedBeforeFloats(pending_before_floats);
					
					// must empty it else the same pending nodes may be added to a region twice
					
					pending_before_floats.clear();
				}
			}
		}
		
		boolean 
		
		data_is_complete = false;
			
			// advance if required
			
			
		{
			{
				// The logical page and region form the base of the object stack passed to the
				// reader while it advances.
				ObjectWithAttributes
				
				stackbase [] =
					
				{
						rc.getLogicalPage(),
						
						region
						
						
				};
				

				MultiFlowReader
				
				mfr = flow_routing.getMultiFlowReader();
				
				
				
				{
				
				// The counter stops once it reaches the read-ahead window, so a very long run of
				// unpositioned blocks is counted no further than the window.
				NodeCountingVisitorWithLetters
				
				node_counter = new NodeCountingVisitorWithLetters (
				
					rc.Settings.ReadAheadWindow
				
				);
				
				// count the content already in the region, then advance if there is room
				
				int
				
				elements_in_tree = 0;
				
				boolean
				
				need_to_count_elements_in_tree = 
					
				(writing_static_content ? false : true);

				if (need_to_count_elements_in_tree)
				{

					node_counter.reset();
				
					// count all regions' content
					
					if (true)
					{
						GenericList unpositioned = region.getUnpositionedNormalBlocks();
						
						if (
								false == GenericList.empty(unpositioned)
								
								)
						{
							Iterator
							
							nodeitr = unpositioned.iterator();
							
							while (nodeitr.hasNext())
							{
								BlockLevelNode
								
								node = (BlockLevelNode) nodeitr.next();
								
								node.accept (node_counter);
								
								if (node_counter.getFinished())
								{
									break;
								}
							}
						}    
					} // count all regions' content
					
					elements_in_tree = node_counter.getCount();
					
				}
				
				
				// fetch more readahead elements if required
				
				// static content always is read completely
				
				int 
				
				target_element_count = 0;
				
				// always read all of a static content flow

				if (writing_static_content)
				{
					target_element_count = Integer.MAX_VALUE;
				}
				else
				{
					// Worked case: with a window of 500 and 320 elements already in the region,
					// 180 more are requested; at 500 or more, nothing is read and the body is laid
					// out from what is already there.
					target_element_count = rc.Settings.ReadAheadWindow - elements_in_tree;
				}
				if (target_element_count > 0)
				{
					mfr.resetElementsStartsReadCount();
					
					int 
					
					elements_read = mfr.advance(rc, target_element_count, stackbase);

					_elements_read_total += mfr.getElementStartsRead();
					
					// Progress is reported only after a read of more than 200 elements; for
					// example 1500 read in total of 6000 gives 25, and the value never exceeds
					// 100. A total of zero skips the report.
					if (elements_read > 200)
					{
						IProgressCallback 
						
						callback = rc.getProgressCallback();
						
						if (callback != null)
						{
							
								IntermediateFormat 
								
								inter = rc.getIntermediateFormat();
								
								if (inter != null)
								{
									
										int 
										
										total_elements = inter.getElementsInPageSequencesCount();
									
										if (total_elements != 0)
										{
												float
												
												progress = (float) _elements_read_total / total_elements;
												
												progress *= 100;
												
												progress = Math.min(progress, 100);
												
												callback.Report(progress);
										}
								}
						}
					}
					
					// Fewer elements than asked means the reader ran out, so the layout is told
					// the flow's data is complete.
					if (elements_read < target_element_count)
					{
						data_is_complete = true;
					}

					need_to_count_elements_in_tree = true;
				}
				else
				{
					need_to_count_elements_in_tree = false;
				}
	 		}
		
			
			
			if (flow_routing.type != 0
					
					&&
					
					false == (region instanceof FORegionBody)
					)
			{
				// static content on a non-body region: the region keeps the flow routing
			
				region.setFlowRouting(flow_routing);
			}
			else
			{
				renderOneBodyRegion(rc, stack, flow_routing, data_is_complete);
			}
			}
			
		}
		
		
		if (flow_routing.type == 1) // static content
		{
			flow_routing.close();
		}
	}

	/**
	 * Deletes the intermediate format's temporary file and the catalog's deferred file when each
	 * exists; a null context does nothing.
	 */
	public void deleteTempFile(RenderingContext rc)
	{
		if (rc == null)
		{
			return;
		}
		IntermediateFormat
	
		inter = rc.getIntermediateFormat();
		
		if (inter != null)
		{
			inter.deleteTempFile();
		}
		Catalog catalog = rc.getCatalog();
		if (catalog != null)
			catalog.deleteDeferredFile();
	}

	/**
	 * Commits markers for one region on the current page: every marker of the current flow, by
	 * class name, records this page number and is added as an occurrence in the context, then a
	 * marker-commit visitor walks the region with the same number. It needs a current logical
	 * page.
	 */
	private void commitMarkers(RenderingContext rc, FORegion region)
	{
		int 

			page_no = rc.getLogicalPage().getPageNumberLogical();
		
			AbstractFlowOrStaticContent

			flow = rc.getCurrentFlowOrStaticContent();
			
			if (flow != null)
			{
				GenericMap

				markers_by_class_name = flow.getMarkers();
				
				if (markers_by_class_name != null
						
						
						&&
						
						markers_by_class_name.empty() == false
						)
				{
					Iterator 
					
					entryitr = markers_by_class_name.keySet().iterator();
					
					while (entryitr.hasNext())
					{
						DictionaryEntry 
						
						entry = new DictionaryEntry();
						
						entry.Key = entryitr.next();
						
						entry.Value = markers_by_class_name.get(entry.Key);

						GenericList
						
						markers = (GenericList) entry.Value;
						
						Iterator
						
						markeritr = markers.iterator();
						
						while (markeritr.hasNext())
						{
							FOMarker
							
							marker = (FOMarker) markeritr.next();
							
							marker.updatePlacedPages(page_no);
							
							
							rc.addMarkerOccurrence(flow, marker, page_no);
						
							
						}
						
						
					}
				}
			}
		
		// The region walk runs whether or not the current flow had markers.
		IVisitor
		
		visitor = new MarkerCommitVistor(rc, page_no);
 
		region.accept(visitor);
	}
	
	
	/**
	 * Lays out the body region on the stack with a fresh PageLayoutManager, passing the routing's
	 * pending blocks and footnotes so that what does not fit stays in those lists for the next
	 * page. Does nothing without a current logical page.
	 */
	public void renderOneBodyRegion(RenderingContext rc, AreaStack stack,
			
			FlowRouting fr,
			
			boolean data_is_complete)
	{
		if (rc.getLogicalPage() == null)
		{
			return;
		}
		
			PageLayoutManager 
		
			lmr = new PageLayoutManager();
					
			GenericList 
			
			pending_footnotes = rc.getPendingFootnotes(fr); 
			
			GenericList
			
			pendingBlocks = rc.getPendingBlocks (fr);
			
			lmr.layoutBodyRegion(rc, stack, rc.getLogicalPage(), pendingBlocks, pending_footnotes, data_is_complete);
	}
	
	/**
	 * True when this looks like the final page of the page-sequence and a page-position layout
	 * applies: no normal routing has pending footnotes or blocks, and getFirstOrOnlyMasterName
	 * returns a name. Any pending item returns false straight away.
	 */
	private boolean getPagePositionMeansNewPageMaster(RenderingContext rc,
			 
			GenericList non_static_flow_routings) {
		
		if (rc.getLogicalPage() == null)
		{
			return false;
		}
		
		{
			// if any pending blocks/footnotes return false
			
			Iterator
			
			fritr = non_static_flow_routings.iterator();
			
			while (fritr.hasNext())
			{
				FlowRouting
				
				fr = (FlowRouting) fritr.next();
				
				
				{
					GenericList
					
					pending_footnotes = rc.getPendingFootnotes(fr);
					
					if (
							false == GenericList.empty(pending_footnotes)	
							)
					{
						return false;
					}
				}
			
			
				{
					GenericList
					
					pending_blocks = rc.getPendingBlocks(fr);
					
					if (
							false == GenericList.empty(pending_blocks)	
							)
					{
						return false;
					}
				}
		}
			
		}
		
			rc.getCurrentPageSequence();
			
			
			
			String
			
			name_of_first_or_only_page_layout = getFirstOrOnlyMasterName(rc);
			

			if (name_of_first_or_only_page_layout != null
					
					
					)
			{
				return true;
			}

		return false;
	}

	/**
	 * On the first page an only page-position layout wins if there is one; otherwise the last
	 * page-position layout is asked for, told whether this is the first page. Either may be null.
	 */
	private String getFirstOrOnlyMasterName(RenderingContext rc)
	{
		FOPageSequence 
		
		ps = rc.getCurrentPageSequence();
	
		// on the first page, use the page-position="only" layout if there is one,
		// otherwise the page-position="last" layout
		
		boolean 
		
		now_on_first_page = getNowOnFirstPage(rc);
		
		String
		
		name_of_only_page_layout = null;
		
		if (now_on_first_page)
		{
			name_of_only_page_layout = ps.getNameOfPagePositionOnlyLayout();
			
			if (name_of_only_page_layout != null)
			{
				return name_of_only_page_layout;
			}
		}
		
		String
		
		name_of_last_page_layout = ps.getNameOfPagePositionLastLayout(now_on_first_page);

		return name_of_last_page_layout;
		
	}

	/**
	 * The first page is the one with logical page number 1, and only when a logical page exists.
	 */
	private boolean getNowOnFirstPage(RenderingContext rc)
	{
		boolean
		
		now_on_first_page = false;
		
		if (rc.getLogicalPage() != null && rc.getPageNumberLogical() == 1)
		{
			now_on_first_page = true;
		}
		return now_on_first_page;
	}

	/**
	 * Swaps the current page's regions for those of the named layout while keeping content already
	 * laid out. Span reference areas of each body region's main and footnote reference areas, and
	 * the footnote area's height, are stored by region name, the regions are recreated, and the
	 * spans are attached to the new region with the same name. Content of a region name the new
	 * layout lacks is not attached again.
	 */
	private void reformatForPagePosition(RenderingContext rc, String name_of_layout) {
		LogicalPage 
		
		page = rc.getLogicalPage();		
		
		GenericList
		
		used_regions = page.getUsedRegions();
		
		// A page with no used regions is left as it is and no regions are recreated.
		if (GenericList.empty(used_regions))
		{
			return;
		}
		
		GenericMap
		
		spans_by_region_name = new GenericMap ();
	
		GenericMap
		
		footnote_area_spans_by_region_name = new GenericMap();
		
		GenericMap 
		
		region_name_to_fnra_height = new GenericMap ();
		
		
		{
			// collect the spans for all regions
			
			GenericList
			
			body_regions = used_regions.subset (new SelectorBodyRegions ());
			
			Iterator 
			
			regionitr = body_regions.iterator();
			
			while (regionitr.hasNext())
			{
				FORegion
				
				region = (FORegion) regionitr.next();
				
				
				String
				
				region_name = region.getName();
				

				MainReferenceArea
				
				mra = region.getMainReferenceArea();
				
				FootnoteReferenceArea
				
				fnra = region.getFootnoteReferenceArea();
				
				if (mra != null)
				{
					GenericList
					
					spans = mra.getSRAs();
					
					if (
							false == GenericList.empty(spans)	
							)
					{
						spans_by_region_name.add (region_name, spans);						
					}
					
				}
				
				
				if (fnra != null)
				{
					region_name_to_fnra_height.setStringInt(region_name,
							
							fnra.allocation_block_progression_dimension);
					
					GenericList
					
					footnote_spans = fnra.getSRAs();
					
					if (
							false == GenericList.empty(footnote_spans)	
							)
					{
						footnote_area_spans_by_region_name.add (region_name, footnote_spans);						
					}
				}
				
			}
		} // end collect spans from all regions	
		
		
		// create a new set of regions and areas on this page to replace the old ones
		
		FOPageSequence 
		
		ps = rc.getCurrentPageSequence();
			
		page.recreateRegions(rc, ps, name_of_layout);	

		
		// put child areas back in the correct places
			
		{
			
			
			
			Iterator
			
			entryitr = spans_by_region_name.keySet().iterator();
			
			while (entryitr.hasNext())
			{
				DictionaryEntry
				
				entry = new DictionaryEntry();
								
				entry.Key = entryitr.next();
				
				entry.Value = spans_by_region_name.get(entry.Key);
				
				String
				
				region_name = (String) entry.Key;
				
				GenericList 
				
				spans = (GenericList) entry.Value;
				
				GenericList
				
				footnote_spans = (GenericList) footnote_area_spans_by_region_name.
				
				getObject(region_name);
				
				FORegion
				
				region = page.getBodyRegion(region_name);
				
				if (region != null)
				{
					MainReferenceArea 
					
					mra = region.getMainReferenceArea();

					// Each span gets its new parent and is appended, in its original order.
					if (mra != null && !GenericList.empty(spans))
					{
					
							Iterator
							
							sraitr = spans.iterator();
							
							while (sraitr.hasNext())
							{
								SpanReferenceArea
								
								sra = (SpanReferenceArea) sraitr.next();
								
								sra.setParent(mra);
								
								mra.push_back(sra);
							}
					}
					
					FootnoteReferenceArea
					
					fnra = region.getFootnoteReferenceArea();
					
					if (fnra != null)
					{
						
						if (
								
								region_name_to_fnra_height.containsKey(region_name)

								)
						{
							
							// The footnote area keeps its old height and sits at the bottom of the
							// new region: for a region 600000 high with a 50000 footnote area, the
							// offset is 550000.
							int 
							
							old_height = region_name_to_fnra_height.getInt(region_name);
							
							fnra.allocation_block_progression_dimension = old_height;
							
							fnra.content_block_progression_dimension = old_height;
							
							// put the fnra back on the bottom
							
							fnra.allocation_offset_before_edge =
								
								region.content_block_progression_dimension - old_height;
								
						}
						
						if (!GenericList.empty(footnote_spans))
						{
							Iterator
							
							sraitr = footnote_spans.iterator();
							
							while (sraitr.hasNext())
							{
								SpanReferenceArea
								
								sra = (SpanReferenceArea) sraitr.next();
								
								sra.setParent(fnra);
								
								fnra.push_back(sra);
							}
						}
					}
					

				}
				
				
				
				
				
				
			}
		}
		
		
	}
	
	
	/**
	 * Reformats the current page for the page-position layout when getFirstOrOnlyMasterName finds
	 * one; with none the page is left unchanged.
	 */
	private void makeNewPageMasterAndRedoContent(
			
			RenderingContext rc, 
			
			GenericList non_static_flow_routings
			
			)
	{
		String
		
		name_of_first_or_only_page_layout = getFirstOrOnlyMasterName(rc);
		
		if (name_of_first_or_only_page_layout != null)
		{
			reformatForPagePosition(rc, name_of_first_or_only_page_layout);
			
			
		}
		
		
	}
	
	/**
	 * Before floats found positioned in the region are appended to the routing's pending before
	 * floats, which layoutOneRegion hands to the next region it fills for that routing.
	 */
	private void commitBeforeFloats(
			RenderingContext rc,
			FORegion region,
			FlowRouting flow_routing)
	{
		// Positioned before floats found in the region go in the pending before floats
		// list of the flow routing
		{
			
			
			
			
			GenericList
			
			found_floats = new GenericList ();
			
			IVisitor
			
			visitor = new FindPositionedBeforeFloatAnchors(rc, found_floats);
			
			region.accept(visitor);
			
			if (!GenericList.empty(found_floats))
			{
				GenericList
				
				pending = rc.getPendingBeforeFloats(flow_routing);
				
				pending.add_range(found_floats);
				
			}
				
		}		
	}
	
	/**
	 * Walks the region for tables, then has each found table reposition its header, bodies and
	 * footer; nothing happens when none is found.
	 */
	private void fixupVariableOrSplitTables(RenderingContext rc, FORegion region)
	{
		
		GenericList
		
		found_tables = new GenericList ();
				
		IVisitor
		
		visitor = new FindVariableAndSplitTables(rc, found_tables);
		
		region.accept(visitor);
		
		if (GenericList.empty(found_tables))
		{
			return;
		}
		
		Iterator
		
		vartitr = found_tables.iterator();
		
		while (vartitr.hasNext())
		{
			FOTable
			
			vart = (FOTable) vartitr.next();
			
			vart.repositionHeaderBodiesAndFooter();
			
			
		}
		
		
	}
	
	/**
	 * Walks the region with an overflow-reporting visitor; it changes nothing in the layout here.
	 */
	private void reportOverflows(FORegion region)
	{
		IVisitor
		
		visitor = new OverflowReportingVisitor();
		
		region.accept(visitor);
	}

	
	private boolean anyContentRemainsInAnyFlow(RenderingContext rc, 
			GenericList non_static_flow_routings,
			GenericList bad_frs)
	{	
		Iterator 
		
		flow_routingitr = non_static_flow_routings.iterator();
		
		while (flow_routingitr.hasNext())
		{
			FlowRouting
			
			flow_routing = (FlowRouting) flow_routingitr.next();
			
			if (bad_frs.contains (flow_routing)
			)
			{
				continue;
			}			
			
			GenericList
			
			pendingBlocks = rc.getPendingBlocks(flow_routing);
			
			if (
					false == GenericList.empty(pendingBlocks)
							
					)
			{
				boolean 
				
				found_any_region = false;
				
				
				FOSimplePageMaster
				
				master = rc.getCurrentSimplePageMaster();

				GenericList
				
				region_names = flow_routing.getRegionNames();
				
				if (
						master != null
						&& 
						
						false == GenericList.empty(region_names))
				{
					Iterator
					
					region_nameitr = region_names.iterator();
					
					while (region_nameitr.hasNext())
					{
						String 
						
						region_name = (String) region_nameitr.next();
						

						
						boolean
						
						contains_region = master.getContainsRegion(region_name);
						
						if (contains_region == true)
						{
							found_any_region = true;
							
							break;
						}
					}
					
					
				}
				
				if (found_any_region == false)
				{
					// found some content, but not on a region in the current page master
					
					return false;
				}
			}
				
			
			if (false == GenericList.empty (pendingBlocks))
			{

				return true;
			}
			
			if (flow_routing.getMultiFlowReader() == null)
			{
				flow_routing.initialiseReader(false);
			}
			if (flow_routing.getMultiFlowReader().getCompleted() == false)
			{
				// there is still content left to be laid out
				return true;
			}
		}
		return false;
	}

	/**
	 * Decides whether another page is needed for the normal routings. A routing with pending
	 * blocks counts only if the current simple page master has one of its regions, or if fewer
	 * misses than the current master's single page masters have been seen. A routing with nothing
	 * pending counts while its reader, created here if missing, has not completed. Returns false
	 * when no routing counts.
	 */
	private boolean anyContentRemainsInAnyFlow(RenderingContext rc, 
			GenericList good_non_static_flow_routings)
{	
	FOSimplePageMaster
	
	simple_page_master = rc.getCurrentSimplePageMaster();
	
	Iterator 
	
	flow_routingitr = good_non_static_flow_routings.iterator();
	
	while (flow_routingitr.hasNext())
	{
		FlowRouting
		
		flow_routing = (FlowRouting) flow_routingitr.next();
		
		{
			GenericList 
			
			pending_blocks = rc.getPendingBlocks (flow_routing);
			
			if 
			(
					
					false == GenericList.empty(pending_blocks)
			)
			{
				boolean 
				
				found_any_region = false;
				
				GenericList
				
				region_names_in_flow_routing = flow_routing.getRegionNames ();
				
				if (simple_page_master != null
						&& 
						GenericList.empty(region_names_in_flow_routing) == false
						)
				{
					Iterator
					
					region_name_in_flow_routingitr = region_names_in_flow_routing.iterator();
					

					while (region_name_in_flow_routingitr.hasNext())
					{
						String
						
						region_name_in_flow_routing = 
							
							(String) region_name_in_flow_routingitr.next ();
						
						boolean
						
						contains_region = simple_page_master.getContainsRegion(
								
								region_name_in_flow_routing);
						
						if (contains_region)
						{
							found_any_region = true;
							break;
						}
						
						
					}
					
					
				}	
				
				if (found_any_region == false)
				{
					// found some content, but not on a region in the current page master: a later
					// page master of the sequence may have the region, so stop only once none came back
					
					AbstractPageMaster page_master = rc.getCurrentAbstractPageMaster();
					// Worked case: with three single page masters, the first two misses return
					// true (counts 1 and 2) so later pages can use other masters; the third gives
					// 3 < 3, false, and the routing is skipped. The counter is shared by all
					// routings.
					if (page_master != null && ++ _pages_without_region < page_master.getAllSinglePageMasterNames().size())
						return true;
					continue;
				}
				// A matching region ends the run of misses; the pending blocks then make the
				// method return true just below.
				_pages_without_region = 0;
				
			}	
			
			if (false == GenericList.empty (pending_blocks))
			{

				return true;
			}
			
			// A routing's reader is created here when missing so its completion can be tested;
			// that same reader is then used by layoutOneRegion.
			if (flow_routing.getMultiFlowReader() == null)
			{
				flow_routing.initialiseReader(false);
			}
			if (flow_routing.getMultiFlowReader().getCompleted() == false)
			{
				// there is still content left to be laid out
				return true;
			}
		}
	


	}
	return false;
}

	
	/**
	 * True when none of the routing's region names is a region of any simple page master named by
	 * the current page master. A routing with no region names, or a master with no single page
	 * master names, also returns true. Names that resolve to a master which is not a simple page
	 * master add no regions.
	 */
	private boolean getNoRegionsInFlowRoutingAreInPageMaster(
			

			RenderingContext rc,
			
			AbstractPageMaster current_page_master,
			
			GenericList region_names_in_fr) {

		
		
		if (GenericList.empty(region_names_in_fr)
				
				)
		{
			return true;
		}
		
		GenericList
		
		single_page_master_names_in_current_master =
			
		current_page_master.getAllSinglePageMasterNames();
		
		if (GenericList.empty(single_page_master_names_in_current_master))
		{
			return true;
		}

		GenericList
		
		regions_in_single_page_masters = new GenericList ();
		
		{
			FOLayoutMasterSet
			
			master_set = rc.getLayoutMasterSet();
			
			
			StringToPageMasterMap
			
			all_masters = master_set.getPageMasters();
			
			Iterator
			
			master_nameitr = single_page_master_names_in_current_master.iterator();
			
			while (master_nameitr.hasNext ())
			{
				String
				
				master_name = (String) master_nameitr.next ();
				
				AbstractPageMaster
				
				master = null;
				
				master = (AbstractPageMaster) all_masters.getObject(master_name);
				
				if (master instanceof FOSimplePageMaster)
				{
					FOSimplePageMaster
					
					simple_master = (FOSimplePageMaster) master;

					// Region names of every simple page master are gathered into one list, so a
					// region found in any one of them is enough to return false.
					simple_master.getAllRegionNames(regions_in_single_page_masters);
				}
			}
					
		}
		

					Iterator
					
					region_nameitr = region_names_in_fr.iterator();

					while (region_nameitr.hasNext())
					{
						String
						
						region_name = (String) region_nameitr.next();
						
						if (
								regions_in_single_page_masters.contains (
										
										
										region_name
										)
								)
						{
							return false;
						}
						
					}				

		
		return true;
	}

}
