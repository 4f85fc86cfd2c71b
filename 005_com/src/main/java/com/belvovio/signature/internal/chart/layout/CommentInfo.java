/*
 * Comment record with editable text, a read-only creation time and an author.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Date;

public interface CommentInfo {
    String getText();

    void setText(String value);

    Date getCreatedTime();

    CommentAuthor2 getAuthor();
}
