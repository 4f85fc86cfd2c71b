/*
 * Abstract layer over PropertyValue that adds nothing; BrushedShapeRecord and SizeRecord extend
 * it.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public abstract class AbstractRecord extends PropertyValue
{
}
