/*
 * Header value holding a start and an end Decimal, written as two numbers joined by a semicolon.
 */
package com.aspose.email;

import com.aspose.email.internal.core.BinaryEncoder;
import com.aspose.email.internal.core.Decimal;
import com.aspose.email.internal.core.StringHelper;

class PeriodValue extends HeaderField2
{
	public Decimal getStart()
	{
		return start;
	}

	public Decimal getEnd()
	{
		return end;
	}

	private Decimal start = new Decimal();
	private Decimal end = new Decimal();

	public PeriodValue()
	{
		super(periodLabel);
		start = Decimal.valueOf((int)0);
		end = Decimal.valueOf((int)0);
	}

	public PeriodValue(ContentParameters ct, String label)
	{
		super(periodLabel, ct);
		setValue(label);
	}

	@Override
	protected void setValue(String value)
	{
		// Splits at the first ';': the text before it becomes start and the rest end, each parsed
		// with Decimal.parse and copied into the existing objects; "5;12" gives start 5 and end
		// 12.
		ArgumentChecks.requireNonNull(value, StringDecoder.decode(new byte[] { }));
		(Decimal.parse(StringHelper.substring(value, 0, StringHelper.indexOf(value, ';') - 0), 511)).copyTo(start);
		(Decimal.parse(StringHelper.substringFrom(value, StringHelper.indexOf(value, ';') + 1), 511)).copyTo(end);
	}

	@Override
	protected String getValue()
	{
		// Formats each number with BinaryEncoder.format and rejoins them with ';', mirroring the
		// split in setValue.
		return (StringHelper.concat(new String[] { BinaryEncoder.format(getStart().getNumber()), ";", BinaryEncoder.format(getEnd().getNumber()) }));
	}
}
