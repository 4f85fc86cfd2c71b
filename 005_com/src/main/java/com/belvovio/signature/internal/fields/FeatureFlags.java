/*
 * An XmlNode that also reports visible, locked, hidden, read-only, selectable and dirty states.
 */
package com.belvovio.signature.internal.fields;

interface FeatureFlags extends XmlNode
{
	boolean isVisible();

	boolean isLocked();

	boolean isHidden();

	boolean isReadOnly();

	boolean isSelectable();

	boolean isDirty();
}
