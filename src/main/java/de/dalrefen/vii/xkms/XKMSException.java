package de.dalrefen.vii.xkms;

/**
 * An XKMS answer that is refused: unreadable, unsigned, wrongly signed or not a success.
 */
public class XKMSException extends Exception {

    private static final long serialVersionUID = 1L;

    public XKMSException(String message) {
        super(message);
    }

    public XKMSException(String message, Throwable cause) {
        super(message, cause);
    }
}
