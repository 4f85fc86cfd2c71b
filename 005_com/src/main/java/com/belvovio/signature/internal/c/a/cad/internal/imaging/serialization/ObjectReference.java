/*
 * Lets an object supply, for a streaming context, another object to use in its place.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.serialization;

public interface ObjectReference {

    Object getRealObject(StreamingContext context);
}
