/*
 * Declares no members of its own beyond those inherited from RecordLoaderBase.
 */
package com.belvovio.signature.internal.fields;

class TextLayoutBase extends RecordLoaderBase {
}
