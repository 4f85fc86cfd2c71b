/*
 * Holds one OLE class entry (type, class name, label and value) and writes it as the int 1281,
 * then a type code, then the three strings.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryWriter;

final class OleClassInfo {
    private int type;
    private String className;
    private String label;
    private String value;

    OleClassInfo(int type, String className, String label, String value) {
        this.type = type;
        this.className = className;
        this.label = label;
        this.value = value;
    }

    final void write(BinaryWriter writer) throws Exception {
        writer.writeInt32(1281);
        // Type 2 is written as 1; any other type is written as 2.
        writer.writeInt32(this.type == 2 ? 1 : 2);
        OlePackageHelper.writeString(writer, this.className);
        // Label and value go through writeOptionalString, while the class name uses writeString.
        OlePackageHelper.writeOptionalString(writer, this.label);
        OlePackageHelper.writeOptionalString(writer, this.value);
    }

    final int getType() {
        return type;
    }

    final String getClassName() {
        return className;
    }

    final String getLabel() {
        return label;
    }

    final String getValue() {
        return value;
    }
}
