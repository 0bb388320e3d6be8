package ibex4.stackers;

import ibex4.collections.GenericList;
import ibex4.constants.Ids;
import ibex4.formattingobjects.FOBlock;
import ibex4.formattingobjects.FOLine;
import ibex4.formattingobjects.InlineLevelNode;
import ibex4.renderer.RenderingContext;

/**
 * Line stacker that positions words using the font height of the
 * containing block.
 */
public class LineStacker4FontHeight extends LineStacker
{
    public LineStacker4FontHeight(RenderingContext rc)
    {
        super(rc);
    }

    /**
     * <p>Gives the line the line height and positions each word from the
     * block font; words with a specified height use that height instead.</p>
     *
     * @param rc    a RenderingContext
     * @param block a FOBlock
     * @param line  a FOLine
     */
    public void stackImpl(RenderingContext rc, final FOBlock block,
                          FOLine line)
    {
        int heightOfWord = 0;
        String alignmentBaseline = null;

        line.allocation_block_progression_dimension = _line_height;

        GenericList words = line.getChildren();

        for (int i = 0; i < words.size(); i++)
        {
            InlineLevelNode word = (InlineLevelNode) words.get(i);

            word.ascender = _block_ascender;
            word.descender = _block_descender;
            word.offset_to_bottom_of_text = _half_leading + _block_ascender;

            switch (word.getHeightSource())
            {
                case 1:
                    heightOfWord =
                        word.recalculateBlockProgressionDimension();
                    alignmentBaseline =
                        word.get(Ids.ALIGNMENT_BASELINE).getString(word);
                    if ("middle".equals(alignmentBaseline))
                    {
                        word.ascender = heightOfWord / 2;
                        word.descender = (-heightOfWord) / 2;
                    }
                    else
                    {
                        word.ascender = heightOfWord;
                        word.descender = 0;
                    }
                    break;
                default:
                    break;
            }
        }

    }

}
