/*
 * Empty marker that setFitShapeToText(false) stores as the auto-fit value.
 */
package com.belvovio.signature.internal.fields;

final class NoAutoFit extends CopyableBase
{
}
