/*
 * Represents a multipart MIME part that holds child parts and searches them depth-first. Nested
 * multiparts are searched recursively, and only leaf parts are compared, case-insensitively, by
 * content-type name or by part name.
 */
package com.aspose.email;

import com.aspose.email.internal.core.StringExtensions;
import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;

class MultipartPart extends MimePart {
    private volatile List<MimePart> children = new List<MimePart>();
    private volatile String boundary = StringExtensions.EMPTY;
    private final Dictionary<String, String> headers = new Dictionary<String, String>();
    private final List<String> headerNames = new List<String>();
    private final List<String> headerValues = new List<String>();

    final List<MimePart> getChildren() {
        return children;
    }

    /**
     * Returns the first leaf in child order whose content-type name matches, or null. A nested
     * multipart's own content type is never compared, and leaves with no content type are skipped.
     */
    final MimePart findByTypeName(String typeName) {
        MimePart result;
        for (MimePart part : getChildren()) {
            MultipartPart child = ObjectConverter.convert(part, MultipartPart.class);
            if (child != null) {
                result = child.findByTypeName(typeName);
                if (result != null) {
                    return result;
                }
            } else {
                if (part.getContentType() != null
                        && StringExtensions.equalsIgnoreCase(part.getContentType().getName(), typeName)) {
                    return part;
                }
            }
        }
        return null;
    }

    /**
     * Same depth-first order as findByTypeName, but it compares each leaf's name, and the first
     * match wins when several parts share a name.
     */
    final MimePart findByDisplayName(String displayName) {
        MimePart result;
        for (MimePart part : getChildren()) {
            MultipartPart child = ObjectConverter.convert(part, MultipartPart.class);
            if (child != null) {
                result = child.findByDisplayName(displayName);
                if (result != null) {
                    return result;
                }
            } else {
                if (StringExtensions.equalsIgnoreCase(part.getName(), displayName)) {
                    return part;
                }
            }
        }
        return null;
    }
}
