/*
 * Carries per-comment data, the shape id taken from and written back to the comment's index
 * attribute plus its extension list, for CommentListSerializer.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;

class CommentExtension extends ObservableBase {
    private long shapeId;
    private ExtensionListBase extensionList;

    public long getShapeId() {
        return shapeId;
    }

    public void setShapeId(long value) {
        shapeId = value;
    }

    public ExtensionListBase getExtensionList() {
        return extensionList;
    }

    public void setExtensionList(ExtensionListBase value) {
        extensionList = value;
    }
}
