/*
 * Names the two sides, LEFT and RIGHT, a value can be justified to.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.model.xml;

public enum Justification {

	LEFT, RIGHT
}
