/*
 * Declares a single Dispose method taking no arguments and returning nothing.
 */
package system;

public interface IDisposable {

    public void Dispose();

}
