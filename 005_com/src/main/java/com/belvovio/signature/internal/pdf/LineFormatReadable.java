/*
 * Supplies Portuguese number words to the oR base: cardinal and ordinal tables for units, tens and
 * hundreds, scale names, connectors and the zero word. The tables are indexed by value minus one,
 * so units[0] is one and the tens table begins at twenty.
 */
package com.belvovio.signature.internal.pdf;

final class LineFormatReadable extends oR
{
	/**
	 * Covers one to nineteen, since each of these has its own word.
	 */
	private static String[] units =
	{
				"um", "dois", "tr\u00eas", "quatro", "cinco", "seis", "sete", "oito", "nove", 
				"dez", "onze", "doze", "treze", "catorze", "quinze", "dezasseis", "dezassete", "dezoito", "dezanove" 
	};

	private static String[] ordinalUnits =
	{
				"primeiro", "segundo", "terceiro", "quarto", "quinto", "sexto", "s\u00e9timo", "oitavo", "nono", 
				"d\u00e9cimo", "d\u00e9cimo primeiro", "d\u00e9cimo segundo", "d\u00e9cimo terceiro", "d\u00e9cimo quarto", "d\u00e9cimo quinto",
				"d\u00e9cimo sexto", "d\u00e9cimo s\u00e9timo", "d\u00e9cimo oitavo", "d\u00e9cimo nono"
	};

	private static String[] tens = { "vinte", "trinta", "quarenta", "cinquenta", "sessenta", "setenta", "oitenta", "noventa" };

	private static String[] ordinalTens =
			{ "vig\u00e9simo", "trig\u00e9simo", "quadrag\u00e9simo", "quinquag\u00e9simo",
			"sexag\u00e9simo", "septuag\u00e9simo", "octag\u00e9simo", "nonag\u00e9simo"  };

	private static String[] hundreds = { "cento", "duzentos", "trezentos", "quatrocentos", "quinhentos", "seiscentos", "setecentos", "oitocentos", "novecentos" };
	
	private static String[] ordinalHundreds =
			{ "cent\u00e9simo", "ducent\u00e9simo", "tricent\u00e9simo", "quadrigent\u00e9simo",
			"quingent\u00e9simo", "seiscent\u00e9simo", "septigent\u00e9simo", "octigent\u00e9simo", "nongent\u00e9simo" };

	/**
	 * Reached through getScaleName with an index from 1 to 3.
	 */
	private static String[] scaleNames =
			{ "mil", "milh\u00e3o", "bili\u00e3o" };

	@Override
	protected final String getOrdinalSuffix()
	{
		return "\u00e9simo";
	}
	
	@Override
	protected final String getAndConnector()
	{
		return " e ";
	}

	@Override
	protected final String getHundredsConnector()
	{
		return " e ";
	}
	
	@Override
    final boolean hasFeminine()
    {
		return false;
	}

	@Override
    final String getFeminineSuffix()
    {
		return "e";
	}

	@Override
    final String getZeroWord(boolean feminine)
    {
		return "zero";
	}
	
	@Override
	protected final String[] getUnits()
	{
		return units;
	}
	
	@Override
	protected final String[] getTens()
	{
		return tens;
	}
	
	/**
	 * Index 1 gives "mil" and index 3 gives the last entry. The plural, scale and fc arguments are
	 * not used, and an index outside 1 to 3 throws.
	 */
	@Override
	final String getScaleName(int index, boolean plural, int scale, FontRunList fc)
	{
		return scaleNames[index - 1];
	}
	
	@Override
	protected final String[] getOrdinalUnits()
	{
		return ordinalUnits;
	}
	
	@Override
	protected final String[] getOrdinalTens()
	{
		return ordinalTens;
	}
	
	/**
	 * The digit must be 1 to 9 and selects entry digit minus one. For example, digit 3 gives
	 * "trezentos" when feminine is true and the third ordinal entry otherwise.
	 */
	@Override
	final void appendHundreds(StringBuilder builder, int digit, boolean feminine, boolean hundred, boolean fraction, boolean ordinal, boolean usePrefix, FontRunList fc, int rounding)
	{
		// Digit 1 with hundred false and feminine true writes "cem" in place of "cento".
		if ((digit == 1) && (!hundred) && feminine)
		{
			appendWord(builder, "cem", true);
		}
		else 
		{
			String ordigit = (feminine) ? hundreds[digit - 1] : ordinalHundreds[digit - 1];
			appendWord(builder, ordigit, feminine);
		}
	}
}
