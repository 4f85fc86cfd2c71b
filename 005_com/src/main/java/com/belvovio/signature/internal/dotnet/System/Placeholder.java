/*
 * Stateless type exposing a shared INSTANCE created at class initialization.
 */
package com.belvovio.signature.internal.dotnet.System;

public class Placeholder {

    public static final Placeholder INSTANCE = new Placeholder();
}
