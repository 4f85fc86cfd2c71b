package com.aspose.note;

import com.aspose.note.internal.core.ObjectHelper;

/**

 Text layout information for line
*/
class LineMetrics extends com.aspose.note.internal.runtime.Struct {
	private float left;
	private float top;
	private float right;
	private float bottom;
	private float advance;
	private int endIndex;
	private int startIndex;
	private float baseline;

	/**

	 Initializes a LineMetrics with zero values.
	*/
	public LineMetrics() {
	}

	/**

	 Initializes line metrics with <paramref name="left" />, <paramref name="top" />, <paramref name="right" />, <paramref name="bottom" />, <paramref name="startIndex" />, <paramref name="endIndex" />, <paramref name="advance" /> and <paramref name="baseline" />.
	 
	 @param left - left indent from layout to baseline origin
	 @param top - top indent
	 @param right - right indent
	 @param bottom - bottom indent
	 @param startIndex - display format start index
	 @param endIndex - display format end index
	 @param advance - horizontal advance
	 @param baseline - vertical indent
	*/
	public LineMetrics(float left, float top, float right, float bottom, int startIndex, int endIndex, float advance, float baseline) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		this.advance = advance;
		this.baseline = baseline;
	}

	/**

	 Left indent from layout to baseline origin
	*/
	public float getLeft() {
		return this.left;
	}

	/**

	 Top indent
	*/
	public float getTop() {
		return this.top;
	}

	/**

	 Right indent
	*/
	public float getRight() {
		return this.right;
	}

	/**

	 Bottom indent
	*/
	public float getBottom() {
		return this.bottom;
	}

	/**

	 Display format start index
	*/
	public int getStartIndex() {
		return this.startIndex;
	}

	/**

	 Display format end index
	*/
	public int getEndIndex() {
		return this.endIndex;
	}

	/**

	 Horizontal advance
	*/
	public float getAdvance() {
		return this.advance;
	}

	/**

	 Vertical indent
	*/
	public float getBaseline() {
		return this.baseline;
	}

	/**

	 Copies all properties of this instance to given <paramref name="target" />
	 
	 @param target The instance that receives the values.
	*/
	public void copyTo(LineMetrics target) {
		target.left = this.left;
		target.top = this.top;
		target.right = this.right;
		target.bottom = this.bottom;
		target.advance = this.advance;
		target.endIndex = this.endIndex;
		target.startIndex = this.startIndex;
		target.baseline = this.baseline;
	}

	/**

	 Creates a shallow copy of the current instance.
	 
	 @returns A shallow copy of the current instance.
	*/
	public LineMetrics copy() {
		return new LineMetrics(this.left, this.top, this.right, this.bottom, this.startIndex, this.endIndex, this.advance, this.baseline);
	}

	@Override
	public Object clone() {
		return this.copy();
	}

	private boolean valuesEqual(LineMetrics tm) {
		return tm.getLeft() == this.left && tm.getTop() == this.top && tm.right == this.right && tm.bottom == this.bottom && tm.advance == this.advance && tm.endIndex == this.endIndex && tm.startIndex == this.startIndex && tm.baseline == this.baseline;
	}

	@Override
	public boolean equals(Object obj) {
		if (ObjectHelper.referenceEquals(null, obj)) {
			return false;
		}

		if (ObjectHelper.referenceEquals(this, obj)) {
			return true;
		}

		if (!(obj instanceof LineMetrics)) {
			return false;
		}

		return this.valuesEqual((LineMetrics) obj);
	}

	/**

	 Compares two LineMetrics instances for equality.
	 
	 @param a The first instance.
	 @param b The second instance.
	 @returns True if both instances are equal; otherwise, false.
	*/
	public static boolean areEqual(LineMetrics a, LineMetrics b) {
		return a.equals(b);
	}

	@Override
	public Object Clone() {
		return this.copy();
	}

	@Override
	public void CloneTo(Object output) {
		this.copyTo((LineMetrics)output);
	}
}
