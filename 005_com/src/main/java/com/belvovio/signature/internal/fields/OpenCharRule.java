/*
 * A CharRule for the character 'o' with its flag set to true.
 */
package com.belvovio.signature.internal.fields;

final class OpenCharRule extends CharRule {
    OpenCharRule() {
        super('o', true);
    }
}
