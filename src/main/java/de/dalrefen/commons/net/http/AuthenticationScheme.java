package de.dalrefen.commons.net.http;

/**
 * The authentication scheme an HTTP proxy asks for.
 */
public enum AuthenticationScheme {
	UNKNOWN_OR_NOT_APPLICABLE
}
