package com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.globalization.DefaultEncoding;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.DecoratorAttribute;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.SystemType;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.util.MathUtil;

import java.lang.reflect.Field;

/**
 * Discovers the attributes of a field and provides access to field metadata.
 */
public abstract class FieldInfo extends MemberInfo {
    /**
     * Gets stored modifiers of the field.
     */
    public abstract int getModifiers();

    protected FieldInfo() {
    }

    /**
     * Gets underlying java field.
     */
    public abstract Field getField();

    public abstract SystemType getFieldType();

    /**
     * Gets fields value.
     *
     */
    public abstract Object getValue(Object obj);


    /**
     * Sets fields value.
     *
     */
    public void setValue(Object obj, Object value) {
        // Uses the default binder, invoke flags 0 and no culture.
        setValue(obj, value, 0, SystemType.getDefaultBinder(), null);
    }

    public abstract void setValue(Object obj, Object value, int invokeAttr,
        Binder binder, DefaultEncoding culture);

    /**
     * Gets the Field member type flag.
     */
    @Override
    public int getMemberType() {
        // 4 matches the Field constant in MemberTypes.
        return 4;
    }

    /**
     * Gets a value indicating whether the field is static.
     * @return true if the static modifier bit is set
     */
    public boolean isStatic() {
        // Example: modifiers 0x16 gives true, and 0x06 gives false.
        return (getModifiers() & 0x10) != 0;
    }

    /**
     * Gets a value indicating whether the field is public.
     */
    public boolean isPublic()
    {
        // The low three bits must equal 6 exactly. Example: 0x16 is public, but 0x07 and 0x04 are
        // not.
        return (getModifiers() & 7) == 6;
    }

    public boolean hasAttribute() {
        // Looks only at the field itself, not inherited attributes, and is true when at least one
        // DecoratorAttribute is present.
        return getCustomAttributes(MathUtil.getType(DecoratorAttribute.class), false).length != 0;
    }
}
