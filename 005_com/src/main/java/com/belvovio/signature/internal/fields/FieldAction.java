/*
 * Base for deferred field work: subclasses implement perform, and reach the owning field through
 * getContext and its main document through getStyles.
 */
package com.belvovio.signature.internal.fields;

abstract class FieldAction {
	private Field2 owner;

	protected FieldAction(Field2 owner) {
		this.owner = owner;
	}

	abstract void perform() throws Exception;

	protected final Document2 getStyles() {
		return this.owner.getDocument12().getMainDocument();
	}

	protected final Field2 getContext() {
		return this.owner;
	}
}
