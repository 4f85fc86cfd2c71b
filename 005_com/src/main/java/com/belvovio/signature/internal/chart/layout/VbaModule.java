package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.presentation.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.binary.records2.KeyedContext;
import com.belvovio.signature.internal.chart.layout.presentation.ms.System.StringExtensions;

/** 
 Represents a VBA module of a project.
*/
public final class VbaModule implements ChartItem
{
	private final String name;
	
	/** 
	 Gets name of the module.
	 
	 @return Returns name as a string
	*/
	public final String getName()
	{
		return name;
	}
	
	/** 
	 Gets source code of the module.
	 
	 @return Return module's text
	*/
	public final String getSourceCode()
	{
		return StringExtensions.trimEnd(this.dataSource.getKey(), '\u0000');
	}
	
	/** 
	 Sets source code of the module.
	 
	 @param value Text code of the module.
	*/
	public final void setSourceCode(String value)
	{
		this.dataSource.setKey(value);
	}
	
	private final KeyedContext dataSource;
	
	VbaModule(String moduleName, KeyedContext data)
	{
		name = moduleName;
		dataSource = data;
	}
	
	final boolean isEqualTo(VbaModule module)
	{
		if (module == null)
		{
			throw new ArgumentNullException("module");
		}
		if (!StringExtensions.equalsNullSafe(getName(), module.getName()))
		{
			return false;
		}
		
		if (!StringExtensions.equalsNullSafe(getSourceCode(), module.getSourceCode()))
		{
			return false;
		}
		return true;
	}
	
	final VbaModule copy()
	{
		VbaModule result = new VbaModule(getName(), new KeyedContext(dataSource.getHeader(), dataSource.getInfo()));
		result.setSourceCode(getSourceCode());
		return result;
	}
	
}
