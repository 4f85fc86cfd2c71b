/*
 * Holds a key, path, label and kind, plus a dirty flag that starts true and changes only through
 * setDirty. getFileName derives the last path segment.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.shapes.ms.System.StringUtils;

class PathEntry {
    private String key;
    private String path;
    private String label;
    private byte kind;
    private boolean dirty;

    public final String getLabel() {
        return this.label;
    }

    /**
     * Returns the text after the last '/', or the whole path when there is no slash. The third
     * argument counts the characters after the slash: "dir/a.xml" (length 9, slash at 3) gives
     * start 4, count 5, "a.xml".
     */
    public final String getFileName() {
        String path = this.path;
        int lastIndexOfChar = StringUtils.lastIndexOfChar(path, '/');
        return lastIndexOfChar < 0 ? path : StringUtils.substring(path, lastIndexOfChar + 1, (path.length() - lastIndexOfChar) - 1);
    }

    public final String getKey() {
        return this.key;
    }

    public final String getPath() {
        return this.path;
    }

    public final byte getKind() {
        return this.kind;
    }

    public final boolean isDirty() {
        return this.dirty;
    }

    public final void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public PathEntry(String key, String path, String label, byte kind) {
        this.key = key;
        this.path = path;
        this.label = label;
        this.kind = kind;
        this.dirty = true;
    }
}
