package com.belvovio.signature.internal.dotnet.System;

/**
 * Delegate that receives the sender and an argument object.
 */
public abstract class Handler<T extends Placeholder> extends Delegate {
    /**
     * Subclasses supply the behaviour; args is limited to Placeholder subtypes.
     */
    public abstract void handle(Object sender, T args);
}
