/*
 * Package-private generic Delegate subtype that declares no members.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

abstract class TypedResource<T> extends com.belvovio.signature.internal.runtime.system.Delegate {
}
