/*
 * Turns Calendar and ExtendedCalendar objects into nested text blocks through the inherited
 * writeBlock. Each write method passes writeBlock an Action that receives the indent depth and
 * writes that object's fields. A null or empty label gives bare brackets; otherwise the label is
 * formatted into the opening text. Optional strings are skipped when null or empty, flags are
 * written only when true, and default reminders become an array of small objects. formatCalendar
 * and formatExtendedCalendar start at depth 0 with no label and return the text.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.Action;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.KeyValuePair;

class CalendarSerializer extends ValueWriter {
	/**
	 * This always passes true as the inline argument; writeExtendedCalendar uses it for the
	 * default reminders.
	 */
	public final void writeKeyValues(TextBuilder builder, int indent, String label, KeyValuePair<Integer, Integer>[] pairs) {
		writeKeyValueArray(builder, indent, true, label, pairs);
	}

	/**
	 * Opens a bracketed array block in which each pair becomes a nested object written by
	 * writeReminderEntry.
	 */
	public final void writeKeyValueArray(final TextBuilder builder, int indent, boolean inline, String label,
			final KeyValuePair<Integer, Integer>[] pairs) {
		writeBlock(builder, indent, inline, StringHelper.isNullOrEmpty(label) ? "["
				: StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{label}), "]", new Action() {
					public void invokeAtIndent(Integer depth) {
						int i = 0;
						for (KeyValuePair<Integer, Integer> pair : pairs) {
							// Because i++ > 0 holds only after the first element, three pairs are
							// written with inline false, true, true.
							writeReminderEntry(builder, depth, i++ > 0, null, pair.getKey(), pair.getValue());
						}
					}

					// writeBlock hands the depth over as a plain Object, so it must pass an
					// Integer or this cast fails.
					@Override
					public void invoke(Object o) {
						invokeAtIndent((Integer) o);
					}
				});
	}

	/**
	 * Writes one pair as an object: the method integer as the matching ReminderMethods constant
	 * name, then the value as a number.
	 */
	public final void writeReminderEntry(final TextBuilder builder, int indent, boolean inline, String label,
			final int method, final int value) {
		writeBlock(builder, indent, inline, StringHelper.isNullOrEmpty(label) ? "{"
				: StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{label}), "}", new Action() {
					public void invokeAtIndent(Integer depth) {
						writeValue(builder, depth, false, StringDecoder.decode(new byte[]{}),
								EnumExtensions.toString(ReminderMethods.class, method));
						writeNumber(builder, depth, StringDecoder.decode(new byte[]{}), value);
					}

					@Override
					public void invoke(Object o) {
						invokeAtIndent((Integer) o);
					}
				});
	}

	/**
	 * The kind is always written first. Strings, flags and reminders appear only when set, so
	 * empty strings and false flags are absent from the output rather than written.
	 */
	public final void writeExtendedCalendar(final TextBuilder builder, int indent, boolean inline, String label,
			final ExtendedCalendar calendar) {
		writeBlock(builder, indent, inline, StringHelper.isNullOrEmpty(label) ? "{"
				: StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{label}), "}", new Action() {
					public void invokeAtIndent(Integer depth) {
						writeValue(builder, depth, false, StringDecoder.decode(new byte[]{}), ExtendedCalendar.EXTENDED_CALENDAR_KIND);

						if (!StringHelper.isNullOrEmpty(calendar.getId())) {
							writeValue(builder, depth, "", calendar.getId());
						}

						if (!StringHelper.isNullOrEmpty(calendar.getSummaryOverride())) {
							writeValue(builder, depth, StringDecoder.decode(new byte[]{}), calendar.getSummaryOverride());
						}

						if (!StringHelper.isNullOrEmpty(calendar.getColorId())) {
							writeValue(builder, depth, StringDecoder.decode(new byte[]{}), calendar.getColorId());
						}

						if (!StringHelper.isNullOrEmpty(calendar.getBackgroundColor())) {
							writeValue(builder, depth, StringDecoder.decode(new byte[]{}), calendar.getBackgroundColor());
						}

						if (!StringHelper.isNullOrEmpty(calendar.getForegroundColor())) {
							writeValue(builder, depth, StringDecoder.decode(new byte[]{}), calendar.getForegroundColor());
						}

						// getHidden is already true inside this branch, so writeFlag always
						// receives true; the same holds for selected and primary.
						if (calendar.getHidden()) {
							writeFlag(builder, depth, StringDecoder.decode(new byte[]{}), calendar.getHidden());
						}

						if (calendar.getSelected()) {
							writeFlag(builder, depth, StringDecoder.decode(new byte[]{}), calendar.getSelected());
						}

						// The null check comes first so a missing reminder array is skipped
						// without error.
						if (calendar.getDefaultReminders() != null && calendar.getDefaultReminders().length > 0) {
							writeKeyValues(builder, depth, StringDecoder.decode(new byte[]{}), calendar.getDefaultReminders());
						}

						if (calendar.getPrimary()) {
							writeFlag(builder, depth, StringDecoder.decode(new byte[]{}), calendar.getPrimary());
						}
					}

					@Override
					public void invoke(Object o) {
						invokeAtIndent((Integer) o);
					}
				});
	}

	/**
	 * This follows the same shape as writeExtendedCalendar for the plain Calendar, with the kind
	 * always written and only non-empty strings after it; it has no flags or reminders.
	 */
	public final void writeCalendar(final TextBuilder builder, int indent, boolean inline, String label,
			final Calendar calendar) {
		writeBlock(builder, indent, inline, StringHelper.isNullOrEmpty(label) ? "{"
				: StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{label}), "}", new Action() {
					public void invokeAtIndent(Integer depth) {
						writeValue(builder, depth, false, StringDecoder.decode(new byte[]{}), Calendar.CALENDAR_KIND);

						if (!StringHelper.isNullOrEmpty(calendar.getId())) {
							writeValue(builder, depth, "", calendar.getId());
						}

						if (!StringHelper.isNullOrEmpty(calendar.getSummary())) {
							writeValue(builder, depth, StringDecoder.decode(new byte[]{}), calendar.getSummary());
						}

						if (!StringHelper.isNullOrEmpty(calendar.getDescription())) {
							writeValue(builder, depth, StringDecoder.decode(new byte[]{}), calendar.getDescription());
						}

						if (!StringHelper.isNullOrEmpty(calendar.getLocation())) {
							writeValue(builder, depth, StringDecoder.decode(new byte[]{}), calendar.getLocation());
						}

						if (!StringHelper.isNullOrEmpty(calendar.getTimeZone())) {
							writeValue(builder, depth, StringDecoder.decode(new byte[]{}), calendar.getTimeZone());
						}
					}

					@Override
					public void invoke(Object o) {
						invokeAtIndent((Integer) o);
					}
				});
	}

	/**
	 * Writes at depth 0 with no label and inline false, so the result is a bare top-level object
	 * block.
	 */
	public final String formatExtendedCalendar(ExtendedCalendar extendedCalendar) {
		TextBuilder tb = new TextBuilder();
		writeExtendedCalendar(tb, 0, false, null, extendedCalendar);
		return tb.toString();
	}

	public final String formatCalendar(Calendar calendar) {
		TextBuilder tb = new TextBuilder();
		writeCalendar(tb, 0, false, null, calendar);
		return tb.toString();
	}
}
