/*
 * Holds the data shared by tags and tasks: creation and completion times, status, icon and an
 * action-item type. Times are converted between java.util.Date and the internal DateTime type, and
 * they are copied on each read and write so stored values cannot be changed from outside. Equality
 * has two entry points: the Object overload first demands the exact same runtime class, then the
 * typed overload compares all five fields. hashCode mixes the same five fields.
 */
package com.aspose.note;

import com.aspose.note.internal.system.DateTime;
import com.aspose.note.internal.system.IEquatable;
import com.aspose.note.internal.system.Int32;
import com.aspose.note.internal.system.ObjectHelper;

import java.util.Date;

public abstract class NoteTagCore implements IEquatable<NoteTagCore>
{
    private DateTime creationTime;
    private DateTime completedTime;
    private int status;
    private int icon;
    private int actionItemType;

    /**
     * The creation time defaults to the moment of construction. The completion time stays null
     * until it is set.
     */
    protected NoteTagCore()
    {
        this.creationTime = new DateTime();
        this.setCreationTimeInternal(DateTime.getNow());
    }

    public Date getCreationTime()
    {
        return DateTime.toJava(this.getCreationTimeInternal());
    }

    DateTime getCreationTimeInternal()
    {
        return this.creationTime.copy();
    }

    public void setCreationTime(Date value)
    {
        this.setCreationTimeInternal(DateTime.fromJava(value));
    }

    void setCreationTimeInternal(DateTime value)
    {
        this.creationTime = value.copy();
    }

    public Date getCompletedTime()
    {
        return DateTime.toJava(this.getCompletedTimeInternal());
    }

    /**
     * Null means there is no completion time, and both this getter and the setter below keep null
     * as null instead of copying it.
     */
    DateTime getCompletedTimeInternal()
    {
        return this.completedTime != null ? this.completedTime.copy() : null;
    }

    public void setCompletedTime(Date value)
    {
        this.setCompletedTimeInternal(DateTime.fromJava(value));
    }

    void setCompletedTimeInternal(DateTime value)
    {
        this.completedTime = value != null ? value.copy() : null;
    }

    public int getStatus()
    {
        return this.status;
    }

    public void setStatus(int value)
    {
        this.status = value;
    }

    public int getIcon()
    {
        return this.icon;
    }

    public void setIcon(int value)
    {
        this.icon = value;
    }

    /**
     * This is package-private, unlike the other accessors, yet it still takes part in equality and
     * hashing.
     */
    int getActionItemType()
    {
        return this.actionItemType;
    }

    void setActionItemType(int value)
    {
        this.actionItemType = value;
    }

    public boolean equals(NoteTagCore other)
    {
        if (ObjectHelper.referenceEquals(other, null))
        {
            return false;
        }
        else if (ObjectHelper.referenceEquals(this, other))
        {
            return true;
        }
        else
        {
            // Completion times are compared in their converted Date form, while creation times are
            // compared in the internal form.
            return ObjectHelper.areEqual(this.getCreationTimeInternal(), other.getCreationTimeInternal()) && ObjectHelper.areEqual(this.getCompletedTime(), other.getCompletedTime()) && this.getStatus() == other.getStatus() && this.getIcon() == other.getIcon() && this.getActionItemType() == other.getActionItemType();
        }
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(obj, null))
        {
            return false;
        }
        else if (!ObjectHelper.getType(obj).isSameType(ObjectHelper.getType(this)))
        {
            return false;
        }
        else
        {
            return this.equals((NoteTagCore)obj);
        }
    }

    @Override
    public int hashCode()
    {
        // For example, a creation-time hash of 1 becomes 397 before the completion hash is XORed
        // in (0 when unset). The result is multiplied by 397 again before each next field is
        // mixed, and overflow wraps.
        return ((((((this.getCreationTimeInternal().hashCode() * 397) ^ (this.getCompletedTime() != null ? this.getCompletedTime().hashCode() : 0)) * 397) ^ Int32.getHashCode(this.getStatus())) * 397) ^ Int32.getHashCode(this.getIcon())) * 397 ^ Int32.getHashCode(this.getActionItemType());
    }
}
