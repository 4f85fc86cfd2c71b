/*
 * Turns one two-dimensional sample array into another, the same size or smaller.
 */
package com.aspose.tasks.private_.sampling;

public interface Resampler {
	short[][] resample(short resampled[][]);
}
