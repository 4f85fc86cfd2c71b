/*
 * Holds an integer array together with a scale and a mode. The array and mode are fixed at
 * construction, the array is kept as passed without a copy, and only the scale can change later.
 */
package com.aspose.note;

class IndexedValues {
	private int[] values;
	private float scale;
	private int mode;

	public IndexedValues(int[] values, float scale, int mode) {
		this.setValues(values);
		this.setScale(scale);
		this.setMode(mode);
	}

	public int[] getValues() {
		return this.values;
	}

	private void setValues(int[] value) {
		this.values = value;
	}

	public float getScale() {
		return this.scale;
	}

	public void setScale(float value) {
		this.scale = value;
	}

	public int getMode() {
		return this.mode;
	}

	private void setMode(int value) {
		this.mode = value;
	}
}
