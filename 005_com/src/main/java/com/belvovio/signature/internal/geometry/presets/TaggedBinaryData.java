package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.chart.layout.Copyable;

/**
 * Labelled binary data with mode and flags
 */
public final class TaggedBinaryData implements Copyable {
	private int mode = 1;
	private int flags = 0;
	/**
	 * Data is never null: it starts empty, and setData maps null to an empty array.
	 */
	private byte[] data = new byte[0];
	private String label;

	public String getLabel() {
		return label;
	}

	public void setLabel(String value) {
		label = value;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int value) {
		mode = value;
	}

	/**
	 * Returns the internal array, so writing into it changes this instance.
	 */
	public byte[] getData() {
		return data;
	}

	/**
	 * Copies the bytes, so the caller's array stays independent. Passing the current array back
	 * does nothing.
	 */
	public void setData(byte[] value) {
		if (value == data) {
			return;
		}

		if (null == value) {
			data = new byte[0];
		} else {
			data = new byte[value.length];
			for (int i = 0; i < value.length; ++i) {
				data[i] = value[i];
			}
		}
	}

	public int getFlags() {
		return flags;
	}

	public void setFlags(int value) {
		flags = value;
	}

	public TaggedBinaryData(String label) {
		setLabel(label);
	}

	/**
	 * Makes a deep clone of the object
	 */
	public TaggedBinaryData copy() {
		return new TaggedBinaryData(this);
	}

	private TaggedBinaryData(TaggedBinaryData source) {
		setLabel(source.getLabel());
		setMode(source.getMode());
		setFlags(source.getFlags());
		// The setters copy the data, so the clone does not share the byte array.
		setData(source.getData());
	}

	/**
	 * Making the clone of object implementing interface
	 * @return The clone of the object
	 */
	@Override
	public Object cloneT() {
		return copy();
	}

}
