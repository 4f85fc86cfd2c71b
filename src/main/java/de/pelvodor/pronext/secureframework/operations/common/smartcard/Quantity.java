/*
 * Two-valued marker, SINGLE or MULTI, with no behavior attached.
 */
package de.pelvodor.pronext.secureframework.operations.common.smartcard;

public enum Quantity {
	SINGLE, MULTI
}
