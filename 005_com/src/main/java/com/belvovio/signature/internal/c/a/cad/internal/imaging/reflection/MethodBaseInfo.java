package com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotImplementedException;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.globalization.DefaultEncoding;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.SystemType;

import java.lang.reflect.Constructor;

/**
 * Constructor members. The name constants follow the ".ctor"/".cctor" naming convention for
 * instance and static constructors.
 */
public abstract class MethodBaseInfo extends MethodBase {
    /**
     * A string defining the name of an instance constructor.
     */
    public static String CTOR_NAME = ".ctor";
    /**
     * A string defining the name of a static constructor.
     */
    public static String CCTOR_NAME = ".cctor";

    protected MethodBaseInfo() {

    }

    /**
     * Returns the Constructor member type flag.
     */
    @Override
    public int getMemberType() {
        // 1 matches the Constructor constant in MemberTypes.
        return 1;
    }

    public abstract Constructor getConstructor();

    /**
     * Shorthand for invoking with attribute flags 0, no binder and no culture.
     */
    public Object invoke(Object[] parameters) {
        return invoke(0, null, parameters, null);
    }

    public abstract Object invoke(int invokeAttr, Binder binder, Object[] parameters, DefaultEncoding culture);

    @Override
    public SystemType getReturnType() {
        throw new NotImplementedException();
    }
}
