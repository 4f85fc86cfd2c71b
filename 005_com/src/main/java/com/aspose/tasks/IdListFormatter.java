/*
 * Turns a sequence of integer field ids into one string. Each id is looked up as a FieldIdRegistry
 * name, three character substitutions are applied to that name, and the names are joined with a
 * one-character separator.
 */
package com.aspose.tasks;

import java.util.Iterator;

class IdListFormatter
{
	static String formatIds(com.aspose.tasks.private_.collections2.IEnumerable<Integer> ids)
	{
		// Starting from the empty string lets an empty sequence produce an empty result, which the
		// final check returns unchanged.
		String result = com.aspose.tasks.private_.decimal.StringHelper.empty;
		
		Iterator iterator = ids.getIterator();
		while (iterator.hasNext())
		{
			// Unboxing to int means a null element would throw a NullPointerException here.
			int id = (Integer) iterator.next();
			String name = com.aspose.tasks.private_.decimal.EnumNameResolver.getName(FieldIdRegistry.class, id);
			
			// The substitutions run in this order, so each later replace sees the output of the
			// earlier ones.
			name = com.aspose.tasks.private_.decimal.StringHelper.replace(name, ByteUtil.decode(new byte[] {-89}), ByteUtil.decode(new byte[] {-40}));
			name = com.aspose.tasks.private_.decimal.StringHelper.replace(name, ByteUtil.decode(new byte[] {-76, -31}), ByteUtil.decode(new byte[] {-48}));
			name = com.aspose.tasks.private_.decimal.StringHelper.replace(name, ByteUtil.decode(new byte[] {-86, -31}), ByteUtil.decode(new byte[] {-47}));
			// The separator is appended after every name, including the last, which is why the
			// return step removes the final character.
			result = com.aspose.tasks.private_.decimal.StringHelper.concat(com.aspose.tasks.private_.decimal.StringHelper.concat(result, name), ByteUtil.decode(new byte[] {-61}));
		}
		
		// drop the trailing separator
		return com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(result) ? result : com.aspose.tasks.private_.decimal.StringHelper.removeFrom(result, (result.length() - 1));
	}
}
