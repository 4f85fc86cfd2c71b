package com.aspose.email;

import com.aspose.email.internal.common.Guid2;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.convert.ObjectConverter;
import com.aspose.email.internal.io.FileOpener;
import com.aspose.email.internal.javaio.JavaStreamHelper;
import com.aspose.email.internal.javaio.OutputStreamWrapper;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FileNotFoundException;
import com.aspose.email.system.exceptions.InvalidEnumArgumentException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Iterator;

/**
 * Represents a MAPI task.
 */
public class MapiTask extends MapiMessageItemBase {
    private static final String messageClass = StringDecoder.decode(new byte[]{});

    private int flags;
    private int percentComplete;
    private int actualEffort;
    private int estimatedEffort;
    private DateTime dueDate = new DateTime();
    private DateTime startDate = new DateTime();
    private DateTime dateCompleted = new DateTime();
    private DateTime lastUpdate = new DateTime();
    private MapiCalendarRecurrencePattern recurrence;
    private int history;
    private MapiTaskUsers users;
    private int status;
    private int mode;
    private int state = 1;
    private int acceptanceState;
    private boolean reminderSet;
    private DateTime reminderTime = new DateTime();
    private String reminderFileParameter;
    private int priority;

    public MapiTask() {
        setPropertyLong(0x340D0003L, 265849L);
        users = new MapiTaskUsers();
        setsIMapiMessageItemMembers(messageClass, StringHelper.EMPTY, StringHelper.EMPTY);
        if (LicenseManager.isActivated()) {
            Metered.reportSingleUse();
        }
    }

    public MapiTask(String subject, String body, Date startDate, Date dueDate) {
        this(subject, body, DateTime.fromJava(startDate), DateTime.fromJava(dueDate));
    }

    MapiTask(String subject, String body, DateTime startDate, DateTime dueDate) {
        this();
        setSubject(subject);
        setBody(body);

        startDate.CloneTo(this.startDate);
        dueDate.CloneTo(this.dueDate);
    }

    MapiTask(MapiMessage msg) {
        super(msg == null ? null : msg.getProperties());

        Guard.requireNonNull(msg, StringDecoder.decode(new byte[]{}));

        if (!StringHelper.startsWith(msg.getMessageClass(), MapiTask.messageClass, (short) 5) && !StringHelper.areEqual(msg.getMessageClass(), MapiTask.messageClass, (short) 5)) {
            String message = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{MapiTask.messageClass});
            throw new ArgumentException(message, StringDecoder.decode(new byte[]{}));
        }

        setNamedPropertyMapping(msg.getNamedPropertyMapping());

        byte[] percentBytes = msg.tryGetPropertyData(msg.getTagById(0x8102));
        setPercentComplete((percentBytes != null) ? (int) (BitConverter.toDouble(percentBytes, 0) * 100) : 0);

        int[] actualHolder = {actualEffort};
        msg.tryGetPropertyInt32(msg.getTagById(0x8110), actualHolder);
        actualEffort = actualHolder[0];

        int[] estimatedHolder = {estimatedEffort};
        msg.tryGetPropertyInt32(msg.getTagById(0x8111), estimatedHolder);
        estimatedEffort = estimatedHolder[0];

        DateTime[] dueHolder = {dueDate};
        msg.fillDateTime(msg.getTagById(0x8105), dueHolder);
        dueHolder[0].CloneTo(dueDate);

        DateTime[] startHolder = {startDate};
        msg.fillDateTime(msg.getTagById(0x8104), startHolder);
        startHolder[0].CloneTo(startDate);

        DateTime[] completedHolder = {dateCompleted};
        msg.fillDateTime(msg.getTagById(0x810F), completedHolder);
        completedHolder[0].CloneTo(dateCompleted);

        DateTime[] lastUpdateHolder = {lastUpdate};
        msg.fillDateTime(msg.getTagById(0x8115), lastUpdateHolder);
        lastUpdateHolder[0].CloneTo(lastUpdate);

        byte[] recurrenceBytes = msg.tryGetPropertyData(msg.getTagById(0x8116));
        if (recurrenceBytes != null) {
            recurrence = MapiCalendarRecurrencePatternFactory.fromBytes(recurrenceBytes);
        }

        int[] historyHolder = {history};
        msg.tryGetPropertyInt32(msg.getTagById(0x811A), historyHolder);
        history = historyHolder[0];

        users = new MapiTaskUsers(msg);

        int[] statusHolder = {status};
        msg.tryGetPropertyInt32(msg.getTagById(0x8101), statusHolder);
        status = statusHolder[0];

        int[] modeHolder = {mode};
        msg.tryGetPropertyInt32(msg.getTagById(0x8518), modeHolder);
        mode = modeHolder[0];

        int[] stateHolder = {state};
        msg.tryGetPropertyInt32(msg.getTagById(0x8113), stateHolder);
        state = stateHolder[0];

        int[] acceptanceHolder = {acceptanceState};
        msg.tryGetPropertyInt32(msg.getTagById(0x812A), acceptanceHolder);
        acceptanceState = acceptanceHolder[0];

        Boolean propertyBoolean = msg.getPropertyBoolean(msg.getTagById(0x8503));
        if (propertyBoolean == null) {
            propertyBoolean = (false);
        }
        reminderSet = propertyBoolean;

        DateTime[] reminderHolder = {reminderTime};
        msg.fillDateTime(msg.getTagById(0x8502), reminderHolder);
        reminderHolder[0].CloneTo(reminderTime);

        String[] fileNameHolder = {reminderFileParameter};
        msg.tryGetPropertyString(msg.getTagById(0x851F), fileNameHolder);
        reminderFileParameter = fileNameHolder[0];

        flags = parseFlags(msg);

        Iterator<MapiAttachment> attachIt = msg.getAttachments().iterator();
        while (attachIt.hasNext()) {
            MapiAttachment attachment = attachIt.next();
            attachments.addMapiAttachment(attachment.copy());
        }

        setItemId(msg.getItemId());
    }

    /**
     * Gets a percentage of task completion and rounds it down. The range of values is [0, 100].
     *
     * @return Int32
     */
    public final int getPercentComplete() {
        return percentComplete;
    }

    /**
     * Sets a percentage of task completion and rounds it down. The range of values is [0, 100].
     *
     * @param value Int32
     */
    public final void setPercentComplete(int value) {
        if (value >= 0 && value <= 100) {
            if (value == 100) {
                setStatus(2);
            }
            percentComplete = value;
        } else {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * Gets or sets the actual amount of work on the task.
     *
     * @return Int32
     */
    public final int getActualEffort() {
        return actualEffort;
    }

    /**
     * Gets or sets the actual amount of work on the task.
     *
     * @param value Int32
     */
    public final void setActualEffort(int value) {
        if (value < 0 || value >= 1525252319) {
            AsposeException exception = new AsposeException(StringDecoder.decode(new byte[]{}) + value);
            exception.setContext(StringDecoder.decode(new byte[]{}));
            if (!exception.shouldIgnore(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}))) {
                throw exception;
            }
        }
        actualEffort = value;
    }

    /**
     * Gets or sets an overall amount of work on the task.
     *
     * @return Int32
     */
    public final int getEstimatedEffort() {
        return estimatedEffort;
    }

    /**
     * Gets or sets an overall amount of work on the task.
     *
     * @param value Int32
     */
    public final void setEstimatedEffort(int value) {
        if (value < 0 || value >= 1525252319) {
            AsposeException exception = new AsposeException(StringDecoder.decode(new byte[]{}) + value);
            exception.setContext(StringDecoder.decode(new byte[]{}));
            if (!exception.shouldIgnore(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}))) {
                throw exception;
            }
        }
        estimatedEffort = value;
    }

    /**
     * Gets or sets a due date of the task.
     *
     * @return Date
     */
    public final Date getDueDate() {
        return JavaDateConverter.toJavaDate(getDueDateTime());
    }

    /**
     * Gets or sets a due date of the task.
     *
     * @return DateTime
     */
    DateTime getDueDateTime() {
        return dueDate;
    }

    /**
     * Gets or sets a due date of the task.
     *
     * @param value Date
     */
    public final void setDueDate(Date value) {
        setDueDateTime(DateTime.fromJava(value));
    }

    /**
     * Gets or sets a due date of the task.
     *
     * @param value DateTime
     */
    void setDueDateTime(DateTime value) {
        value.CloneTo(dueDate);
    }

    /**
     * Gets or sets a start date of the task.
     *
     * @return Date
     */
    public final Date getStartDate() {
        return JavaDateConverter.toJavaDate(getStartDateTime());
    }

    /**
     * Gets or sets a start date of the task.
     *
     * @return DateTime
     */
    DateTime getStartDateTime() {
        return startDate;
    }

    /**
     * Gets or sets a start date of the task.
     *
     * @param value Date
     */
    public final void setStartDate(Date value) {
        setStartDateTime(DateTime.fromJava(value));
    }

    /**
     * Gets or sets a start date of the task.
     *
     * @param value DateTime
     */
    void setStartDateTime(DateTime value) {
        value.CloneTo(startDate);
    }

    /**
     * Gets or sets a date when the task was completed. The value is a client-assigned value.
     *
     * @return Date
     */
    public final Date getDateCompleted() {
        return JavaDateConverter.toJavaDate(getDateCompletedTime());
    }

    /**
     * Gets or sets a date when the task was completed. The value is a client-assigned value.
     *
     * @return DateTime
     */
    DateTime getDateCompletedTime() {
        return dateCompleted;
    }

    /**
     * Gets or sets a date when the task was completed. The value is a client-assigned value.
     *
     * @param value Date
     */
    public final void setDateCompleted(Date value) {
        setDateCompletedTime(DateTime.fromJava(value));
    }

    /**
     * Gets or sets a date when the task was completed. The value is a client-assigned value.
     *
     * @param value DateTime
     */
    void setDateCompletedTime(DateTime value) {
        value.CloneTo(dateCompleted);
    }

    /**
     * Gets date and time of last update of the task.
     *
     * @return Date
     */
    public final Date getLastUpdate() {
        return JavaDateConverter.toJavaDate(getLastUpdateTime());
    }

    /**
     * Gets date and time of last update of the task.
     */
    DateTime getLastUpdateTime() {
        return lastUpdate;
    }

    /**
     * Sets date and time of last update of the task.
     *
     * @param value Date
     */
    public final void setLastUpdate(Date value) {
        setLastUpdateTime(DateTime.fromJava(value));
    }

    /**
     * Sets date and time of last update of the task.
     *
     * @param value DateTime
     */
    void setLastUpdateTime(DateTime value) {
        value.CloneTo(lastUpdate);
    }

    /**
     * Gets a recurrence pattern for the task. Returns MapiCalendarRecurrencePattern.
     *
     * @return MapiCalendarRecurrencePattern
     */
    public final MapiCalendarRecurrencePattern getRecurrence() {
        return recurrence;
    }

    /**
     * Sets a recurrence pattern for the task. Returns MapiCalendarRecurrencePattern.
     *
     * @param value MapiCalendarRecurrencePattern
     */
    public final void setRecurrence(MapiCalendarRecurrencePattern value) {
        recurrence = value;
        if (recurrence != null) {
            flags |= 8;
            updateNextOccurrence();
        }
    }

    /**
     * Gets state in MAPI interface that saves the original task. Returns MapiTaskHistory.
     *
     * @return Int32
     */
    public final int getHistory() {
        return history;
    }

    /**
     * Sets state in MAPI interface that saves the original task. Returns MapiTaskHistory.
     *
     * @param value Int32
     */
    public final void setHistory(int value) {
        if (com.aspose.email.system.Enum.isDefined(ObjectConverter.typeOf(MapiTaskHistory.class), value)) {
            history = value;
        } else {
            throw new InvalidEnumArgumentException(StringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * Manages task requests and assignment.
     *
     * @return MapiTaskUsers
     */
    public final MapiTaskUsers getUsers() {
        return users;
    }

    /**
     * Manages task requests and assignment.
     *
     * @param value MapiTaskUsers
     */
    public final void setUsers(MapiTaskUsers value) {
        if (value != null) {
            users = value;
        } else {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * Gets a status of the task. Returns MapiTaskStatus.
     *
     * @return Int32
     */
    public final int getStatus() {
        return status;
    }

    /**
     * Sets a status of the task. Returns MapiTaskStatus.
     *
     * @param value Int32
     */
    public final void setStatus(int value) {
        if (com.aspose.email.system.Enum.isDefined(ObjectConverter.typeOf(MapiTaskStatus.class), value)) {
            status = value;

            if (value == 2) {
                flags |= 1;
            }
        } else {
            throw new InvalidEnumArgumentException(StringDecoder.decode(new byte[]{}));
        }
    }

    public final int getMode() {
        return mode;
    }

    public final void setMode(int value) {
        if (com.aspose.email.system.Enum.isDefined(ObjectConverter.typeOf(MapiTaskMode.class), value)) {
            mode = value;
        } else {
            throw new InvalidEnumArgumentException(StringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * Gets a progress state of the task. Returns MapiTaskState.
     *
     * @return Int32
     */
    public final int getState() {
        return state;
    }

    /**
     * Sets a progress state of the task. Returns MapiTaskState.
     *
     * @param value Int32
     */
    public final void setState(int value) {
        if (com.aspose.email.system.Enum.isDefined(ObjectConverter.typeOf(MapiTaskState.class), value)) {
            state = value;
        } else {
            throw new InvalidEnumArgumentException(StringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * Gets a priority of the task. Returns MapiTaskPriority.
     *
     * @return Int32
     */
    public final int getPriority() {
        return priority;
    }

    /**
     * Sets a priority of the task. Returns MapiTaskPriority.
     *
     * @param value Int32
     */
    public final void setPriority(int value) {
        if (com.aspose.email.system.Enum.isDefined(ObjectConverter.typeOf(MapiTaskPriority.class), value)) {
            priority = value;
        } else {
            throw new InvalidEnumArgumentException(StringDecoder.decode(new byte[]{}));
        }
    }

    public final int getAcceptanceState() {
        return acceptanceState;
    }

    public final void setAcceptanceState(int value) {
        if (com.aspose.email.system.Enum.isDefined(ObjectConverter.typeOf(MapiTaskAcceptanceState.class), value)) {
            acceptanceState = value;
        } else {
            throw new InvalidEnumArgumentException(StringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * Specifies a field of 7 individual bits for the task flags, which describe aspects of the task
     *
     * @return Int32
     */
    public final int getFlags() {
        return flags;
    }

    final void setFlags(int value) {
        flags = value;
    }

    /**
     * Gets a time when reminder should be signaled.
     *
     * @return Date
     */
    public final Date getReminderTime() {
        return JavaDateConverter.toJavaDate(getReminderDateTime());
    }

    /**
     * Gets a time when reminder should be signaled.
     *
     * @return DateTime
     */
    DateTime getReminderDateTime() {
        return reminderTime;
    }

    /**
     * Sets a time when reminder should be signaled.
     *
     * @param value Date
     */
    public final void setReminderTime(Date value) {
        setReminderDateTime(DateTime.fromJava(value));
    }

    /**
     * Sets a time when reminder should be signaled.
     *
     * @param value DateTime
     */
    void setReminderDateTime(DateTime value) {
        value.CloneTo(reminderTime);
    }

    /**
     * true if a reminder will be signaled at a specified time.
     *
     * @return boolean
     */
    public final boolean getReminderSet() {
        return reminderSet;
    }

    /**
     * true if a reminder will be signaled at a specified time.
     *
     * @param value boolean
     */
    public final void setReminderSet(boolean value) {
        reminderSet = value;
    }

    /**
     * Gets or sets a file name parameter for the task reminder.
     *
     * @return String
     */
    public final String getReminderFileParameter() {
        return reminderFileParameter;
    }

    /**
     * Gets or sets a file name parameter for the task reminder.
     *
     * @param value String
     */
    public final void setReminderFileParameter(String value) {
        reminderFileParameter = value;
    }

    /**
     * Gets underlying MAPI message implementation.
     *
     * @return MapiMessage
     */
    public final MapiMessage getUnderlyingMessage() {
        return toMapiMessage();
    }

    /**
     * Saves MapiTask into stream using specified format.
     *
     * @param stream stream to save results to
     * @param saveFormat format to save to. Only default MSG format is supported for now.
     */
    public final void save(OutputStream stream, int saveFormat) {
        JavaStreamHelper.process(new OutputStreamWrapper(stream) {
            @Override
            public void writeTo(Stream nativeStream) {
                saveToStream(nativeStream, saveFormat);
            }
        });
    }

    void saveToStream(Stream stream, int saveFormat) {
        if (stream == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (!stream.canWrite()) {
            throw new NotSupportedException(StringDecoder.decode(new byte[]{}));
        }

        switch (saveFormat) {
            case 0:
                toMapiMessage().writeDefaultMsg(stream);
                break;
            default:
                throw new NotSupportedException(StringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * Saves MapiTask into file using specified format specified in 'saveFormat' parameter.
     *
     * @param filePath name/path of file to save to
     * @param saveFormat format to save to. Only default MSG format is supported for now.
     */
    public final void save(String filePath, int saveFormat) {
        if (StringHelper.isNullOrEmpty(filePath)) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }

        switch (saveFormat) {
            case 0:
                toMapiMessage().save(filePath);
                break;
            default:
                throw new NotSupportedException(StringDecoder.decode(new byte[]{}));
        }
    }

    @Override
    MapiMessage toMapiMessage() {
        MapiMessage message = super.toMapiMessage();

        message.setPropertyDataById(5, BitConverter.getBytesDouble(percentComplete / 100.0), 0x8102L, PropertySets.TASK.getGuid());

        message.setInt32PropertyById(actualEffort, 0x8110, PropertySets.TASK.getGuid());

        message.setInt32PropertyById(estimatedEffort, 0x8111, PropertySets.TASK.getGuid());

        if (DateTime.op_Inequality(dueDate, DateTime.MinValue)) {
            message.setDatePropertyById(dueDate.Clone(), 0x8105, PropertySets.TASK.getGuid());
        }

        if (DateTime.op_Inequality(startDate, DateTime.MinValue)) {
            message.setDatePropertyById(startDate.Clone(), 0x8104, PropertySets.TASK.getGuid());
        }

        if (DateTime.op_Inequality(dateCompleted, DateTime.MinValue)) {
            message.setDatePropertyById(dateCompleted.Clone(), 0x810F, PropertySets.TASK.getGuid());
        }

        message.setDatePropertyById(DateTime.op_Equality(lastUpdate, DateTime.MinValue) ? new DateTime(1601, 1, 1, 0, 0, 0, 1l) : lastUpdate.Clone(), 0x8115, PropertySets.TASK.getGuid());

        message.setInt32PropertyById(history, 0x811A, PropertySets.TASK.getGuid());

        message.setInt32PropertyById(status, 0x8101, PropertySets.TASK.getGuid());

        message.setInt32PropertyById(mode, 0x8518, PropertySets.COMMON.getGuid());

        message.setInt32PropertyById(state, 0x8113, PropertySets.TASK.getGuid());

        message.setInt32PropertyById(acceptanceState, 0x812A, PropertySets.TASK.getGuid());

        message.setBooleanPropertyById(reminderSet, 0x8503, PropertySets.COMMON.getGuid());

        DateTime time = DateTime.op_Equality(reminderTime, DateTime.MinValue) ? new DateTime(1601, 1, 1, 0, 0, 0, 1l) : reminderTime.Clone();
        message.setDatePropertyById(time.Clone(), 0x8502, PropertySets.COMMON.getGuid());
        message.setDatePropertyById(time.Clone(), 0x8560, PropertySets.COMMON.getGuid());

        message.setLongPropertyFromInt(0L, 0x8501, PropertySets.COMMON.getGuid());

        if (!StringHelper.isNullOrEmpty(reminderFileParameter)) {
            message.setBooleanPropertyById(true, 0x851E, PropertySets.COMMON.getGuid());

            message.setBooleanPropertyById(true, 0x851C, PropertySets.COMMON.getGuid());

            message.setStringPropertyByEncoding(reminderFileParameter, 0x851F, PropertySets.COMMON.getGuid());
        }

        if (!message.getProperties().containsKey(0x0E070003L)) {
            message.setPropertyLong(0x0E070003L, 1L);
        }

        if (!message.getProperties().containsKey(0x300B0102L)) {
            message.setPropertyBytes(0x300B0102L, ByteArrays.concat(BitConverter.getBytesInt64((!StringHelper.isNullOrEmpty(getSubject()) ? StringHasher.create(0L, 0L).computeHash(getSubject()) : 0l) & 0xffffffffL), BitConverter.getBytesInt64(getStartDateTime().getTicks())));
        }

        if (!message.getProperties().containsKey(0x30070040L)) {
            message.setPropertyDateTime(0x30070040L, DateTime.getNow().Clone());
        }

        if (!message.getProperties().containsKey(0x30080040L)) {
            message.setPropertyDateTime(0x30080040L, DateTime.getNow().Clone());
        }

        writeFlags(message);

        if (users != null) {
            users.saveTo(message);
        }

        if (recurrence != null) {
            DateTime startTime = DateTime.op_Inequality(recurrence.getStartDateInternal(), DateTime.MinValue) ? recurrence.getStartDateInternal() : getStartDateTime().Clone();

            DateTime endTime = DateTime.op_Inequality(recurrence.getEndDateInternal(), DateTime.MinValue) ? recurrence.getEndDateInternal() : getDueDateTime().Clone();

            byte[] bytes = MapiCalendarRecurrencePatternFactory.toBytes(recurrence, startTime.Clone(), endTime.Clone(), DateTime.MinValue.Clone(), DateTime.MinValue.Clone(), DateTime.MinValue.Clone(), DateTime.MinValue.Clone(), null, false);

            if (bytes != null) {
                message.setBinaryPropertyById(bytes, 0x8116, PropertySets.TASK.getGuid());
            }
        }

        for (MapiAttachment attachment : attachments) {
            message.getAttachments().addMapiAttachment(attachment.copy());
        }

        if (message.getAttachments().size() != 0) {
            message.setPropertyLong(0x0E1B000BL, 1);

            message.setMessageFlags(message.getFlags() | 0x10L);
        }

        message.setPropertyLong(0x0E1F000BL, 1);

        return message;
    }

    final int parseFlags(MapiMessage message) {
        Guard.requireNonNull(message, StringDecoder.decode(new byte[]{}));

        int result = 0;

        if (ObjectConverter.valueOrDefault(message.getPropertyBoolean(message.getTagById(0x811C)), Boolean.valueOf(false))) {
            result |= 1;
        }

        if (ObjectConverter.valueOrDefault(message.getPropertyBoolean(message.getTagById(0x8108)), Boolean.valueOf(false))) {
            result |= 2;
        }

        if (ObjectConverter.valueOrDefault(message.getPropertyBoolean(message.getTagById(0x811B)), ((false)))) {
            result |= 4;
        }

        if (ObjectConverter.valueOrDefault(message.getPropertyBoolean(message.getTagById(0x8126)), ((false)))) {
            result |= 8;
        }

        if (ObjectConverter.valueOrDefault(message.getPropertyBoolean(message.getTagById(0x8119)), ((false)))) {
            result |= 0x10;
        }

        if (ObjectConverter.valueOrDefault(message.getPropertyBoolean(message.getTagById(0x8109)), ((false)))) {
            result |= 0x20;
        }

        if (ObjectConverter.valueOrDefault(message.getPropertyBoolean(message.getTagById(0x8107)), ((false)))) {
            result |= 0x40;
        }

        return result;
    }

    private void writeFlags(MapiMessage message) {
        Guid2 guid = new Guid2(StringDecoder.decode(new byte[]{}));

        message.setBooleanPropertyById((flags & 1) == 1, 0x811C, guid.getGuid());

        message.setBooleanPropertyById((flags & 2) == 2, 0x8108, guid.getGuid());

        message.setBooleanPropertyById((flags & 4) == 4, 0x811B, guid.getGuid());

        message.setBooleanPropertyById((flags & 8) == 8, 0x8126, guid.getGuid());

        message.setBooleanPropertyById((flags & 0x10) == 16, 0x8119, guid.getGuid());

        message.setBooleanPropertyById((flags & 0x20) == 32, 0x8109, guid.getGuid());

        message.setBooleanPropertyById((flags & 0x40) == 64, 0x8107, guid.getGuid());
    }

    private void updateNextOccurrence() {
        validateRecurrence();

        TimeSpan gap = DateTime.op_Subtraction(getDueDateTime(), getStartDateTime()).Clone();

        if (recurrence == null) {
            return;
        }

        if (DateTime.op_Inequality(recurrence.getStartDateInternal(), DateTime.MinValue)) {
            DateTime t = recurrence.getStartDateInternal().Clone();

            if (!isAfterDateCompleted(t.Clone())) {
                setStartDateTime(t.Clone());
                setDueDateTime(getStartDateTime().add(gap.Clone()).Clone());
            }
            return;
        }

        MapiCalendarYearlyAndMonthlyRecurrencePattern yearlyMonthlyRec = ObjectConverter.asType(recurrence, MapiCalendarYearlyAndMonthlyRecurrencePattern.class);

        if (yearlyMonthlyRec != null) {
            if (yearlyMonthlyRec.getDay() > 0 && yearlyMonthlyRec.getDay() < 31) {
                DateTime t = new DateTime(getStartDateTime().getYear(), getStartDateTime().getMonth(), (int) yearlyMonthlyRec.getDay(), getStartDateTime().getHour(), getStartDateTime().getMinute(), getStartDateTime().getSecond(), 1L);

                if (!isAfterDateCompleted(t.Clone())) {
                    setStartDateTime(t.Clone());
                    setDueDateTime(getStartDateTime().add(gap.Clone()).Clone());
                }
                return;
            }
        } else {
            MapiCalendarWeeklyRecurrencePattern weeklyRec = ObjectConverter.asType(recurrence, MapiCalendarWeeklyRecurrencePattern.class);

            if (weeklyRec == null) {
                return;
            }

            RecurrenceRuleValue ruleValue = weeklyRec.getRecurrenceRule();

            RecurrenceRule rule = RecurrenceRule.parse(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ruleValue}));

            CalendarRecurrence calendarRecurrence = new CalendarRecurrence();

            calendarRecurrence.getRRules().add(rule);

            calendarRecurrence.setStartDateInternal(new DateTime(getStartDateTime().getYear(), getStartDateTime().getMonth(), getStartDateTime().getDay()));

            DateCollection dateCollection = null;

            switch (weeklyRec.getEndType()) {
                case 8226:
                    dateCollection = calendarRecurrence.generateOccurrences((int) weeklyRec.getOccurrenceCount());
                    break;
                case 8225:
                    dateCollection = calendarRecurrence.generateOccurrencesUntil(weeklyRec.getEndDateInternal().Clone());
                    break;
                case 8227:
                    dateCollection = calendarRecurrence.generateOccurrences(1);
                    break;
                default:
                    dateCollection = calendarRecurrence.generateAllOccurrences();
                    break;
            }

            if (dateCollection != null && dateCollection.size() > 0) {
                TimeSpan t = getStartDateTime().getTimeOfDay().Clone();

                DateTime newDateTime = dateCollection.get_Item(0).add(t.Clone()).Clone();

                if (!isAfterDateCompleted(newDateTime.Clone())) {
                    setStartDateTime(newDateTime.Clone());
                    setDueDateTime(getStartDateTime().add(gap.Clone()).Clone());
                }
            }
        }
    }

    private boolean isAfterDateCompleted(DateTime next) {
        return DateTime.op_Inequality(dateCompleted, DateTime.MinValue) && DateTime.op_GreaterThan(next, dateCompleted);
    }

    private void validateRecurrence() {
        if (recurrence != null) {

            if (recurrence.getEndType() == 8226) {
                if (recurrence.getOccurrenceCount() <= 0) {
                    throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
                }
            }

            if (recurrence.getEndType() == 8225) {
                if (DateTime.op_Equality(recurrence.getEndDateInternal(), DateTime.MinValue)) {
                    throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
                }
            }
        }
    }


    /**
     * Parses VTodo text file and creates MapiTask out of it.
     *
     * @param filePath String
     * @return MapiTask
     */
    public static MapiTask fromVTodo(String filePath) {
        return fromVTodo(filePath, false);
    }

    /**
     * Parses VTodo text file and creates MapiTask out of it.
     *
     * @param filePath String
     * @param detectEncoding boolean
     * @return MapiTask
     */
    public static MapiTask fromVTodo(String filePath, boolean detectEncoding) {
        if (StringHelper.isNullOrEmpty(filePath)) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        }

        if (!FileOpener.exists(filePath)) {
            throw new FileNotFoundException(StringDecoder.decode(new byte[]{}), filePath);
        }

        FileStream stream = new FileStream(filePath, 3, 1);
        try {
            MapiTask result = readFromStream(stream, detectEncoding);

            if (LicenseManager.isActivated()) {
                Metered.reportStreamUsage(stream);
            }

            return result;
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    /**
     * Parses VTodo stream and creates MapiTask out of it.
     *
     * @param stream InputStream
     * @return MapiTask
     */
    public static MapiTask fromVTodo(InputStream stream) {
        return readTaskFromStream(Stream.fromJava(stream));
    }

    /**
     * Parses VTodo text stream and creates MapiTask out of it.
     *
     * @param vtodoStream Stream
     * @return MapiTask
     */
    static MapiTask readTaskFromStream(Stream vtodoStream) {
        return readFromStream(vtodoStream, false);
    }

    /**
     * Parses VTodo stream and creates MapiTask out of it.
     *
     * @param stream InputStream
     * @param detectEncoding boolean
     * @return MapiTask
     */
    public static MapiTask fromVTodo(InputStream stream, boolean detectEncoding) {
        return readFromStream(Stream.fromJava(stream), detectEncoding);
    }

    /**
     * Parses VTodo text stream and creates MapiTask out of it.
     *
     * @param vtodoStream Stream
     * @param detectCodepage boolean
     * @return MapiTask
     */
    static MapiTask readFromStream(Stream vtodoStream, boolean detectCodepage) {
        if (vtodoStream == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (!vtodoStream.canRead()) {
            throw new NotSupportedException(StringDecoder.decode(new byte[]{}));
        }

        HeaderBlock header = HeaderBlock.parse(vtodoStream, detectCodepage);

        if (LicenseManager.isActivated()) {
            Metered.reportSingleUse();
        }

        TaskConverter2 converter = new TaskConverter2(header);
        return converter.toMapiTask();
    }

    final HeaderBlock buildVTodo(AuthenticationMethod authMethod) {
        HeaderCollection2 headers = new HeaderCollection2();

        headers.add((authMethod == null) ? AuthenticationMethod.DEFAULT : authMethod);
        String version = StringDecoder.decode(new byte[]{});
        headers.add(new VersionProperty(version));

        headers.add(ContentType2.EMPTY);

        HeaderCollection2 props = new HeaderCollection2();

        if (getUsers() != null && getUsers().getAssigner() != null) {
            ContentParameters parameters = new ContentParameters();
            String assignerHeader = (getUsers().getAssigner().getEmailAddress());

            if (!StringHelper.isNullOrEmpty(getUsers().getAssigner().getDisplayName())) {
                assignerHeader = getUsers().getAssigner().getDisplayName();
            }

            parameters.addItem(new ParsedText(assignerHeader));

            props.add(new MailboxAddress(parameters, StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{(getUsers().getAssigner().getEmailAddress())})));
        }

        for (MapiRecipient attendee : getUsers().getAttendees()) {
            ContentParameters parameters = new ContentParameters();

            parameters.addOption(ParseOption.REQUIRED);

            String attendeeHeader = (attendee.getEmailAddress());

            if (!StringHelper.isNullOrEmpty(attendee.getDisplayName())) {
                attendeeHeader = attendee.getDisplayName();
            }

            parameters.addItem(new ParsedText(attendeeHeader));

            props.add(new ParsedTextProperty(parameters, StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{(attendee.getEmailAddress())})));
        }

        ContentParameters params = new ContentParameters();
        props.add(new StringProperty(params, getBody()));

        props.add(new ItemSensitivity(getSubject()));

        props.add(ContentTypeValue.DEFAULT);

        props.add(mapPriority());

        props.add(new DateTimeValue(DateTime.getNow().Clone()));

        props.add(new FolderKind2(EnumExtensions.toString(MapiTaskStatus.class, getStatus())));

        if (getCategories() != null && getCategories().length > 0) {
            CsvList categories = new CsvList();

            for (String item : getCategories())
                categories.addItem(item);

            props.add(new CsvListValue(categories));
        }

        if (getCompanies() != null && getCompanies().length > 0) {
            CsvList companies = new CsvList();

            for (String item : getCompanies())
                companies.addItem(item);

            props.add(new ComplexProperty(companies));
        }

        if (!StringHelper.isNullOrEmpty(getMileage())) {
            props.add(new TextProperty(getMileage()));
        }

        if (!StringHelper.isNullOrEmpty(getBilling())) {
            props.add(new TextItem2(getBilling()));
        }

        props.add(new PercentCompleteProperty(getPercentComplete()));

        for (MapiAttachment attachment : getAttachments()) {
            if (attachment.getBinaryData() != null) {
                String fileName = attachment.getLongFileName();

                if (fileName == null) {
                    fileName = attachment.getFileName();
                }

                if (fileName == null) {
                    fileName = attachment.getDisplayName();
                }

                Attachment attach = new Attachment(new MemoryStream(attachment.getBinaryData()), fileName);

                MimeEntity part = attach.toPart();

                if (part != null) {
                    props.add(part);
                }
            }
        }

        TimeZoneInfo tzi = new TimeZoneInfo(TimeZoneResolver.findLocalZone());

        if (DateTime.op_Inequality(getStartDateTime(), DateTime.MinValue)) {
            DateTime startDate = ((getStartDateTime().getKind() != 2L) ? getStartDateTime().toLocalTime() : getStartDateTime()).Clone();

            CalendarDateTimeValue start = new CalendarDateTimeValue(tzi);

            start.setValue(new CurrentDateTime(startDate.Clone()));

            start.getParameters().add(new TextItem(TimeZoneResolver.findLocalZone().getDefault()));

            props.add(start);
        }

        if (DateTime.op_Inequality(getDueDateTime(), DateTime.MinValue)) {
            DateTime endDate = ((getDueDateTime().getKind() != 2L) ? getDueDateTime().toLocalTime() : getDueDateTime()).Clone();

            DueDateTimeValue end = new DueDateTimeValue(tzi);

            end.setValue(new CurrentDateTime(endDate.Clone()));

            end.getParameters().add(new TextItem(TimeZoneResolver.findLocalZone().getDefault()));

            props.add(end);
        }

        if (recurrence != null) {
            RecurrenceRuleValue ruleValue = getRecurrence().getRecurrenceRule();

            props.add(new RecurrenceRuleProperty(ruleValue));
        }

        FreeBusyComponent task = new FreeBusyComponent(props);

        PropertyList2 properties = new PropertyList2();
        properties.addItem(task);

        return new HeaderBlock(headers, properties);
    }

    private PriorityValue mapPriority() {
        switch (getPriority()) {
            case -1:
                return PriorityValue.LOW;
            case 0:
                return PriorityValue.NORMAL;
            case 1:
                return PriorityValue.HIGH;
            default:
                return PriorityValue.UNDEFINED;
        }
    }
}
