package com.belvovio.signature.internal.fields;

/**
 * Media query
 */
final class MediaQueryList extends TokenList
{
}
