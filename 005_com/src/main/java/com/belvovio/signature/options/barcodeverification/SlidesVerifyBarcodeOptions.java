package com.belvovio.signature.options.barcodeverification;

import com.belvovio.signature.domain.barcodes.BarcodeType;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.core.api.ms.lang.TypeConverter;
import com.belvovio.signature.utils.common.Public;

/**
 * BarcodeVerificationOptions for PowerPoint document format
 */
public class SlidesVerifyBarcodeOptions extends VerifyBarcodeOptions
{
	/**
	 * Initializes a new instance of the <see cref="SlidesVerifyBarcodeOptions"/> class.
	 */
	@Public 
	public SlidesVerifyBarcodeOptions() 
	{
			super();
			// Repeats the empty-text default from the base constructor.
			setText(Strings.Empty);
	}

	/**
	 * Initializes a new instance of the <see cref="SlidesVerifyBarcodeOptions"/> class.
	 *
	 * @param text The barcode text to verify.
	 */
	@Public 
	public SlidesVerifyBarcodeOptions(String text) 
	{
			super();
			// The text is stored as given; null is not replaced with empty.
			setText(text);
	}

	/**
	 * Initializes a new instance of the <see cref="SlidesVerifyBarcodeOptions"/> class.
	 *
	 * @param text The barcode text to verify.
	 * @param type The encoding type to search barcode.
	 */
	@Public 
	public SlidesVerifyBarcodeOptions(String text, BarcodeType type) 
	{
			super();
			setText(text);
			// The type is set after the text. The other constructors leave the null type from the
			// base.
			setEncodeType(type);
	}

	/**
	 * Reports the all-pages flag, text and page number only, without isValid or MatchType.
	 */
	@Public @Override 
	public String toString() 
	{
			return Strings.format("SlidesVerifyBarcodeOptions: VerifyAllPages={0}, Text={1}, PageN = {2}", TypeConverter.boxing(this.getVerifyAllPages()), this.getText(), TypeConverter.boxing(this.getDocumentPageNumber()));
	}
}
