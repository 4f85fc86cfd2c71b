package com.aspose.email;

import java.io.InputStream;
import java.util.List;

/**
 * Provides cursor-based reading of an iCalendar text stream that contains a single event or multiple event.
 */
public class CalendarReader {
    private int method;
    private int eventIndex;
    private String version;
    private AppointmentLoadOptions options;
    private PropertyList2 events;
    private PropertyList2 eventList;
    private Appointment current;

    private CalendarReader() {
    }

    /**
     * Initializes a new instance of the CalendarReader class.
     * @param path The complete file name of the stream.
     */
    public CalendarReader(String path) {
        this(path, new AppointmentLoadOptions());
    }

    /**
     * Initializes a new instance of the CalendarReader class.
     *
     * @param path The complete file name of the stream.
     * @param options The appointment loading options.
     */
    public CalendarReader(String path, AppointmentLoadOptions options) {
        com.aspose.email.system.io.FileStream stream = new com.aspose.email.system.io.FileStream(path, com.aspose.email.system.io.FileMode.Open, com.aspose.email.system.io.FileAccess.Read);
        try {
            readFrom(stream, options);
            if (LicenseManager.isMetered()) {
                com.aspose.email.Metered.reportStreamUsage(stream);
            }
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    /**
     * Initializes a new instance of the CalendarReader class.
     * @param inputStream The session stream for the reader to use.
     */
    public CalendarReader(InputStream inputStream) {
        this(com.aspose.email.system.io.Stream.fromJava(inputStream));
    }

    CalendarReader(com.aspose.email.system.io.Stream inputStream) {
        this(inputStream, new AppointmentLoadOptions());
    }

    /**
     * Initializes a new instance of the CalendarReader class.
     *
     * @param inputStream The session stream for the reader to use.
     * @param options The appointment loading options.
     */
    public CalendarReader(InputStream inputStream, AppointmentLoadOptions options) {
        this(com.aspose.email.system.io.Stream.fromJava(inputStream), options);
    }

    CalendarReader(com.aspose.email.system.io.Stream inputStream, AppointmentLoadOptions options) {
        readFrom(inputStream, options);
    }

    /**
     * Gets the Appointment object that was read last.
     * @return The current Appointment object.
     */
    public final Appointment getCurrent() {
        return this.current;
    }

    /**
     * Gets the version of the iCalendar specified in the stream.
     * @return The version of the iCalendar.
     */
    public final String getVersion() {
        return version;
    }

    /**
     * Return the count of Appointment objects in the calendar stream.
     * @return The count of Appointment objects in the calendar stream.
     */
    public final int getCount() {
        return eventList.size();
    }

    /**
     * Indicates whether this reader is a parser for a multiple event calendar.
     * @return true if this reader is a parser for a multiple event calendar; otherwise, false.
     */
    public final boolean isMultiEvents() {
        return eventList.size() > 1;
    }

    /**
     * Gets the method of the calendar stream.
     * @return The method of the calendar stream.
     */
    public final int getMethod() {
        return method;
    }

    /**
     * Returns a list of Appointment objects read from the calendar stream.
     * @return List of Appointment objects read from the calendar stream.
     */
    public final List<Appointment> loadAsMultiple() {
        return com.aspose.email.system.collections.generic.List.toJava(loadAllEvents());
    }

    com.aspose.email.system.collections.generic.List<Appointment> loadAllEvents() {
        com.aspose.email.system.collections.generic.List<Appointment> list = new com.aspose.email.system.collections.generic.List<Appointment>();
        int oldIndex = this.eventIndex;
        this.eventIndex = 0;
        while (this.nextEvent()) {
            list.addItem(this.getCurrent());
        }
        this.eventIndex = oldIndex;
        return list;
    }

    /**
     * Reads the next Appointment object from a stream.
     * @return true if an Appointment object was read from the stream; otherwise, false.
     */
    public final boolean nextEvent() {
        if (this.eventIndex < this.eventList.size()) {
            this.current = new AppointmentConverter(this.events, this.eventList, this.method, this.eventIndex, this.version, this.options).getAppointment();
            this.eventIndex++;
            return true;
        }
        return false;
    }

    private void readFrom(com.aspose.email.system.io.Stream inputStream, AppointmentLoadOptions options) {
        if (inputStream == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }
        if (!inputStream.canRead()) {
            throw new com.aspose.email.system.exceptions.NotSupportedException(StringDecoder.decode(new byte[] {}));
        }
        AppointmentLoadOptions opt = options;
        if (opt == null) {
            opt = new AppointmentLoadOptions();
        }
        this.options = opt;
        this.eventIndex = this.options.getEventIndex();
        HeaderBlock header = HeaderBlock.parse(inputStream, this.options.getDetectEncoding());
        version = header.getTextField().getValue();
        PropertyList2 subList = header.findItems(StringDecoder.decode(new byte[] {}));
        if (subList == null) {
            subList = new PropertyList2();
        }
        events = subList;
        subList = header.findItems(StringDecoder.decode(new byte[] {}));
        if (subList == null) {
            subList = new PropertyList2();
        }
        eventList = subList;

        if (this.eventIndex > 0 && this.eventIndex >= eventList.size()) {
            throw new com.aspose.email.system.exceptions.InvalidOperationException(com.aspose.email.internal.common.StringHelper.format(StringDecoder.decode(new byte[] {}),
                    new Object[] {this.eventIndex}));
        }
        method = com.aspose.email.AuthenticationMethod.toCode(header.getDateField());
    }
}
