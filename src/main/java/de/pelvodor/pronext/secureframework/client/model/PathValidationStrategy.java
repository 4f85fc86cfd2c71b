/*
 * Selects between the two path validation modes, CHAIN and SHELL.
 */
package de.pelvodor.pronext.secureframework.client.model;

public enum PathValidationStrategy {
	CHAIN,
	SHELL
}
