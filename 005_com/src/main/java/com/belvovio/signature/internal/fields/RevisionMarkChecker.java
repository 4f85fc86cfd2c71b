/*
 * Reports whether a node carries revision data by trying up to three sources in order and stopping
 * at the first hit: a revision-aware view from ShapeUtils, then a paragraph's own revisions or
 * run-attribute marker, then a structured tag's content and sibling nodes.
 */
package com.belvovio.signature.internal.fields;

// 
// Checks nodes for revision attributes.
// 
final class RevisionMarkChecker extends NodeMatcher
{
    @Override
    final boolean containsRevisions(final Node4 node) {
        boolean hasRevisionAttrs = false;
        RevisionAwareNode rans;
        if ((rans = ShapeUtils.asRevisionAware(node)) != null) {
            hasRevisionAttrs = (rans.hasRevisions() || rans.hasOnlyRevisionMarker());
        }
        // Each later check runs only while nothing has been found, so a node that matched an
        // earlier source never reaches the casts below.
        if (!hasRevisionAttrs && node instanceof Paragraph2) {
            final Paragraph2 paragraph;
            final Paragraph2 p = paragraph = (Paragraph2)node;
            final boolean hasRevisions = paragraph.hasRevisions();
            hasRevisionAttrs = (hasRevisions | p.getRunAttrs().hasOnlyRevisionMarker());
        }
        if (!hasRevisionAttrs && node instanceof StructuredDocumentTag) {
            final StructuredDocumentTag sdt;
            final StructuredDocumentTag ds = sdt = (StructuredDocumentTag)node;
            final boolean hasRevisions2 = sdt.getContentNodes().hasRevisions() || ds.getSiblingNodes().hasRevisions();
            hasRevisionAttrs = (hasRevisions2 | ds.getSiblingNodes().hasOnlyRevisionMarker());
        }
        return hasRevisionAttrs;
    }
    
    @Override
    final boolean isRevisionOnly() {
        return false;
    }
}
