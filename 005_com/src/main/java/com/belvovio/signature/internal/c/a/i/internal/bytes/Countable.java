/*
 * Declares one method that reports a count as an int.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

interface Countable {
    int count();
}
