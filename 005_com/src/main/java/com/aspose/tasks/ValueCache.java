package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IDictionaryBase;

class ValueCache<K>
{
	private IDictionaryBase<K, CloneableNode> cache;

	/**
	 Retrieves cache.
	 @return The cache for values, keyed by the specified type.
	*/
	IDictionaryBase<K, CloneableNode> getCache()
	{
		return this.cache;
	}

	/**
	 Sets the cache for values.
	 @param value The cache for values.
	*/
	void setCache(IDictionaryBase<K, CloneableNode> value)
	{
		this.cache = value;
	}

	// Returns the cached value; a missing key gets an empty entry.
	public <E, T> T getValue(K name)
	{
		CloneableNode[] found = {null};
		boolean result = this.cache.tryGetValue(name, found);
		CloneableNode node = found[0];
		Handler handler;
		if (result)
		{
			handler = (Handler) node;
		}
		else
		{
			handler = new Handler<>();
			this.cache.add(name, handler);
		}
		return (T) handler.getValue();
	}

	public <E, T> void putValue(K name, T value)
	{
		CloneableNode[] found = {null};
		boolean result = this.cache.tryGetValue(name, found);
		CloneableNode node = found[0];
		if (result)
		{
			((Handler) node).setValue(value);
		}
		else
		{
			this.cache.add(name, new Handler(value));
		}
	}
}
