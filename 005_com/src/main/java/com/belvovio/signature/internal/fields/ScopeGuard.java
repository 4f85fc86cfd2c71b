/*
 * The constructor calls beginLayout and dispose calls endLayout, so each guard pairs one begin
 * with one end.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Disposable;

final class ScopeGuard implements Disposable
{
	private DrawingDocument owner;

	ScopeGuard(DrawingDocument owner) {
		this.owner = owner;
		this.owner.beginLayout();
    }

	@Override
	public final void dispose() {
    	owner.endLayout();
    }
}
