package ibex4.stackers;

import ibex4.formattingobjects.FOBlock;
import ibex4.formattingobjects.FOLine;
import ibex4.renderer.RenderingContext;

public class LineStacker4MaxHeight extends LineStacker
{
    public LineStacker4MaxHeight(RenderingContext rc)
    {
        super(rc);
    }

    /**
     * <p>Sets the line height from the largest box on the line plus the
     * leading, falling back to the line height when that is not usable.</p>
     *
     * @param rc    a RenderingContext
     * @param block a FOBlock
     * @param line  a FOLine
     */
    public void stackImpl(RenderingContext rc, final FOBlock block, FOLine line)
    {
        int maxBox = getMaxBox(rc, line);

        if (maxBox == 0)
        {
            line.allocation_block_progression_dimension = _line_height;
        }
        else
        {
            line.allocation_block_progression_dimension = maxBox +
                (_half_leading * 2);

            if (line.allocation_block_progression_dimension < 0)
            {
                line.allocation_block_progression_dimension = _line_height;
            }
        }
    }
}
