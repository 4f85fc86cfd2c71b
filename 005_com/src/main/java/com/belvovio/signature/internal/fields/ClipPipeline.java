/*
 * Node merger that builds a Document3 from two camera sources, a mode and an optional merge
 * context, wraps it in a DocumentCopier, and answers each merge by copying the second node with
 * the given depth flag and clone options.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.MergeContext;

final class ClipPipeline implements NodeMerger {
    private DocumentCopier pipeline;

    ClipPipeline(CameraSource left, CameraSource right, MergeContext context) {
        // The context-taking constructor always uses mode 0, and the mode-taking one passes a null
        // context.
        this(left, right, 0, context);
    }

    ClipPipeline(CameraSource left, CameraSource right, int mode) {
        this(left, right, mode, null);
    }

    private ClipPipeline(CameraSource left, CameraSource right, int mode, MergeContext context) {
        Document3 document = new Document3(left, right, mode, context);
        pipeline = new DocumentCopier(left, right, document);
    }

    @Override
    public final Node4 mergeNodes(Node4 first, Node4 second, boolean deep, CloneOptions options) {
        return pipeline.copy(second, deep, options);
    }
}
