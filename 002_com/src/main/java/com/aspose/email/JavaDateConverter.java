/*
 * Converts between java.util.Date and DateTime, with null mapped to null both ways. Values of kind
 * 1 are passed through toLocalTime before conversion, and a Date always comes back through
 * toUniversalTime.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;

import java.util.Date;

class JavaDateConverter {

    public static Date toJavaDate(DateTime value) {
        if (value == null) {
            return null;
        }

        if (value.getKind() == 1L) {
            return DateTime.toJava(value.Clone().toLocalTime());
        }

        return DateTime.toJava(value);
    }

    public static DateTime fromJavaDate(Date date) {
        if (date == null) {
            return null;
        }

        return DateTime.fromJava(date).toUniversalTime();
    }
}
