/*
 * Consumes LayoutItems one at a time through update and keeps a list of SpaceRun items plus a
 * state code, where Integer.MIN_VALUE means the state must be recomputed. The first call builds
 * the list from the items preceding the entry, farthest first, and later calls push and pop it as
 * entries of kind 2 and kind 3 arrive. hasOpenAncestor and hasClosingAncestor search the list from
 * its last element back toward the first. update must run at least once before either of them,
 * because the list is created only there.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;
import java.util.Collections;

final class BookmarkIndexElement {
    private LayoutItem previousEntry;
    private ArrayList<LayoutItem> ancestors;
    private int state = Integer.MIN_VALUE;

    final void update(LayoutItem entry) {
        // Once a state exists, a previous kind-2 SpaceRun is pushed and a current kind-3 one pops.
        // For example, a kind-3 entry sourced from the kind-2 entry just seen pushes and then pops
        // it, leaving both the list and the state unchanged.
        if (state != Integer.MIN_VALUE) {
            boolean hasPrevious = previousEntry instanceof SpaceRun;
            boolean hasCurrent = entry instanceof SpaceRun;

            if (hasPrevious && previousEntry.getKind() == 2) {
                if (previousEntry instanceof SpaceRun) {
                    previousEntry.getKind();
                }
                Adapters.addItem(ancestors, previousEntry);
            }

            if (hasCurrent && entry.getKind() == 3) {
                ancestors.size();
                ancestors.remove(ancestors.size() - 1);
                // A kind-3 entry not sourced from the previous entry resets the state, so the
                // block below recomputes it from the new last element.
                if (!hasPrevious || entry.getSource() != previousEntry) {
                    state = Integer.MIN_VALUE;
                }
            } else if (hasCurrent && entry.getKind() == 1) {
                state = 1;
            } else if (hasPrevious && previousEntry.getKind() == 1) {
                state = 2;
            } else if (hasPrevious && previousEntry.getKind() == 2) {
                state = 1;
            }
        }

        if (state == Integer.MIN_VALUE) {
            LayoutItem cursor = entry;
            if (ancestors == null) {
                ancestors = new ArrayList<LayoutItem>();
                while (cursor != null) {
                    cursor = cursor.getPrecedingItem(true);
                    if (cursor != null) {
                        Adapters.addItem(ancestors, cursor);
                    }
                }
                Collections.reverse(ancestors);
            }

            SpaceRun trimmed = null;
            if (0 < ancestors.size()) {
                trimmed = (SpaceRun) ancestors.get(ancestors.size() - 1);
            }
            state = relation(trimmed, entry);
        }
        previousEntry = entry;
    }

    final boolean hasOpenAncestor() {
        return findMatch(previousEntry, ancestors.size(), false);
    }

    final boolean hasClosingAncestor() {
        return findMatch(previousEntry, ancestors.size(), true);
    }

    /**
     * Returns 0 for a null entry, 2 when RunUtil.isSameOwner holds for the entry's parent run and
     * other, and 1 otherwise, including when there is no parent run.
     */
    private static int relation(SpaceRun entry, LayoutItem other) {
        if (entry == null) {
            return 0;
        }

        SpaceRun parent = entry.getParentRun();
        if (parent == null) {
            return 1;
        }

        if (RunUtil.isSameOwner(parent, other)) {
            return 2;
        }
        return 1;
    }

    private boolean findMatch(LayoutItem start, int length, boolean includeClosed) {
        if (length != ancestors.size()) {
            ancestors.size();
        }

        // Each element, from index length-1 down, is compared with the item after it, starting
        // with the given item. Relation 1 matches when includeClosed is false, which holds from
        // the second step on. Relation 2 matches when the element is closed or
        // NodeTypes.lookupFlag of its field type is 0. For example, with includeClosed true and
        // two relation-1 elements, the last one is skipped and the one before it matches.
        for (int i = length - 1; i >= 0; i--) {
            SpaceRun entry = (SpaceRun) ancestors.get(i);
            int relation = relation(entry, start);
            boolean handled = false;
            switch (relation) {
                case 1:
                {
                    handled = !includeClosed;
                    break;
                }
                case 2:
                {
                    if (entry.isClosed() || NodeTypes.lookupFlag(entry.getFieldType()) == 0) {
                        handled = true;
                    }
                    break;
                }
            }

            if (handled) {
                return true;
            }
            includeClosed = false;
            start = entry;
        }
        return false;
    }
}
