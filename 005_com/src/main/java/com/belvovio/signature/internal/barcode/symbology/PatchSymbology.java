/*
 * Fixed settings for patch-code detection, shared through INSTANCE. Six four-bar width samples,
 * with ids 1 to 6, are grouped by the patch encoding, and six names are kept in the same order.
 * The getters supply the counts and ratio limits that PatchRecognizer reads in findCandidates.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.CodeConstants;

class PatchSymbology extends ShadowSettings {
	public static final PatchSymbology INSTANCE = new PatchSymbology();
	public String[] patchNames;

	protected PatchSymbology() {
		this.baseEncoding = CodeConstants.PATCH_ENCODING;
		this.startTable = new SampleClusterer();
		// Each sample has two bars of width 1 and two of width 3, and the six samples cover every
		// such arrangement.
		this.startTable.addSample(new int[] { 3, 3, 1, 1 }, 1);
		this.startTable.addSample(new int[] { 3, 1, 1, 3 }, 2);
		this.startTable.addSample(new int[] { 3, 1, 3, 1 }, 3);
		this.startTable.addSample(new int[] { 1, 3, 3, 1 }, 4);
		this.startTable.addSample(new int[] { 1, 3, 1, 3 }, 5);
		this.startTable.addSample(new int[] { 1, 1, 3, 3 }, 6);
		this.startTable.groupByLength(this.baseEncoding);
		this.patchNames = new String[] { "Patch I", "Patch II", "Patch III", "Patch IV", "Patch T", "Patch VI" };
	}

	@Override
	public int getSampleCount() {
		// A sample count and level count of 4 both mean that collectRunLengths needs, and stops
		// at, exactly four bars.
		return 4;
	}

	@Override
	public int getLevelCount() {
		return 4;
	}

	@Override
	public float getLowRatio() {
		// The primary window accepts bars at 0.6–3.7 times the first bar and spaces at 0.35–2.0
		// times. The alternate window accepts bars at 0.25–1.2 and spaces at 0.15–1.2.
		return 0.6F;
	}

	@Override
	public float getHighScale() {
		return 3.7F;
	}

	@Override
	public float getMidRatio() {
		return 0.35F;
	}

	@Override
	public float getMinScale() {
		return 2.0F;
	}

	@Override
	public float getSmallFactor() {
		return 0.25F;
	}

	@Override
	public float getLargeFactor() {
		return 1.2F;
	}

	@Override
	public float getEdgeRatio() {
		return 0.15F;
	}

	@Override
	public float getEdgeScale() {
		return 1.2F;
	}

	@Override
	public float getMaxScale() {
		return 4.0F;
	}

	@Override
	public float getHeightFactor() {
		return 1.8F;
	}

	@Override
	public float getDepthScale() {
		return 2.5F;
	}

	@Override
	public float getSoftness() {
		return 0.35F;
	}

	@Override
	public float getOffsetScale() {
		return 3.1F;
	}
}
