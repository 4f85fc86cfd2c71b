/*
 * Keeps two lazily built static tables: shape type names read once from a bundled text resource,
 * and default attributes for each type, loaded on first request. getShapeTypeEntry resolves a
 * type's name through getShapeTypeNames and passes it to FieldResultLoader, caching the result
 * under a lock.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.ResourceLoader;
import com.belvovio.signature.internal.pdf.StreamReader;
import com.belvovio.signature.internal.pdf.StringHelper2;

/// Maps shape type numbers to their names and default attributes.
final class ShapeTypeRegistry
{
	private static Object shapeTypeNamesLock = new Object();
	/**
	 * Built once with double-checked locking; volatile makes the assigned list visible to other
	 * threads.
	 */
	private static volatile GlyphList shapeTypeNames;

	/**
	 * Guarded by shapeTypeCacheLock; a key mapped to null marks a type that was already tried but
	 * has no defaults.
	 */
	private static GlyphList shapeTypeCache = new GlyphList();
	private static Object shapeTypeCacheLock = new Object();

	/// Returns a name for the shape type.
	static String getShapeTypeName(int shapeType) throws Exception
	{
		return (String) getShapeTypeNames().get(shapeType);
	}

	static ShapeDefaults getShapeTypeEntry(int shapeType)
	{
		try
		{
			ShapeDefaults result;

			synchronized(shapeTypeCacheLock)
			{
				result = (ShapeDefaults) shapeTypeCache.get(shapeType);
			}

			if (result == null)
			{
				// The check is repeated under the lock because another thread may have filled the
				// entry between the two blocks; a type stored as null returns null on later calls
				// without reloading.
				synchronized(shapeTypeCacheLock)
				{
					if (shapeTypeCache.containsKey(shapeType))
						result = (ShapeDefaults) shapeTypeCache.get(shapeType);
					else
					{
						shapeTypeCache.set(shapeType, null);	// avoid multi-thread re-invocation

						String shapeTypeName = getShapeTypeName(shapeType);
						if (StringHelper2.hasText(shapeTypeName))
						{
							FieldResultLoader loader = new FieldResultLoader();
							result = loader.loadFieldResult(shapeTypeName);
							shapeTypeCache.set(shapeType, result);
						}
					}
				}
			}

			return result;
		}
		catch (Exception ex)
		{
			// Checked exceptions from loading are wrapped, so callers need not declare them.
			throw new RuntimeException(ex);
		}
	}

	/// Loads the list of VML shape names using shipped resource.
	private static GlyphList loadShapeTypeNames() throws Exception
	{
		PageSource stream = ResourceLoader.openResource("Aspose.Words.Resources.ShapeTypes.txt");
		try
		{
			StreamReader reader = new StreamReader(stream);
			try
			{
				// Line numbers become keys, starting at -2.
				GlyphList list = new GlyphList(220);
				int key = -2;

				// The third line gets key 0, and each further line gets the next integer.
				for (String line = reader.readLine(); line != null; line = reader.readLine(), key++)
					list.add(key, line);

				return list;
			}
			finally
			{
				// The reader is closed before the underlying stream.
				reader.close();
			}
		}
		finally
		{
			stream.close();
		}
	}

	private static GlyphList getShapeTypeNames() throws Exception
	{
		if (ShapeTypeRegistry.shapeTypeNames == null)
		{
			synchronized(shapeTypeNamesLock)
			{
				if (ShapeTypeRegistry.shapeTypeNames == null)
					ShapeTypeRegistry.shapeTypeNames = loadShapeTypeNames();
			}
		}

		return ShapeTypeRegistry.shapeTypeNames;
	}
}
