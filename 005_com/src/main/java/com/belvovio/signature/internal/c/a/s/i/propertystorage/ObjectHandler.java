/*
 * Defines a Delegate subtype whose single abstract method accepts one object of type TObj.
 */
package com.belvovio.signature.internal.c.a.s.i.propertystorage;

import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;

public abstract class ObjectHandler<TObj> extends Delegate
{
    public abstract void accept(TObj obj);
}
