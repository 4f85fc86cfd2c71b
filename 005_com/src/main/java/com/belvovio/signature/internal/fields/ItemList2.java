/*
 * Keeps an ordered list of DocProperty entries and looks them up by node identity, with at most
 * one entry per node added through add. find first drops detached entries, so lookups and add can
 * also shrink the list. removeFrom unwinds from the end, placing unplaced visible items before
 * releasing them, until it has removed the target node's entry.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;
import java.util.Iterator;

final class ItemList2 implements Iterable
{
	private ArrayList items;

	ItemList2() {
		this.items = new ArrayList();
	}

	@Override
	public final Iterator iterator() {
		return this.items.iterator();
	}

	/**
	 * Matches nodes by reference and returns the first entry that matches.
	 */
	final DocProperty find(final Object o) {
		if (o == null) {
			return null;
		}
		// Walks backward so that removing an index does not skip the entry behind it.
		for (int i = this.items.size() - 1; i >= 0; --i) {
			final DocProperty item;
			if ((item = this.getItem(i)).isDetached()) {
				this.items.remove(i);
			}
		}
		for (final Object element : this.items) {
			final DocProperty item = (DocProperty)element;
			if (o == item.getNode()) {
				return item;
			}
		}
		return null;
	}

	final int getCount() {
		return this.items.size();
	}

	final void add(final DocProperty docProperty) throws Exception {
		if (docProperty == null) {
			return;
		}
		DocProperty existing;
		if ((existing = this.find(docProperty.getNode())) == null) {
			Adapters.addToList(this.items, docProperty);
			existing = docProperty;
		}
		// When an entry for the same node already exists, the new property is not stored and the
		// existing one stays.
		if (existing != docProperty) {
			existing.getBounds().equalsPolygon(docProperty.getBounds());
		}
	}

	/**
	 * Every entry after the matched one is removed too; if the node is not present, nothing
	 * changes and false is returned.
	 */
	final boolean removeFrom(final Object o, final ItemLayout itemLayout) throws Exception {
		final boolean found = this.find(o) != null;
		if (!found) {
			return false;
		}
		for (int i = this.items.size() - 1; i >= 0; --i) {
			final DocProperty item;
			if (!(item = this.getItem(i)).isPlaced() && item.isVisible()) {
				itemLayout.placeItem(item, true);
				item.getLayoutOwner().setFlags(3);
			}
			item.release();
			this.items.remove(i);
			if (item.getNode() == o) {
				break;
			}
		}
		return found;
	}

	final void remove(final Object o) {
		boolean found = false;
		int index = 0;
		final Iterator iterator = this.items.iterator();
		while (iterator.hasNext()) {
			final DocProperty docProperty = (DocProperty)iterator.next();
			if ((found = (o == docProperty.getNode()))) {
				break;
			}
			++index;
		}
		if (found) {
			this.items.remove(index);
		}
	}

	final DocProperty getItem(final int index) {
		return (DocProperty)this.items.get(index);
	}

	/**
	 * Returns the index of the first item whose owner, or the owner's parent for type 25604,
	 * reaches blockLayoutNode through previous siblings before hitting the prior item's owner.
	 * Returns the item count when no item matches.
	 */
	final int indexOf(final BlockLayoutNode blockLayoutNode) {
		TreeNode previous = null;
		int i;
		for (i = 0; i < this.items.size(); ++i) {
			final DocProperty docProperty = (DocProperty)this.items.get(i);
			TreeNode owner;
			(owner = docProperty.getLayoutOwner()).getLayoutData();
			if (docProperty.getType() == 25604) {
				owner = owner.getParent();
			}
			for (TreeNode node = owner; node != null && node != previous; node = node.getPreviousSibling()) {
				if (node == blockLayoutNode) {
					return i;
				}
			}
			previous = owner;
		}
		return i;
	}
}
