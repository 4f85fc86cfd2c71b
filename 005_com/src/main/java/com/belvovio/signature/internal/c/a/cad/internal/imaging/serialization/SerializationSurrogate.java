/*
 * Fills an object from an assignment list on its behalf; the selector variant may return a
 * replacement object, which is used in its place when non-null.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.serialization;

public interface SerializationSurrogate {

    void setObjectData(Object objRef, AssignmentList layout, StreamingContext context);

    Object setObjectDataWithSelector(
            Object objRef,
            AssignmentList layout,
            StreamingContext context,
            SurrogateSelector selector);
}
