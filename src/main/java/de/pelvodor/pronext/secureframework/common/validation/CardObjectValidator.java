/*
 * Checks that a CardObject is present and carries a non-empty card identifier and a card reader
 * with a non-empty reader id. It throws IllegalParameterException with a specific message at the
 * first check that fails.
 */
package de.pelvodor.pronext.secureframework.common.validation;

import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.model.CardObject;
import de.pelvodor.pronext.secureframework.client.model.CardReader;

public class CardObjectValidator {

    public void validate(CardObject cardObject) throws IllegalParameterException {
	// The null check must run first, because the two later checks dereference cardObject.
	validateNotNull(cardObject);
	validateCardId(cardObject);
	validateCardReader(cardObject);
    }

    private void validateNotNull(CardObject cardObject) throws IllegalParameterException {
	if (cardObject == null) {
	    throw new IllegalParameterException("CardObject is null");
	}
    }

    private void validateCardId(CardObject cardObject) throws IllegalParameterException {
	String cardIdentifier = cardObject.getCardIdentifier();
	if (cardIdentifier == null || cardIdentifier.isEmpty()) {
	    throw new IllegalParameterException("No CardId available");
	}
    }

    private void validateCardReader(CardObject cardObject) throws IllegalParameterException {
	CardReader cardReader = cardObject.getCardReader();
	// Short-circuit order matters: the reader is checked for null before its id is read, and the
	// id is checked for null before isEmpty is called.
	if (cardReader == null || cardReader.getCardReaderId() == null || cardReader.getCardReaderId().isEmpty()) {
	    throw new IllegalParameterException("No CardReader available");
	}
    }
}
