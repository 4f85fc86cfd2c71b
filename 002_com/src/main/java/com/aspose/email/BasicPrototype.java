/*
 * Supplies a fresh BasicPrototype whenever PrototypeBase asks for a new instance.
 */
package com.aspose.email;

class BasicPrototype extends PrototypeBase
{
    @Override
    PrototypeBase newInstance()
    {
        return new BasicPrototype();
    }
}
