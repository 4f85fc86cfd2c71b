/*
 * An abstract Delegate whose invoke accepts any object plus a value of a NoValue subtype.
 */
package com.belvovio.signature.internal.environment;

import com.belvovio.signature.internal.runtime.system.Delegate;

public abstract class ValueHandler<T extends NoValue> extends Delegate {

	   public abstract void invoke(final Object p1, final T p2);

}
