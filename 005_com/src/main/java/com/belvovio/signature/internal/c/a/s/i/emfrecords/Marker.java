/*
 * Declares an empty public class with no fields or methods.
 */
package com.belvovio.signature.internal.c.a.s.i.emfrecords;

public class Marker
{
}
