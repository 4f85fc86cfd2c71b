/*
 * Writes the body of a free/busy query into the shared TextBuilder when writeBlock invokes it with
 * the current level. With a time zone it resolves the zone, derives an offset and writes the time
 * fields and the zone name; without one it writes start and end in universal time. Optional
 * expansion limits follow, then a list block.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.system.Action;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;

class QueryBodyAction extends Action
{
	final FreebusyQuery s;

	final TextBuilder b;

	final FreebusyQueryWriter writer;

	QueryBodyAction(FreebusyQueryWriter writer, FreebusyQuery s, TextBuilder b)
	{
		this.writer = writer;
		(this.s) = s;
		(this.b) = b;
	}

	public void writeQueryBody(Integer i)
	{
		final String offset;
		TimeZoneConverter z;
		if (!StringHelper.isNullOrEmpty(s.getTimeZone()))
		{
			// The exact lookup comes first; the lenient lookup runs only if it returns null.
			z = TimeZoneResolver.findZone(s.getTimeZone());
			if (z == null)
			{
				z = TimeZoneResolver.findZoneLenient(s.getTimeZone());
			}

			// min and max hold the start time on either side of the zone conversion, chosen by its
			// kind, so their difference is the zone's offset.
			final DateTime min = s.getStartTime().getKind() == 1L ? s.getStartTime() : z.toUtc(DateTime.specifyKind(s.getStartTime().Clone(), 2L).Clone()).Clone();
			final DateTime max = s.getStartTime().getKind() == 1L ? z.fromUtc(s.getStartTime().Clone()) : DateTime.specifyKind(s.getStartTime().Clone(), 2L).Clone();
			final DateTime maxZone = s.getEndTime().getKind() == 1L ? z.fromUtc(s.getEndTime().Clone()) : DateTime.specifyKind(s.getEndTime().Clone(), 2L).Clone();

			final TimeSpan gmt_hour_diff = DateTime.op_Subtraction(max, min).Clone();

			// A positive difference gets '+' and the first five characters of its text, and a
			// negative one keeps its first six, sign included; 05:30:00 gives "+05:30".
			if (gmt_hour_diff.getTotalMilliseconds() > 0)
			{
				offset = StringHelper.concat(new String[] { "+", StringHelper.substring(gmt_hour_diff.toString(), 0, 5) });
			}
			else
			{
				offset = StringHelper.substring(gmt_hour_diff.toString(), 0, 6);
			}

			this.writer.writeValue(b, i.intValue(), false, StringDecoder.decode(new byte[] { }), StringHelper.concat(new String[] { }));
			this.writer.writeValue(b, i.intValue(), StringDecoder.decode(new byte[] { }), StringHelper.concat(new String[] { }));
			this.writer.writeValue(b, i.intValue(), StringDecoder.decode(new byte[] { }), s.getTimeZone());
		}
		else
		{
			this.writer.writeValue(b, i.intValue(), false, StringDecoder.decode(new byte[] { }), s.getStartTime().toUniversalTime().toString(StringDecoder.decode(new byte[] { })));
			this.writer.writeValue(b, i.intValue(), StringDecoder.decode(new byte[] { }), s.getEndTime().toUniversalTime().toString(StringDecoder.decode(new byte[] { })));
		}

		// Each expansion limit is written only when it is set.
		if (s.getGroupExpansionMax() != null)
		{
			this.writer.writeNumber(b, i.intValue(), StringDecoder.decode(new byte[] { }), s.getGroupExpansionMax().intValue());
		}

		if (s.getCalendarExpansionMax() != null)
		{
			this.writer.writeNumber(b, i.intValue(), StringDecoder.decode(new byte[] { }), s.getCalendarExpansionMax().intValue());
		}

		// TimeRangeListAction reaches the query, writer and buffer through this object.
		this.writer.writeBlock(b, i.intValue(), StringDecoder.decode(new byte[] { }), "]", new TimeRangeListAction(this));
	}

	@Override
	public void invoke(Object i)
	{
		writeQueryBody((Integer)i);
	}
}
