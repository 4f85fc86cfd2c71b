package com.belvovio.signature.internal.c.a.cad.fileformats.parameters;

import com.belvovio.signature.internal.cad.fileformats.tags.TagValue;

/**
 * Base for typed tag parameters. Each subclass records its kind code through
 * setIntegralParameterType and fills its own value field in read.
 */
public abstract class AbstractParameter {
    private Object value;

    int type;
    
    /**
     * Whether the parameter is optional.
     */
    private int optional;
    private int integralType;
    private String subClassName;

    /**
     * Initializes a new instance of the class
     */
    public AbstractParameter() {
        // Without a type argument, type stays 0 until a subclass constructor or readTyped assigns
        // it.
        this.optional = 0;
    }

    /**
     * Initializes a new instance of the class
     */
    public AbstractParameter(int type, int optional) {
        this.type = type;
        this.optional = optional;
    }

    /**
     * Initializes a new instance of the class
     */
    public AbstractParameter(int type, int optional, Object value) {
        this.type = type;
        this.optional = optional;
        this.value = value;
    }

    /**
     * False on construction. Only read and the subclass setters switch it to true.
     */
    private boolean set;

    /**
     * Gets a value indicating whether this instance is set.
     */
    public boolean isSet() {
        return set;
    }

    /**
     * Sets a value indicating whether this instance is set.
     */
    public void setSet(boolean value) {
        set = value;
    }

    /**
     * Sets the objects class name
     */
    public void setSubClassName(String name) {
        this.subClassName = name;
    }

    /**
     * Gets a parameter type value.
     */
    public int getType() {
        return this.type;
    }

    public void setIntegralParameterType(int value) {
        integralType = value;
    }

    /**
     * Sets whether the parameter is optional.
     */
    public void setOptional(int optional) {
        this.optional = optional;
    }

    /**
     * Sets the type and reads the value from the tag.
     */
    public void readTyped(int type, TagValue tag) {
        // Type is assigned before read, so the subclass reads with the new type already in place.
        this.type = type;
        this.read(tag);

    }

    public abstract void read(TagValue tag);
}
