package com.belvovio.signature.internal.c.a.cad.internal.utility;

/**
 * Declares no fields or methods, so instances carry no state.
 */
public class Stub {
    // Пустой класс-заглушка
}
