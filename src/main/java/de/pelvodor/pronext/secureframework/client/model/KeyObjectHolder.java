/*
 * Abstract base that carries one KeyObject for the parameter and key classes. Subclasses set it
 * through the constructor or the setter; the no-argument constructor leaves it null.
 */
package de.pelvodor.pronext.secureframework.client.model;

public abstract class KeyObjectHolder {
	
	private KeyObject keyObject;

	public KeyObjectHolder() {
	}

	public KeyObjectHolder(KeyObject keyObject) {
		this.keyObject = keyObject;
	}

	public KeyObject getKeyObject() {
		return keyObject;
	}

	public void setKeyObject(KeyObject keyObject) {
		this.keyObject = keyObject;
	}

	@Override
	public String toString() {
		return "KeyObjectHolder [keyObject=" + keyObject + "]";
	}

}
