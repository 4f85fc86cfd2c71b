/*
 * Fill describing an embedded OLE object: a writable name, a class UUID, a picture format,
 * writable tags and a string-to-string property map.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.UUID;

public interface OleObjectInfo extends Fill {
    String getName();

    void setName(String value);

    UUID getClassId();

    PictureFormat getOleFormat();

    ShapeBounds3 getTags();

    void setTags(ShapeBounds3 value);

    XmlNamespaceMap getOleProperties();
}
