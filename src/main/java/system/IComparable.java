/*
 * Declares no methods, so implementing it only adds the type.
 */
package system;

public interface IComparable {

}
