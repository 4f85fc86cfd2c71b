/*
 * Identifier variant whose validation adds a digits-only rule for the data on top of the base
 * length check. Shorthand constructors fill in prefix mode or a single fixed length, and one of
 * them attaches a check-digit calculator.
 */
package com.belvovio.signature.internal.components.barcode.core.impl.gs1;

import com.belvovio.signature.internal.barcode.BarcodeText;

public class NumericIdentifier extends ApplicationIdentifier
{
	public NumericIdentifier(String code, boolean prefixMode, int minLength, int maxLength, boolean numeric)
	{
		super(code, prefixMode, minLength, maxLength, numeric);
	}

	public NumericIdentifier(String code, int length, boolean numeric)
	{
		this(code, false, length, length, numeric);
	}

	public NumericIdentifier(String code, int minLength, int maxLength, boolean numeric)
	{
		this(code, false, minLength, maxLength, numeric);
	}

	public NumericIdentifier(String code, boolean prefixMode, int length, boolean numeric)
	{
		this(code, prefixMode, length, length, numeric);
	}

	/**
	 * Builds a fixed-length, non-prefix identifier with a calculator, so decode will replace the
	 * data through it.
	 */
	public NumericIdentifier(String code, int length, boolean numeric, CheckDigitCalculator decoder)
	{
		this(code, length, numeric);
		this.decoder = decoder;
	}

	@Override
	public boolean validateLength(Gs1Element element, String[] errorMessage)
	{
		// Length is checked first, so a wrong-length non-digit value reports the length message,
		// not the digits one.
		if (!super.validateLength(element, errorMessage))
		{
			return false;
		}

		if (!BarcodeText.isNumeric(element.getDataText()))
		{
			errorMessage[0] = "Incorrect content for AI " + element.getCode() + ". Expected digits only.";
			return false;
		}

		return true;
	}
}
