/*
 * Wraps one FontSourceList that it creates and owns. Paths and data sources added here go into
 * that list, getFonts reads from it, and dispose releases it.
 */
package com.belvovio.signature.internal.core.api.shared.impl.fontlookup;

import com.belvovio.signature.internal.core.api.shared.impl.codec.FontData;
import com.belvovio.signature.internal.core.api.shared.impl.fontsources.FontSourceList;
import com.belvovio.signature.internal.core.api.shared.ms.System.DataSource;
import com.belvovio.signature.internal.core.api.shared.ms.System.Disposable;

public class FontSourceCollection implements Disposable
{
	private final FontSourceList sources = new FontSourceList();
	
	public final FontData[] getFonts()
	{
		return sources.getFonts();
	}
	
	public final void addPath(String path)
	{
		sources.addPath(path);
	}
	
	public final void addSource(DataSource source, int index)
	{
		sources.addSource(source, index);
	}
	
	@Override
	public final void dispose()
	{
		sources.dispose();
	}
}
