/*
 * Holds an enabled flag and a name. Instances can be copied field by field into another instance
 * or into a new one, and compared by those two fields.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.core.api.imaging.internal.base.BaseObject;
import com.belvovio.signature.internal.environment.ArrayHelper;

public class CopyableSettings extends BaseObject {
    public boolean enabled;
    public String name;

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Assigns both fields onto target; the same name String reference ends up in both objects.
     */
    public void copyTo(CopyableSettings target) {
        target.enabled = this.enabled;
        target.name = this.name;
    }

    public CopyableSettings copy() {
        CopyableSettings copyableSettings = new CopyableSettings();
        copyTo(copyableSettings);
        return copyableSettings;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean equalsFields(CopyableSettings other) {
        return other.enabled == this.enabled && ArrayHelper.areEqual(other.name, this.name);
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument returns false when assertions are off, and the same reference returns
        // true, both before any type check: isNull true gives !true = false.
        assert obj != null;
        boolean isNull = ArrayHelper.areSameReference(null, obj);
        if (isNull || ArrayHelper.areSameReference(this, obj)) {
            return !isNull;
        }
        // Any other type is unequal; otherwise equality rests only on enabled and name.
        if (!(obj instanceof CopyableSettings)) {
            return false;
        }
        return equalsFields((CopyableSettings) obj);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object obj) {
        copyTo((CopyableSettings) obj);
    }
}
