/*
 * Empty base class that marks its subclasses as Cloneable for Object.clone.
 */
package com.belvovio.signature.internal.c.a.s.i.core;

public class CloneableObject implements Cloneable {
}
