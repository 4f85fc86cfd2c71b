package com.belvovio.signature.internal.cad.fileformats.objects;

import com.belvovio.signature.internal.bundled.lib.cad.system.collections.generic.CadList;
import com.belvovio.signature.internal.cad.fileformats.tags.TagValue;

import java.util.List;

/**
 * Contains properties of a code group.
 */
public class CodeGroup {

    private final String name;
    private CadList<TagValue> codeTable;

    /**
     * Initializes a new instance of the CodeGroup class.
     *
     * @param name Code group name.
     */

    public CodeGroup(String name) {
        // The code table starts empty, never null, so getCodesList works on a fresh group.
        setCodeTable(new CadList<TagValue>());
        this.name = name;
    }

    /**
     * Returns the codes of the group as a list.
     */
    public List<TagValue> getCodesList() {
        return CadList.toList(getCodeTable());
    }

    /**
     * Gets list of code table values.
     */
    public CadList<TagValue> getCodeTable() {
        // Returns the stored list itself, so changes made through it change this group.
        return codeTable;
    }

    /**
     * Same-package callers can swap the whole table; no null check is made here.
     */
    void setCodeTable(CadList<TagValue> codeTable) {
        this.codeTable = codeTable;
    }

    /**
     * Returns code group name.
     */
    public String getName() {
        return name;
    }
}
