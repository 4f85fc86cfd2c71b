/*
 * Names the two PIN encodings a PasswordAttributes entry can declare.
 */
package de.pelvodor.pronext.secureframework.client.model;

public enum PwdType {
	ISO_9564_1,
	ASCII_NUMERIC
}
