/*
 * Declares an empty final subclass of BaseRecipientsReader that adds no members of its own.
 */
package com.belvovio.signature.internal.fields;

final class FallbackHandler extends BaseRecipientsReader
{

}
