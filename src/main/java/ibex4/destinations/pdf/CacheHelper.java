/*
 * Turns a laid-out FOLine into a binary record in a CachingStream and rebuilds an equal line from
 * such a record. The record holds the transform, the line indents, the area geometry, the
 * alignment strings, and then one record per child word, with its letters. getCanBeCached decides
 * which lines may take this path. Writer and reader walk the same fields in the same order, so any
 * change to one side must be mirrored on the other. Leader property maps are not written to the
 * stream. They are appended to a shared list and referenced by index, so readFOLine must get the
 * same list that writeFOLine filled.
 */
package ibex4.destinations.pdf;

import ibex4.collections.GenericList;
import ibex4.constants.Ids;
import ibex4.formattingobjects.FOCustomPageNumberCitation_InsertCurrentValue;
import ibex4.formattingobjects.FOCustomPageNumberCitation_InsertMaxValue;
import ibex4.formattingobjects.FOExternalGraphic;
import ibex4.formattingobjects.FOLeader;
import ibex4.formattingobjects.FOLine;
import ibex4.formattingobjects.FOPageNumberCitation;
import ibex4.formattingobjects.FOPageNumberCitationLast;
import ibex4.formattingobjects.FOScalingValueCitation;
import ibex4.formattingobjects.InlineStartOrEndMarker;
import ibex4.formattingobjects.Letter;
import ibex4.formattingobjects.PCDATA;
import ibex4.formattingobjects.PCDATA_LineBreak;
import ibex4.formattingobjects.PCDATA_WordBreak;
import ibex4.formattingobjects.WordBase;
import ibex4.io.CachingStream;
import ibex4.io.IbexBinaryReader;
import ibex4.io.IbexBinaryWriter;
import ibex4.logical.ObjectWithAttributes;
import ibex4.logical.PropertyMap;
import ibex4.renderer.RenderingContext;

import java.util.Iterator;

public class CacheHelper
{

    /**
     * Check if a line can be cached.
     * Some words cannot.
     */
    public static boolean getCanBeCached(FOLine line) {
        // A line with no children counts as cacheable. Children are tested in order, and the first
        // external graphic, inline start or end marker, or custom page number citation (max or
        // current value) makes the whole line uncacheable. Every other kind passes, including
        // plain page number citations.
        GenericList words = line.getChildren();
        if (words == null)
            return true;
        Iterator worditr = words.iterator();
        while (worditr.hasNext()) {
            Object word = worditr.next();
            if (word instanceof FOExternalGraphic)
                return false;
            if (word instanceof InlineStartOrEndMarker)
                return false;
            if (word instanceof FOCustomPageNumberCitation_InsertMaxValue)
                return false;
            if (word instanceof FOCustomPageNumberCitation_InsertCurrentValue)
                return false;
        }
        return true;
    }


    /**
     * writeWord writes one of these tags before each word record, and readFOLine switches on it to
     * choose the class to rebuild, so both sides must keep the same numbers.
     */
    private static final int TYPE_WORDBREAK=1;
    private static final int TYPE_WORD=2;
    private static final int TYPE_CITATION=3;
    private static final int TYPE_CITATION_LAST=4;
    private static final int TYPE_SCALING_VALUE_CITATION=5;
    private static final int TYPE_LEADER=6;
    private static final int TYPE_ALIGNMENT_SPACER=7;
    private static final int TYPE_LINE_BREAK=8;
    private static final int TYPE_CUSTOM_PAGE_NUMBER_CITATION=9;

    /**
     * Marks the words that have a ref-id string after their word fields. writeWord and readFOLine
     * both call it, so the record layout stays in step.
     */
    private static boolean getStoreRefId(ObjectWithAttributes word) {
        return (word instanceof FOPageNumberCitation ||
                word instanceof FOScalingValueCitation ||
                word instanceof FOPageNumberCitationLast);
    }


    /**
     * Reads twelve 32-bit ints and then the rotation float, in the order writeAreaFields writes
     * them. If the order differs, every later field in the stream is misread.
     */
    public static void readAreaFields(IbexBinaryReader reader, ObjectWithAttributes item) {
        item.allocation_offset_before_edge = reader.ReadInt32();
        item.allocation_offset_start_edge = reader.ReadInt32();
        item.allocation_block_progression_dimension = reader.ReadInt32();
        item.allocation_inline_progression_dimension = reader.ReadInt32();
        item.content_block_progression_dimension = reader.ReadInt32();
        item.content_inline_progression_dimension = reader.ReadInt32();
        item.start_encroachment = reader.ReadInt32();
        item.end_encroachment = reader.ReadInt32();
        item.content_offset_before_edge = reader.ReadInt32();
        item.content_offset_start_edge = reader.ReadInt32();
        item.content_origin_offset_x = reader.ReadInt32();
        item.content_origin_offset_y = reader.ReadInt32();
        item.content_rotation_ccw_degrees = reader.ReadSingle();
    }


    private static void writeAreaFields(IbexBinaryWriter writer, ObjectWithAttributes line) {
        writer.WriteInt32(line.allocation_offset_before_edge);
        writer.WriteInt32(line.allocation_offset_start_edge);
        writer.WriteInt32(line.allocation_block_progression_dimension);
        writer.WriteInt32(line.allocation_inline_progression_dimension);
        writer.WriteInt32(line.content_block_progression_dimension);
        writer.WriteInt32(line.content_inline_progression_dimension);
        writer.WriteInt32(line.start_encroachment);
        writer.WriteInt32(line.end_encroachment);
        writer.WriteInt32(line.content_offset_before_edge);
        writer.WriteInt32(line.content_offset_start_edge);
        writer.WriteInt32(line.content_origin_offset_x);
        writer.WriteInt32(line.content_origin_offset_y);
        writer.WriteSingle(line.content_rotation_ccw_degrees);
    }

    /**
     * The line indents come first after the transform, and readLineFields restores them through
     * the setters in the same order.
     */
    private static void writeLineFields(IbexBinaryWriter writer, FOLine line) {
        writer.WriteInt32(line.getTextIndent());
        writer.WriteInt32(line.getBlockLastLineEndIndent());
    }

    private static void readLineFields(IbexBinaryReader reader, FOLine line) {
        line.setTextIndent(reader.ReadInt32());
        line.setBlockLastLineEndIndent(reader.ReadInt32());
    }

    /**
     * Writes the word metrics, the font size and the hyperlink number, then two optional strings.
     * Each string follows an int flag, 0 for absent and 1 for present. Example: a word with no
     * internal destination and a red color writes flag 0, then flag 1 and the color string.
     */
    private static void writeWordFields(IbexBinaryWriter writer, WordBase word) {
        writer.WriteInt32(word.ascender);
        writer.WriteInt32(word.baseline_shift);
        writer.WriteInt32(word.descender);
        writer.WriteInt32(word.half_leading);
        writer.WriteInt32(word.offset_to_bottom_of_text);
        writer.WriteSingle(word.getFontSize());
        writer.WriteInt32((int) word.getHyperlinkNumber());
        String destination = word.getHyperlinkInternalDestination();
        if (destination == null)
            writer.WriteInt32(0);
        else {
            writer.WriteInt32(1);
            writer.WriteString((String) word.getHyperlinkInternalDestination());
        }

        // The color is kept as its specified text and comes back on read as a COLOR attribute
        // string.
        String color = word.get(Ids.COLOR).getSpecifiedWithUnits();
        if (color == null)
            writer.WriteInt32(0);
        else {
            writer.WriteInt32(1);
            writer.WriteString(color);
        }
    }

    private static void readWordFields(IbexBinaryReader reader, WordBase word) {
        word.ascender = reader.ReadInt32();
        word.baseline_shift = reader.ReadInt32();
        word.descender = reader.ReadInt32();
        word.half_leading = reader.ReadInt32();
        word.offset_to_bottom_of_text = reader.ReadInt32();
        word.setFontSize(reader.ReadSingle());
        word.setHyperlinkNumber(reader.ReadInt32());
        // A zero flag means no string follows, so the new word keeps its own destination or color.
        int destination_flag = reader.ReadInt32();
        if (destination_flag != 0)
            word.setHyperlinkInternalDestination(reader.ReadString());

        int color_flag = reader.ReadInt32();
        if (color_flag != 0) {
            String color = reader.ReadString();
            word.setAttribute(Ids.COLOR, color);
        }
    }

    /**
     * Stores the resolved text-align-last and text-align strings. readAlignment sets them back as
     * plain attributes in the same order.
     */
    private static void writeAlignment(IbexBinaryWriter writer, FOLine line) {
        String text = line.get(Ids.TEXT_ALIGN_LAST).getString(line);
        writer.WriteString(text);
        text = line.get(Ids.TEXT_ALIGN).getString(line);
        writer.WriteString(text);
    }

    private static void readAlignment(IbexBinaryReader reader, FOLine line) {
        line.setAttribute(Ids.TEXT_ALIGN_LAST, reader.ReadString());
        line.setAttribute(Ids.TEXT_ALIGN, reader.ReadString());

    }


    /** convert a FOLine into a bitstream */
    public static void writeFOLine(CachingStream stream, FOLine line, Transform transform, GenericList saved_property_maps) {
        // Writes the transform, the line fields, the area fields, the alignment, then a word count
        // and one record per child. A line without children writes a count of 0. Every child is
        // cast to WordBase, so the list must hold only words.
        IbexBinaryWriter writer = new IbexBinaryWriter(stream);
        writer.writeTransform(transform);
        writeLineFields(writer, line);
        writeAreaFields(writer, line);
        writeAlignment(writer, line);


        GenericList kids = line.getChildren();
        if (kids == null)
            writer.WriteInt32(0);
        else {
            writer.WriteInt32(kids.size());
            Iterator worditr = kids.iterator();
            while (worditr.hasNext()) {
                WordBase word = (WordBase) worditr.next();
                writeWord(writer, word, saved_property_maps);
            }
        }
    }

    /**
     * The code point and bidi type are read first because the Letter constructor takes them. The
     * rest follow in writeLetter's order.
     */
    private static Letter readLetter(IbexBinaryReader reader) {
        int code_point = reader.ReadInt32();
        int bidi_type = reader.ReadInt32();
        Letter letter = new Letter(code_point, bidi_type);
        letter.alignment = reader.ReadInt32();
        letter.compression = reader.ReadInt32();
        letter.glyphIndex = reader.ReadInt32();
        letter.glyphwidth = reader.ReadInt32();
        letter.kerning = reader.ReadInt32();
        letter.letterspacing = reader.ReadInt32();
        letter.stretch = reader.ReadSingle();
        letter.font_size = reader.ReadSingle();
        return letter;
    }

    private static void writeLetter(IbexBinaryWriter writer, Letter letter) {
        writer.WriteInt32(letter.code_point);
        writer.WriteInt32(letter.bidi_type);
        writer.WriteInt32(letter.alignment);
        writer.WriteInt32(letter.compression);
        writer.WriteInt32(letter.glyphIndex);
        writer.WriteInt32(letter.glyphwidth);
        writer.WriteInt32(letter.kerning);
        writer.WriteInt32(letter.letterspacing);
        writer.WriteSingle(letter.stretch);
        writer.WriteSingle(letter.font_size);
    }

    /**
     * The word record holds the type tag, area fields, word fields, a ref-id for citations, leader
     * fields for leaders, the font handle, the letter count and, for PCDATA, the letter records.
     * The instanceof chain picks the first match, and anything unmatched is tagged as a plain
     * word.
     */
    private static void writeWord(IbexBinaryWriter writer, WordBase word, GenericList saved_property_maps) {
        if (word instanceof PCDATA_WordBreak) {
            writer.WriteInt32(TYPE_WORDBREAK);
        }
        else
        if (word instanceof PCDATA_LineBreak)
            writer.WriteInt32(TYPE_LINE_BREAK);
        else
        if (word instanceof FOPageNumberCitation) {
            writer.WriteInt32(TYPE_CITATION);
        }
        else
            if (word instanceof FOCustomPageNumberCitation_InsertCurrentValue) {
                writer.WriteInt32(TYPE_CUSTOM_PAGE_NUMBER_CITATION);
            }
        else
            if (word instanceof FOPageNumberCitationLast) {
                writer.WriteInt32(TYPE_CITATION_LAST);
            }
            else
                if (word instanceof FOScalingValueCitation) {
                    writer.WriteInt32(TYPE_SCALING_VALUE_CITATION);
                }
                else
                    if (word instanceof FOLeader) {
                         writer.WriteInt32(TYPE_LEADER);
                     }
        else
            writer.WriteInt32(TYPE_WORD);
        writeAreaFields(writer, word);
        writeWordFields(writer, word);
        // Citations always get a ref-id string, so the reader can read one unconditionally. A
        // missing or null property is written as an empty string.
        if (getStoreRefId(word)) {
            String refid="";
            if (word.getHasProperty(Ids.REF_ID)) {
                refid=word.get(Ids.REF_ID).getSpecifiedWithUnits();
                if (refid==null)
                    refid="";
            }
                writer.WriteString(refid);
        }

        if (word instanceof FOLeader)
            writeLeaderFields(writer,(FOLeader)word, saved_property_maps);

        // The letter count comes from getLetterCount for every word, but letter records are
        // written only when the word is PCDATA.
        writer.WriteInt32(word.getFontHandle());
        int count = word.getLetterCount();
        writer.WriteInt32(count);
        if (count > 0 && word instanceof PCDATA) {
            PCDATA pcdata = (PCDATA) word;
            Iterator letteritr = pcdata.getLetters().iterator();
            while (letteritr.hasNext()) {
                Letter letter = (Letter) letteritr.next();
                writeLetter(writer, letter);
            }
        }
    }


    public static FOLine readFOLine(RenderingContext rc, CachingStream stream, GenericList saved_property_maps, Transform transform) {
        IbexBinaryReader reader = new IbexBinaryReader(stream);
        FOLine line = new FOLine(rc);
        reader.readTransform(transform);
        readLineFields(reader, line);
        readAreaFields(reader, line);
        readAlignment(reader, line);
        // A count of zero or less leaves the line without words. An unknown tag below is rebuilt
        // as PCDATA.
        int nwords = reader.ReadInt32();
        if (nwords > 0) {
            for (int i = 0; i < nwords; i++) {
                WordBase word = null;
                int type = reader.ReadInt32();
                if (type == TYPE_WORD)
                    word = new PCDATA(rc, 0, null);
                else
                    if (type == TYPE_WORDBREAK)
                        word = new PCDATA_WordBreak(rc,0,null);
                else
                if (type == TYPE_LINE_BREAK)
                    word = new PCDATA_LineBreak(rc,0,null);
                else
                if (type == TYPE_CITATION)
                    word = new FOPageNumberCitation(rc);
                else
                    if (type == TYPE_CUSTOM_PAGE_NUMBER_CITATION)
                        word = new FOCustomPageNumberCitation_InsertCurrentValue(rc);
                else
                    if (type == TYPE_CITATION_LAST)
                        word = new FOPageNumberCitationLast(rc);
                else
                    if (type == TYPE_SCALING_VALUE_CITATION)
                        word = new FOScalingValueCitation(rc);
                else
                    if (type == TYPE_LEADER)
                        word = new FOLeader(rc);
                else
                    word = new PCDATA(rc, 0, null);

                // From here the fields are read in writeWord's order. getStoreRefId and the
                // FOLeader check look at the rebuilt word's class, so each tag must map back to
                // the class that was written.
                readAreaFields(reader, word);

                readWordFields(reader, word);
                if (getStoreRefId(word)) {
                    String refid = reader.ReadString();
                    // An empty ref-id is still set as an attribute.
                    word.setAttribute(Ids.REF_ID, refid);
                }

                if (word instanceof FOLeader)
                    readLeaderFields(reader, (FOLeader) word, saved_property_maps);

                // The word joins the line before its font handle and letters are read, and they
                // are filled into the same object afterwards.
                line.push_back(word);
                int handle = reader.ReadInt32();


                // The handle was written as an int and is narrowed back to short here.
                word.setFontHandle((short)handle);
                int lettercount = reader.ReadInt32();
                // Each letter record is consumed to keep the stream position aligned, but letters
                // are attached only to PCDATA words.
                for (int j = 0; j < lettercount; j++) {
                    Letter letter = readLetter(reader);
                    if (word instanceof PCDATA) {
                        PCDATA pcdata = (PCDATA)word;
                        pcdata.getLetters().push_back(letter);

                    }
                }
            }
        }
        return line;
    }

    /**
     * Leaders have PropertyMap objects as attributes. Instead of serializing them, the property map
     * is kept in saved_property_maps and only its index is written.
     */
    private static void writeLeaderFields(IbexBinaryWriter writer, FOLeader leader, GenericList saved_property_maps) {
        // The index is the list size before the push, so it equals the map's position. Example:
        // with two maps already saved, the leader gets index 2 and its map becomes element 2.
        leader.index = saved_property_maps.size();
        writer.WriteInt32(leader._amountOfDeferrementAdjustmentX);
        writer.WriteBool(leader._containingReferenceAreaStartEdgeIsSet);
        writer.WriteInt32(leader.getCalculatedMaxWidth());
        writer.WriteInt32(leader.leading_alignment_offset);
        writer.WriteInt32(leader.index);
        saved_property_maps.push_back(leader.getProperties());


    }


    private static void readLeaderFields(IbexBinaryReader reader, FOLeader leader, GenericList saved_property_maps) {
        leader._amountOfDeferrementAdjustmentX = reader.ReadInt32();
        leader._containingReferenceAreaStartEdgeIsSet = reader.ReadBoolean();
        leader.setCalculatedMaxWidth(reader.ReadInt32());
        leader.leading_alignment_offset = reader.ReadInt32();
        leader.index = reader.ReadInt32();
        // An index outside the list leaves the leader's current properties in place.
        if (leader.index < saved_property_maps.size()) {
            PropertyMap props = (PropertyMap)saved_property_maps.getAt(leader.index);
            leader.setProperties(props);
        }
    }


}
