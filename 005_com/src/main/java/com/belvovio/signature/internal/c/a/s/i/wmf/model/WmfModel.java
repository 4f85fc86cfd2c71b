/*
 * Empty class with no fields or methods, used as the type of a WmfImage field.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf.model;

public class WmfModel
{
}
