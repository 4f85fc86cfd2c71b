/*
 * A SymbolBase fixed to the '*' character.
 */
package com.belvovio.signature.internal.fields;

final class BulletChar extends SymbolBase
{
    BulletChar() {
        super('*');
    }
}
