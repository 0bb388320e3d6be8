/*
 * Receives generation progress as a float through Report.
 */
package ibex4;

public interface IProgressCallback {
	void Report(float progress);
}
