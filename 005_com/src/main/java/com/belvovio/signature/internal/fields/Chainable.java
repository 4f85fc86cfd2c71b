/*
 * Contract for attributes that can be linked and chained to one another.
 */
package com.belvovio.signature.internal.fields;

interface Chainable extends InheritableAttribute {
    void link(Chainable growthLimit);

    Chainable chain(Chainable linkage);
}
