/*
 * CardException that also carries an optional sw value and the ControlCode involved, both null
 * when not given; the constructors chain so every variant sets both fields.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.control;

import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.ControlCode;

import javax.smartcardio.CardException;

public class SecCardException extends CardException {
    private static final long serialVersionUID = -9036165174781571579L;

    private final ControlCode controlCode;
    /**
     * Boxed so that an absent value can be null.
     */
    private final Integer sw;

    public SecCardException(final String message, final Integer sw) {
        // The cast selects the ControlCode overload; with a bare null the call would be ambiguous
        // against the Throwable constructor.
        this(message, sw, (ControlCode) null);
    }

    public SecCardException(final String message, final Integer sw, final ControlCode controlCode) {
        super(message);
        this.sw = sw;
        this.controlCode = controlCode;
    }

    public SecCardException(final String message, final Integer sw, final Throwable cause) {
        this(message, sw, null, cause);
    }

    public SecCardException(final String message, final Integer sw, final ControlCode controlCode, final Throwable cause) {
        super(message, cause);
        this.sw = sw;
        this.controlCode = controlCode;
    }

    public ControlCode getControlCode() {
        return controlCode;
    }

    public Integer getSw() {
        return sw;
    }
}
