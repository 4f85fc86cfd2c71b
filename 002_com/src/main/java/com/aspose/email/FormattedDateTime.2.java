/*
 * Keeps a DateTime, its TimeSpan offset and the text built from them by AddressParser.formatDate,
 * which toString returns. The string constructor and both setters rebuild the text when the time
 * or offset changes. The default constructor leaves the text null until setTime is called.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;

class FormattedDateTime {

    private DateTime time = new DateTime();

    private TimeSpan offset = new TimeSpan();

    private String text;

    public FormattedDateTime() {
    }

    FormattedDateTime(String str) {
        // the parser hands the parsed offset back through the array
        TimeSpan[] offsets = {this.offset};

        // parseDate returns the time and, through offsets[0], the offset it found. That offset is
        // then copied back into the field.
        DateStringParser.parseDate(str, offsets).CloneTo(this.time);

        offsets[0].CloneTo(this.offset);
        this.text = AddressParser.formatDate(this.time.Clone(), this.offset.Clone(), null);
    }

    public final DateTime getTime() {
        return this.time;
    }

    public final void setTime(DateTime value) {
        // Setting an equal time does not rebuild the text, except to build it the first time.
        if (DateTime.op_Equality(this.time, value)) {
            if (this.text == null) {
                this.text = AddressParser.formatDate(value.Clone(), this.offset.Clone(), null);
            }
            return;
        }

        value.CloneTo(this.time);
        this.text = AddressParser.formatDate(value.Clone(), this.offset.Clone(), null);
    }

    public final TimeSpan getOffset() {
        return this.offset;
    }

    public final void setOffset(TimeSpan value) {
        // An equal offset returns early, so the text stays null if it was never built.
        if (TimeSpan.op_Equality(this.offset, value)) {
            return;
        }

        value.CloneTo(this.offset);
        this.text = AddressParser.formatDate(this.getTime().Clone(), value.Clone(), null);
    }

    public String toString() {
        return this.text;
    }
}
