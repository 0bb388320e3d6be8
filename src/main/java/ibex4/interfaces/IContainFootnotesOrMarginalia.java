/*
 * Collects footnotes and marginalia on a container, then copies each kind into a given region
 * under a rendering context. A clear operation is declared for footnotes alone.
 */
package ibex4.interfaces;

import ibex4.formattingobjects.FOFootnote;
import ibex4.formattingobjects.FOMarginalia;
import ibex4.regions.FORegion;
import ibex4.renderer.RenderingContext;

public interface IContainFootnotesOrMarginalia {

	void addFootnote(FOFootnote footnote);

	void addMarginalia(FOMarginalia margNote);

	void copyFootnotesToFootnoteRegion(RenderingContext rc, FORegion region);
	
	void copyMarginaliaToMarginaliaRegion(RenderingContext rc, FORegion region);
	void clearFootnotes();}
