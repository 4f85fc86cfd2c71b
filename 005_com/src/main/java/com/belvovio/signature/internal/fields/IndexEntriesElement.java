/*
 * Decides whether an owner and everything in its cells allow a width-distribution layout, and
 * applies it when they do. collectRuns runs a chain of checks on the owner, its frame, each cell
 * and each content item, aborting the owner at the first blocker. It then computes the operands
 * and caches them. apply uses the cached operands or collects them itself, distributes widths,
 * sets the layout state and clears the cache.
 */
package com.belvovio.signature.internal.fields;

final class IndexEntriesElement {
    /**
     * Starts true and, once false, stays false for this instance. collectRuns clears it on finding
     * a multi-row or multi-column cell in a non-nested owner, and it selects layout state 4 or 2
     * in apply.
     */
    private boolean firstPass;
    /**
     * Holds the operands from the last successful collectRuns; apply consumes them and resets this
     * to null.
     */
    private BoolOperand[] cachedRuns;

    IndexEntriesElement() {
        this.firstPass = true;
    }

    final void apply(ChildNode2 owner) throws Exception {
        owner.getFrame().isEnabled();
        if (!owner.getFrame().isEnabled()) {
            return;
        }

        // Operands from an earlier direct collectRuns call are reused; otherwise they are
        // collected now, and a blocked collection leaves this null.
        if (cachedRuns == null) {
            collectRuns(owner);
        }
        if (owner.isSuppressed()) {
            return;
        }

        try {
            TableLayout2.distributeWidths(owner, cachedRuns);
            if (firstPass) {
                owner.getLayoutState().setState(4);
            } else {
                owner.isNested();
                owner.getLayoutState().setState(2);
            }
        } catch (LayoutAbortException ex) {
            owner.abort();
        }
        // Reached after the try whether or not a LayoutAbortException was caught, so each apply
        // starts from a fresh collection.
        cachedRuns = null;
    }

    // Every blocking condition below aborts the owner before returning null.
    final BoolOperand[] collectRuns(ChildNode2 owner) throws Exception {
        // A disabled frame returns null without aborting the owner and without touching
        // cachedRuns.
        owner.getFrame().isEnabled();
        if (!owner.getFrame().isEnabled()) {
            return null;
        }
        if (owner.isSuppressed()) {
            owner.abort();
            return null;
        }
        if (owner.getDocumentContext().getOriginalLoadFormat() == 50
                || owner.getDocumentContext().getOriginalLoadFormat() == 51) {
            owner.abort();
            return null;
        }
        if (!owner.getFrame().isWrapped()) {
            owner.abort();
            return null;
        }
        // With auto or centered positioning, the container format of the first row blocks only
        // when its flags equal 2048 exactly, not when that bit is set among others.
        if (owner.getFrame().getPositioning().isAuto() || owner.getFrame().getPositioning().isCentered()) {
            ContainerNode container = ((DocumentPart) owner.getFirst()).getContainerNode();
            if (((ContainerFormat) container.getContainerFormat()).getFlags() == 2048) {
                owner.abort();
                return null;
            }
        }
        if (owner.isNested() && (owner.getFrame().isFloating() || owner.getEnclosing().isSuppressed())) {
            owner.abort();
            return null;
        }

        // Rows and cells are followed through getPrevious links starting from getFirst, and
        // virtual cells are skipped.
        for (DocumentPart row = (DocumentPart) owner.getFirst(); row != null; row = (DocumentPart) row.getPrevious()) {
            for (TableColumn cell = (TableColumn) row.getFirst(); cell != null; cell = (TableColumn) cell.getPrevious()) {
                if (cell.getDefinition().isVirtual()) {
                    continue;
                }
                // A cell spanning more than one row or column aborts a nested owner. In a
                // non-nested owner it only clears firstPass; for example, a span count of 2 makes
                // apply set state 2 instead of 4.
                if (((TableData) cell.getLayoutInfo()).getSpanCount() > 1
                        || ((TableData) cell.getLayoutInfo()).getColumnsCount() > 1) {
                    if (owner.isNested()) {
                        owner.abort();
                        return null;
                    }
                    firstPass = false;
                }
                if (!((TableData) cell.getLayoutInfo()).isRowBreakable()) {
                    owner.abort();
                    return null;
                }
                if (((TableData) cell.getLayoutInfo()).getFitText()) {
                    owner.abort();
                    return null;
                }

                // Orientations 1, 3, 4, 5 and 7 block; any other value, such as 0, 2 or 6, lets
                // the cell continue.
                switch (((TableData) cell.getLayoutInfo()).getOrientation()) {
                    case 1:
                    case 3:
                    case 4:
                    case 5:
                    case 7:
                        owner.abort();
                        return null;
                }

                for (LayoutNode node = cell.getFirst(); node != null; node = node.getPrevious()) {
                    // A type-4 node is read as a ChildNode2 and blocks when its preferred height
                    // equals Integer.MIN_VALUE. A type-32 node is read as a LayoutContext2, and
                    // its items are scanned below.
                    if (node.getNodeType2() == 4) {
                        ChildNode2 child = (ChildNode2) node;
                        if (child.getPrefHeight() == Integer.MIN_VALUE) {
                            owner.abort();
                            return null;
                        }
                    } else if (node.getNodeType2() == 32) {
                        LayoutContext2 span = (LayoutContext2) node;
                        boolean blockTabLayout = false;

                        // A list level with trailing character 1 or a non-zero alignment blocks
                        // the node before any item is scanned.
                        if (((FarEastOptions) span.getLayoutInfo()).isLayoutFlag()) {
                            if (((FarEastOptions) span.getLayoutInfo()).getListLevel().getTrailingCharacter() == 1) {
                                blockTabLayout = true;
                            } else if (((FarEastOptions) span.getLayoutInfo()).getListLevel().getAlignment() != 0) {
                                blockTabLayout = true;
                            }
                        }

                        if (!blockTabLayout) {
                            boolean hasTabStop = false;
                            for (int position : ((FarEastOptions) span.getLayoutInfo()).getTabSettings().getStopPositions()) {
                                if (position != 0) {
                                    hasTabStop = true;
                                    break;
                                }
                            }

                            boolean legacyLayout = span.getDocumentContext().isLegacyMode();
                            // end is the item after getLastItem, so the scan covers the first
                            // through the last item inclusive and stops early at null.
                            LayoutItem end = (LayoutItem) span.getLastItem().next;
                            for (LayoutItem item = span.getFirstItem(); item != null && item != end; item = (LayoutItem) item.next) {
                                // Type-12803 items are read as TabPortion. Any subtype other than
                                // 5121 blocks when a non-zero tab stop exists, and an absolute tab
                                // blocks in every case.
                                if (item.getType() == 12803) {
                                    if (item.getSubType() != 5121 && hasTabStop) {
                                        blockTabLayout = true;
                                        break;
                                    }
                                    TabPortion tab = (TabPortion) item;
                                    if (tab.isAbsolute()) {
                                        blockTabLayout = true;
                                        break;
                                    }
                                }
                                if (legacyLayout && item.isHiddenItem()) {
                                    blockTabLayout = true;
                                    break;
                                }
                                // Type-25604 items block when their flag value is 4, or when they
                                // are non-floating and their layout source has something
                                // renderable.
                                if (item.getType() == 25604) {
                                    if (ShapeUtils.getFlagValue(item) == 4) {
                                        blockTabLayout = true;
                                        break;
                                    }
                                    LayoutItem2 frame = (LayoutItem2) item;
                                    boolean isFloat = frame.getFrameInfo().getFrameOptions().isFloating();
                                    if (!isFloat && frame.getLayoutSource().hasRenderable()) {
                                        blockTabLayout = true;
                                        break;
                                    }
                                }
                                item.getType();
                                if (item instanceof FootnoteSpan) {
                                    blockTabLayout = true;
                                    break;
                                }

                                if (item.getFormat().getBorder().isVisible()) {
                                    blockTabLayout = true;
                                    break;
                                }

                                // Character-property items that are part of the text block only
                                // while revisions are shown.
                                if (span.getDocumentContext().isShowingRevisions()
                                        && PropertyFilter.isCharProperty(item.getType())
                                        && item.isPartOfText()) {
                                    blockTabLayout = true;
                                    break;
                                }
                            }
                        }

                        if (blockTabLayout) {
                            owner.abort();
                            return null;
                        }
                    }
                }
            }
        }

        if (owner.isSuppressed()) {
            owner.abort();
            return null;
        }

        try {
            // The result is both stored and returned, so a following apply reuses it; a
            // LayoutAbortException here aborts the owner and yields null.
            cachedRuns = ShapeUtils.computeOperands(owner);
        } catch (LayoutAbortException ex) {
            owner.abort();
            cachedRuns = null;
        }

        return cachedRuns;
    }
}
