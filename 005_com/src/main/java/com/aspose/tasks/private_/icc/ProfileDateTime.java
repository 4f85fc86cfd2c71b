/*
 * Holds the six numeric parts of a profile creation date and time, with a readable text form,
 * copying and field-by-field equality. copy, clone and Clone all build a new instance filled
 * through copyTo. ProfileHeader keeps one of these as its creationDate and copies and compares it
 * through these members.
 */
package com.aspose.tasks.private_.icc;

import com.aspose.tasks.private_.decimal.ObjectHelper;
import com.aspose.tasks.private_.runtime.ArrayConverter;
import com.aspose.tasks.private_.runtime.ComponentBase;
import com.aspose.tasks.private_.encoding.TextBuilder;

/**
 * Creation date
 */
class ProfileDateTime extends ComponentBase {

    /** year value */
    public int year;

    /** month value */
    public int month;

    /** day value */
    public int day;

    /** hours value */
    public int hours;

    /** minutes value */
    public int minutes;

    /** seconds value */
    public int seconds;

    /**
     * Parameterless constructor
     */
    public ProfileDateTime() {
    }

    /**
     * Get string representation of the date.
     */
    @Override
    public String toString() {
        // Prints the six fields in order as Name=value pairs inside square brackets.
        TextBuilder sb = new TextBuilder();
        sb.appendFormat("[Year={0};", ArrayConverter.box(Integer.valueOf(year)));
        sb.appendFormat(" Month={0};", ArrayConverter.box(Integer.valueOf(month)));
        sb.appendFormat(" Day={0};", ArrayConverter.box(Integer.valueOf(day)));
        sb.appendFormat(" Hours={0};", ArrayConverter.box(Integer.valueOf(hours)));
        sb.appendFormat(" Minutes={0}", ArrayConverter.box(Integer.valueOf(minutes)));
        sb.appendFormat(" Seconds={0}]", ArrayConverter.box(Integer.valueOf(seconds)));
        return sb.toString();
    }

    /**
     * Overwrites all six fields of an existing instance, so result must not be null.
     */
    public void copyTo(ProfileDateTime result) {
        result.year = year;

        result.month = month;

        result.day = day;

        result.hours = hours;

        result.minutes = minutes;

        result.seconds = seconds;

    }

    public ProfileDateTime copy() {
        ProfileDateTime result = new ProfileDateTime();
        copyTo(result);
        return result;
    }

    /**
     * Both clone and Clone return a new independent instance with the same six values.
     */
    @Override
    public Object clone() {
        return copy();
    }

    private boolean fieldsEqual(ProfileDateTime other) {
        return other.year == year
               && other.month == month
               && other.day == day
               && other.hours == hours
               && other.minutes == minutes
               && other.seconds == seconds;

    }

    @Override
    public boolean equals(Object other) {
        // Null and any object that is not a ProfileDateTime, or a subclass of it, are unequal; the
        // same reference is equal without comparing fields.
        if (ObjectHelper.referenceEquals(null, other)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, other)) {
            return true;
        }
        if (!(other instanceof ProfileDateTime)) {
            return false;
        }

        return fieldsEqual((ProfileDateTime) other);
    }

    @Override
    public Object Clone() {
        return copy();
    }

}
