/*
 * Accepts a visitor, following the visitor pattern for attribute-bearing objects.
 */
package ibex4.interfaces;

public interface IVisitable {

	void accept(IVisitor iVisitor);
}
