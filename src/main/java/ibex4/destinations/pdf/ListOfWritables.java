package ibex4.destinations.pdf;

import ibex4.collections.GenericList;

/**
 * List to contain objects which need to be written to the PDF outstream.
 */
public class ListOfWritables extends GenericList {

}
