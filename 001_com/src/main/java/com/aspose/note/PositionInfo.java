package com.aspose.note;

/**

 Text position info
*/
class PositionInfo {
	private int index;
	private float width;
	private com.aspose.note.internal.drawing.PointF origin = new com.aspose.note.internal.drawing.PointF();

	/**

	 Initializes a new instance of the PositionInfo class with an index, a width and an origin.
	 
	 @param index The index.
	 @param width The width.
	 @param origin The origin.
	*/
	public PositionInfo(int index, float width, com.aspose.note.internal.drawing.PointF origin) {
		this.setIndex(index);
		this.setWidth(width);
		this.setOrigin(origin.copy());
	}

	public int getIndex() {
		return this.index;
	}

	private void setIndex(int value) {
		this.index = value;
	}

	public float getWidth() {
		return this.width;
	}

	private void setWidth(float value) {
		this.width = value;
	}

	public com.aspose.note.internal.drawing.PointF getOrigin() {
		return this.origin.copy();
	}

	private void setOrigin(com.aspose.note.internal.drawing.PointF value) {
		this.origin = value.copy();
	}
}
