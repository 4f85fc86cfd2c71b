/*
 * Wraps a java.lang.reflect.Method as a MemberBase, with a lookup name, a flag word and parameter
 * descriptors that are built on demand. The constructor first resolves the lookup name from the
 * ReplaceName and ReplacePrefix annotations and then computes the flags, whose accessor bit
 * depends on that name. Parameter and return descriptors are created by ParameterInfo on first
 * request and cached in package-visible fields. invoke checks the argument count, puts default
 * values in place of null arguments of instance types, and calls the Method, wrapping any failure
 * in TargetInvocationException.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.exceptions2.reflection.ParameterCountException;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.exceptions2.reflection.TargetInvocationException;
import com.belvovio.signature.internal.external.engine.cad.internal.imaging.system.runtime.MathUtil;
import com.belvovio.signature.internal.external.engine.cad.internal.imaging.system.runtime.ReplaceName;
import com.belvovio.signature.internal.external.engine.cad.internal.imaging.system.runtime.ReplacePrefix;
import com.belvovio.signature.internal.external.engine.cad.internal.imaging.system.globalization.DefaultEncoding;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ArrayRef;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.SystemType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

final class MethodInfo extends MemberBase {

    final Method method;
    /**
     * The name getName reports, and the name classifyAccessor tests; it differs from
     * method.getName() when rename annotations are present.
     */
    private String lookupName;
    final int position;
    final int flags;
    ParameterInfo[] parameters;
    ParameterInfo returnParameter;
    MemberBase container = null;
    /**
     * Set by classifyAccessor while flags are computed in the constructor. All four stay false
     * when the lookup name is shorter than five characters. Their prefixes start with different
     * letters, so at most one of them is true.
     */
    boolean isGetter;
    boolean isSetter;
    boolean isAdder;
    boolean isRemover = false;

    MethodInfo(Method method, int position) {
        this.method = method;
        // Must run before computeFlags, because classifyAccessor reads getName(), which returns
        // this field; in the other order it would call length() on null.
        lookupName = resolveName();
        this.position = position;
        this.flags = computeFlags();
    }

    /**
     * ReplaceName puts its value back with an underscore in front, so getClass annotated with
     * Class becomes get_Class. ReplacePrefix then keeps the first four characters and appends its
     * value, so getColor with X becomes getCX. When both annotations are present, the prefix rule
     * works on the already replaced name.
     */
    private String resolveName() {
        String name = method.getName();
        ReplaceName replaceName = method.getAnnotation(ReplaceName.class);
        if (replaceName != null) {
            String oldValue = replaceName.value();
            name = StringUtil.replace(name, oldValue, "_" + oldValue);
        }

        ReplacePrefix replacePrefix = method.getAnnotation(ReplacePrefix.class);
        if (replacePrefix != null) {
            String newPrefix = replacePrefix.value();
            name = StringUtil.substring(name, 0, 4) + newPrefix;
        }
        return name;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public Method getMethod() {
        return this.method;
    }

    @Override
    Type[] getGenericParameterTypes() {
        return this.method.getGenericParameterTypes();
    }

    @Override
    Type getGenericReturnType() {
        return this.method.getGenericReturnType();
    }

    @Override
    ParameterInfo[] getParameters() {
        ensureParameters();
        return this.parameters;
    }

    /**
     * A zero-length cached array is returned as is, since it has no slots to change. Any other
     * length gets a fresh copy, so callers can't alter the cached descriptors.
     */
    @Override
    public ParameterInfo[] getParametersCopy() {
        ensureParameters();
        if (parameters.length == 0) {
            return parameters;
        }
        ParameterInfo[] result = new ParameterInfo[parameters.length];
        ArrayRef.copy(
            ArrayRef.wrap(parameters), 0,
            ArrayRef.wrap(result), 0, parameters.length);

        return result;
    }

    /**
     * Built on the first call and cached; later calls return the same array.
     */
    ParameterInfo[] ensureParameters() {
        if (this.parameters == null) {
            this.parameters = ParameterInfo.createParameters(this, this);
        }

        return this.parameters;
    }

    @Override
    public Object invoke(Object obj, int invokeAttr, Binder binder, Object[] parameters, DefaultEncoding
        culture) {
        // A null parameters array counts as zero arguments, so it is accepted only for a method
        // with no parameters. Any mismatch throws ParameterCountException before reflection is
        // touched.
        int paramCount = method.getParameterTypes().length;
        int argCount = parameters != null ? parameters.length : 0;
        if (paramCount != argCount)
            throw new ParameterCountException("parameters do not match signature");

        Object retVal;
        // no arguments
        if (argCount <= 0) {
            return invokeMethod(obj, null);
        }

        // fillDefaults edits and returns the very array it was given, so the caller's array
        // already holds any substituted defaults when the copy below runs.
        Object[] defValues = fillDefaults(parameters, binder, invokeAttr, culture, method);
        retVal = invokeMethod(obj, defValues);
        System.arraycopy(defValues, 0, parameters, 0, argCount);

        return retVal;
    }

    /**
     * Only null entries whose declared parameter class is reported as an instance type are
     * replaced, using MathUtil.defaultValueOf for that class. Non-null entries and other nulls
     * pass through unchanged.
     */
    private Object[] fillDefaults(Object[] parameters, Binder binder, int invokeAttr, DefaultEncoding culture, Method
        method) {

        for (int i = 0; i < parameters.length; i++) {
            Class[] targetParameters = method.getParameterTypes();
            if (parameters[i] == null && MathUtil.toSystemType(targetParameters[i]).isInstanceType()) {
                parameters[i] = MathUtil.defaultValueOf(targetParameters[i]);
            }
        }

        return parameters;
    }

    /**
     * Catches every Exception from Method.invoke and rethrows it as TargetInvocationException,
     * keeping the original as the cause. This includes InvocationTargetException from the method
     * body and argument or access errors.
     */
    private Object invokeMethod(Object invokee, Object[] params) {
        try {
            return method.invoke(invokee, params);
        } catch (Exception ex) {
            throw new TargetInvocationException(ex.getMessage(), ex);
        }
    }

    @Override
    public int getFlags() {
        return flags;
    }

    /**
     * Uses the same access and static bits as FieldInfo2, plus 0x800 for an accessor-like name,
     * 0x20 for final and 0x400 for abstract. For example, a public final method named getWidth
     * gives 6 | 0x800 | 0x20 = 0x826.
     */
    private int computeFlags() {
        int flags = 0;
        int modifiers = this.method.getModifiers();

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

        // 0x800 marks accessor-like names (get/set/add/remove)
        if (classifyAccessor())
            flags |= 0x800;

        if (Modifier.isFinal(modifiers)) {
            flags |= 0x20;
        }

        if (Modifier.isAbstract(modifiers)) {
            flags |= 0x400;
        }

        return flags;
    }

    /**
     * Tests the resolved lookup name, not the Java name. Names shorter than five characters are
     * rejected before any prefix test, so getX is not an accessor while getXY is a getter.
     */
    private boolean classifyAccessor() {
        String methodName = getName();
        if (methodName.length() < 5)
            return false;

        this.isGetter = StringUtil.startsWith(methodName, "get");
        this.isSetter = StringUtil.startsWith(methodName, "set");
        this.isAdder = StringUtil.startsWith(methodName, "add");
        this.isRemover = StringUtil.startsWith(methodName, "remove");

        return isGetter || isSetter || isAdder || isRemover;
    }

    @Override
    public SystemType getDeclaringType() {
        return MathUtil.toSystemType(method.getDeclaringClass());
    }

    @Override
    public String getName() {
        return this.lookupName;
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

        // Unlike FieldInfo2, the inherit flag is passed on here.
        return AttributeHelper.isDefined(this, attrType, inherit);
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

        return AttributeHelper.getCustomAttributes(this, attrType, inherit);
    }

    @Override
    public MemberBase getOwner() {

        return null;
    }

    @Override
    public boolean isDynamic() {
        return false;
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    @Override
    public ParameterInfo getReturnParameter() {
        ensureReturnParameter();
        return this.returnParameter;
    }

    /**
     * Built once by ParameterInfo.createReturnParameter and cached, like the parameter array.
     */
    ParameterInfo ensureReturnParameter() {
        if (this.returnParameter == null) {
            this.returnParameter = ParameterInfo.createReturnParameter(this, this);
        }

        return this.returnParameter;
    }

    @Override
    public int getMemberKind() {
        return super.getMemberKind();
    }

    @Override
    public Annotation[] getAnnotations() {
        return method.getAnnotations();
    }
}
