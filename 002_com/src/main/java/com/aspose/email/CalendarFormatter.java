/*
 * Serializes a Calendar into a braced text block using ValueWriter's block and value helpers.
 * formatCalendar starts a fresh builder at indent 0 with no prefix. writeCalendar writes the kind
 * constant first, then each of id, summary, description, location and time zone, but only when
 * that field is non-empty. A calendar with all of these fields empty therefore yields a block
 * holding only the kind.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.system.Action;

class CalendarFormatter extends ValueWriter {
	public final void writeCalendar(TextBuilder builder, int indent, boolean appendComma, String prefix,
			Calendar calendar) {
		// A null or empty prefix opens the block with a bare "{"; any other prefix is substituted
		// into a format pattern to build the opening text.
		writeBlock(builder, indent, appendComma,
				StringHelper.isNullOrEmpty(prefix) ? "{"
						: StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { prefix }),
				"}", new Action() {
					public void writeCalendarFields(Integer phoneCount) {
						// The Integer that writeBlock hands to the callback is used as the indent
						// argument for every field written inside the block.
						CalendarFormatter.this.writeValue(builder, phoneCount.intValue(), false,
								StringDecoder.decode(new byte[] {}), Calendar.CALENDAR_KIND);

						if (!StringHelper.isNullOrEmpty(calendar.getId())) {
							CalendarFormatter.this.writeValue(builder, phoneCount.intValue(), "", calendar.getId());
						}

						if (!StringHelper.isNullOrEmpty(calendar.getSummary())) {
							CalendarFormatter.this.writeValue(builder, phoneCount.intValue(),
									StringDecoder.decode(new byte[] {}),
									calendar.getSummary());
						}

						if (!StringHelper.isNullOrEmpty(calendar.getDescription())) {
							CalendarFormatter.this.writeValue(builder, phoneCount.intValue(),
									StringDecoder.decode(new byte[] {}),
									calendar.getDescription());
						}
						if (!StringHelper.isNullOrEmpty(calendar.getLocation())) {
							CalendarFormatter.this.writeValue(builder, phoneCount.intValue(),
									StringDecoder.decode(new byte[] {}),
									calendar.getLocation());
						}
						if (!StringHelper.isNullOrEmpty(calendar.getTimeZone())) {
							CalendarFormatter.this.writeValue(builder, phoneCount.intValue(),
									StringDecoder.decode(new byte[] {}),
									calendar.getTimeZone());
						}
					}

					@Override
					public void invoke(Object obj) {
						// Adapts the untyped Action callback to writeCalendarFields; the argument
						// must be an Integer or the cast throws.
						writeCalendarFields((Integer) obj);
					}
				});
	}

	public final String formatCalendar(Calendar calendar) {
		TextBuilder builder = new TextBuilder();
		// Passing a null prefix selects the bare "{" opening, and false means no comma follows the
		// block.
		writeCalendar(builder, 0, false, null, calendar);
		return builder.toString();
	}
}
