/*
 * Base for member-access failures; it has no default constructor, so every instance needs a
 * message.
 */
package com.belvovio.signature.internal.cad.internal.imaging.exceptions2;

public class MemberAccessException extends GenericException {
    public MemberAccessException(String message) {
	    super(message);
    }
}
