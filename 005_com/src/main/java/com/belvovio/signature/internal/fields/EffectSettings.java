/*
 * Declares no members of its own and inherits everything from CopyableBase.
 */
package com.belvovio.signature.internal.fields;

class EffectSettings extends CopyableBase {
}
