/*
 * Builds a plain-text description of a FontDefinition. It appends the name and the type, taken
 * from getIndex and formatted through formatEnum on FontType. For each source it appends the name,
 * the alias labelled as file extension, and "file" or "byte array" depending on whether the stream
 * is a FileSource.
 */
package com.belvovio.signature.internal.font2;

public class FontInfoFormatter {
    public static String describe(FontDefinition definition) {
        com.belvovio.signature.internal.encoding.ManagedStringBuilder builder = new com.belvovio.signature.internal.encoding.ManagedStringBuilder();

        builder.appendFormat("Font Name: {0}", definition.getName());
        builder.appendFormat("Font Type: {0}", com.belvovio.signature.internal.core.api.shared.ms.System.EnumUtils.formatEnum(FontType.class, definition.getIndex()));

        // A null source array and an empty one both produce the single "not present" line.
        if ((definition.getSources() != null) && (definition.getSources().length > 0)) {
            builder.appendFormat("Font File Definitions:");
            for (FontSource source : definition.getSources()) {
                builder.appendFormat("File Name: {0}", source.getName());
                builder.appendFormat("File Extension: {0}", source.getAlias());
                builder.appendFormat("Stream Source Type: {0}", com.belvovio.signature.internal.core.api.shared.impl.types.TypeHelper.isInstance(source.getSource(), FileSource.class) ? "file" : "byte array");
            }
        } else {
            builder.appendFormat("Font File Definitions: not present");
        }

        return builder.toString();
    }
}
