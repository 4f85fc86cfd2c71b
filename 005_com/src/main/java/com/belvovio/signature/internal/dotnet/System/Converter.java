package com.belvovio.signature.internal.dotnet.System;

/**
 * Represents a method that converts an object from one type to another type.
 */
public abstract class Converter<TInput, TOutput> extends Delegate {
    /**
     * Converts an object from one type to another type.
     *
     * @param input input object to convert
     * @return output object, which is the result of converting the input object
     */
    public abstract TOutput convert(TInput input);
}
