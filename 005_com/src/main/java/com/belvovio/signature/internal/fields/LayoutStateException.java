package com.belvovio.signature.internal.fields;

/**
 * Unchecked exception type with no members, taking all behaviour from IllegalStateException.
 */
final class LayoutStateException extends IllegalStateException
{
}
