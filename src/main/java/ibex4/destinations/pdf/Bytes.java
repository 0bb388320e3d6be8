/*
 * Fixed byte sequences for PDF syntax, each converted once from a string by ByteHelper when the
 * class loads.
 */
package ibex4.destinations.pdf;

import ibex4.utils.helpers.ByteHelper;

/**
 * Container for byte arrays that need to be written out into PDF files.
 */
public class Bytes {
    public final static byte[] SPACE = ByteHelper.getBytes(" ");
    /**
     * The leading space lets this follow a number directly in an indirect reference.
     */
    public final static byte[] REF = ByteHelper.getBytes(" R");
    /**
     * Despite the name, this is a space followed by a line feed, with no carriage return.
     */
    public final static byte[] CR = ByteHelper.getBytes(" \n");
    public final static byte[] OPEN_SQ = ByteHelper.getBytes("[");
    public final static byte[] CLOSE_SQ = ByteHelper.getBytes("]");
    public final static byte[] OPEN_ANGLE = ByteHelper.getBytes("<");
    public final static byte[] CLOSE_ANGLE = ByteHelper.getBytes(">");
    public final static byte[] OPEN_ROUND = ByteHelper.getBytes("(");
    public final static byte[] CLOSE_ROUND = ByteHelper.getBytes(")");
    public final static byte[] STREAM = ByteHelper.getBytes("stream\n");
    /**
     * Newlines on both sides keep the stream data apart from the endstream keyword and what
     * follows it.
     */
    public final static byte[] END_STREAM = ByteHelper.getBytes("\nendstream\n");
    public final static byte[] MAP = ByteHelper.getBytes("<<\n");
    public final static byte[] END_MAP = ByteHelper.getBytes(">>\n");
}
