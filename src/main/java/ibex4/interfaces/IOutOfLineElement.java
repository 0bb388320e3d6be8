package ibex4.interfaces;

/**
 * Objects like fo:floats which do not go in the text flow.
 */
public interface IOutOfLineElement {

}
