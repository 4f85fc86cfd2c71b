/*
 * Looks up the ObjectEntry for a document Guid.
 */
package com.aspose.note;

import com.aspose.note.internal.core.Guid;

interface Resolver
{
	ObjectEntry resolve(Guid docGuid);
}
