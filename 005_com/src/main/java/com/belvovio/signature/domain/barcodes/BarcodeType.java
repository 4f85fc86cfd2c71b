package com.belvovio.signature.domain.barcodes;

import static com.belvovio.signature.internal.c.a.ms.c.c.as;

import com.belvovio.signature.internal.barcode.n;
import com.belvovio.signature.internal.barcode2.i;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.options.barcodesignature.BarcodeSignOptions;
import com.belvovio.signature.utils.common.Public;

/**
 * Describes one barcode type: index, name, classification, format, renderer, default text and
 * validation strategy. It is built only inside this package.
 */
public final class BarcodeType
{
	private int typeIndex;

	private String typeName;

	private int classification;

	private n format;

	private i renderer;

	private String defaultText;

	private BarcodeValidator strategy;

	BarcodeType(int typeIndex, String typeName, int classification, n format, i renderer)
	{
		setTypeIndex(typeIndex);
		setTypeName(typeName);
		setClassification(classification);
		setFormat(format);
		setRenderer(renderer);
	}

	/**
	 * The constructor leaves defaultText and strategy null. Only this factory fills them, so types
	 * built through the constructor alone fail in sign.
	 */
	static BarcodeType create(int typeIndex, String typeName, int classification, n format, i renderer, String defaultText, BarcodeValidator strategy)
	{
		BarcodeType barcodeType = new BarcodeType(typeIndex, typeName, classification, format, renderer);
		barcodeType.setDefaultText(defaultText);
		barcodeType.setStrategy(strategy);
		return barcodeType;
	}

	void setDefaultText(String defaultText)
	{
		this.defaultText = defaultText;
	}

	BarcodeValidator getStrategy()
	{
		return strategy;
	}

	void setStrategy(BarcodeValidator strategy)
	{
		this.strategy = strategy;
	}

	/**
	 * Only validates the options through the strategy. A null strategy throws
	 * NullPointerException.
	 */
	public void sign(BarcodeSignOptions options)
	{
		getStrategy().validate(options);
	}

	/**
	 * Gets the type index.
	 *
	 * @return Type index
	 */
	@Public
	public int getTypeIndex()
	{
		return this.typeIndex;
	}

	/**
	 * Sets the type index.
	 *
	 * @param value Type index value.
	 */
	private void setTypeIndex(int value)
	{
		this.typeIndex = value;
	}

	/**
	 * Gets the name (full description) of the formatter.
	 *
	 * @return Name
	 */
	@Public
	public String getTypeName()
	{
		return this.typeName;
	}

	/**
	 * Sets the name (full description) of the formatter.
	 *
	 * @param value Name
	 */
	private void setTypeName(String value)
	{
		this.typeName = value;
	}

	/**
	 * Determines whether the specified object is equal to the current object.
	 *
	 * @param other An object to compare with the current object.
	 * @return <b>true</b> if the specified object is equal to the current object; otherwise, <b>false</b>.
	 */
	@Public
	public boolean equals(BarcodeType other)
	{
		// Both index and name must match. Null returns false.
		return (other != null) && (getTypeIndex() == other.getTypeIndex())
				&& (ay.equals(getTypeName(), other.getTypeName()));
	}

	/**
	 * Determines whether the specified object is equal to the current object.
	 *
	 * @param obj The object to compare with the current object.
	 * @return <b>true</b> if the specified object  is equal to the current object; otherwise, <b>false</b>.
	 */
	@Public
	@Override
	public boolean equals(Object obj)
	{
		// Delegates to the typed overload, which handles null by returning false.
		return equals(as(obj, BarcodeType.class));
	}

	/**
	 * Serves as the default hash function.
	 *
	 * @return A hash code for the current object.
	 */
	@Public
	@Override
	public int hashCode()
	{
		// Uses the name alone, so types that differ only by index share a hash. A null name throws
		// NullPointerException.
		return getTypeName().hashCode();
	}

	/**
	 * Returns a string that represents the current object.
	 *
	 * @return A string that represents the current object.
	 */
	@Public
	@Override
	public String toString()
	{
		return String.format("#{0}. {1} ({2}). Aspose: {3}-{4} - {5}", getTypeIndex(), getTypeName(), getClassification(), getFormat(), getRenderer(), getFormat());
	}

	/**
	 * Gets classification value
	 *
	 * @return type classification value
	 */
	int getClassification()
	{
		return classification;
	}

	/**
	 * Sets classification value
	 *
	 * @param classification type classification value
	 */
	private void setClassification(int classification)
	{
		this.classification = classification;
	}

	/**
	 * Gets format instance.
	 *
	 * @return format instance.
	 */
	public n getFormat()
	{
		return format;
	}

	/**
	 * Sets format instance.
	 *
	 * @param value format instance.
	 */
	void setFormat(n value)
	{
		this.format = value;
	}

	/**
	 * Gets aspose type.
	 *
	 * @return aspose type.
	 */
	public i getRenderer()
	{
		return renderer;
	}

	/**
	 * Sets aspose type.
	 *
	 * @param value aspose type.
	 */
	void setRenderer(i value)
	{
		this.renderer = value;
	}
}
