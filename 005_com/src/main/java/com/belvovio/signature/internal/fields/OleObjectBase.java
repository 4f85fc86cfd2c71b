/*
 * Base for OLE object records: subclasses supply a type code and content serialization, and share
 * className.
 */
package com.belvovio.signature.internal.fields;

abstract class OleObjectBase {
    abstract int getObjectType();

    abstract void writeContent(com.belvovio.signature.internal.pdf.BinaryWriter writer) throws Exception;

    final String getClassName() {
        return className;
    }

    protected String className;
}
