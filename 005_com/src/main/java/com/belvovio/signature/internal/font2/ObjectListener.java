/*
 * Callback with one method that takes a single untyped value.
 */
package com.belvovio.signature.internal.font2;

interface ObjectListener {
    void accept(Object value);
}
