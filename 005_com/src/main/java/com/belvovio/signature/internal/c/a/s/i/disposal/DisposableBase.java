/*
 * Abstract root that joins the cloneable marker base with the Disposable interface, leaving
 * Disposable's methods to subclasses.
 */
package com.belvovio.signature.internal.c.a.s.i.disposal;

import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;

public abstract class DisposableBase extends CloneableObject implements Disposable {
    protected DisposableBase() {
    }
}
