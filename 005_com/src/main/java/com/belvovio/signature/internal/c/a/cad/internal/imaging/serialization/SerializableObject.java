/*
 * Lets an object write its own data into an assignment list for a streaming context.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.serialization;

public interface SerializableObject {

    void getObjectData(AssignmentList info, StreamingContext context);
}
