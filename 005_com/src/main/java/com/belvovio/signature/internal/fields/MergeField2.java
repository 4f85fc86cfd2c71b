/*
 * Uses the field's second argument both as its display text and as its merge field name. Whether
 * it works as a merge field is taken from the main document's mail merge settings.
 */
package com.belvovio.signature.internal.fields;

public class MergeField2 extends Field2 implements MergeFieldSource {
    @Override
    final BarcodeResult getResultRange() {
        TextElement2 mergeElement = this.getState().getElementAt(1);
        // A missing second element means no result range at all, returned as null rather than as
        // an empty range.
        if (mergeElement == null) {
            return null;
        } else {
            BarcodeResult result = ShapeUtils.toRange(mergeElement.getNodeCollection());
            if (result != BarcodeResult.EMPTY) {
                Node3 firstNode = this.getState().getElementAt(0).getNodeCollection().getEndNode();
                // If the result range starts at the node where the first element ends, the field
                // is treated as having no result of its own. The range is cleared and releaseRange
                // is called, yet the cleared range object is still returned.
                if (result.getStartNode().getNodeIndex() == firstNode.getNodeIndex()) {
                    result.clear();
                    this.releaseRange();
                }
            }

            return result;
        }
    }

    /**
     * @deprecated
     */
    @Override
    @Deprecated
    public String getMergeFieldName() {
        return this.getDisplayText();
    }

    /**
     * @deprecated
     */
    @Override
    @Deprecated
    public boolean canWorkAsMergeField() {
        MailMerge mailMerge = this.getDocument12().getMainDocument().getMailMerge();
        return mailMerge.getUseNonMergeFields();
    }

    /**
     * @deprecated
     */
    @Override
    @Deprecated
    public boolean isMergeValueRequired() {
        return false;
    }

    public String getDisplayText() {
        return this.getState().getNameAt(1);
    }
}
