package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.StringHelper;

/**
 * Handler holds the corresponding read/write functions and the value for a
 * specific field, element or property.
 *
 * @param <E>
 *            Type of element instance.
 * @param <T>
 *            Type of element's value (of property value).
 */
class Handler<E, T> extends CloneableNode implements Cloneable {

	public Handler() {
	}

	/**
	 * Creates new instance of {@link Handler} class with specified value.
	 *
	 * @param value
	 *            Element's value (property's value).
	 */
	public Handler(T value) {
		this.value = value;
	}

	private ValueConverter2<E, T> readFunction;
	private PairHandler<E, T> writeFunction;
	private T value;

	/**
	 * Gets method handler for reading element/property value.
	 */
	public ValueConverter2<E, T> getReadFunction() {
		return this.readFunction;
	}

	/**
	 * Sets method handler for reading element/property value.
	 */
	public void setReadFunction(ValueConverter2<E, T> value) {
		this.readFunction = value;
	}

	public PairHandler<E, T> getWriteFunction() {
		return this.writeFunction;
	}

	public void setWriteFunction(PairHandler<E, T> value) {
		this.writeFunction = value;
	}

	/**
	 * Gets element's value.
	 */
	public T getValue() {
		return this.value;
	}

	/**
	 * Sets element's value.
	 */
	public void setValue(T value) {
		this.value = value;
	}

	@Override
	public CloneableNode cloneNode() {
		return (CloneableNode) this.cloneObject();
	}

	/**
	 * Returns to text a value of element.
	 */
	@Override
	public String toString() {
		return this.getValue() == null ? StringHelper.empty : this.getValue().toString();
	}

	/**
	 * Creates a shallow copy of the current object and gets it as {@link Object}
	 * type.
	 *
	 * @return New instance of {@link Handler}.
	 */
	protected Object cloneObject() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public Object duplicate() {
		return this.cloneNode();
	}
}
