package com.aspose.email;

import com.aspose.email.internal.streams.MailAdapter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.io.Stream;

/** <summary>
 * Represents an exchange Task.
 * </summary> */
public final class ExchangeTask extends Task {
    private int totalWork;

    /** <summary>
     * Gets or sets the total work.
     * </summary> */
    public final int getTotalWork() {
        return totalWork;
    }

    /** <summary>
     * Gets or sets the total work.
     * </summary> */
    public final void setTotalWork(int value) {
        totalWork = value;
    }

    private int actualWork;

    /** <summary>
     * Gets or sets the actual work.
     * </summary> */
    public final int getActualWork() {
        return actualWork;
    }

    /** <summary>
     * Gets or sets the actual work.
     * </summary> */
    public final void setActualWork(int value) {
        actualWork = value;
    }

    private String mileage;

    /** <summary>
     * Gets or sets the mileage.
     * </summary> */
    public final String getMileage() {
        return mileage;
    }

    /** <summary>
     * Gets or sets the mileage.
     * </summary> */
    public final void setMileage(String value) {
        mileage = value;
    }

    private String billingInformation;

    /** <summary>
     * Gets or sets the billing information.
     * </summary> */
    public final String getBillingInformation() {
        return billingInformation;
    }

    /** <summary>
     * Gets or sets the billing information.
     * </summary> */
    public final void setBillingInformation(String value) {
        billingInformation = value;
    }

    private com.aspose.email.system.collections.specialized.StringCollection companies = new com.aspose.email.system.collections.specialized.StringCollection();

    /** <summary>
     * Gets or sets the companies.
     * </summary> */
    public final com.aspose.email.system.collections.specialized.StringCollection getCompanies() {
        return companies;
    }

    /** <summary>
     * Gets or sets the companies.
     * </summary> */
    public final void setCompanies(com.aspose.email.system.collections.specialized.StringCollection value) {
        companies = value;
    }

    private RecurrencePattern recurrencePattern;

    /** <summary>
     * Gets or sets the task`s recurrence pattern.
     * </summary> */
    public final RecurrencePattern getRecurrencePattern() {
        return recurrencePattern;
    }

    /** <summary>
     * Gets or sets the task`s recurrence pattern.
     * </summary> */
    public final void setRecurrencePattern(RecurrencePattern value) {
        recurrencePattern = value;
    }

    private DateTime reminderDate = new DateTime();

    /** <summary>
     * Gets or sets the reminder date.
     * </summary> */
    public final java.util.Date getReminderDate() {
        return DateTime.toJava(getReminderDateTime());
    }

    DateTime getReminderDateTime() {
        return reminderDate;
    }

    /** <summary>
     * Gets or sets the reminder date.
     * </summary> */
    public final void setReminderDate(java.util.Date value) {
        setReminderDateTime(DateTime.fromJava(value));
    }

    void setReminderDateTime(DateTime value) {
        value.CloneTo(reminderDate);
    }

    private boolean bodyHtml;

    /** <summary>
     * Gets a value indicating whether the body is html. If <c>false</c> than body is Rtf.
     * </summary> */
    public final boolean isBodyHtml() {
        return bodyHtml;
    }

    /** <summary>
     * Gets a value indicating whether the body is html. If <c>false</c> than body is Rtf.
     * </summary> */
    public final void setBodyHtml(boolean value) {
        bodyHtml = value;
    }

    private DateTime completionDate = new DateTime();

    /** <summary>
     * Gets of sets the completion date for the tasks.
     * </summary> */
    public final java.util.Date getCompletionDate() {
        return DateTime.toJava(getCompletionDateTime());
    }

    DateTime getCompletionDateTime() {
        return completionDate;
    }

    /** <summary>
     * Gets of sets the completion date for the tasks.
     * </summary> */
    public final void setCompletionDate(java.util.Date value) {
        setCompletionDateTime(DateTime.fromJava(value));
    }

    void setCompletionDateTime(DateTime value) {
        value.CloneTo(completionDate);
    }

    private String uniqueUri;

    /** <summary>
     * Gets or sets the task's unique uri.
     * </summary> */
    public final String getUniqueUri() {
        return uniqueUri;
    }

    /** <summary>
     * Gets or sets the task's unique uri.
     * </summary> */
    public final void setUniqueUri(String value) {
        uniqueUri = value;
    }

    /** <summary>
     * Initializes a new instance of the class.
     * </summary> */
    public ExchangeTask() {
    }

    /** <summary>
     * Saves the task to a stream.
     * </summary>
     * param name="stream">The stream to store the task in.
     * param name="saveFormat">The task save format.</param> */
    @Override
    public void save(java.io.OutputStream stream, int saveFormat) {
        com.aspose.email.internal.streams.StreamRunner.run(new MailAdapter(stream) {
            @Override
            public void doStuff(Stream outputStream) {
                ExchangeTask.this.writeInFormat(outputStream, saveFormat);
            }
        });
    }

    @Override
    void writeInFormat(Stream outputStream, int saveFormat) {
        new TaskItemWrapper(this).createTask().writeTo(outputStream, saveFormat);
    }

    /** <summary>
     * Saves the task to a file.
     * </summary>
     * param name="filePath">Name of the file to store the task in.
     * param name="saveFormat">The task save format.</param> */
    @Override
    public void save(String filePath, int saveFormat) {
        new TaskItemWrapper(this).createTask().save(filePath, saveFormat);
    }
}
