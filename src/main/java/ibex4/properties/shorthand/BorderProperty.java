/*
 * Expands the border shorthand by handing the whole value to four other expanders looked up in the
 * rendering context. Each one runs at PrecisionLevels.BORDER instead of its own level.
 */
package ibex4.properties.shorthand;

import ibex4.constants.PrecisionLevels;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

public class BorderProperty extends ShortHandPropertyExpander {
	public String getName() {
		return getPropertyName();
	}

	public static String getPropertyName() {
		return "border"; //$NON-NLS-1$
	}

	public void createRealProperties(RenderingContext rc, ObjectWithAttributes container, String s) {
		// For each expander, the override, the expansion and the restore run in that order, so the
		// border level applies only during this call. An id for which the context returns null is
		// skipped without a write.
		ShortHandPropertyExpander expander = rc.getExpander(236);
		if(expander!=null){
			expander.overridePrecisionLevel(PrecisionLevels.BORDER);
			expander.createRealProperties(rc, container, s);
			expander.restorePrecisionLevel();
		}
		expander = rc.getExpander(237);
		if(expander!=null){
			expander.overridePrecisionLevel(PrecisionLevels.BORDER);
			expander.createRealProperties(rc, container, s);
			expander.restorePrecisionLevel();
		}
		expander = rc.getExpander(240);
		if(expander!=null){
			expander.overridePrecisionLevel(PrecisionLevels.BORDER);
			expander.createRealProperties(rc, container, s);
			expander.restorePrecisionLevel();
		}
		expander = rc.getExpander(234);
		if(expander!=null){
			expander.overridePrecisionLevel(PrecisionLevels.BORDER);
			expander.createRealProperties(rc, container, s);
			expander.restorePrecisionLevel();
		}
	}
}
