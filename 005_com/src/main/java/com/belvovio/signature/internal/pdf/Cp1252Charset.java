/*
 * Supplies MappedCharset with a fixed static table of 27 code points, each paired with a value
 * between 61568 and 61599; every instance passes the same table to the superclass.
 */
package com.belvovio.signature.internal.pdf;

final class Cp1252Charset extends MappedCharset
{
	private static IntIntMap charMap;
	static
	{
		charMap = new IntIntMap();
		// No entry targets 61569, 61581, 61583, 61584 or 61597.
		charMap.add(8364, 61568);
		charMap.add(8218, 61570);
		charMap.add(402, 61571);
		charMap.add(8222, 61572);
		charMap.add(8230, 61573);
		charMap.add(8224, 61574);
		charMap.add(8225, 61575);
		charMap.add(710, 61576);
		charMap.add(8240, 61577);
		charMap.add(352, 61578);
		charMap.add(8249, 61579);
		charMap.add(338, 61580);
		charMap.add(381, 61582);
		charMap.add(8216, 61585);
		charMap.add(8217, 61586);
		charMap.add(8220, 61587);
		charMap.add(8221, 61588);
		charMap.add(8226, 61589);
		charMap.add(8211, 61590);
		charMap.add(8212, 61591);
		charMap.add(732, 61592);
		charMap.add(8482, 61593);
		charMap.add(353, 61594);
		charMap.add(8250, 61595);
		charMap.add(339, 61596);
		charMap.add(382, 61598);
		charMap.add(376, 61599);
	}

	public Cp1252Charset()
	{
		super(Cp1252Charset.charMap);
	}
}
