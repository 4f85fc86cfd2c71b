package com.belvovio.signature.options.barcodeverification;

import com.belvovio.signature.domain.barcodes.BarcodeType;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.core.api.ms.lang.TypeConverter;
import com.belvovio.signature.utils.common.Public;

/**
 * BarcodeVerificationOptions for Microsoft Excel document format
 */
public class CellsVerifyBarcodeOptions extends VerifyBarcodeOptions
{
	/**
	 * Initializes a new instance of the <see cref="CellsVerifyBarcodeOptions"/> class.
	 */
	@Public 
	public CellsVerifyBarcodeOptions() 
	{
			super();
			// The base constructor already sets empty text; setting it again keeps the no-argument
			// form consistent with the other constructors.
			setText(Strings.Empty);
	}

	/**
	 * Initializes a new instance of the <see cref="CellsVerifyBarcodeOptions"/> class.
	 *
	 * @param text The barcode text to verify.
	 */
	@Public
	public CellsVerifyBarcodeOptions(String text) 
	{
			super();
			// The text is stored as given, so a null argument stays null here.
			setText(text);
	}

	/**
	 * Initializes a new instance of the <see cref="CellsVerifyBarcodeOptions"/> class.
	 *
	 * @param text The barcode text to verify.
	 * @param type The encoding type to search barcode.
	 */
	@Public 
	public CellsVerifyBarcodeOptions(String text, BarcodeType type) 
	{
			super();
			setText(text);
			// The encode type is set after the text. Constructors that skip it keep the null set
			// by the base constructor.
			setEncodeType(type);
	}

	/**
	 * Returns the <see cref="System.String"/> that represents this instance.
	 *
	 * @return A <see cref="System.String"/> that represents this instance.
	 */
	@Public @Override 
	public String toString() 
	{
			// Unlike the sibling options, this string also reports isValid.
			return Strings.format("CellsVerifyBarcodeOptions: IsValid={0}, " +
					"VerifyAllPages={1}, Text={2}, PageN = {3}", TypeConverter.boxing(this.isValid()), TypeConverter.boxing(this.getVerifyAllPages()), this.getText(), TypeConverter.boxing(this.getDocumentPageNumber()));
	}
}
