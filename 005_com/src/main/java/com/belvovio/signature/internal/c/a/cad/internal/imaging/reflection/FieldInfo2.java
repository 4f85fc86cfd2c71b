/*
 * Wraps a java.lang.reflect.Field, with a position and a flag word, and exposes its name, type,
 * declaring type, annotations and value through the FieldInfo contract. The Java modifiers are
 * turned into flag bits once, in the constructor, and getModifiers returns those bits instead of
 * the raw Java modifiers. Reads and writes go straight to the wrapped Field, and reflection's
 * argument and access exceptions are rethrown as the project's own exception types. Attribute
 * queries check the requested type and then pass the work to AttributeHelper.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.FieldAccessException;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.exceptions2.reflection.InvalidTargetException;
import com.belvovio.signature.internal.external.engine.cad.internal.imaging.system.globalization.DefaultEncoding;
import com.belvovio.signature.internal.external.engine.cad.internal.imaging.system.runtime.MathUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.SystemType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class FieldInfo2 extends FieldInfo {
    private final Field field;
    /**
     * Set by whoever builds this wrapper and returned unchanged by getPosition; nothing else here
     * reads it.
     */
    private final int position;
    /**
     * Computed once, from the field's modifiers, which a Field never changes, so the value stays
     * correct without being recomputed.
     */
    private int flags;

    public FieldInfo2(Field field, int position) {
        this.field = field;
        this.position = position;
        this.flags = computeFlags();
    }


    public int getPosition() {
        return position;
    }

    @Override
    public Field getField() {
        return this.field;
    }

    @Override
    public int getModifiers() {
        // Returns the translated bits from computeFlags, not Field.getModifiers(), so the value
        // can't be tested with the java.lang.reflect.Modifier helpers.
        return this.flags;
    }

    /**
     * Each Java modifier that is present ORs in its own bits. For example, a public static field
     * gives 6 | 0x10 = 0x16, and a private instance field gives 1.
     */
    private int computeFlags() {
        int flags = 0;
        int modifiers = this.field.getModifiers();

        if (Modifier.isPublic(modifiers)) {
            flags |= 6;
        }

        if (Modifier.isPrivate(modifiers)) {
            flags |= 1;
        }

        if (Modifier.isProtected(modifiers)) {
            flags |= 4;
        }

        if (Modifier.isStatic(modifiers)) {
            flags |= 0x10;
        }

        return flags;
    }

    @Override
    public SystemType getFieldType() {
        return MathUtil.toSystemType(this.field.getType());
    }

    @Override
    public Object getValue(Object obj) {
        Object objValue = null;

        // A null obj is accepted only for a static field, where Field.get ignores the target. For
        // an instance field with a null obj, InvalidTargetException is thrown before reflection is
        // reached.
        if (this.isStatic() || (obj != null)) {
            try {
                objValue = this.field.get(obj);
            } catch (IllegalArgumentException ex) {
                throw new ArgumentException2("The method is neither declared nor inherited by the class of obj");
            } catch (IllegalAccessException ex) {
                throw new FieldAccessException("The caller does not have permission to access this field");
            }
        } else {
            throw new InvalidTargetException("The field is non-static and obj is null");
        }

        return objValue;
    }

    @Override
    public void setValue(Object obj, Object objObject, int invokeAttr, Binder binder, DefaultEncoding culture) {
        // invokeAttr, binder and culture are not used: the value goes straight to Field.set.
        // Unlike getValue, there is no separate null-target check here.
        try {
            this.field.set(obj, objObject);
        } catch (IllegalArgumentException ex) {
            throw new ArgumentException2("");
        } catch (IllegalAccessException ex) {
            throw new FieldAccessException("The caller does not have permission to access this field");
        }
    }

    @Override
    public SystemType getDeclaringType() {
        return MathUtil.toSystemType(this.field.getDeclaringClass());
    }

    @Override
    public String getName() {
        return field.getName();
    }

    @Override
    public SystemType getEnclosing() {
        return null;
    }

    @Override
    public boolean isAttributeDefined(SystemType attributeType, boolean inherit) {
        if (attributeType == null) {
            throw new ArgumentNullException2("attributeType");
        }
        NestedTypeMember attrType = MathUtil.tryCast(attributeType.getUnderlyingType(), NestedTypeMember.class);
        if (attrType == null) {
            throw new ArgumentException2("Argument must be a Type", "attributeType");
        }

        // The inherit flag is not passed on, so the answer depends only on this field and the
        // requested type.
        return AttributeHelper.isDefined(this, attrType);
    }

    @Override
    public Object[] getCustomAttributes(SystemType attributeType, boolean inherit) {
        if (attributeType == null) {
            throw new ArgumentNullException2("attributeType");
        }
        NestedTypeMember attrType = MathUtil.tryCast(attributeType.getUnderlyingType(), NestedTypeMember.class);
        if (attrType == null) {
            throw new ArgumentException2("Type must be a type provided by the runtime.", "attributeType");
        }

        return AttributeHelper.getCustomAttributes(this, attrType);
    }

    @Override
    public Annotation[] getAnnotations() {
        return this.field.getAnnotations();
    }

}
