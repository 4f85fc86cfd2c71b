/*
 * MarkupNode whose only behaviour is passing 4 to the base constructor.
 */
package com.belvovio.signature.internal.fields;

final class FixedSizeNode extends MarkupNode {
    FixedSizeNode() {
        super(4);
    }
}
