package com.belvovio.signature.internal.chart.layout;

/**
 * Collection of comments.
 */
public interface CommentCollection2 extends ObjectCollection<CommentInfo> {
}
