/*
 * Maps a ResourceData value to an int; implementations may throw any exception.
 */
package com.belvovio.signature.internal.fields;

public interface ResultMapper {
    int map(ResourceData resourcePrototype) throws Exception;
}
