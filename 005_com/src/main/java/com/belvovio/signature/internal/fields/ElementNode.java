/*
 * A node in a block hierarchy, identified by id and linked to its parent through parentId, with a
 * type, an index and a ParagraphFormat style. register in NodeMap sets owner, which hasChild needs
 * in order to find other nodes. cleanStyle drops zero margins and default borders, so an unstyled
 * node ends up with an empty style. copy gives an independent copy of the style.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

import java.util.Iterator;

final class ElementNode implements Cloneable {
    ElementNode(int id) {
        this.style = null;
        this.type = 0;
        this.id = id;
    }

    final int getId() {
        return this.id;
    }

    final int getParentId() {
        return this.parentId;
    }

    final void setParentId(int value) {
        this.parentId = value;
    }

    final int getIndex() {
        return this.index;
    }

    final void setIndex(int value) {
        this.index = value;
    }

    /**
     * Creates the format the first time it is needed, so this method never returns null.
     */
    final ParagraphFormat getStyle() {
        if (this.style == null) {
            this.style = new ParagraphFormat();
        }
        return this.style;
    }

    final int getType() {
        return this.type;
    }

    final void setType(int value) {
        this.type = value;
    }

    /**
     * Scans every node in the owner for one whose parentId equals this id. A node that was never
     * registered has no owner and reports no children.
     */
    final boolean hasChild() {
        int i;
        ElementNode n;

        if (this.owner == null) {
            return false;
        }
        for (i = 0;
             i < this.owner.getCount();
             i++)

        {
            n = this.owner.getAt(i);
            if (n.parentId == this.id) {
                return true;
            }
        }

        return false;
    }

    final void cleanStyle() {
        for (int id1 : MARGIN_IDS) {
            // The margin values are unboxed, so fetchAttr must return an Integer for each of these
            // ids. A margin of 0 is removed rather than kept.
            if (((Integer) getStyle().fetchAttr(id1))
                    .intValue() ==
                0) {
                getStyle()
                        .remove(id1);
            }
        }
        Iterator localIterator = ParagraphFormat.borderKeys.values()
                                                    .iterator();
        while (localIterator.hasNext()) {
            int id = ((Integer) localIterator.next());
            // A border that equals the default instance is removed, which leaves only borders that
            // differ from the default.
            if (Adapters.equals(getStyle()
                                        .getDirectAttr(id), Border.defaultInstance)) {
                getStyle().remove(id);
            }
        }
    }

    final ElementNode copy() {
        ElementNode node;

        // The clone is shallow, so it shares owner and copies the ints. The style is deep-cloned
        // so that changes to the copy do not reach this node.
        node = (ElementNode) memberwiseClone();
        if (this.style != null) {
            node.style = (ParagraphFormat) this.style.deepClone();
        }
        return node;
    }

    final void setOwner(NodeMap value) {
        this.owner = value;
    }

    private Object memberwiseClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private int index;

    private int parentId;

    private ParagraphFormat style;

    private int type;

    private int id;

    private NodeMap owner;

    /**
     * The same ids that BlockTracker reads as margins: 1592 left, 1593 right, 1594 top and 1595
     * bottom.
     */
    private static int[] MARGIN_IDS =
    { 1592, 1593, 1594,
      1595 };
}
