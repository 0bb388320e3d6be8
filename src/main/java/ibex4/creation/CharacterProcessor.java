/*
 * Turns a run of XML character data into inline text nodes and appends them to the formatting
 * object on top of the XMLContext stack. characters first checks that this object may hold text.
 * It then passes the characters through control-code removal, whitespace treatment, linefeed
 * treatment and whitespace collapse, and splits the result into strings. Single-character strings
 * for line breaks, spaces, zero-width space, word joiner and bidi controls become dedicated node
 * types, and every other non-empty string becomes a PCDATA node. Along the way it sets the
 * rendering context's bidi flag the first time a string holds a character the resolver says
 * requires bidi.
 */
package ibex4.creation;

import ibex4.bidi.BidiTypeResolver;
import ibex4.collections.GenericList;
import ibex4.constants.eWhitespaceCollapse;
import ibex4.formattingobjects.BlockOrInlineLevelNode;
import ibex4.formattingobjects.FONode;
import ibex4.formattingobjects.InlineLevelNode;
import ibex4.formattingobjects.PCDATA;
import ibex4.formattingobjects.PCDATA_BidiControlCode;
import ibex4.formattingobjects.PCDATA_LineBreak;
import ibex4.formattingobjects.PCDATA_WordBreak;
import ibex4.formattingobjects.PCDATA_WordJoiner;
import ibex4.formattingobjects.PCDATA_ZeroWidthSpace;
import ibex4.interfaces.AnObjectWhichShouldBeEmpty;
import ibex4.interfaces.ITextDestination;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.StringHelper;
import ibex4.xml.ControlCodeUtils;
import ibex4.xml.XMLContext;

import java.util.Iterator;

public class CharacterProcessor
{
    public static int MAX_CHAR_VALUE = 0x20000;

    /**
     * True only for UTF-16 high surrogate units, 0xD800 to 0xDBFF inclusive; it takes an int, so a
     * char widens into it.
     */
    public static boolean getIsHighSurrogate(int ch)
    {
        if (ch >= 0xd800 && ch <= 0xdbff)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * True only for UTF-16 low surrogate units, 0xDC00 to 0xDFFF inclusive.
     */
    public static boolean getIsLowSurrogate(int ch)
    {
        if (ch >= 0xdc00 && ch <= 0xdfff)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Combines a surrogate pair into its code point without checking either unit's range, e.g.
     * 0xD83D and 0xDE00 give 0x10000 + 0x3D*0x400 + 0x200 = 0x1F600.
     */
    public static int getSurrogateValue(char high_surrogate, char low_surrogate)
    {
        // 0x10000 + (H) * 0x400 + (L)
        //
        // H is the zero based high surrogate, ie its value offset from 0xd800
        //   eg 0xd800 becomes 0,0xd801 becomes 0x1
        // L is the zero based low surrogate, ie its value offset from 0xdc00
        //   eg 0xdc00 becomes 0,0xdc01 becomes 0x1

        return (int)(0x10000 + (((int)high_surrogate - (int)0xd800) * 0x400) + (int)low_surrogate - (int)0xdc00);
    }

    /**
     * Reports whether any character of text needs bidi processing according to the rendering
     * context's resolver, stopping at the first hit; an empty string gives false.
     */
    private static boolean getNeedsBidi(RenderingContext rc, String text)
    {
        BidiTypeResolver resolver = rc.getBidiTypeResolver();
        for (int i=0;i<text.length();i++)
        {
            int ch = text.charAt(i);

            // High surrogates and any unit straight after a high surrogate are skipped, so a
            // surrogate pair is never passed to the resolver, while lone low surrogates and all
            // BMP characters are; the i <= 0 test stops the lookback at the start of the string.
            if (!getIsHighSurrogate(ch) && (i <= 0 || !getIsHighSurrogate(text.charAt(i-1))))
            {
                if (resolver.getRequiresBidi(ch))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Cleans the given character data and appends the resulting text
     * nodes to the current text destination.
     *
     * @return the number of PCDATA nodes created
     */
    public static int characters(RenderingContext rc, XMLContext context, String str)
    {
        //
        // Remove control characters, then apply the whitespace treatment,
        // linefeed treatment and whitespace collapse properties of the
        // text destination before splitting the text into strings.
        //

        int pcdata_elements_created = 0;

        // Empty input yields 0 without touching the context.
        if (StringHelper.empty(str))
        {
            return pcdata_elements_created;
        }

        ibex4.utils.StringBuilder buffer_for_clean_control_codes = new ibex4.utils.StringBuilder();
        GenericList list_for_clean_control_codes = new GenericList();

        context.getFOStack();
        // Each guard from here down to the ITextDestination check returns 0, so no node is created
        // when the context can't take text.
        ITextDestination td = context.peekTextDestination();
        if (td == null)
        {
            //
            // Characters appearing out of context
            //
            return pcdata_elements_created;
        }

        ObjectWithAttributes top = context.peek();
        if (!(top instanceof FONode))
        {
            //
            // We should only be receiving this kind of events in the context of
            // a formatting object.
            //
            return pcdata_elements_created;
        }

        FONode node = (FONode)top;
        if (!node.getAllowsText())
        {
            //
            // Characters appearing where text isn't allowed.
            // e.g. between table-body and table-row elements.
            //
            return pcdata_elements_created;
        }

        top = context.peek();
        if (top instanceof AnObjectWhichShouldBeEmpty)
        {
            //
            // FOers shouldn't contain any characters
            //
            return pcdata_elements_created;
        }

        if (!top.getCanContainCharacterData())
        {
            //
            // We're not allowed to contain PCDATA. Ignore
            //
            return pcdata_elements_created;
        }

        // The text goes to the node on top of the stack, not to the one peekTextDestination
        // returned, so that node must itself be an ITextDestination.
        if (!(node instanceof ITextDestination))
        {
            //
            // We're not allowed to contain PCDATA
            //
            return pcdata_elements_created;
        }

        ITextDestination text_destination = (ITextDestination)node;

        char[] input = str.toCharArray();

        // The stages below pass the characters back and forth between input and output, reusing
        // the original characters' array as a scratch buffer; each stage takes the previous
        // stage's count and returns a new one.
        char[] output = new char[input.length];

        // Reads input and writes output; a count of 0 means nothing survived and ends the call, as
        // after each later stage.
        int accepted = ControlCodeUtils.removeControlCodes(input,input.length,output);
        if (accepted == 0)
        {
            return pcdata_elements_created;
        }

        // Reads from output back into input, using the destination's whitespace-treatment setting.
        accepted = ControlCodeUtils.applyWhitespaceTreatment(output,accepted,input,
                                                             text_destination.getWhitespaceTreatment());
        if (accepted == 0)
        {
            return pcdata_elements_created;
        }

        // Reads input into output again; reordering these calls would make a stage read the wrong
        // array.
        accepted = ControlCodeUtils.applyLinefeedTreatment(input,accepted,output,
                                                           text_destination.getLinefeedTreatment());
        if (accepted == 0)
        {
            return pcdata_elements_created;
        }

        boolean collapse_whitespace =
            (text_destination.getWhitespaceCollapse() == eWhitespaceCollapse.collapse);

        // Writes back into input, which splitIntoStrings then reads up to the accepted count.
        accepted = ControlCodeUtils.applyWhitespaceCollapse(output,
                                                            accepted,input,collapse_whitespace);
        if (accepted == 0)
        {
            return pcdata_elements_created;
        }

        // Fills list_for_clean_control_codes with the strings that the loop below turns into
        // nodes, at most one node per string.
        ControlCodeUtils.splitIntoStrings(rc,
                                          buffer_for_clean_control_codes,
                                          input,
                                          accepted,
                                          list_for_clean_control_codes);


        //
        // NOW CREATE NODES
        //

        context.peek();
        BidiTypeResolver resolver = rc.getBidiTypeResolver();



        Iterator new_stringitr = list_for_clean_control_codes.iterator();
        while (new_stringitr.hasNext())
        {
            //
            // Create a new node
            //
            String new_string = (String)new_stringitr.next();

            // Bidi detection runs only when it is not disabled in the settings, and once the
            // context flag is true no later string is scanned.
            if (!rc.Settings.DisableBIDI)
            {
                if (!rc.getBidiProcessingRequired() &&
                    getNeedsBidi(rc,new_string))
                {
                    rc.setBidiProcessingRequired(true);
                }
            }

            //
            // A space directly following a word break is skipped when
            // whitespace is collapsed.
            //
            boolean skip_second_space = false;
            if (collapse_whitespace)
            {
                //
                // The previous spaces would have been collapsed into one space
                // so check just one entry
                //
                BlockOrInlineLevelNode last = (BlockOrInlineLevelNode)text_destination.getLastChild();
                // The last child may come from this loop or from an earlier call, so a space that
                // follows a word break, even across calls, is dropped; a bidi control code in last
                // place doesn't count.
                if (last != null && (last instanceof PCDATA_WordBreak) &&
                      !(last instanceof PCDATA_BidiControlCode))
                {
                    skip_second_space = true;
                }
            }

            InlineLevelNode newnode = null;
            boolean space_skipped = false;

            // Only one-character strings can become special nodes; a lone '\r' is kept out of this
            // branch and so ends up as ordinary PCDATA.
            if (new_string.length() == 1 && new_string.charAt(0) != '\r')
            {
                if (new_string.charAt(0) == '\n')
                {
                    // Both '\n' and U+2028 produce a line break node.
                    PCDATA_LineBreak nn = new PCDATA_LineBreak(rc);
                    newnode = nn;
                }
                else if (new_string.charAt(0) == '\u2028')
                {
                    PCDATA_LineBreak nn = new PCDATA_LineBreak(rc);
                    newnode = nn;
                }
                else if (new_string.charAt(0) == ' ')
                {
                    if (skip_second_space)
                    {
                        //
                        // Skip this one
                        //
                        space_skipped = true;
                    }
                    else
                    {
                        // The space is appended with 18 as its second argument, whereas the other
                        // special characters take that argument from the resolver's type.
                        PCDATA_WordBreak nn = new PCDATA_WordBreak(rc);
                        nn.appendCharacter(' ',18);
                        newnode = nn;
                    }
                }
                else if (new_string.charAt(0) == '\u200b')
                {
                    PCDATA_ZeroWidthSpace nn = new PCDATA_ZeroWidthSpace(rc);
                    nn.appendCharacter((char)0x200b,resolver.getType(0x200b));
                    newnode = nn;
                }
                else if (new_string.charAt(0) == '\u2060')
                {
                    PCDATA_WordJoiner nn = new PCDATA_WordJoiner(rc);
                    nn.appendCharacter((char)0x2060,resolver.getType(0x2060));
                    newnode = nn;
                }
                else if (new_string.charAt(0) >= '\u202a' && new_string.charAt(0) <= '\u202e')
                {
                    PCDATA_BidiControlCode nn = new PCDATA_BidiControlCode(rc);
                    nn.appendCharacter(new_string.charAt(0),
                                       resolver.getType((int)new_string.charAt(0)));
                    newnode = nn;
                }
            }

            // Anything not turned into a special node, including multi-character strings and other
            // single characters, becomes PCDATA unless it is empty or a skipped space, and only
            // these nodes are counted; e.g. strings "Hi", " " and "there" give two PCDATA nodes
            // plus one word break and a result of 2.
            if (newnode == null)
            {
                if (new_string.length() > 0 && !space_skipped)
                {
                    PCDATA pc = new PCDATA(rc);
                    pc.append(new_string,resolver);
                    newnode = pc;
                    pcdata_elements_created++;
                }
            }

            // Each created node has setProperties_ZOrder_Parent called with the context before
            // push_back appends it after the destination's existing children, where the next
            // string's space check finds it.
            if (newnode != null)
            {
                //
                // Push onto current formatting object
                //

                newnode.setProperties_ZOrder_Parent(null,context,true);
                text_destination.push_back(newnode);
            }
        }
        
        return pcdata_elements_created;
    }

}
