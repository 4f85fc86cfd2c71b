/*
 * Tag collection that exposes three numbered entry groups as first, second and third arrays of
 * IfdEntry, reading and writing them through getEntryGroup and setEntryGroup with indexes 0, 1 and
 * 2, and holds a lock flag set through setLocked.
 */
package com.aspose.tasks.private_.metadata;

import com.aspose.tasks.private_.tiff.IfdEntry;

public class TrackBase extends TagCollection {
    public void setLocked(boolean value) {
        m_bLocked = value;
    }

    public IfdEntry[] getFirstEntries() {
        return getEntryGroup(0);
    }

    public void setFirstEntries(IfdEntry[] value) {
        setEntryGroup(0, value);
    }

    public IfdEntry[] getSecondEntries() {
        return getEntryGroup(1);
    }

    public void setSecondEntries(IfdEntry[] value) {
        setEntryGroup(1, value);
    }

    public IfdEntry[] getThirdEntries() {
        return getEntryGroup(2);
    }

    public void setThirdEntries(IfdEntry[] value) {
        setEntryGroup(2, value);
    }


    private boolean m_bActive = true;
    private boolean m_bLocked;

}
