/*
 * Fixed tuning values for bar-pattern checks: minimum counts of four bars and four spaces, min/max
 * ratio ranges for bars, spaces, heights and gaps, and aspect, size, distance, angle and skew
 * limits. Each getter returns a constant that a subclass may override.
 */
package com.belvovio.signature.internal.barcode.symbology;

abstract class ShadowSettings extends ChainSegmentOps {
	public int getMinBarCount() {
		return 4;
	}

	public int getMinSpaceCount() {
		return 4;
	}

	public float getMinBarRatio() {
		return 0.6f;
	}

	public float getMaxBarRatio() {
		return 3.7f;
	}

	public float getMinSpaceRatio() {
		return 0.6f;
	}

	public float getMaxSpaceRatio() {
		return 2f;
	}

	public float getMinHeightRatio() {
		return 0.25f;
	}

	public float getMaxHeightRatio() {
		return 1.2f;
	}

	public float getMinGapRatio() {
		return 0.25f;
	}

	public float getMaxGapRatio() {
		return 1.2f;
	}

	public float getMaxAspectRatio() {
		return 4f;
	}

	public float getSizeTolerance() {
		return 1.8f;
	}

	public float getDistanceTolerance() {
		return 2.5f;
	}

	public float getAngleTolerance() {
		return 0.35f;
	}

	public float getMaxSkew() {
		return 6.1f;
	}
}
