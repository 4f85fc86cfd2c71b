/*
 * Adds a task type and a due date to the shared tag data. The due date defaults to the
 * construction time and, like the other times, is copied on each read and write. Equality requires
 * the base fields to match before it compares task type and due date, and the hash is built on top
 * of the base hash.
 */
package com.aspose.note;

import com.aspose.note.internal.interop.Operators;
import com.aspose.note.internal.system.DateTime;
import com.aspose.note.internal.system.Int32;
import com.aspose.note.internal.system.ObjectHelper;

import java.util.Date;

public final class NoteTask extends NoteTagCore
{
    private int taskType;
    private DateTime dueDate;

    public NoteTask()
    {
        this.dueDate = new DateTime();
        this.setDueDateInternal(DateTime.getNow());
    }

    public int getTaskType()
    {
        return this.taskType;
    }

    public void setTaskType(int value)
    {
        this.taskType = value;
    }

    public Date getDueDate()
    {
        return DateTime.toJava(this.getDueDateInternal());
    }

    DateTime getDueDateInternal()
    {
        return this.dueDate.copy();
    }

    public void setDueDate(Date value)
    {
        this.setDueDateInternal(DateTime.fromJava(value));
    }

    void setDueDateInternal(DateTime value)
    {
        // value must be non-null, because copy() is called on it.
        this.dueDate = value.copy();
    }

    @Override
    public boolean equals(Object obj)
    {
        NoteTask other = Operators.as(obj, NoteTask.class);

        if ((other) == (null))
        {
            return false;
        }

        return this.equals(other);
    }

    public boolean equals(NoteTask other)
    {
        // Task types are boxed so that they go through the same equality helper as the due date.
        return super.equals(other) && ObjectHelper.areEqual(Operators.box(Integer.valueOf(this.getTaskType())), Operators.box(Integer.valueOf(other.getTaskType()))) && ObjectHelper.areEqual(Operators.box(this.getDueDateInternal()), Operators.box(other.getDueDateInternal()));
    }

    @Override
    public int hashCode()
    {
        // For a base hash of 2, the intermediate value is 794 before the task-type hash is XORed
        // in. That result is scaled by 397 again before the due-date hash is mixed in.
        return ((super.hashCode() * 397) ^ Int32.getHashCode(this.getTaskType())) * 397 ^ this.getDueDateInternal().hashCode();
    }
}
