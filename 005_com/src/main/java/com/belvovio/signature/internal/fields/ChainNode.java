/*
 * Holds a start and an end PropertyDeclaration, an inclusive flag and a link to a parent node, and
 * reports each bound only when it adds something new. resolveStart returns null when the start
 * value matches the start of the nearest marked ancestor. resolveEnd returns null when the end
 * value matches this node's own start.
 */
package com.belvovio.signature.internal.fields;

final class ChainNode {
    private PropertyDeclaration start;
    private PropertyDeclaration end;
    private boolean inclusive;
    private ChainNode parent;
    private boolean marked;

    ChainNode(final PropertyDeclaration startAngle, final PropertyDeclaration endAngle, final boolean incl, final ChainNode parentNode, final boolean hasAnnotation) {
        this.start = startAngle;
        this.inclusive = incl;
        this.parent = parentNode;
        this.marked = hasAnnotation;
        this.end = endAngle;
    }

    final PropertyDeclaration resolveStart() {
        if (this.isStartEmpty()) {
            return null;
        }
        PropertyDeclaration htPart = null;
        // Unmarked ancestors are skipped. Only the first marked one is compared. With no marked
        // ancestor, htPart stays null and the start is returned unchanged.
        for (ChainNode startCount = this.parent; startCount != null; startCount = startCount.parent) {
            if (startCount.marked) {
                htPart = startCount.start;
                break;
            }
        }
        // The two values are compared with isSameAs on getValue(), not by reference. So a separate
        // declaration holding the same value still counts as a match.
        final boolean startMatchesNeighbor = this.start == null && htPart == null || (this.start != null && htPart != null && this.start.getValue().isSameAs(htPart.getValue()));
        return startMatchesNeighbor ? null : this.start;
    }

    final PropertyDeclaration resolveEnd() {
        if (this.isEndEmpty()) {
            return null;
        }
        // A node whose start and end hold the same value yields null. A node with a null start
        // returns its end as is.
        final boolean bulletMarked = !this.isEndEmpty() && !this.isStartEmpty() && this.start.getValue().isSameAs(this.end.getValue());
        return bulletMarked ? null : this.end;
    }

    private boolean isStartEmpty() {
        return this.start == null;
    }

    private boolean isEndEmpty() {
        return this.end == null;
    }

    final PropertyDeclaration getStart() {
        return this.start;
    }

    final PropertyDeclaration getEnd() {
        return this.end;
    }

    final boolean isInclusive() {
        return this.inclusive;
    }
}
