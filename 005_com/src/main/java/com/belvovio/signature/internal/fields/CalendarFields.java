/*
 * Mutable holder for calendar date and time parts, a label and flags.
 */
package com.belvovio.signature.internal.fields;

final class CalendarFields {
    int seconds;
    int minutes;
    int hours;
    int days;
    int Type;
    int months;
    int years;
    int dayOfWeek;
    String label;
    int flags;
}
