/*
 * Callback that receives a single untyped value through accept.
 */
package com.belvovio.signature.internal.font2;

interface ObjectConsumer {
    void accept(Object value);
}
