package com.aspose.tasks.private_.errors2;

public class NullReferenceException extends NullPointerException {

    public NullReferenceException() {
        super("Object reference not set to an instance of an object.");
    }

    public NullReferenceException(String message) {
        super(message);
    }

    /**
     * NullPointerException has no constructor taking a cause, so the cause is attached through
     * initCause.
     */
    public NullReferenceException(String message, Throwable cause)
      {
        super(message);
        super.initCause(cause);
      }

}
