/*
 * Delegate base class; getDelegateId yields null unless a subclass overrides it.
 */
package com.belvovio.signature.internal.dotnet.System;

public abstract class Delegate extends GuideValues {
    public String getDelegateId() {
        return null;
    }
}
