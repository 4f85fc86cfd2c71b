/*
 * Combines a PathData with an int length. equals needs the same type from ObjectHelper.getType
 * plus an equal path and length. hashCode mixes the two as (pathHash * 397) ^ length, and toString
 * prints the length before the path.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 * RegionNodePathInfo Record
 */
public class RegionNodePathInfo extends FormatElement {
	private PathData privPath;
	private int privLength;

	public final void setPath(PathData value) {
		privPath = value;
	}

	public final void setLength(int value) {
		privLength = value;
	}

	protected final boolean isEqualTo(RegionNodePathInfo other) {
		return (ObjectHelper.objectEquals(this.privPath, other.privPath))
				&& (this.privLength == other.privLength);
	}

	@Override
	public boolean equals(Object value) {
		if (ObjectHelper.referenceEquals(null, value)) {
			return false;
		}
		if (ObjectHelper.referenceEquals(this, value)) {
			return true;
		}
		if (ObjectHelper.getType(value) != ObjectHelper.getType(this)) {
			return false;
		}

		return isEqualTo((RegionNodePathInfo) value);
	}

	@Override
	public int hashCode() {
		// A null path counts as 0, so a null path with length 3 hashes to 0 ^ 3 = 3.
		return ((this.privPath != null) ? this.privPath.hashCode() : 0) * 397
				^ this.privLength;
	}

	@Override
	public String toString() {
		return StringUtils.format(
				"RegionNodePathLength: {0}, RegionNodePath: [{1}]",
				this.privLength, this.privPath);
	}
}
