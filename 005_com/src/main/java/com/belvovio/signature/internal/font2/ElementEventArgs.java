/*
 * Event data that ElementCollection hands to each add listener, carrying the element just added.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.thirdparty.lib.core.ms.System.Placeholder;

class ElementEventArgs extends Placeholder {
	public AbstractObjectReference element;

	public ElementEventArgs(AbstractObjectReference element) {
		this.element = element;
	}

}
