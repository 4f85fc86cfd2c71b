package com.aspose.email.internal.text2;

/**
 * Empty class that only carries a type parameter.
 */
public class GenericMarker<T> {
}
