/*
 * Holds the options read when a personal storage file is opened: whether it may be written, and
 * whether the caller's stream stays open afterwards. Both flags start false.
 */
package com.aspose.email;

/// Defines options used when loading a personal storage file.
public class PersonalStorageLoadOptions
{
    /**
     * Sets leaveStreamOpen to false, which matches its field initializer, so a new instance closes
     * the stream by default.
     */
    public PersonalStorageLoadOptions()
    {
        setLeaveStreamOpen(false);
    }

    private com.aspose.email.VerifiedBlob settings;
    final com.aspose.email.VerifiedBlob getSettings() { return settings; }
    
    /**
     * Defaults to false, so storage opens read-only unless this is set.
     */
    private boolean writable;
    public final boolean getWritable() {
        return writable;
    }
    public final void setWritable(boolean value) {
        this.writable = value;
    }
    
    public final boolean getLeaveStreamOpen() { return leaveStreamOpen; }
    public final void setLeaveStreamOpen(boolean value) { leaveStreamOpen = value; }
    private boolean leaveStreamOpen = false;

}
