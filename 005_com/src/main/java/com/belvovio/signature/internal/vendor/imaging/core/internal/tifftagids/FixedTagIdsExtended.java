/*
 * Adds no members, so it returns exactly the FixedTagIds list.
 */
package com.belvovio.signature.internal.vendor.imaging.core.internal.tifftagids;

public class FixedTagIdsExtended extends FixedTagIds
{
}
