/*
 * Tracks field runs, tables and cells inside one container and builds the matching elements. An
 * outer run adds an AltTextElement with a description, a table adds a SectionNode under it, and a
 * supported cell adds a HeaderCell with its own child ContainerHandler. The depth field counts
 * open runs. At depth 1 tables and cells are handled here, and above depth 1 each callback is
 * forwarded to the child, which repeats the scheme one level down. Calls must nest as run, table,
 * cell, because each step appends to the element the previous step created.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.AltTextElement;
import com.belvovio.signature.internal.pdf.ElementBase;
import com.belvovio.signature.internal.pdf.HeaderCell;
import com.belvovio.signature.internal.pdf.SectionNode;

final class NestedStateTracker {
    private StoryContext context;
    private ElementBase sink;
    private AltTextElement paragraph;
    private SectionNode listEntry;
    private HeaderCell levelEntry;
    private ContainerHandler child;
    /**
     * Number of open field runs, including those forwarded to the child; 0 means no container is
     * open.
     */
    private int depth;

    public NestedStateTracker(StoryContext context, ElementBase sink) {
        this.context = context;
        this.sink = sink;
    }

    public final void beginRun(FieldRun field) {
        // Post-increment: the first run sees 0 and is built here; later runs see 1 or more and go
        // to the child, which requires an open supported cell.
        if (depth++ > 0) {
            child.addFrame(field);
            return;
        }
        FieldRun fieldCopy = field;
        ContainerNode container;
        DocumentPart part;
        // The description comes from the properties of the field node's grandparent.
        paragraph = new AltTextElement(((ChildNode2) (part = (DocumentPart) (container = (ContainerNode) field.node).getParent()).getParent()).getProperties().getDescription());
        sink.appendChild(paragraph);
    }

    public final void endRun(FieldRun field) {
        // Post-decrement mirrors beginRun, so the run that raised depth to 1 is closed here.
        if (depth-- > 1) {
            child.removeFrame(field);
            return;
        }
        paragraph = null;
    }

    public final void beginTable(ShapeGroup group) {
        if (depth > 1) {
            child.addBlock(group);
            return;
        }
        listEntry = new SectionNode();
        paragraph.appendChild(listEntry);
    }

    public final void endTable(ShapeGroup group) {
        if (depth > 1) {
            child.removeBlock(group);
            return;
        }
        listEntry = null;
    }

    public final void beginCell(MergedCellLayout h) {
        if (depth > 1) {
            child.addItem(h);
            return;
        }
        // Unsupported merge types create nothing, and endCell applies the same test, so begin and
        // end stay paired.
        if (!isSupportedCell(h)) {
            return;
        }
        MergedCellLayout cellLayout = h;
        ElementBox box;
        ContainerNode container;
        levelEntry = new HeaderCell(((DocumentPart) (container = (ContainerNode) (box = (ElementBox) h.node).getOwner()).getParent()).getFormat().getHeading());
        listEntry.appendChild(levelEntry);
        child = new ContainerHandler(context, levelEntry);
    }

    public final void endCell(MergedCellLayout h) {
        if (depth > 1) {
            child.removeItem(h);
            return;
        }
        if (!isSupportedCell(h)) {
            return;
        }
        levelEntry = null;
        child = null;
    }

    private static boolean isSupportedCell(MergedCellLayout h) {
        switch (h.getMergeType()) {
            case 0:
            case 3:
                return false;
            case 1:
            case 2:
            case 4:
                return true;
            default:
                return false;
        }
    }

    public final boolean hasOpenContainer() {
        if (depth > 0) {
            return true;
        }
        return false;
    }

    public final ContainerHandler getChild() {
        return child;
    }
}
