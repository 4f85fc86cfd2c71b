package com.belvovio.signature.options.barcodeverification;

import com.belvovio.signature.domain.barcodes.BarcodeType;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.core.api.ms.lang.TypeConverter;
import com.belvovio.signature.utils.common.Public;

/**
 * BarcodeVerificationOptions for Microsoft Word document format
 */
public class WordsVerifyBarcodeOptions extends VerifyBarcodeOptions
{
	/**
	 * Initializes a new instance of the <see cref="WordsVerifyBarcodeOptions"/> class.
	 */
	@Public 
	public WordsVerifyBarcodeOptions() 
	{
			super();
			setText(Strings.Empty);
	}

	/**
	 * Initializes a new instance of the <see cref="WordsVerifyBarcodeOptions"/> class.
	 *
	 * @param text The barcode text to verify.
	 */
	@Public 
	public WordsVerifyBarcodeOptions(String text) 
	{
			// Chains to this() rather than super(). The empty-text default runs first and is then
			// replaced by the given text, so the result matches the other constructors.
			this();
			setText(text);
	}

	/**
	 * Initializes a new instance of the <see cref="WordsVerifyBarcodeOptions"/> class.
	 *
	 * @param text The barcode text to verify.
	 * @param type The encoding type to search barcode.
	 */
	@Public 
	public WordsVerifyBarcodeOptions(String text, BarcodeType type) 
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
			return Strings.format("WordsVerifyBarcodeOptions: VerifyAllPages={0}, Text={1}, PageN = {2}", TypeConverter.boxing(this.getVerifyAllPages()), this.getText(), TypeConverter.boxing(this.getDocumentPageNumber()));
	}
}
