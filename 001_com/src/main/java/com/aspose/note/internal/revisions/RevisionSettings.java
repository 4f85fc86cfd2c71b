/*
 * Holds a revision time, a loaded flag and an optional VersionInfo. The version is copied on both
 * get and set, so callers cannot change the stored value through a returned or passed-in DateTime.
 * Settings built from a property set are marked as not loaded and take their time from a matching
 * property.
 */
package com.aspose.note.internal.revisions;

import com.aspose.note.internal.compat.BitConverter;
import com.aspose.note.internal.compat.DateTime;
import com.aspose.note.internal.structures.Property;
import com.aspose.note.internal.structures.PropertySet;

public class RevisionSettings {

    private DateTime version = new DateTime();
    private boolean loaded;
    private VersionInfo info;

    public RevisionSettings() {
        this.setVersion(DateTime.MIN_VALUE.deepClone());
        // Every constructor chains here, so loaded is true unless the PropertySet constructor
        // clears it.
        this.setLoaded(true);
    }

    public RevisionSettings(DateTime version) {
        this();

        this.setVersion(version.deepClone());
    }

    public RevisionSettings(PropertySet props) {
        this();
        // A property-built instance is marked as not loaded even when props is null.
        this.setLoaded(false);

        if (props == null) {
            return;
        }

        // an 8-byte value of property 7543 holds the version time
        for (Property property : props.getProperties()) {
            if (property.getId().getValue() == 7543 &&
                    property.hasData() &&
                    property.getData().length == 8) {
                // A later matching property overwrites an earlier one; data of any other length is
                // ignored, leaving MIN_VALUE. toInt64 at offset 0 reads all 8 bytes.
                this.setVersion(DateTime.fromFileTime(BitConverter.toInt64(property.getData(), 0)).deepClone());
            }
        }
    }

    public DateTime getVersion() {
        return version.deepClone();
    }

    public void setVersion(DateTime version) {
        this.version = version.deepClone();
    }

    public boolean isLoaded() {
        return loaded;
    }

    private void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public final VersionInfo getInfo() {
        return info;
    }

    public final void setInfo(VersionInfo value) {
        info = value;
    }

}
