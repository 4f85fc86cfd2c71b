/*
 * An exception type that adds nothing to FontException4 except a no-argument constructor.
 */
package com.belvovio.signature.internal.font2;

class PlaceholderTable extends FontException4 {
    public PlaceholderTable() {}
}
