package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.DisposeHelper;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.ky.StreamAction;
import com.aspose.email.internal.ky.StreamWriterHelper;
import com.aspose.email.internal.n.FileOpener;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FileNotFoundException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Represents the task.
 */
public class Task implements IDisposable, Closeable {
    private boolean disposed;
    /**
     * The unique identifier of the task to which this item is related
     */
    protected String relatedTofield;
    /**
     * Specifies the subject of this Task.
     */
    protected String subjectfield;
    /**
     * The date that the task is to start
     */
    protected DateTime startDatefield = new DateTime();
    /**
     * The date that the task is due
     */
    protected DateTime dueDatefield = new DateTime();
    /**
     * Priority of the task
     */
    protected int priorityfield;
    /**
     * Percent of the task that is complete
     */
    protected float percentCompletefield;
    /**
     * Body of the task
     */
    protected String bodyfield;
    /**
     * UID of the task
     */
    protected String uidfield;
    protected int sequeneIdfield;
    /**
     * The list that contains the attendees of the task.
     */
    protected MailAddressCollection attendeesfield;
    /**
     * Organizer of the task.
     */
    protected MailAddress organizerfield;
    /**
     * The iCalendar method for the task.
     */
    protected int methodfield;
    protected AttachmentCollection attachmentsfield = new AttachmentCollection();

    private final Dictionary<PropertyDescriptor, Object> customProperties = new Dictionary<PropertyDescriptor, Object>();

    final Dictionary<PropertyDescriptor, Object> getCustomProperties() {
        return customProperties;
    }

    /**
     * Gets the unique identifier of the task to which this item is related.
     *
     * @return The related to.
     */
    public final String getRelatedTo() {
        return relatedTofield;
    }

    /**
     * Sets the unique identifier of the task to which this item is related.
     *
     * @param value The related to.
     */
    public final void setRelatedTo(String value) {
        relatedTofield = value;
    }

    /**
     * Gets the subject of this Task.
     *
     * @return The subject.
     */
    public final String getSubject() {
        return subjectfield;
    }

    /**
     * Sets the subject of this Task.
     *
     * @param value The subject.
     */
    public final void setSubject(String value) {
        subjectfield = value;
    }

    /**
     * Gets the start date of the task.
     *
     * @return The start date.
     */
    public final java.util.Date getStartDate() {
        return DateTime.toJava(getStartDateTime());
    }

    DateTime getStartDateTime() {
        return startDatefield;
    }

    /**
     * Sets the start date of the task.
     *
     * @param value The start date.
     */
    public final void setStartDate(java.util.Date value) {
        setStartDateTime(DateTime.fromJava(value));
    }

    void setStartDateTime(DateTime value) {
        value.CloneTo(startDatefield);
    }

    /**
     * Gets the due date of the task.
     *
     * @return The due date.
     */
    public final java.util.Date getDueDate() {
        return DateTime.toJava(getDueDateTime());
    }

    DateTime getDueDateTime() {
        return dueDatefield;
    }

    /**
     * Sets the due date of the task.
     *
     * @param value The due date.
     */
    public final void setDueDate(java.util.Date value) {
        setDueDateTime(DateTime.fromJava(value));
    }

    void setDueDateTime(DateTime value) {
        value.CloneTo(dueDatefield);
    }

    /**
     * Gets the priority of the task.
     *
     * @return The priority.
     */
    public final int getPriority() {
        return priorityfield;
    }

    /**
     * Sets the priority of the task.
     *
     * @param value The priority.
     */
    public final void setPriority(int value) {
        priorityfield = value;
    }

    /**
     * Gets the percent of the task that is complete.
     *
     * @return The percent complete.
     */
    public final float getPercentComplete() {
        return percentCompletefield;
    }

    /**
     * Sets the percent of the task that is complete.
     *
     * @param value The percent complete.
     */
    public final void setPercentComplete(float value) {
        percentCompletefield = value;
    }

    /**
     * Gets the body of the task.
     *
     * @return The body.
     */
    public final String getBody() {
        return bodyfield;
    }

    /**
     * Sets the body of the task.
     *
     * @param value The body.
     */
    public final void setBody(String value) {
        bodyfield = value;
    }

    /**
     * Gets the HTML body.
     *
     * @return The HTML body.
     */
    public final String getHtmlBody() {
        return htmlBodyfield;
    }

    /**
     * Sets the HTML body.
     *
     * @param value The HTML body.
     */
    public final void setHtmlBody(String value) {
        htmlBodyfield = value;
    }

    protected String htmlBodyfield;

    /**
     * Gets the location of the object (meeting room, etc).
     *
     * @return The location.
     */
    public final String getLocation() {
        return locationfield;
    }

    /**
     * Sets the location of the object (meeting room, etc).
     *
     * @param value The location.
     */
    public final void setLocation(String value) {
        locationfield = value;
    }

    protected String locationfield;

    /**
     * Gets the UID of the task.
     *
     * @return A <see cref="string"/> representing the Task's UID.
     */
    public final String getUniqueId() {
        return uidfield;
    }

    /**
     * Sets the UID of the task.
     *
     * @param value A <see cref="string"/> representing the Task UID. 
     */
    public final void setUniqueId(String value) {
        uidfield = value;
    }

    /**
     * Gets the sequence ID of the task.
     *
     * @return The sequence identifier.
     */
    public final int getSequenceId() {
        return sequeneIdfield;
    }

    /**
     * Sets the sequence ID of the task.
     *
     * @param value The sequence identifier.
     */
    public final void setSequenceId(int value) {
        sequeneIdfield = value;
    }

    /**
     * Gets the attendees of the task.
     *
     * @return The collection of attendees.
     */
    public final MailAddressCollection getAttendees() {
        return attendeesfield;
    }

    /**
     * Sets the attendees of the task.
     *
     * @param value The collection of attendees.
     */
    public final void setAttendees(MailAddressCollection value) {
        attendeesfield = value;
    }

    /**
     * Gets the organizer of the task.
     *
     * @return The organizer.
     */
    public final MailAddress getOrganizer() {
        return organizerfield;
    }

    /**
     * Sets the organizer of the task.
     *
     * @param value The organizer.
     */
    public final void setOrganizer(MailAddress value) {
        organizerfield = value;
    }

    /**
     * Specifies the iCalendar method to assign to the Task.
     *
     * @return The method.
     */
    public final int getMethod() {
        return methodfield;
    }

    /**
     * Specifies the iCalendar method to assign to the Task.
     *
     * @param value The method.
     */
    public final void setMethod(int value) {
        methodfield = value;
    }

    /**
     * Gets the task status.
     *
     * @return The status.
     */
    public int getStatus() {
        return statusfield;
    }

    /**
     * Sets the task status.
     *
     * @param value The status.
     */
    public void setStatus(int value) {
        statusfield = value;
    }

    protected int statusfield;

    /**
     * Gets the attachments.
     *
     * @return The attachments.
     */
    public final AttachmentCollection getAttachments() {
        return attachmentsfield;
    }

    /**
     * Sets the attachments.
     *
     * @param value The attachments.
     */
    public final void setAttachments(AttachmentCollection value) {
        attachmentsfield = value;
    }

    /**
     * Converts the task to an AlternateView.
     *
     * @return The alternate view that contains the task.
     */
    public final AlternateView request() {

        AuthenticationMethod method = getMethod() == 1
                ? AuthenticationMethod.Kind1
                : AuthenticationMethod.Kind2;

        TaskConverter tc = new TaskConverter(this);

        String content = tc.buildMapiContent(method).toString();

        AlternateView alternatevisew = AlternateView.create(content, com.aspose.email.internal.ae.TextEncoding.utf8(),
                StringHelper.format(zbnx.a(new byte[]{}), new Object[]{method.getValue()}));

        alternatevisew.setTransferEncoding(1);
        alternatevisew.task = this;
        return alternatevisew;
    }


    /**
     * Releases all resources used by the {@link Task} object.
     */
    @Override
    public void close() {
        dispose();
    }

    /**
     * Saves the task to stream.
     *
     * @param stream The stream to write to.
     */
    public void save(OutputStream stream) {
        StreamWriterHelper.writeTo(new StreamAction(stream) {
            @Override
            public void run(Stream output) {
                writeIcs(output);
            }
        });
    }

    void writeIcs(Stream stream) {
        writeWithOptions(stream, new TaskIcsSaveOptions());
    }

    /**
     * Saves the task to stream in specified format.
     *
     * @param stream     The stream to write to.
     * @param saveFormat The format of the saved file.
     */
    @Deprecated
    public void save(OutputStream stream, final int saveFormat) {
        StreamWriterHelper.writeTo(new StreamAction(stream) {
            @Override
            public void run(Stream output) {
                writeInFormat(output, saveFormat);
            }
        });
    }

    void writeInFormat(Stream stream, int saveFormat) {
        if (saveFormat == TaskSaveFormat.Msg) {
            TaskConverter tcv = new TaskConverter(this);
            MapiTask mapitask = tcv.toMapiTask();

            mapitask.write(stream, saveFormat);
        } else {
            writeIcs(stream);
        }
    }

    /**
     * Saves the task to file with file format as iCalendar.
     *
     * @param filePath The file name to save.
     */
    public void save(String filePath) {
        save(filePath, new TaskIcsSaveOptions());
    }

    /**
     * Save the task to file with specified save format.
     *
     * @param filePath   The file name to save.
     * @param saveFormat The format of the saved file.
     */
    @Deprecated
    public void save(String filePath, int saveFormat) {
        if (saveFormat == TaskSaveFormat.Msg) {
            TaskConverter tcv = new TaskConverter(this);
            MapiTask mapitask = tcv.toMapiTask();

            mapitask.save(filePath, saveFormat);
        } else {
            save(filePath);
        }
    }

    /**
     * Saves the task to file.
     *
     * @param filePath    The file name to save.
     * @param saveOptions The format of the saved file.
     */
    public void save(String filePath, TaskSaveOptions saveOptions) {
        if (StringHelper.isNullOrEmpty(filePath)) {
            throw new ArgumentException(zbnx.a(new byte[]{}),
                    zbnx.a(new byte[]{}));
        }

        FileStream stream = new FileStream(filePath, 2, 2);

        try {
            writeWithOptions(stream, saveOptions);

            if (LicenseManager.isActivated()) {
                Metered.reportStreamUsage(stream);
            }

        } finally {
            if (stream != null)
                stream.dispose();
        }
    }

    /**
     * Saves the task to stream.
     *
     * @param stream      The stream to write to.
     * @param saveOptions The format of the saved stream.
     */
    public void save(OutputStream stream, TaskSaveOptions saveOptions) {
        StreamWriterHelper.writeTo(new StreamAction(stream) {
            @Override
            public void run(Stream output) {
                writeWithOptions(output, saveOptions);
            }
        });

    }

    void writeWithOptions(Stream stream, TaskSaveOptions saveOptions) {
        if (stream == null) {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }

        if (saveOptions == null) {
            saveOptions = new TaskIcsSaveOptions();
        }


        switch (saveOptions.getSaveFormat()) {
            case TaskSaveFormat.Msg:
                TaskConverter tc = new TaskConverter(this);
                MapiTask mapiTask = tc.toMapiTask();
                mapiTask.write(stream, TaskSaveFormat.Msg);

                break;
            case TaskSaveFormat.Ics:
                AuthenticationMethod method = getMethod() == 0
                        ? AuthenticationMethod.Kind1
                        : new AuthenticationMethod(
                        StringHelper.toUpper(EnumExtensions.toString(TIPMethod.class, getMethod())));

                TaskConverter tcv = new TaskConverter(this);
                HeaderBlock block = tcv.buildMapiContent(method);

                byte[] buffer = TextEncoding.utf8().getBytes(block.toString());

                stream.write(buffer, 0, buffer.length);
                break;
            default:
                break;
        }
    }

    /**
     * Loads task from specified file.
     *
     * @param filePath The file name to open.
     * @return <see cref="Task"/> object.
     */
    public static Task load(String filePath) {
        if (StringHelper.isNullOrEmpty(filePath)) {
            throw new ArgumentException(zbnx.a(new byte[]{}));
        }

        if (!FileOpener.exists(filePath)) {
            throw new FileNotFoundException(zbnx.a(new byte[]{}),
                    filePath);
        }

        FileStream stream = new FileStream(filePath, 3, 1);

        try {
            Task result = loadFromStream(stream);

            if (LicenseManager.isActivated()) {
                Metered.reportStreamUsage(stream);
            }

            return result;

        } finally {
            if (stream != null)
                stream.dispose();
        }
    }

    /**
     * Loads task from specified stream.
     *
     * @param stream The stream to read.
     * @return <see cref="Task"/> object.
     */
    public static Task load(InputStream stream) {
        return loadFromStream(Stream.fromJava(stream));
    }

    static Task loadFromStream(Stream stream) {
        if (stream == null) {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }

        if (!stream.canRead())
            throw new NotSupportedException(zbnx.a(new byte[]{}));

        HeaderBlock icsStream = HeaderBlock.parse(stream);
        if (LicenseManager.isActivated()) {
            Metered.reportSingleUse();
        }

        TaskConverter tcv = new TaskConverter(icsStream);
        Task task = tcv.toTask();
        return task;
    }

    protected void dispose(boolean disposing) {
        if (!disposed) {
            if (disposing) {
                if (getAttachments() != null) {
                    getAttachments().dispose();
                }
            }

            disposed = true;
        }
    }

    @Override
    public final void dispose() {
        dispose(true);
        DisposeHelper.release(this);
    }
}
