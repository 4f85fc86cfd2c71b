/*
 * Resampler that returns the given array itself, neither changed nor copied.
 */
package com.aspose.tasks.private_.sampling;

class IdentityResampler implements Resampler {
	@Override
	public short[][] resample(short resampled[][]) {
		return resampled;
	}
}
