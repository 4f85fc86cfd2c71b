/*
 * ElementVisitor that ignores every call. Each add and remove method, reset, setSink and complete
 * has an empty body. readNode, readLink and getRoot each return a new DefaultStateFactory,
 * getBuffer returns null, and isReady returns false.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.OutputBuffer;
import com.belvovio.signature.internal.pdf.RenderTarget;

final class NoOpListener implements ElementVisitor {
    @Override public final void addTimedEntry(long j, GraphicsContextStack graphicsContextStack) {
    }

    @Override public final void addRegion(ParagraphBox paragraphBox) {
    }

    @Override public final void removeRegion(ParagraphBox paragraphBox) {
    }

    @Override public final void addMarker(ShapeBoundsBox shapeBoundsBox) {
    }

    @Override public final void removeMarker(ShapeBoundsBox shapeBoundsBox) {
    }

    /**
     * Builds a new factory on each call, so repeated calls never return the same object; callers
     * obtain page states through its createState.
     */
    @Override public final ContentBlock readNode(ShapeLayout shapeLayout) {
        return new DefaultStateFactory();
    }

    @Override public final ContentBlock readLink(TextRun4 textRun4) {
        return new DefaultStateFactory();
    }

    @Override public final void addFrame(FieldRun fieldRun) {
    }

    @Override public final void removeFrame(FieldRun fieldRun) {
    }

    @Override public final void addBlock(DrawingGroup2 drawingGroup2) {
    }

    @Override public final void removeBlock(DrawingGroup2 drawingGroup2) {
    }

    @Override public final void addItem(MergedCellLayout mergedCellLayout) {
    }

    @Override public final void removeItem(MergedCellLayout mergedCellLayout) {
    }

    @Override public final void addEffect(LayoutElement3 layoutElement3) {
    }

    @Override public final void reset() {
    }

    @Override public final void setSink(RenderTarget target) {
    }

    @Override public final void complete() {
    }

    @Override public final ContentBlock getRoot() {
        return new DefaultStateFactory();
    }

    /**
     * Returns null, so any caller that reads the buffer must check for it.
     */
    @Override public final OutputBuffer getBuffer() {
        return null;
    }

    /**
     * Reports false on every call, whatever was passed in before.
     */
    @Override public final boolean isReady() {
        return false;
    }
}
