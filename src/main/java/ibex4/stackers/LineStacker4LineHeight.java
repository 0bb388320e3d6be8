package ibex4.stackers;

import ibex4.formattingobjects.FOBlock;
import ibex4.formattingobjects.FOLine;
import ibex4.renderer.RenderingContext;

public class LineStacker4LineHeight extends LineStacker
{
    public LineStacker4LineHeight(RenderingContext rc)
    {
        super(rc);
    }

    /**
     * <p>Sets the line height from the largest box on the line, at least
     * the block font size, plus the leading.</p>
     *
     * @param rc    a RenderingContext
     * @param block a FOBlock
     * @param line  a FOLine
     */
    public void stackImpl(RenderingContext rc, final FOBlock block,
                          FOLine line)
    {
        int maxBox = getMaxBox(rc, line);
        maxBox = Math.max(_block_font_size, maxBox);
        line.allocation_block_progression_dimension = maxBox +
            (_half_leading * 2);
    }
}
