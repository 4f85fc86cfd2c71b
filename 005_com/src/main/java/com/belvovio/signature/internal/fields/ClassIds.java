package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.runtime.BinaryWriter;
import com.belvovio.signature.internal.runtime.Guid;

/**
 * Base for types that serialize themselves to a BinaryWriter and report a class id. The two
 * protected static Guid fields are assigned once in the static initializer so that subclasses can
 * return them from getClassId.
 */
abstract class ClassIds
{
    protected static Guid fileMonikerId;
    protected static Guid urlMonikerId;
    
    static {
        ClassIds.fileMonikerId = new Guid("00000303-0000-0000-C000-000000000046");
        new Guid("00000304-0000-0000-C000-000000000046");
        ClassIds.urlMonikerId = new Guid("79EAC9E0-BAF9-11CE-8C82-00AA004BA90B");
    }
    
    abstract void writeTo(final BinaryWriter p0) throws Exception;
    
    abstract Guid getClassId();
}
