/*
 * Configures an image loader's scaling threshold and sample size for subsampling.
 */
package ibex4.interfaces;

public interface SubsamplingImageLoader {
	void setThreshold(int mScaleIfAreaIsMoreThanThis);
	void setSampleSize(int md);}
