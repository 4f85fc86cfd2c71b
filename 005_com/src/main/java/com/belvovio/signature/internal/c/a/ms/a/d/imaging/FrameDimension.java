/*
 * Provides shared frame-dimension objects for page, resolution and time, each created on first
 * request and identified by a GUID. Equality and hashing look only at the GUID, while the name is
 * used for display.
 */
package com.belvovio.signature.internal.c.a.ms.a.d.imaging;

import com.belvovio.signature.internal.shared.runtime.ms.convert.Guid2;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;

public final class FrameDimension {
    static FrameDimension timeDimension;
    static FrameDimension resolutionDimension;
    static FrameDimension pageDimension;
    private String name;
    private Guid2 guid = new Guid2();

    /**
     * Writes the given GUID into this object's own Guid2 instance, so the caller's object is not
     * kept.
     */
    FrameDimension(Guid2 guid, String name) {
        guid.copyTo(this.guid);
        this.name = name;
    }

    public static FrameDimension page() {
        if (pageDimension == null) {
            pageDimension = new FrameDimension(new Guid2("7462dc86-6180-4c7e-8e3f-ee7333a7a483"), "Page");
        }
        return pageDimension;
    }

    public static FrameDimension resolution() {
        if (resolutionDimension == null) {
            resolutionDimension = new FrameDimension(new Guid2("84236f7b-3bd3-428f-8dab-4ea1439ca315"), "Resolution");
        }
        return resolutionDimension;
    }

    public static FrameDimension time() {
        if (timeDimension == null) {
            timeDimension = new FrameDimension(new Guid2("6aedbd6d-3fb5-418a-83a6-7f45229dc872"), "Time");
        }
        return timeDimension;
    }

    @Override
    public boolean equals(Object obj) {
        // Null or any object that is not a FrameDimension yields false, and names are not
        // compared, so two objects with equal GUIDs but different names are equal.
        FrameDimension frmDim = obj instanceof FrameDimension ? (FrameDimension) obj : null;
        return frmDim != null && Guid2.equalValues(guid, frmDim.guid);
    }

    @Override
    public int hashCode() {
        return guid.hashCode();
    }

    @Override
    public String toString() {
        // A null name is replaced once by text built from the GUID, and that text is kept for
        // later calls.
        if (name == null) {
            name = Strings.format("[FrameDimension: {0}]", guid.toText());
        }

        return name;
    }
}
