package ibex4.stackers;

import ibex4.constants.Ids;
import ibex4.formattingobjects.FOLine;
import ibex4.logging.Logger;
import ibex4.renderer.RenderingContext;

/**
 * Picks the line stacker matching the line-stacking-strategy of a line.
 * <p/>
 * The output of this is a line ojbect with all of its words arrayed along the
 * inline progression dimension and vertically positioned in a block progression
 * dimension.
 */
public abstract class LineStackerFactory
{
    /**
     * <p>Returns the stacker for the line's strategy, using max-height when
     * the value is not recognised.</p>
     *
     * @param rc   a RenderingContext
     * @param line a FOLine
     * @return LineStacker
     */
    public static LineStacker make(RenderingContext rc, FOLine line)
    {
        String strategy = line.get(Ids.LINE_STACKING_STRATEGY).getString(line);

        if ("font-height".equals(strategy))
        {
            return rc.getLineStacker4FontHeight000();
        }
        else if ("line-height".equals(strategy))
        {
            return rc.getLineStacker4LineHeight000();
        }
        else if ("max-height".equals(strategy))
        {
            return rc.getLineStacker4MaxHeight000();
        }
        else
        {
            Logger.getLogger().
                warning("element has invalid value for " +
                    Ids.names[107] + " '" + strategy +
                    "' should be one of (" + "font-height" + "," +
                        "line-height" + "," +
                            "max-height" +
                                "), using " + "max-height");
            return rc.getLineStacker4MaxHeight000();
        }
    }
}
