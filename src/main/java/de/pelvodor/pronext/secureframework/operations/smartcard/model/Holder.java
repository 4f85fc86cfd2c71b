package de.pelvodor.pronext.secureframework.operations.smartcard.model;

import lombok.Data;

/**
 * A mutable slot for a value that a lambda or loop sets.
 */
@Data
public class Holder<T> {

    private T value;
}
