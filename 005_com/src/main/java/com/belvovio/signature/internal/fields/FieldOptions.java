/*
 * Read-only access to a field's source name and its argument index, bookmark name, lock flag,
 * namespace mappings and XPath.
 */
package com.belvovio.signature.internal.fields;

/**
 * Interface containing common document format fields properties.
 */
interface FieldOptions
{
	String getSourceFullName();

	String getBookmarkName();

	boolean getLockFields();

	String getNamespaceMappings();

	String getXPath();

	int getSourceFullNameArgumentIndex();
}
