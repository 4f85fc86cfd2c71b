package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.IntArrays;

/// <summary>
/// Base class for nodes and collapsed markers.
/// </summary>
abstract class RevisionAwareNode extends PropertySet {

    /// <summary>
    /// Gets the value of the inheritable attribute from underlying dictionary or revision items.
    /// </summary>
    Object getItemOrDefault(int key, int revIndex) {
        // Any revIndex other than 1 maps to flag 0, the plain lookup; flag 2, the inserted-values
        // branch of resolveItem, is never produced here.
        return resolveItem(key, toFlag(revIndex), true);
    }

    /// <summary>
    /// Gets only the value of the inheritable attribute from underlying dictionary or revision items.
    /// </summary>
    Object getItem(int key, int revIndex) {
        return resolveItem(key, toFlag(revIndex), false);
    }

    /**
     * Flag 2 reads only the revision values, and flag 1 reads them with a fallback to the node's
     * own value. Anything else reads the own value. Both revision branches apply only when the
     * revision dictionary is non-empty.
     */
    protected final Object resolveItem(int key, int prior, boolean applyDefault) {
        Object item = null;

        if (prior == 2 && hasRevisionItems()) {
            // Revision: for inserted elements the new values have priority
            item = getRevisionSet().getRevPr().get(key);
        } else if (prior == 1 && hasRevisionItems()) {
            // At revision deletion retain only the formatting set before the revision
            // (not intended by revision) and by rejected formatting revisions;
            // if there are no such properties, retain the current values

            RevisionAwareNode dic = getRevisionSet().getRevPr();
            item = dic.get(key);
            // The fallback to the node's own value is skipped when the revision dictionary holds
            // key 1000 or key 50, so the result stays null.
            if (item == null) {
                // But if there are a property set, save all revisions
                // attributes for undo action
                if (!dic.contains(1000) && !dic.contains(50)) {
                    item = get(key);
                }
            }
        } else {
            item = get(key);
        }

        // With applyDefault false a null is returned as is; callers must handle a missing value.
        if (!applyDefault) {
            return item;
        }

        // Only a null item falls through to the default attributes.
        return item != null ? item : getDefaultAttrs().get(key);
    }

    private static int toFlag(int revIndex) {
        // For example, revIndex 1 gives 1, while 0, 2 or -1 all give 0.
        return revIndex == 1 ? 1 : 0;
    }

    /// <summary>
    /// Removes all revisions from that node.
    /// </summary>
    void clearRevisions() {
        // A negative accepted id skips the retain step, so every revision property is merged back
        // into the node.
        removeRevisions(-1, null);
    }

    /// <summary>
    /// Removes revisions from the node.
    /// If not accepted revision is the last revision for this text,
    /// then retain by undo info only not accepted revisions.
    /// </summary>
    protected final void removeRevisions(int acceptedId, int[] ids) {
        Revision revision = getRevisionSet();

        if (revision != null) {
            RevisionAwareNode dic = revision.getRevPr();

            // Filtering runs only when an accepted id is given, the revision dictionary has a
            // local value for it, and an id list exists.
            if (acceptedId >= 0 && dic.getLocalValue(acceptedId) != null && ids != null) {
                // Remove only not accepted revisions
                dic.retainIds(ids);
            }

            // The revision set is detached before its properties are merged, so the merge does not
            // see the node still holding it.
            remove(10010);
            dic.mergeAllInto(this);
        }

        // Runs even when no revision set was found.
        remove(10010);
    }

    /// <summary>
    /// Retain in dictionary only values that are in not accepted revisions ids.
    /// </summary>
    final void retainIds(int[] ids) {
        // A null or empty id list keeps nothing: every entry is cleared.
        if (ids == null || ids.length == 0) {
            clear();
            return;
        }

        // The index advances only when an entry is kept; after removeAt the same index is checked
        // again.
        for (int i = 0; i < getCount(); ) {
            int realKey = getKeyAt(i);

            // The binary search needs ids sorted ascending; a negative result means the key is
            // absent.
            if (IntArrays.binarySearch(ids, realKey, 0, ids.length) < 0) {
                // Remove the rejected revision properties
                removeAt(i);
            } else {
                i++;
            }
        }
    }

    /// <summary>
    /// Gets the value of the inheritable attribute, returning reference or create a local copy
    /// from defaults if necessary. Always returns non-null.
    /// </summary>
    protected final Object getOrCreate(int key) {
        Object item = get(key);
        if (item != null) {
            return item;
        }

        // This relies on the defaults holding an InheritableAttribute for the key. The value from
        // getParent() is stored locally, so later calls return it directly.
        InheritableAttribute attr = (InheritableAttribute) getDefaultAttrs().get(key);
        InheritableAttribute copy = attr.getParent();
        setValue(key, copy);
        return copy;
    }

    /// <summary>
    /// Returns true, if the node represents only the revision mark, without regular and other meaningful revision data.
    /// </summary>
    final boolean hasOnlyRevisionMarker() {
        // True when a revision set exists but its property dictionary is empty.
        return getRevisionSet() != null && !hasRevisionItems();
    }

    /// <summary>
    /// True if the revision data describes regular (not startRange, not endRange) revisions items.
    /// </summary>
    final boolean hasRevisionItems() {
        return getRevisionSet() != null && getRevisionSet().getRevPr().getCount() > 0;
    }

    /// <summary>
    /// Returns true node has marker of start revision.
    /// </summary>
    final boolean hasStartMarker() {
        return getStartMarker() != null;
    }

    /// <summary>
    /// Returns true if node has marker of end revision.
    /// </summary>
    final boolean hasEndMarker() {
        return getEndMarker() != null;
    }

    /// <summary>
    /// True if the node has any revision items, markers or ranges.
    /// </summary>
    final boolean hasRevisions() {
        return hasRevisionItems() || hasEndMarker() || hasStartMarker() || hasStartRange() || hasEndRange();
    }

    /// <summary>
    /// If the revision represents its first text fragment (at marker is startRange).
    /// </summary>
    final boolean hasStartRange() {
        return getStartRange() != null;
    }

    /// <summary>
    /// If revision is a marker of end text range.
    /// </summary>
    final boolean hasEndRange() {
        return getEndRange() != null;
    }

    /// <summary>
    /// Gets dictionary with revision items and its own revision markers, if any.
    /// </summary>
    final Revision getRevisionSet() {
        // Revision data lives under the local key 10010. Markers use keys 12 and 14, and ranges
        // use keys 13 and 15.
        return (Revision) getLocalValue(10010);
    }

    final void setRevisionSet(Revision value) {
        setValue(10010, value);
    }

    /// <summary>
    /// Returns revision's opening node information.
    /// </summary>
    final TypedAttribute getStartMarker() {
        return (TypedAttribute) getLocalValue(12);
    }

    /// <summary>
    /// Returns revision's closing node information.
    /// </summary>
    final TypedAttribute getEndMarker() {
        return (TypedAttribute) getLocalValue(14);
    }

    /// <summary>
    /// Returns node that represents first text fragment of the revision (and can be only a startRange).
    /// </summary>
    final TypedValue getStartRange() {
        return (TypedValue) getLocalValue(13);
    }

    /// <summary>
    /// Returns node that represents last text fragment of the revision.
    /// </summary>
    final TypedValue getEndRange() {
        return (TypedValue) getLocalValue(15);
    }

    /// <summary>
    /// Get owner node (not grouped)
    /// </summary>
    final RevisionAwareNode getRootOwner() {
        // Without an owner entry under key 9999 the node is its own root.
        return contains(9999)
                ? ((ShapeKey) get(9999)).key
                : this;
    }

    final void setOwner(RevisionAwareNode value) {
        setValue(9999, new ShapeKey(value));
    }
}
