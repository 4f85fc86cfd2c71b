package com.aspose.email;

public class Calendar extends BaseDataObject {
    public static final String CALENDAR_KIND = StringDecoder.decode(new byte[] {});
    private String summary;
    private String description;
    private String location;
    private String timeZone;
    private final ConferenceProperties conferenceProperties = new ConferenceProperties();

    /**
     * Initializes a new instance of the Calendar class.
     */
    public Calendar() {
        super(CALENDAR_KIND);
    }

    /**
     * Accepts calendar name.
     *
     * @param summary
     */
    public Calendar(String summary) {
        this(null, null, summary, null, null, null);
    }

    /**
     * Accepts calendar id and name.
     *
     * @param id
     * @param summary
     */
    public Calendar(String id, String summary) {
        this(id, null, summary, null, null, null);
    }

    /**
     * Accepts calendar name, description, location and timezone.
     *
     * @param summary
     * @param description
     * @param location
     * @param timeZone
     */
    public Calendar(String summary, String description, String location, String timeZone) {
        this(null, null, summary, description, location, timeZone);
    }

    /**
     * Accepts calendar id, name, description, location and timezone.
     *
     * @param id
     * @param summary
     * @param description
     * @param location
     * @param timeZone
     */
    public Calendar(String id, String summary, String description, String location, String timeZone) {
        this(id, null, summary, description, location, timeZone);
    }

    /**
     * Accepts calendar id, etag, name, description, location, and timezone.
     *
     * @param id
     * @param eTag
     * @param summary
     * @param description
     * @param location
     * @param timeZone
     */
    public Calendar(String id, String eTag, String summary, String description, String location, String timeZone) {
        this(id, eTag, CALENDAR_KIND, summary, description, location, timeZone);
    }

    /**
     * Initializes a new instance of the Calendar class with the given kind.
     *
     * @param id          The calendar identifier.
     * @param eTag        The ETag of the calendar.
     * @param kind        The kind of the data object.
     * @param summary     The calendar name.
     * @param description The calendar description.
     * @param location    The geographic location associated with the calendar.
     * @param timeZone    The time zone in which the calendar is located.
     */
    Calendar(String id, String eTag, String kind, String summary, String description, String location,
            String timeZone) {
        super(kind, id, eTag);
        this.summary = summary;
        this.description = description;
        this.location = location;
        this.timeZone = timeZone;
    }

    /**
     * Gets the calendar name.
     * @return The calendar name.
     */
    public String getSummary() {
        return this.summary;
    }
    /**
     * Sets the calendar name.
     * @param value The calendar name.
     */
    public void setSummary(String value) {
        this.summary = value;
    }

    /**
     * Gets the calendar description.
     * @return The calendar description.
     */
    public String getDescription() {
        return this.description;
    }
    /**
     * Sets the calendar description.
     * @param value The calendar description.
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the geographic location associated with the calendar.
     * @return The geographic location associated with the calendar.
     */
    public String getLocation() {
        return this.location;
    }
    /**
     * Sets the geographic location associated with the calendar.
     * @param value The geographic location associated with the calendar.
     */
    public void setLocation(String value) {
        this.location = value;
    }

    /**
     * Gets the time zone in which the calendar is located.
     * @return The time zone in which the calendar is located.
     */
    public String getTimeZone() {
        return this.timeZone;
    }
    /**
     * Sets the time zone in which the calendar is located.
     * @param value The time zone in which the calendar is located.
     */
    public void setTimeZone(String value) {
        this.timeZone = value;
    }

    /**
     * Information about a conference related to the calendar.
     * @return Information about a conference related to the calendar.
     */
    public ConferenceProperties getConferenceProperties() {
        return this.conferenceProperties;
    }

    /**
     * Returns the string representation of this calendar.
     * @return The string representation of this calendar.
     */
    @Override
    public String toString() {
        return new CalendarFormatter().formatCalendar(this);
    }
}
