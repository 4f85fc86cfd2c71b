/*
 * Describes a member tied to a MethodInfo accessor, with its own stored name and index; its
 * declaring type comes from that accessor. Attribute queries reject a null type, or one whose
 * underlying type is not a NestedTypeMember, and then pass the work to AttributeHelper without the
 * inherit flag. It reports no Java annotations and has no enclosing member.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.external.engine.cad.internal.imaging.system.runtime.MathUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.SystemType;

import java.lang.annotation.Annotation;

public class ParameterInfo2 extends EventInfo {

    private int index;
    /**
     * getDeclaringType dereferences this field, so it must be non-null before that call.
     */
    private MethodInfo accessor;
    private String name;

    @Override
    public SystemType getDeclaringType() {
        return this.accessor.getDeclaringType();
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public SystemType getEnclosing() {
        return null;
    }

    @Override
    public boolean isAttributeDefined(SystemType attributeType, boolean inherit) {
        if (attributeType == null)
            throw new ArgumentNullException2("attributeType");

        NestedTypeMember attrType = MathUtil.tryCast(attributeType.getUnderlyingType(), NestedTypeMember.class);
        if (attrType == null) {
            throw new ArgumentException2("Argument must be a Type", "attributeType");
        }

        // inherit is not passed on, so the answer depends only on this member and the requested
        // type.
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
        // Returns an empty array, never null, so callers can loop over the result without a null
        // check.
        return new Annotation[0];
    }

    public int getIndex() {
        return this.index;
    }
}
