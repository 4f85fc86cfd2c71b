package com.aspose.email;

import com.aspose.email.internal.runtime.StringHelper;

/** 
 Describes a single send operation. 
*/
class SendStatus extends TransitionRule
{
    /** 
     Gets the timestamp. 
    */

public final com.aspose.email.system.DateTime getTimestamp()
    {
        return timestamp;
    }
    /*package*/final void setTimestamp(com.aspose.email.system.DateTime value)
    {

        value.CloneTo(timestamp);
    }

    private com.aspose.email.system.DateTime timestamp = new com.aspose.email.system.DateTime();
    /** 
     Gets the display name. 
    */

public final String getDisplayName()
    {
        return displayName;
    }
    /*package*/final void setDisplayName(String value)
    {
        displayName = value;
    }

    private String displayName;

    /*package*/final void setAddress(String value)
    {
        address = value;
    }

private String address;

    /*package*/final void setStatus(int value)
    {
        status = value;
    }

private int status;
    /** 
     Gets the duration. 
    */

public final com.aspose.email.system.TimeSpan getDuration()
    {
        return duration;
    }
    /*package*/final void setDuration(com.aspose.email.system.TimeSpan value)
    {

        value.CloneTo(duration);
    }

    private com.aspose.email.system.TimeSpan duration = new com.aspose.email.system.TimeSpan();
    /** 
     Gets the label. 
    */

public final String getLabel()
    {
        return label;
    }
    /*package*/final void setLabel(String value)
    {
        label = value;
    }

    private String label;
    /** 
     Gets the count of retry attempts. 
    */

public final int getRetryCount()
    {
        return retryCount;
    }
    /*package*/final void setRetryCount(int value)
    {
        retryCount = value;
    }

    private int retryCount;
    /** 
     Gets the priority. 
    */

public final int getPriority()
    {
        return priority;
    }
    /*package*/final void setPriority(int value)
    {
        priority = value;
    }

    private int priority;
    /** 
     Gets the size. 
    */

public final int getSize()
    {
        return size;
    }
    /*package*/final void setSize(int value)
    {
        size = value;
    }

    private int size;
    /** 
     Creates string representation of the object. 
     
     @return The string representation of the object.
    */
    public  String toString()
    {
        return StringHelper.format(StringDecoder.decode(new byte[]{}), getRetryCount(), getPriority(), getSize(), (Object)super.toString(), getDuration().Clone(), getLabel());
    }
}
