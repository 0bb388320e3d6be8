/*
 * Integer markers that IFIterator reads to learn which record follows in the intermediate file.
 * They cover element starts and ends, text, attributes given by numeric id or by inline string
 * name, the end of an attribute run, and end of file.
 */
package ibex4.intermediateformat;

public abstract class IFConstants {
  public static final int START_OF_ELEMENT_MARKER = 1;
  public static final int END_OF_ELEMENT_MARKER = 2;
  public static final int CHARACTERS_MARKER = 3;
  public static final int ATTRIBUTE_MARKER = 4;
  public static final int UNCOMPRESSED_ELEMENT_MARKER = 5;
  public static final int UNCOMPRESSED_ATTRIBUTE_MARKER = 6;
  public static final int END_OF_ATTRIBUTES_MARKER = 7;
  public static final int CDATA_MARKER = 8;
  public static final int END_OF_FILE_MARKER = 41;
  public static final int NULL_INDEX = -1;
}
