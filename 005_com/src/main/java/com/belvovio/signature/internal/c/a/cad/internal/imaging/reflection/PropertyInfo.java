/*
 * Pairs a getter and a setter MethodInfo into one property. Its name, declaring type, parameters
 * and annotations come from the getter when present, otherwise from the setter. At least one of
 * the two must be non-null, since every such lookup falls back to the setter without checking it.
 * Writing a value builds an argument array of index values followed by the new value and hands it
 * to the setter's invoke, which enforces the parameter count.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.external.engine.cad.internal.imaging.system.globalization.DefaultEncoding;
import com.belvovio.signature.internal.external.engine.cad.internal.imaging.system.runtime.MathUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.SystemType;

import java.lang.annotation.Annotation;

class PropertyInfo extends PropertyBase {

    private MethodInfo getterMethod;
    private MethodInfo setterMethod;
    private String name;
    private final int index;

    public PropertyInfo(MethodInfo getter, MethodInfo setter, int index) {
        this.getterMethod = getter;
        this.setterMethod = setter;
        this.index = index;

        // strip the three-letter accessor prefix
        if (getter != null) {
            name = StringUtil.substringFrom(getter.getName(), 3);
        } else {
            name = StringUtil.substringFrom(setter.getName(), 3);
        }
    }

    public int getIndex() {
        return index;
    }

    @Override
    public MemberBase getGetter(boolean nonPublic) {
        return this.getterMethod;
    }

    public ParameterInfo[] getParameters() {
        // The setter's list is used only when there is no getter. It also holds the value
        // parameter, which setValueInternal supplies last.
        return getterMethod != null ? getterMethod.getParametersCopy() : setterMethod.getParametersCopy();
    }

    @Override
    public MemberBase getSetter(boolean nonPublic) {
        return this.setterMethod;
    }

    @Override
    public SystemType getDeclaringType() {
        return getterMethod != null ? getterMethod.getDeclaringType() : setterMethod.getDeclaringType();
    }

    @Override
    public String getName() {
        return name;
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
    public void setValue(Object obj, Object value, Object[] arguments) {
        // Goes through setValueInternal with no binder or culture, and the invokeAttr value 60 is
        // passed along unchanged.
        this.setValueInternal(obj, value, 60, null, arguments, null);
    }

    public void setValueInternal(Object obj, Object value, int invokeAttr, Binder binder, Object[] index, DefaultEncoding
        culture) {
        // getSetter ignores its argument, so a property built without a setter fails here with
        // ArgumentException2.
        MemberBase setMethod = getSetter(true);

        if (setMethod == null) {
            throw new ArgumentException2("Property set method not found.");
        }

        // Index values keep their order and the new value goes last: index [2, 3] with value v
        // gives args [2, 3, v], and no index gives [v]. The setter must take exactly that many
        // parameters, or MethodInfo.invoke throws ParameterCountException.
        Object[] args = null;
        if (index != null) {
            args = new Object[index.length + 1];
            for (int i = 0; i < index.length; i++) {
                args[i] = index[i];
            }
            args[index.length] = value;
        } else {
            args = new Object[1];
            args[0] = value;
        }

        setMethod.invoke(obj, invokeAttr, binder, args, culture);
    }

    @Override
    public Annotation[] getAnnotations() {
        return this.getterMethod != null ? this.getterMethod.getAnnotations() : this.setterMethod.getAnnotations();
    }
}
