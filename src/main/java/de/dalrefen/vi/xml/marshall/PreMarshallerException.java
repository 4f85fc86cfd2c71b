package de.dalrefen.vi.xml.marshall;

public class PreMarshallerException extends Exception {

    private static final long serialVersionUID = 1L;

    public PreMarshallerException(String message, Throwable cause) {
        super(message, cause);
    }
}
