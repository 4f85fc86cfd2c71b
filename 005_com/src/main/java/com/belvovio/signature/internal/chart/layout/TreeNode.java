/*
 * A tree node that matches layout fields by the descriptions of its styles and links its text to
 * theirs. filterItems runs from a node down through its children, rebuilding each node's matched
 * list from one shared field list. collectFields reads that list. getTextFrame calls mergeLayouts,
 * which uses collectFields to attach each portion of the primary style's text frame to the portion
 * at the same paragraph and portion index in each field's effect text. primaryStyle must be set
 * before matching or getTextFrame, since both dereference it without a null check; the secondary
 * and tertiary styles are optional.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.shapes.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.shapes.internals.types.TypeHelper;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.StringUtils;
import java.util.Iterator;

public class TreeNode implements TextSource {
    private SignatureShape owner;

    private TreeNode parent;
    private NodeCollection children;

    private ShapeWrapper primaryStyle;
    private ShapeWrapper secondaryStyle;
    private ShapeWrapper tertiaryStyle;

    private GenericList<LayoutNode2> matchedItems;

    @Override
    public final TextSourceList getTextSourceList() {
        return children;
    }

    /**
     * Gathers the ranked value of each matched item. Items without one are skipped, as are
     * floating items whose owner has node type 5 or 6. The result reflects the last filterItems
     * call and is empty before any call.
     */
    public final RankedList collectFields() {
        ShapeCollection6 fields = new ShapeCollection6();
        Iterator iterator = matchedItems.getEnumerator();
        try {
            while (iterator.hasNext()) {
                LayoutNode2 node = (LayoutNode2) iterator.next();
                if (node.getMetrics().getRanked() == null || (node.getMetrics().isFloating()
                        && ((node.getOwner().getNodeType() == 5) || (node.getOwner().getNodeType() == 6)))) {
                    continue;
                }
                fields.add(node.getMetrics().getRanked());
            }
        } finally {
            // Iterators are disposed in finally only when they implement Disposable; the other
            // loops in this class do the same.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return fields;
    }

    @Override
    public final TextFrame2 getTextFrame() {
        // mergeLayouts runs on every call, so the returned frame's portions point at the current
        // effect text.
        mergeLayouts();
        return primaryStyle.getTextFrame();
    }

    /**
     * children is bound to this node, and matchedItems stays empty until filterItems runs.
     */
    TreeNode(TreeNode parent, SignatureShape owner) {
        this.owner = owner;
        this.parent = parent;
        this.children = new NodeCollection(this);
        this.matchedItems = new GenericList<LayoutNode2>();
    }

    /**
     * Clears and refills matchedItems. A field with elements matches when any element's value
     * matches a style description; a field without elements matches on its owner's value. The same
     * fields list then goes to each child, so the whole subtree is refiltered.
     */
    final void filterItems(GenericList<LayoutNode2> fields) {
        matchedItems.clear();
        Iterator iterator = fields.getEnumerator();
        try {
            while (iterator.hasNext()) {
                LayoutNode2 field = (LayoutNode2) iterator.next();
                if (field.getElements().size() > 0) {
                    Iterator elementIterator = field.getElements().getEnumerator();
                    try {
                        while (elementIterator.hasNext()) {
                            if (matchesName(((AxisNode) elementIterator.next()).getValue())) {
                                matchedItems.addItem(field);
                                // The break stops at the first matching element, so a field is
                                // added once even when several of its elements match.
                                break;
                            }
                        }
                    } finally {
                        if (TypeHelper.isInstance(elementIterator, Disposable.class)) {
                            ((Disposable) elementIterator).dispose();
                        }
                    }
                } else if (matchesName(field.getOwner().getValue())) {
                    matchedItems.addItem(field);
                }
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        Iterator childIterator = children.getNodeEnumerator();
        try {
            while (childIterator.hasNext()) {
                ((TreeNode) childIterator.next()).filterItems(fields);
            }
        } finally {
            if (TypeHelper.isInstance(childIterator, Disposable.class)) {
                ((Disposable) childIterator).dispose();
            }
        }
    }

    final ShapeWrapper getPrimaryStyle() {
        return primaryStyle;
    }

    final void setPrimaryStyle(ShapeWrapper value) {
        primaryStyle = value;
    }

    final ShapeWrapper getSecondaryStyle() {
        return secondaryStyle;
    }

    final void setSecondaryStyle(ShapeWrapper value) {
        secondaryStyle = value;
    }

    final ShapeWrapper getTertiaryStyle() {
        return tertiaryStyle;
    }

    final void setTertiaryStyle(ShapeWrapper value) {
        tertiaryStyle = value;
    }

    final SignatureShape getOwner() {
        return owner;
    }

    /**
     * Compares against up to three descriptions, skipping unset secondary and tertiary styles.
     */
    private boolean matchesName(String name) {
        return StringUtils.equalsNullSafe(primaryStyle.getDescription(), name)
                || (secondaryStyle != null && StringUtils.equalsNullSafe(secondaryStyle.getDescription(), name))
                || (tertiaryStyle != null && StringUtils.equalsNullSafe(tertiaryStyle.getDescription(), name));
    }

    private void mergeLayouts() {
        TextFrame2 text = primaryStyle.getTextFrame();
        Iterator iterator = collectFields().getNodeEnumerator();
        try {
            while (iterator.hasNext()) {
                SmartArtShape effect = (SmartArtShape) iterator.next();
                // A field without effect text triggers owner.commitBounds() unless the owner is
                // already refreshing. The effect is read again after that rather than cached, and
                // fields still without one are skipped.
                if (effect.getEffect() == null && !owner.isRefreshing()) {
                    owner.commitBounds();
                }
                if (effect.getEffect() == null) {
                    continue;
                }
                // Paragraphs and portions pair by index. A primary portion with no counterpart
                // gets a null parent, and a later field overwrites links set by an earlier one.
                for (int k = 0; k < text.getParagraphs().getCount(); k++) {
                    TextParagraph para = text.getParagraphs().get(k);
                    TextParagraph overlapPara = (effect.getEffect().getParagraphs().getCount() > k) ? effect.getEffect()
                            .getParagraphs().get(k) : null;
                    // Primary paragraphs beyond the effect's paragraph count keep whatever links
                    // they already had.
                    if (overlapPara != null) {
                        for (int i = 0; i < para.getPortions().getCount(); i++) {
                            ((TextPortion) para.getPortions().get(i)).setParentPortion(
                                    (overlapPara.getPortions().getCount() > i)
                                            ? (TextPortion) overlapPara.getPortions().get(i) : null);
                        }
                    }
                }
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }
}
