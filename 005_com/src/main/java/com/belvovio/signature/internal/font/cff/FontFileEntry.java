/*
 * FontSource backed by a file path. The stream is opened through FileHelper, and equality and
 * hashing use only the path, so two entries for the same path are equal.
 */
package com.belvovio.signature.internal.font.cff;

import com.belvovio.signature.internal.io.file.FileHelper;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class FontFileEntry extends FontSource {

    private final String name;

    public final String getName() {
        return name;
    }

    public FontFileEntry(String value) {
        name = value;
    }

    @Override
    public RandomAccessStream openStream() {
        return FileHelper.openRead(getName());
    }

    @Override
    public boolean isAvailable() {
        // A null path is reported as unavailable without touching the file system.
        if (getName() == null) {
            return false;
        }
        return FileHelper.exists(getName());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final FontFileEntry other = (FontFileEntry) obj;
        if ((this.name == null) ? (other.name != null) : !this.name.equals(other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (this.name != null) ? this.name.hashCode() : 0;
    }
}
