/*
 * Stand-in for the OSCI 1.2 library class of this name (outside code that no reachable registry
 * serves): the members the project calls, reading stored OSCI 1.2 messages (see StoredMessage).
 */
package de.osci.osci12;

/**
 * A message that breaks the OSCI rules, with the error code naming the fault.
 */
public class OSCIException extends Exception {

    private static final long serialVersionUID = 1L;

    private final String errorCode;

    public OSCIException(String errorCode) {
        super(errorCode);
        this.errorCode = errorCode;
    }

    public OSCIException(String errorCode, Throwable cause) {
        super(errorCode, cause);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
