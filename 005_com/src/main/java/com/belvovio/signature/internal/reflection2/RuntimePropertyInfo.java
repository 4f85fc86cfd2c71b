/*
 * Models a property backed by a getter and/or setter RuntimeMethod, taking its name, type,
 * declaring type, index parameters and annotations from the getter when present and otherwise from
 * the setter. Reads and writes go through invokeGetter and invokeSetter, which call the accessor's
 * invokeWithContext; the setter receives any index arguments followed by the new value. Attribute
 * queries check that the requested type is a RuntimeAttributeType before delegating to
 * AttributeHelper. At least one accessor must be non-null, because every fallback dereferences
 * setMethod.
 */
package com.belvovio.signature.internal.reflection2;

import com.belvovio.signature.internal.compat.net.ms.lang.TypeConverter;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.c.a.ms.convert.Type2;
import com.belvovio.signature.internal.compat.net.ms.convert.globalization.CultureInfo2;

import java.lang.annotation.Annotation;

class RuntimePropertyInfo extends PropertyBase {

    private RuntimeMethod getMethod;
    private RuntimeMethod setMethod;
    private String name;
    private final int bindingFlags;

    public RuntimePropertyInfo(RuntimeMethod getMethod, RuntimeMethod setMethod, int bindingFlags) {
        this.getMethod = getMethod;
        this.setMethod = setMethod;
        this.bindingFlags = bindingFlags;
        // The name is the accessor's name from index 4 onward; when getMethod is null, setMethod
        // must be non-null or this throws a NullPointerException.
        if (getMethod != null)
            this.name = Strings.substring(getMethod.getName(), 4);
        else
            this.name = Strings.substring(setMethod.getName(), 4);
    }

    public int getBindingFlags() {
        return bindingFlags;
    }

    @Override
    public boolean canRead() {
        return getMethod != null;
    }

    @Override
    public boolean canWrite() {
        return setMethod != null;
    }

    @Override
    public Type2 getPropertyType() {
        // Without a getter, the type comes from the setter's last parameter: a setter taking
        // (index, value) yields the value parameter's type, and a setter with no parameters falls
        // back to its return class.
        if (getMethod != null)
            return getMethod.getReturnClass();

        // get property type from last parameter of the set accessor
        final ParameterInfo[] parameters = setMethod.getParameters();
        if (parameters.length > 0)
            return parameters[parameters.length - 1].getDeclaringType();

        return setMethod.getReturnClass();
    }

    @Override
    public MethodBase getGetMethodWith(boolean nonPublic) {
        // The nonPublic flag is not consulted; the stored accessor, possibly null, is returned as
        // is.
        return getMethod;
    }

    @Override
    public ParameterInfo[] getIndexParameters() {
        // With only a setter, the returned list is the setter's full parameter list, which
        // includes its value parameter.
        if (getMethod != null)
            return getMethod.getParameters();

        return setMethod.getParameters();
    }

    @Override
    public MethodBase getSetMethodWith(boolean nonPublic) {
        return setMethod;
    }

    @Override
    public Type2 getDeclaringType() {
        if (getMethod != null)
            return getMethod.getDeclaringType();
        return setMethod.getDeclaringType();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Type2 getReturnType() {
        return null;
    }

    @Override
    public boolean isDefined(Type2 attributeType, boolean inherit) {

        // Ensure the attributeType is of a valid type
        if (attributeType == null)
            throw new ArgumentNullException2("attributeType");

        // TypeConverter.as gives null when the underlying type is not a RuntimeAttributeType,
        // which triggers the ArgumentException2 below.
        final RuntimeAttributeType runtimeType = TypeConverter.as(attributeType.getUnderlyingType(), RuntimeAttributeType.class);
        if (runtimeType == null)
            throw new ArgumentException2("Argument must be a Type", "attributeType");

        return AttributeHelper.hasPropertyAttributes(this, runtimeType);
    }

    @Override
    public Object[] getCustomAttributes(boolean inherit) {

        // The inherit flag is not consulted, and Object is used as the filter type for
        // AttributeHelper.
        return AttributeHelper.getPropertyAttributes(this, TypeConverter.typeOf(Object.class));
    }

    @Override
    public Object[] getCustomAttributesOf(Type2 attributeType, boolean inherit) {
        if (attributeType == null)
            throw new ArgumentNullException2("attributeType");

        final RuntimeAttributeType runtimeType = TypeConverter.as(attributeType.getUnderlyingType(), RuntimeAttributeType.class);
        if (runtimeType == null)
            throw new ArgumentException2("Type must be a type provided by the runtime.", "attributeType");

        return AttributeHelper.getPropertyAttributes(this, runtimeType);
    }

    @Override
    public Object getValue(Object target, Object[] args) {
        // Uses a fixed invokeAttr of 60 with no binder and no culture.
        return invokeGetter(target, 60, null, args, null);
    }

    public Object invokeGetter(Object target, int invokeAttr, Binder binder, Object[] args, CultureInfo2 culture) {
        final MethodBase getter = getGetMethodWith(true);
        // getGetMethodWith(true) returns the stored getter, so a write-only property fails here.
        if (getter == null)
            throw new ArgumentException2("Property Get method was not found.");

        return getter.invokeWithContext(target, invokeAttr, binder, args, null);
    }

    @Override
    public void setValue(Object target, Object value, Object[] args) {
        invokeSetter(target, value, 60, null, args, null);
    }

    public void invokeSetter(Object target, Object value, int invokeAttr, Binder binder, Object[] args, CultureInfo2 culture) {
        final MethodBase setter = getSetMethodWith(true);
        if (setter == null)
            throw new ArgumentException2("Property set method not found.");

        // Index arguments come first and the value last, for example args {1, 2} with value v
        // become {1, 2, v}.
        Object[] setterArgs = null;
        // create an array of parameters with the value added at the end
        if (args != null) {
            setterArgs = new Object[args.length + 1];
            for (int i = 0; i < args.length; i++)
                setterArgs[i] = args[i];

            setterArgs[args.length] = value;
        }
        else {
            // With no index arguments, the setter is called with the value alone.
            setterArgs = new Object[] { value };
        }

        setter.invokeWithContext(target, invokeAttr, binder, setterArgs, culture);
    }

    @Override
    public Annotation[] getAnnotations() {
        // Annotations come only from the getter when one exists; the setter's annotations are read
        // only when there is no getter.
        if (getMethod != null)
            return getMethod.getAnnotations();

        return setMethod.getAnnotations();
    }

}
