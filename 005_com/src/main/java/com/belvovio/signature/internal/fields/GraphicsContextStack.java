/*
 * Builds a tree of PageState nodes during rendering. appendNode pushes the current node on
 * nodeStack, attaches the new node as its child and makes it current, and popNode restores the
 * parent, so every append needs a matching pop. One ClipGroup at a time can be marked as a
 * boundary: endBoundary unwinds to it and saves the nodes opened inside it, and reopenBoundary
 * appends copies of them again in the same nesting. Style and brush questions go to a
 * FillResolver, and offsetBy shifts packed points by a stored offset.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.graphics.Brush2;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusImageInfo;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.graphics.ObjectStack;
import com.belvovio.signature.internal.pdf.Page;
import com.belvovio.signature.internal.pdf.PageState;

final class GraphicsContextStack
{
    private RenderSettings renderOptions;
    private FillResolver styleState;
    private PageState currentNode;
    private ObjectStack nodeStack;
    /**
     * Packed point set by setOffset and added to points by offsetBy.
     */
    private long offset;
    private ClipGroup boundaryNode;
    /**
     * Stored by beginBoundary and reset to 0 when the boundary node itself is popped.
     */
    private int boundaryDepth;
    /**
     * Nodes unwound by endBoundary, innermost pushed first, waiting for reopenBoundary.
     */
    private ObjectStack pendingNodes;
    /**
     * One count per endBoundary call that unwound anything, so each reopenBoundary consumes
     * exactly that call's batch of pendingNodes.
     */
    private ObjectStack depthStack;
    
    GraphicsContextStack(final PageState currentNode, final RenderSettings renderOptions) {
        this.styleState = new FillResolver();
        this.nodeStack = new ObjectStack();
        this.offset = 0L;
        this.boundaryDepth = 0;
        this.pendingNodes = new ObjectStack();
        this.depthStack = new ObjectStack();
        this.currentNode = currentNode;
        this.renderOptions = renderOptions;
    }
    
    final PageState appendNode(final PageState pageState) {
        this.nodeStack.push(this.currentNode);
        this.currentNode.addChild(pageState);
        this.currentNode = pageState;
        return this.currentNode;
    }
    
    final ClipGroup createGroup(final long position) {
        return this.createTransformedGroup(position, false);
    }
    
    final ClipGroup createTransformedGroup(final long position, final boolean clip) {
        final ClipGroup clipGroup;
        (clipGroup = new ClipGroup()).setTransform(new Matrix(1.0f, 0.0f, 0.0f, 1.0f, Float.intBitsToFloat((int)position), Metrics.unpackY(position)));
        clipGroup.setClipping(clip);
        // The group becomes current, so later addElement calls land inside it until it is popped.
        this.appendNode(clipGroup);
        return clipGroup;
    }
    
    final ClipGroup beginBoundary(final long position, final int boundaryDepth) {
        this.depthStack.size();
        this.pendingNodes.size();
        // Only one boundary is tracked; a second call replaces boundaryNode and boundaryDepth.
        this.boundaryDepth = boundaryDepth;
        this.boundaryNode = this.createTransformedGroup(position, false);
        return this.boundaryNode;
    }
    
    // unwinds to the boundary node, remembering the nodes so they can be reopened
    final void endBoundary() {
        if (this.boundaryNode == null) {
            return;
        }
        int i = 0;
        // The boundary must be an ancestor of the current node, since each popNode just steps one
        // level up nodeStack.
        while (this.currentNode != this.boundaryNode) {
            this.pendingNodes.push(this.currentNode);
            this.popNode();
            ++i;
        }
        // With nothing open above the boundary no count is pushed, which keeps depthStack and
        // pendingNodes in step.
        if (i > 0) {
            this.depthStack.push(i);
        }
    }
    
    final void reopenBoundary() {
        if (this.depthStack.size() == 0) {
            return;
        }
        // If endBoundary unwound inner B and then outer A, A is popped first, so A's copy is
        // appended under the boundary and B's copy under A, restoring the original nesting.
        final int intValue = (int)this.depthStack.pop();
        for (int i = 0; i < intValue; ++i) {
            this.appendNode(Adapters.cast(this.pendingNodes.pop(), PageState.class).cloneNode(false));
        }
    }
    
    final void popNode() {
        // Popping the boundary itself clears it, so later endBoundary calls return at once.
        if (this.currentNode == this.boundaryNode) {
            this.depthStack.size();
            this.pendingNodes.size();
            this.boundaryNode = null;
            this.boundaryDepth = 0;
        }
        this.currentNode = (PageState)this.nodeStack.pop();
    }
    
    final void addElement(final Page page) {
        this.currentNode.addChild(page);
    }
    
    /**
     * The rectangle path gets a fill built from the brush and is attached to the current node.
     */
    final void addPatternRect(final EmfPlusPoint rect, final Brush2 brush) {
        final EmfPlusPathData path;
        (path = EmfPlusPathData.fromRect(rect)).setFill(new EmfPlusImageInfo(brush));
        this.addElement(path);
    }
    
    final void addStyle(final RunAttributes runAttributes) {
        this.styleState.pushStyle(runAttributes);
    }
    
    final void resetStyle() {
        this.styleState.restore();
    }
    
    final Brush2 applyPaint(final Brush2 brush) {
        return this.styleState.resolveBrush(brush);
    }
    
    final Brush2 blendPaint(final Brush2 brush, final Brush2 other) {
        return this.styleState.mergeBrushes(brush, other);
    }
    
    final boolean canApplyStyle(final RunAttributes runAttributes) {
        return this.styleState.isApplicable(runAttributes, this.renderOptions.getOptimizeOutput());
    }
    
    final void setOffset(final long offset) {
        this.offset = offset;
    }
    
    // the low 32 bits of a packed point hold the x coordinate as float bits
    final long offsetBy(final long point) {
        // x parts are added as floats, y parts after unpackY, and the sums are packed again.
        return Metrics.pack(Float.intBitsToFloat((int)this.offset) + Float.intBitsToFloat((int)point), Metrics.unpackY(this.offset) + Metrics.unpackY(point));
    }
    
    final EmfPlusPoint offsetRect(final EmfPlusPoint rect) {
        return new EmfPlusPoint(this.offsetBy(rect.getPackedLocation()), rect.getSize());
    }
    
    final PageState getCurrentNode() {
        return this.currentNode;
    }
    
    final RenderSettings getRenderOptions() {
        return this.renderOptions;
    }
    
    final int getBoundaryDepth() {
        return this.boundaryDepth;
    }
}
