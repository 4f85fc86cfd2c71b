/*
 * A ReadOnlyElement fixed to dateTimeValueKey. It is filled by parsing a string, optionally with
 * content parameters, or from a cloned DateTime passed to setDateTime with true.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;

class DateTimeValue extends ReadOnlyElement {

    public DateTimeValue() {
        super(dateTimeValueKey);
    }

    public DateTimeValue(String str) {
        super(dateTimeValueKey);
        this.parseValue(str);
    }

    public DateTimeValue(DateTime dateTime) {
        super(dateTimeValueKey);
        this.setDateTime(dateTime.Clone(), true);
    }

    public DateTimeValue(ContentParameters parameters, String str) {
        super(dateTimeValueKey, parameters);
        this.parseValue(str);
    }
}
