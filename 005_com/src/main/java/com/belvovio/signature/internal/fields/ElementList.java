package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Iteration flattens nesting: an item of type 7 is replaced by the items of its box, recursively.
 */
final class ElementList implements Iterable {

	private ArrayList items;

	//#region Constructor

	ElementList() {

		this.items = new ArrayList();

	}

	//#endregion

	//#region Method: AppendNode

	final void add(ValueNode node) {
		com.belvovio.signature.internal.pdf.Adapters.addItem(items, node);
	}

	@Override
	public final Iterator iterator() {
		return new ElementIterator(this);
	}

	//#endregion

	//#region Class: ElementIterator

	static final class ElementIterator implements Iterator {

		private ElementList owner;

		/**
		 * Starts before the first item; the first hasNext() moves to index 0.
		 */
		private int index = -1;
		private ElementIterator childIterator;

		//#region Constructor

		ElementIterator(ElementList owner) {
			this.owner = owner;
		}

		//#endregion

		//#region Navigational Methods

		@Override
		public final boolean hasNext() {

			if (this.hasChildIterator()) {

				// Iterate the current collection
				//--------------------------------------------------------------------------
				if (this.childIterator.hasNext())
					return true;
			}

			// Loops so that empty nested collections are skipped rather than ending the iteration.
			while (true) {
				// Drop the exhausted child iterator so that next() reads from this list.
				this.childIterator = null;

				this.index++; // Position at next or first index.

				if (this.index == this.owner.getCount())
					return false;

				// childIterator was just cleared, so next() reads the owner's item at index.
				switch (((ValueNode) this.next()).getType()) {

				// Decompose a collection into sequence iterator.
				case 7:
					this.childIterator = (ElementIterator) ((BoxValue) next()).getBox().iterator();

					if (this.childIterator.hasNext())
						return true;
					break;

				default:
					return true;
				}
			}

		}

		private boolean hasChildIterator() {
			return (null != this.childIterator);
		}

		@Override
		public final Object next() {

			if (this.hasChildIterator())
				return this.childIterator.next();

			// Returns the item positioned by the preceding hasNext(); call hasNext() once before
			// each next().
			return this.owner.get(this.index);

		}

		@Override
		public final void remove() {
			throw new UnsupportedOperationException();
		}

		//#endregion

	}

	//#endregion

	final ValueNode get(int index) {
		if (index >= 0) {
			this.items.size();
		}
		return (ValueNode) this.items.get(index);
	}

	final int getCount() {
		return this.items.size();
	}

}
