package com.belvovio.signature.internal.fields;

/**
 * Source file link properties of a field.
 */
final class IncludeField2 {
    private String sourceFullName = "";

    private boolean linkOnly;

    // / <summary> Creates a link field object from the specified field. </summary>
    // / <param name="baseField"> The field. </param>
    // / <returns> The instance of the <see cref="IncludeField2"/> class. </returns>
    static IncludeField2 fromField(FieldReference baseField) {
        if (baseField.getFieldType() != 67) {
            baseField.getFieldType();
        }

        LinkedSource x = (LinkedSource) ShapeUtils.getField(baseField);

        IncludeField2 result = new IncludeField2();

        String temp;

        // A null source name is stored as "".
        result.sourceFullName = (temp = x.getSourceFullName()) != null ? temp : "";

        result.linkOnly = x.isLinked();

        return result;
    }

    // / <summary> Gets the full path and file name of the source file. </summary>
    final String getSourceFullName() {
        return this.sourceFullName;
    }

    // / <summary> Gets the link-only flag. </summary>
    final boolean isLinkOnly() {
        return this.linkOnly;
    }
}
