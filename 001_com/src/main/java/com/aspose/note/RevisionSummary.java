/*
 * Holds a revision's last-modified time and most recent author. The time is stored as the
 * library's internal DateTime. The public Date accessors convert through toJava and fromJava and
 * go through the internal accessors, which pass the value through copy() on both read and write.
 */
package com.aspose.note;

import java.util.Date;

public class RevisionSummary {
    private com.aspose.note.internal.core.DateTime lastModifiedInternal = new com.aspose.note.internal.core.DateTime();
    private String authorMostRecent;

    public Date getLastModifiedTime() {
        return com.aspose.note.internal.core.DateTime.toJava(getLastModifiedTimeInternal());
    }
    
    com.aspose.note.internal.core.DateTime getLastModifiedTimeInternal() {
        return this.lastModifiedInternal.copy();
    }

    public void setLastModifiedTime(Date value) {
        setLastModifiedTimeInternal(com.aspose.note.internal.core.DateTime.fromJava(value));
    }
    
    void setLastModifiedTimeInternal(com.aspose.note.internal.core.DateTime value) {
        this.lastModifiedInternal = value.copy();
    }

    public String getAuthorMostRecent() {
        return authorMostRecent;
    }

    public void setAuthorMostRecent(String value) {
        authorMostRecent = value;
    }
}
