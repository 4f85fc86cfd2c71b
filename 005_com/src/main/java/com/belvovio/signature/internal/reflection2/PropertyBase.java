package com.belvovio.signature.internal.reflection2;

import com.belvovio.signature.internal.c.a.ms.convert.NotImplementedException;
import com.belvovio.signature.internal.c.a.ms.convert.Type2;

/**
 * An abstract class that represents a property
 */
public abstract class PropertyBase extends MemberInfo {
    /**
     * Determines whether property can be read
     *
     * @return Determines whether property can be read
     */
    public abstract boolean canRead();

    /**
     * Determines whether property can be written
     *
     * @return Determines whether property can be written
     */
    public abstract boolean canWrite();

    /**
     * Gets member types
     */
    public int getMemberType() {
        // Fixed member type for every property, distinct from the 8 that MethodBase reports.
        return 16;
    }

    /**
     * Gets Type2
     */
    public abstract Type2 getPropertyType();

    /**
     * Creates PropertyBase instance
     */
    protected PropertyBase() {
    }

    /**
     * Gets get accessor MethodBase
     */
    public MethodBase getGetMethod() {
        // Passes nonPublic as false.
        return getGetMethodWith(false);
    }

    /**
     * Gets get accessor MethodBase
     */
    public abstract MethodBase getGetMethodWith(boolean nonPublic);

    /**
     * Gets ParameterInfo array
     */
    public abstract ParameterInfo[] getIndexParameters();

    /**
     * Gets set accessor MethodBase
     */
    public MethodBase getSetMethod() {
        // Passes nonPublic as false.
        return getSetMethodWith(false);
    }

    /**
     * Gets set accessor MethodBase
     */
    public abstract MethodBase getSetMethodWith(boolean nonPublic);

    /**
     * Returns the value of a property
     *
     * @param obj   The object whose property value will be returned.
     * @param index Optional index values for indexed properties.
     * @return An instance of Object
     */
    public Object getValue(Object obj, Object[] index) {
        // Always throws at this level; subclasses that support reading must override it.
        throw new NotImplementedException();
    }

    /**
     * Sets the property value for a specified object
     *
     * @param obj   The object whose property value will be set.
     * @param index Optional index values for indexed properties.
     */

    public void setValue(Object obj, Object value, Object[] index) {
        // Always throws at this level; subclasses that support writing must override it.
        throw new NotImplementedException();
    }
}
