/*
 * Keeps an ordered list of evaluators that is null while empty: it is created on the first add and
 * dropped when the last one is removed, so hasFilters only tests for null. findResult and
 * findValue return the first non-null answer in insertion order; applyFilters runs every evaluator
 * on the field.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;
import java.util.Iterator;

final class UpdateFilterList {

	// Fields
	private ArrayList evaluators;

	// Methods
	final void addFilter(Evaluator filter) {
		if (!this.hasFilters())
			this.evaluators = new ArrayList();

		Adapters.addItem(this.evaluators, filter);
	}

	final void removeFilter(Evaluator filter) {
		if (!this.hasFilters())
			return;

		// ArrayList.remove drops only the first equal entry, so a filter added twice stays
		// registered once.
		this.evaluators.remove(filter);

		if (this.evaluators.size() == 0)
			this.evaluators = null;
	}

	final ValueNode findResult(Field2 node) throws Exception {
		if (this.hasFilters()) {
			Iterator enumerator = this.evaluators.iterator();
			while (enumerator.hasNext()) {
				ValueNode result = ((Evaluator) enumerator.next()).evaluate(node);
				if (result != null)
					return result;
			}
		}

		return null;
	}

	final Object findValue(Field2 node) {
		if (this.hasFilters()) {
			Iterator enumerator = this.evaluators.iterator();
			while (enumerator.hasNext()) {
				Object result = ((Evaluator) enumerator.next()).peek(node);
				if (result != null)
					return result;
			}
		}

		return null;
	}

	final void applyFilters(Field2 node) throws Exception {
		if (this.hasFilters()) {
			Iterator enumerator = this.evaluators.iterator();
			while (enumerator.hasNext()) {
				Evaluator filter = (Evaluator) enumerator.next();
				filter.execute(node);
			}
		}
	}

	private boolean hasFilters() {
		if (this.evaluators != null)
			return true;

		return false;
	}

}
