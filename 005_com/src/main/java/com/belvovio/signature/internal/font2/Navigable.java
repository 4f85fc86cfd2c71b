/*
 * Marker interface that adds no members to FlagMarker.
 */
package com.belvovio.signature.internal.font2;

interface Navigable extends FlagMarker
{
}
