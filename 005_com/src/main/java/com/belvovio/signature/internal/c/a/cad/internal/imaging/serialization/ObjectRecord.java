/*
 * Bookkeeping for one object being rebuilt during deserialization. A record holds the instance,
 * any pending deserialization data with an optional surrogate, and a link to the referring record,
 * named by referenceId, that receives the instance through a member or an array slot. Two singly
 * linked fixup lists, chained through nextLeft and nextRight, hold dependencies that are shared
 * with other records. completeDeserialization builds the final instance and writes it into the
 * referring record, and resolveDependents clears fixups as they succeed.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.serialization;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ArrayRef;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ObjectHelper;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.SystemType;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NullReferenceException;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.exceptions2.runtime.serialization.SerializationException;
import com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.system.helpers.MathUtil;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection.FieldInfo;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection.MemberInfo;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection.MethodBaseInfo;
import com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.system.reflection.PropertyInfo;

class ObjectRecord {

    // 0 until the record is initialized, 3 once its object is complete
    public byte state;
    public Object objectId;
    /**
     * While this is non-null the instance still has to be built from it; completeDeserialization
     * clears it after use, and isReady counts it as outstanding work.
     */
    public AssignmentList serializationInfo;
    /**
     * When set, the surrogate fills the object and is used in preference to the deserialization
     * constructor.
     */
    public SerializationSurrogate surrogate;
    public SurrogateSelector surrogateSelector;
    public Object instance;
    public long pendingValue;
    /**
     * Id of the record that receives this instance, used together with fixupMember or
     * arrayIndices.
     */
    public long referenceId;
    /**
     * Member of the referring record to set; it is checked before arrayIndices, so it wins when
     * both are set.
     */
    public MemberInfo fixupMember;
    public int[] arrayIndices;
    /**
     * Head of the left fixup list; only this list counts for hasFixups and isReady.
     */
    public QuadCurveElement leftFixups;
    public QuadCurveElement rightFixups;
    public ObjectRecord nextRecord;

    public ObjectRecord() {
        this.state = 0;
    }

    public void fixupField(
            ArrayHelper records,
            MemberInfo member,
            Object value) {

        // A value whose type reports complex is stored unwrapped from its ArrayRef, so the member
        // receives the inner object.
        if (ObjectHelper.getType(value).isComplex())
            value = ArrayRef.unwrap((ArrayRef) value);

        if (member instanceof FieldInfo) {
            FieldInfo field = (FieldInfo) member;
            field.getField().setAccessible(true);
            field.setValue(this.instance, value);
        }
        else if (member instanceof PropertyInfo) {
            ((PropertyInfo) member).setValue(this.instance, value, null);
        }
        else
            throw new SerializationException("Cannot perform fixup");

        // After this instance changes, it is passed on to this record's own referring record,
        // recursing up the chain until it reaches an uninitialized record or one with neither a
        // member nor indices.
        if (fixupMember != null) {
            ObjectRecord other = records.getRecord(referenceId);
            if (other.isInitialized())
                other.fixupField(records, fixupMember, this.instance);
        }
        else if (arrayIndices != null) {
            ObjectRecord other = records.getRecord(referenceId);
            if (other.isInitialized())
                other.fixupArray(records, this.instance, arrayIndices);
        }
    }

    public void fixupArray(ArrayHelper records, Object value, int[] indices) {
        ((ArrayRef) this.instance).setValue(value, indices);
    }

    public void addToSerializationInfo(
            ArrayHelper records,
            String name,
            Object value) {

        if (this.serializationInfo == null)
            throw new SerializationException("Cannot perform fixup");

        this.serializationInfo.addValue(name, value, ObjectHelper.getType(value));
    }

    /**
     * Ready means state is 3, and for an instance whose type reports isInstanceType, no left
     * fixups and no pending data. Example: state 3 with an empty left list and null data gives
     * true; a non-empty left list gives false.
     */
    public boolean isReady() {
        if (!isInitialized())
            return false;

        if (isPending())
            return false;

        if (ObjectHelper.getType(this.instance).isInstanceType() && (hasFixups() || this.serializationInfo != null))
            return false;

        return true;
    }

    public boolean isPending() {
        return this.state != 3;
    }

    public boolean isInitialized() {
        return this.state != 0;
    }

    /**
     * Walks one list. Each fixup that resolves is unlinked here and also removed from its other
     * owner's opposite list. prev stays on the last kept node, and cur advances through its own
     * next pointer, which unlinking leaves intact. The result is true for an empty list or when
     * every entry resolved.
     */
    public boolean resolveDependents(boolean left, ArrayHelper records, boolean strict) {
        QuadCurveElement prev = null;
        QuadCurveElement cur = left ? this.leftFixups : this.rightFixups;
        boolean allResolved = true;
        while (cur != null) {
            if (cur.tryResolve(records, strict)) {
                unlinkFixup(cur, prev, left);
                if (left) cur.rightOwner.removeDependent(cur, false);
                else cur.leftOwner.removeDependent(cur, true);
            }
            else {
                prev = cur;
                allResolved = false;
            }

            cur = left ? cur.nextLeft : cur.nextRight;
        }

        return allResolved;
    }

    /**
     * Removes the first node that is the same object as dependent, and does nothing if it is
     * absent.
     */
    public void removeDependent(QuadCurveElement dependent, boolean left) {
        QuadCurveElement prev = null;
        QuadCurveElement cur = left ? this.leftFixups : this.rightFixups;
        while (cur != null) {
            if (cur == dependent) {
                unlinkFixup(cur, prev, left);
                return;
            }

            prev = cur;
            cur = left ? cur.nextLeft : cur.nextRight;
        }
    }

    private void unlinkFixup(QuadCurveElement fixup, QuadCurveElement previous, boolean left) {
        if (previous == null) {
            if (left)
                this.leftFixups = fixup.nextLeft;
            else
                this.rightFixups = fixup.nextRight;
        }
        else if (left) {
            previous.nextLeft = fixup.nextLeft;
        }
        else {
            previous.nextRight = fixup.nextRight;
        }
    }

    /**
     * Pushes onto the head, so the newest dependent is visited first.
     */
    public void addDependent(QuadCurveElement dependent, boolean left) {
        if (left) {
            dependent.nextLeft = this.leftFixups;
            this.leftFixups = dependent;
        }
        else {
            dependent.nextRight = this.rightFixups;
            this.rightFixups = dependent;
        }
    }

    public boolean completeDeserialization(
            ArrayHelper records,
            SurrogateSelector selector,
            StreamingContext context) {
        // Pending data is consumed once. A surrogate fills the object, a non-null return replaces
        // it, and the record is marked complete; otherwise a SerializableObject is rebuilt by its
        // (AssignmentList, StreamingContext) constructor, found with binding-flag value 52.
        // Anything else fails.
        if (serializationInfo != null) {
            if (surrogate != null) {
                Object replacement = surrogate.setObjectDataWithSelector(instance, serializationInfo, context.copy(), surrogateSelector);
                if (replacement != null)
                    this.instance = replacement;

                this.state = 3;
            }
            else if (this.instance instanceof SerializableObject) {

                Object[] args = new Object[] { serializationInfo, context };

                MethodBaseInfo constructor = ObjectHelper.getType(instance).getConstructorWith(
                                    52,
                                    null,
                                    new SystemType[] {
                                            MathUtil.typeOf(AssignmentList.class),
                                            MathUtil.typeOf(StreamingContext.class)
                                    },
                                    null);

                if (constructor == null)
                    throw new SerializationException(
                            StringUtil.concat(
                            new String[] {
                                    "The constructor to deserialize an object of type ",
                                    ObjectHelper.getType(instance).getFullName(),
                                    " was not found."
                            }));

                if (!constructor.getConstructor().isAccessible())
                    constructor.getConstructor().setAccessible(true);

                // The new object replaces the old instance, and state is left unchanged here, so
                // the reference step below may still run.
                this.instance = constructor.invoke(args);
            }
            else
                throw new SerializationException(
                        StringUtil.concat(
                        new String[] {
                            "No surrogate selector was found for type ",
                            ObjectHelper.getType(instance).getFullName()
                        }));

            this.serializationInfo = null;
        }

        // An object reference is replaced by its real object, then up to 100 further hops are
        // followed, stopping early when a reference returns itself. Example: A yields B and B
        // yields B, so the loop breaks after one call and the instance is B.
        if (this.instance instanceof ObjectReference && this.state != 3) {

            try {
                this.instance = ((ObjectReference) this.instance).getRealObject(context.copy());

                int remaining = 100;
                while (this.instance instanceof ObjectReference && remaining > 0) {
                    Object next = ((ObjectReference) this.instance).getRealObject(context.copy());
                    if (next == this.instance)
                        break;

                    this.instance = next;
                    --remaining;
                }

                if (remaining == 0)
                    throw new SerializationException("The implementation of the IObjectReference interface returns too many nested references to other objects that implement IObjectReference.");

                this.state = 3;
            }
            catch (NullReferenceException e) {
                return false;
            }
        }

        // The finished instance goes to the referring record by member if one is set, otherwise by
        // array indices; with neither, nothing is written.
        if (this.fixupMember != null)
            records.getRecord(referenceId).fixupField(records, this.fixupMember, this.instance);
        else if (this.arrayIndices != null)
            records.getRecord(referenceId).fixupArray(records, this.instance, arrayIndices);

        return true;
    }

    public boolean hasFixups() {
        return this.leftFixups != null;
    }
}
