/*
 * A Calendar subclass that adds per-user display and access settings: a summary override, colors,
 * hidden and selected flags, access role, reminders, notifications and a primary flag. Every
 * constructor chains into the fullest one, which passes EXTENDED_CALENDAR_KIND as the kind to the
 * base class, so each instance reports that kind. Text output comes from
 * CalendarSerializer.formatExtendedCalendar rather than from the base class.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.KeyValuePair;

public class ExtendedCalendar extends Calendar {
    /**
     * Passed to the Calendar constructor as the kind in every construction path.
     */
    public static final String EXTENDED_CALENDAR_KIND = zbnx.a(new byte[]{});
    public static final String LIST_KIND = zbnx.a(new byte[]{});

    /**
     * Held in this subclass apart from the base summary, which the constructors pass to Calendar
     * unchanged.
     */
    private String summaryOverride;

    public String getSummaryOverride() {
        return summaryOverride;
    }

    public void setSummaryOverride(String value) {
        summaryOverride = value;
    }

    private String colorId;

    public String getColorId() {
        return colorId;
    }

    public void setColorId(String value) {
        colorId = value;
    }

    private String backgroundColor;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String value) {
        backgroundColor = value;
    }

    private String foregroundColor;

    public String getForegroundColor() {
        return foregroundColor;
    }

    public void setForegroundColor(String value) {
        foregroundColor = value;
    }

    private boolean hidden;

    public boolean getHidden() {
        return hidden;
    }

    public void setHidden(boolean value) {
        hidden = value;
    }

    private boolean selected;

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean value) {
        selected = value;
    }

    /**
     * Public to read but set only from within the package or through a constructor.
     */
    private int accessRole;

    public int getAccessRole() {
        return accessRole;
    }

    final void setAccessRole(int value) {
        accessRole = value;
    }

    /**
     * Left null by every constructor except the two longest ones, so readers must allow for null.
     */
    private KeyValuePair<Integer, Integer>[] defaultReminders;

    /**
     * Returns the stored array itself, so changing its elements changes this calendar's state.
     */
    public KeyValuePair<Integer, Integer>[] getDefaultReminders() {
        return defaultReminders;
    }

    public void setDefaultReminders(KeyValuePair<Integer, Integer>[] value) {
        defaultReminders = value;
    }

    /**
     * Unlike defaultReminders, this starts as an empty array, and no constructor sets it.
     */
    private KeyValuePair<Integer, Integer>[] notificationSettings = new KeyValuePair[0];

    public KeyValuePair<Integer, Integer>[] getNotificationSettings() {
        return notificationSettings;
    }

    public void setNotificationSettings(KeyValuePair<Integer, Integer>[] value) {
        notificationSettings = value;
    }

    private boolean primary;

    public boolean getPrimary() {
        return primary;
    }

    public void setPrimary(boolean value) {
        primary = value;
    }

    public ExtendedCalendar()
    {
        // Calls the full constructor with all text fields null, both flags false and an access
        // role of 0.
        this(null, null, null, null, null, null, null, null, null, null, false, false, 0, null, false);
    }

    public ExtendedCalendar(String summary)
    {
        this(null, null, summary, null, null, null, null, null, null, null, false, false, 0, null, false);
    }

    public ExtendedCalendar(String id, String summary)
    {
        // The short constructors keep their arguments in place and pass null for the eTag, which
        // only the full constructor accepts.
        this(id, null, summary, null, null, null, null, null, null, null, false, false, 0, null, false);
    }

    public ExtendedCalendar(String summary, String description, String location, String timeZone)
    {
        this(null, null, summary, description, location, timeZone, null, null, null, null, false, false, 0, null, false);
    }

    public ExtendedCalendar(String id, String summary, String description, String location, String timeZone)
    {
        this(id, null, summary, description, location, timeZone, null, null, null, null, false, false, 0, null, false);
    }

    public ExtendedCalendar(String id, String summary, String description, String location, String timeZone, String summaryOverride, String colorId, String backgroundColor, String foregroundColor, boolean hidden, boolean selected, int accessRole, KeyValuePair<Integer, Integer>[] defaultReminders, boolean primary)
    {
        // Everything but the eTag, which is passed on as null.
        this(id, null, summary, description, location, timeZone, summaryOverride, colorId, backgroundColor, foregroundColor, hidden, selected, accessRole, defaultReminders, primary);
    }

    public ExtendedCalendar(String id, String eTag, String summary, String description, String location, String timeZone, String summaryOverride, String colorId, String backgroundColor, String foregroundColor, boolean hidden, boolean selected, int accessRole, KeyValuePair<Integer, Integer>[] defaultReminders, boolean primary)
    {
        // The base class receives the shared fields; the rest of this constructor only stores the
        // extended settings.
        super(id, eTag, EXTENDED_CALENDAR_KIND, summary, description, location, timeZone);

        this.summaryOverride = summaryOverride;
        this.colorId = colorId;
        this.backgroundColor = backgroundColor;
        this.foregroundColor = foregroundColor;
        this.hidden = hidden;
        this.selected = selected;
        this.accessRole = accessRole;
        this.defaultReminders = defaultReminders;
        this.primary = primary;
    }

    /**
     * Each call builds a new CalendarSerializer and returns its text for this calendar.
     */
    @Override
    public String toString()
    {
        CalendarSerializer serializer = new CalendarSerializer();
        return serializer.formatExtendedCalendar(this);
    }
}
