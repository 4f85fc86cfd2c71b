/*
 * Holds the renderers that NodeUpdater notifies at the start of each pass and after each node gets
 * its code. The list is null while empty, which is the test NodeUpdater uses to skip pass 1 when
 * no renderer is registered.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;
import java.util.Iterator;

final class UpdateListenerList {

	// Fields
	private ArrayList renderers;

	// Methods
	final void addListener(Renderer listener) {
		if (this.isEmpty())
			this.renderers = new ArrayList();
		
		Adapters.addItem(this.renderers, listener);
	}

	final void removeListener(Renderer listener) {
		if (this.isEmpty())
			return;
		
		this.renderers.remove(listener);

		if (this.renderers.size() == 0)
			this.renderers = null;
	}

	final void notifyPass(int pass) throws Exception {
		if (this.isEmpty())
			return;
		
		Iterator listenerEn = this.renderers.iterator();
		while (listenerEn.hasNext()) {
			Renderer listener = ((Renderer) listenerEn.next());
			listener.initialize(pass);
		}
	}

	/**
	 * Chains the renderers: after a kind-0 answer, the next renderer gets the node that answer
	 * returned. Kind 1 or 2 stops the chain and is returned at once, and any other kind throws.
	 * When every renderer answers 0, the last answer is returned.
	 */
	final UpdateStep dispatch(Field2 node, boolean expand) throws Exception {
		if (this.isEmpty())
			return null;
		
		UpdateStep answer = null;

		Iterator listenerEn = this.renderers.iterator();
		while (listenerEn.hasNext()) {
			Renderer drawing = ((Renderer) listenerEn.next());
			answer = drawing.createDrawing(node, expand);
			switch (answer.getKind()) {
			default:
				throw new IllegalStateException();

			case 0:
				node = answer.getNode();
				break;

			case 1:
			case 2:
				return answer;
			}
		}

		return answer;
	}

	/**
	 * Every renderer gets the node and its processNode code, in registration order.
	 */
	final void notifyResult(LayoutNode2 node, int kind) {
		if (this.isEmpty())
			return;

		Iterator listenerEn = this.renderers.iterator();
		while (listenerEn.hasNext()) {
			Renderer listener = ((Renderer) listenerEn.next());
			listener.paintTo(node, kind);
		}
	}

	final boolean isEmpty() {
		if (this.renderers == null)
			return true;

		return false;
	}

}
