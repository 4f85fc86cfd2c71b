/*
 * Visits a math node tree and builds a matching tree of MathBox layout blocks, keeping the current
 * block on a stack that enterBlock pushes and exitBlock pops. layoutRoot creates the root block,
 * gives it the section's available width, runs the visit, lays the tree out and then adjusts empty
 * or too-short bounds. Text nodes become text elements split by symbol class. Inherited lock and
 * unlock calls around fields stop the text of field codes from being added.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.ObjectStack;
import com.belvovio.signature.internal.pdf.StringHelper;
import java.util.ArrayList;

final class PictureLayoutBuilder extends NodeVisitor3 {
    private MathLayoutContext styleContext;
    private MathBox currentBlock;
    /**
     * The root block stays at the bottom of the stack, so each exitBlock can peek at the parent of
     * the block just closed.
     */
    private ObjectStack layoutStack = new ObjectStack();

    final MathBox layoutRoot(ShapeSource root) throws Exception {
        boolean isCrisp = root.getRootMath().isDirty();
        this.styleContext = new MathLayoutContext(root.getOwnerContainer(), isCrisp);
        // A root that is not top level is laid out from a new empty text node in the same
        // container, with the root's children added as the visit goes on.
        ShapeSource block0 = root.isTopLevel() ? root : new ShapeSource(root.getOwnerContainer(), new MathTextNode());
        this.currentBlock = ShapeUtils.createBlock(block0, (MathBox)null, this.styleContext);
        this.layoutStack.push(this.currentBlock);
        NodeCursor section = (NodeCursor) root.getAncestorByType(2);
        // Without a section ancestor the width is NaN.
        this.currentBlock.setAvailableWidth(section == null ? Float.NaN : section.getHeadersFooters().getAvailableWidth());
        root.accept(this);
        this.currentBlock.layout();
        // An empty result gets a square box half the font size wide, for example 12 by 12 for size
        // 24.
        if (this.currentBlock.bounds.isEmpty()) {
            int fontsize = root.getRunProperties().getSize();
            float delta = (float)((double)fontsize / 2.0);
            this.currentBlock.bounds = new EmfPlusPoint(0.0f, 0.0f, delta, delta);
        }
        // When the depth is more than the height, for example height 10 and depth 14, delta is 4:
        // the baseline and the drawing move down by 4, the top moves up by 4 and the height
        // becomes the depth.
        if (this.currentBlock.bounds.getHeight() < this.currentBlock.getDepth()) {
            EmfPlusPoint oldBounds = this.currentBlock.bounds;
            float delta = this.currentBlock.getDepth() - oldBounds.getHeight();
            this.currentBlock.setBaseline(this.currentBlock.getBaseline() + delta);
            this.currentBlock.bounds = new EmfPlusPoint(oldBounds.getX(), oldBounds.getY() - delta, oldBounds.getWidth(), this.currentBlock.getDepth());
            if (this.currentBlock.getGraphic().getMatrix() == null) {
                this.currentBlock.getGraphic().setMatrix(new Matrix());
            }
            this.currentBlock.getGraphic().getMatrix().translate(0.0f, delta);
        }
        return this.currentBlock;
    }

    @Override
    public final int enterBlock(ShapeSource run) {
        this.currentBlock = ShapeUtils.createBlock(run, this.currentBlock, this.styleContext);
        this.layoutStack.push(this.currentBlock);
        return 0;
    }

    @Override
    public final int exitBlock(ShapeSource run) {
        this.layoutStack.pop();
        this.currentBlock = (MathBox) this.layoutStack.peek();
        return 0;
    }

    @Override
    public final int appendText(TextNode text) {
        if (this.isLocked()) {
            return 0;
        }
        // A line break that ends its block goes into the parent block, when there is one, so the
        // break follows the block instead of sitting inside it.
        if (StringHelper.equals(text.getText(), BreakType.LINE_BREAK)) {
            if (text.isLastChild() && this.currentBlock.getParent() != null) {
                this.currentBlock.getParent().addChild(new LineBreakElement(this.styleContext));
            } else {
                this.currentBlock.addChild(new LineBreakElement(this.styleContext));
            }
        } else {
            String content = text.getText();
            RunProperties2 fontStyle = ShapeUtils.createRunProperties(text, 1);
            ArrayList<TextElement> elements = new ArrayList<TextElement>();
            StringBuilder decorated = new StringBuilder();
            StringBuilder symbols = new StringBuilder();
            // mapped symbol characters and other characters go into separate runs; '&' is an element of its own
            for (int index = 0; index < content.length(); ++index) {
                char c = content.charAt(index);
                if (c == '&') {
                    decorated = this.flushRun(fontStyle, false, decorated, elements);
                    symbols = this.flushRun(fontStyle, true, symbols, elements);
                    Adapters.add(elements, new TextElement(this.styleContext, "&", fontStyle));
                    continue;
                }
                if (MathSymbolMap.isMappedChar(c)) {
                    decorated = this.flushRun(fontStyle, false, decorated, elements);
                    symbols.append(c);
                    continue;
                }
                symbols = this.flushRun(fontStyle, true, symbols, elements);
                decorated.append(c);
            }
            // Flushes whatever remains at the end; here the new builders returned are not needed.
            this.flushRun(fontStyle, false, decorated, elements);
            this.flushRun(fontStyle, true, symbols, elements);
            for (TextElement el : elements) {
                this.currentBlock.addChild(el);
            }
        }
        return 0;
    }

    /**
     * Adds a non-empty run as one element, marked as a spacer for mapped symbols. It always
     * returns a new builder, which the caller must assign back.
     */
    private StringBuilder flushRun(RunProperties2 font, boolean spacer, StringBuilder sb, ArrayList<TextElement> list) {
        if (sb.length() > 0) {
            TextElement txt = new TextElement(this.styleContext, sb.toString(), font);
            txt.setSpacer(spacer);
            Adapters.add(list, txt);
        }
        return new StringBuilder();
    }

    @Override
    public final int handleSectionStart(BinaryDataNode subNode) throws Exception {
        Field2 field = subNode.getResult();
        NodeContainer fn = field.getResultRange();
        // For a field without a separator, a result range that is attached and not empty is laid
        // out before locking.
        if (!field.hasSeparator() && fn != null && !fn.isDetached() && !fn.isEmpty()) {
            fn.traverse(this, new NodeTextFilter(fn, true), 1);
        }
        // Locking makes appendText ignore text until handleSectionEnd or a separator without its
        // own separator unlocks it.
        this.lock();
        return 0;
    }

    @Override
    public final int handleSectionEnd(FieldResultNode note) {
        this.unlock();
        return 0;
    }

    @Override
    public final int handleSeparator(SeparatorNode separator) {
        if (!separator.hasSeparator()) {
            this.unlock();
        }
        return 0;
    }
}
