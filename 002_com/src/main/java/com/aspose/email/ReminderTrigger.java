package com.aspose.email;

import java.util.Date;

/**
 *  Represents a reminder trigger attached to a <see cref="T:Aspose.Email.Reminder" /> instance. 
 */
public class ReminderTrigger {
    private ReminderDuration duration;
    private com.aspose.email.system.DateTime dateTime = com.aspose.email.system.DateTime.MinValue.Clone();
    private int related = 0;

/**
 Creates an instance of ReminderTrigger.
 */

    private ReminderTrigger ()
    {

    }

    ReminderTrigger(TextValueHolder trigger)
    {
        Preconditions.requireNonNull(trigger, StringDecoder.decode(new byte[]{}));
        if (trigger.getParsedValue() != null)
        {
            duration = new ReminderDuration(trigger.getParsedValue());
            related = 0;
        }
        else
        {
            trigger.getDateValue().toDateTime().CloneTo(dateTime);
        }
    }

/**
 Initializes a new instance of the class. Creates an instance of ReminderTrigger.
 @param dateTime The date time.
 */
    public ReminderTrigger (Date dateTime)
    {
        this(com.aspose.email.system.DateTime.fromJava(dateTime));
    }

    ReminderTrigger(com.aspose.email.system.DateTime dateTime)
    {
        dateTime.CloneTo(this.dateTime);
    }

/**
 Initializes a new instance of the class. Creates an instance of ReminderTrigger.
 @param duration The duration.
 @param related The related.
 */
    public ReminderTrigger(ReminderDuration duration, int related)
    {
        this.duration = duration;
        this.related = related;
    }


/**
 Gets the trigger duration.
 */
	public final ReminderDuration getDuration()
    {
        return duration;
    }

	public final void setDuration(ReminderDuration value)
    {
        duration = value;
        if (duration != null)
            com.aspose.email.system.DateTime.MinValue.CloneTo(dateTime);
    }

/**
 Gets the exact date and time the trigger time.
 */
	public final Date getDateTime()
    {
        return com.aspose.email.system.DateTime.toJava(getDateTimeField());
    }

    com.aspose.email.system.DateTime getDateTimeField(){
        return dateTime;
    }

	public final void setDateTime(Date value)
    {
        setDateTimeField(com.aspose.email.system.DateTime.fromJava(value));
    }
    
    void setDateTimeField(com.aspose.email.system.DateTime value)
    {
        value.CloneTo(dateTime);
        if (com.aspose.email.system.DateTime.op_Inequality(dateTime, com.aspose.email.system.DateTime.MinValue))
            duration = null;
    }

/**
 Gets or sets a value indicating whether whether the reminder trigger is related to the start or the end of the event/todo.
 */
	public final int getRelated()
    {
        return related;
    }

	public final void setRelated(int value)
    {
        related = value;
    }

    final TextValueHolder toAlarm()
    {
        TextValueHolder holder = new TextValueHolder();

        if (this.duration != null)
        {
            holder.setParsedValue(this.duration.toDurationValue());
            if (related == 0)
            {
                holder.getTokenTarget().setToken(TextToken.EMPTY);
            }
            else
            {
                holder.getTokenTarget().setToken(TextToken.BLANK);
            }
            return holder;
        }

        // use UTC
        if (com.aspose.email.system.DateTime.op_Inequality(dateTime, com.aspose.email.system.DateTime.MinValue))
        {
            ZonedDateTime zonedDateTime = new ZonedDateTime(dateTime.toUniversalTime().Clone(), true);

            return new TextValueHolder(zonedDateTime);
        }
        throw new com.aspose.email.system.exceptions.InvalidOperationException(
            StringDecoder.decode(new byte[]{}));
    }
}
