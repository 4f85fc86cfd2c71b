/*
 * Abstract base type that adds nothing of its own to AsyncResult.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

public abstract class AbstractBaseObject extends AsyncResult {
}
