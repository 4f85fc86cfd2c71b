/*
 * Holds five boolean status flags for an action item, decodes them from a property's data, and
 * compares instances by value. read first checks the property id, then reads completed, pinned,
 * archived, hidden and read-only as consecutive booleans. equals and hashCode both depend on all
 * five flags, so two instances with the same flags are equal and hash alike.
 */
package com.aspose.note.internal;

import com.aspose.note.internal.runtime.EqualityHelper;
import com.aspose.note.internal.runtime.ObjectHelper;
import com.aspose.note.internal.properties.Property;
import com.aspose.note.system.exceptions.ArgumentException;

public class ActionItemStatus {
    private boolean completed;
    private boolean pinned;
    private boolean archived;
    private boolean hidden;
    private boolean readOnly;

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public boolean isArchived() {
        return archived;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * Compares all five flags. It returns true for the same reference and false for null, but does
     * not check the runtime class; equals does that before calling it.
     */
    protected boolean sameFlags(ActionItemStatus other) {
        if (ObjectHelper.referenceEquals(this, other))
            return true;
        if (ObjectHelper.referenceEquals(null, other))
            return false;
        return EqualityHelper.areEqual(isCompleted(), other.isCompleted())
                && EqualityHelper.areEqual(isPinned(), other.isPinned())
                && EqualityHelper.areEqual(isArchived(), other.isArchived())
                && EqualityHelper.areEqual(isHidden(), other.isHidden())
                && EqualityHelper.areEqual(isReadOnly(), other.isReadOnly());
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj))
            return false;
        // Requires exactly the same runtime class, so a subclass instance never equals a base
        // instance, even when every flag matches.
        if ((ObjectHelper.getClassOf(obj)) != (ObjectHelper.getClassOf(this)))
            return false;
        return sameFlags((ActionItemStatus) obj);
    }

    @Override
    public int hashCode() {
        // Folds the flags in a fixed order, multiplying the running value by 397 before XOR-ing in
        // the next flag's hash. Because of this, the position of each flag matters: swapping the
        // pinned and archived values generally gives a different result.
        int hashCode = EqualityHelper.hashOf(isCompleted());
        hashCode = hashCode * 397 ^ EqualityHelper.hashOf(isPinned());
        hashCode = hashCode * 397 ^ EqualityHelper.hashOf(isArchived());
        hashCode = hashCode * 397 ^ EqualityHelper.hashOf(isHidden());
        hashCode = hashCode * 397 ^ EqualityHelper.hashOf(isReadOnly());
        return hashCode;
    }

    public static ActionItemStatus read(Property property) {
        // Any property whose id is not 13424 is rejected with ArgumentException before any data is
        // read.
        if (property.getPropertyId().getValue() != 13424)
            throw new ArgumentException("Property of format ActionItemStatus is expected");
        ActionItemStatus actionItemStatus = new ActionItemStatus();
        BinaryReader reader = new BinaryReader(property.getData());
        // The order of these five reads defines the byte layout: the first boolean is completed
        // and the last is read-only, so reordering these lines would misassign the flags.
        actionItemStatus.setCompleted(reader.readBoolean());
        actionItemStatus.setPinned(reader.readBoolean());
        actionItemStatus.setArchived(reader.readBoolean());
        actionItemStatus.setHidden(reader.readBoolean());
        actionItemStatus.setReadOnly(reader.readBoolean());
        return actionItemStatus;
    }
}
