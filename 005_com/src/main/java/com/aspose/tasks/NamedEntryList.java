/*
 * A tree node holding an ordered list of child nodes that can be looked up by exact,
 * case-sensitive ordinal name. Adding does no duplicate check, so contains and find scan in
 * insertion order and find returns the earliest match.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections.ArrayList;
import com.aspose.tasks.private_.runtime.ArrayConverter;
import com.aspose.tasks.private_.decimal.StringHelper;

class NamedEntryList extends TreeNode {
    private final ArrayList entries = new ArrayList();

    public NamedEntryList() {
        // Every instance starts with flags made from byte 0x1 by ArrayConverter.changeType.
        setFlags(ArrayConverter.changeType(Byte.valueOf((byte) 0x1), 6));
    }

    public NamedEntryList(String name) {
        this();
        setName(name);
    }

    public ArrayList getEntries() {
        return entries;
    }

    /**
     * Always returns true; repeated names are kept.
     */
    public boolean add(TreeNode record) {
        this.entries.append(record);
        return true;
    }

    public boolean contains(String name) {
        // A null name never matches, even if an entry's name is null.
        if (name != null) {
            for (int index = 0; index < this.entries.size(); index++) {
                if (StringHelper.equalsOrdinal(((TreeNode) this.entries.getAt(index)).getName(), name)) {
                    return true;
                }
            }

            return false;
        }
        return false;
    }

    /**
     * Returns null when the name is null or no entry matches.
     */
    public TreeNode find(String name) {
        if (name != null) {
            for (int index = 0; index < this.entries.size(); index++) {
                TreeNode rec = (TreeNode) this.entries.getAt(index);
                if (StringHelper.equalsOrdinal(rec.getName(), name)) {
                    return rec;
                }
            }
        }

        return null;
    }
}
