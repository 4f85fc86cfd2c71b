/*
 * Carries per-author data next to a comment author: id, colour index, timestamp and extension
 * list, filled by AuthorListSerializer.readAuthor and written out by writeAuthor.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;

class CommentAuthorExtension extends ObservableBase {
    private long authorId;
    /**
     * -1 marks an unassigned index; writeAuthor replaces any negative value with one above the
     * highest index seen.
     */
    private int colorIndex;
    /**
     * Written out as lastIdx; readAuthor never sets it, so after a read it stays 0.
     */
    private long timestamp;
    private ExtensionListBase extensionList;

    public long getAuthorId() {
        return authorId;
    }

    public void setAuthorId(long value) {
        authorId = value;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public void setColorIndex(int value) {
        colorIndex = value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long value) {
        timestamp = value;
    }

    public ExtensionListBase getExtensionList() {
        return extensionList;
    }

    public void setExtensionList(ExtensionListBase value) {
        extensionList = value;
    }

    public CommentAuthorExtension() {
        colorIndex = -1;
    }
}
