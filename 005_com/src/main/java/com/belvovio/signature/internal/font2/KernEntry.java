/*
 * Plain pair of an integer key and a double value, with public fields.
 */
package com.belvovio.signature.internal.font2;

class KernEntry {
    public int key;

    public double value;

}
