package de.dalrefen.cadestoolbox.signature.exception;

import de.dalrefen.ecardmodel.model.Property;

/**
 * A signature property was requested that cannot be put into a CMS signature.
 */
public class UnsupportedPropertyException extends CMSSignCreationException {

    private static final long serialVersionUID = 1L;

    public UnsupportedPropertyException(final Property property) {
        this("Unsupported property", property);
    }

    public UnsupportedPropertyException(final String message, final Property property) {
        super(ErrorCode.UNSUPPORTED_PROPERTY, message + ": " + property.getIdentifier());
    }
}
