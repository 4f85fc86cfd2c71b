package com.aspose.tasks;

import java.lang.reflect.Constructor;

/** 
 Helps to check constructor.

*/
class ConstructorChecker
{
	/** 
	 Checks if the specified type has default constructor.

	 @param type to check
	 @return true if the specified type has default constructor;otherwise false.
	*/
	public static boolean hasDefaultConstructor(Class<?> type)
	{
		Constructor[] constructors = type.getConstructors();
		for (Constructor constructor : constructors)
		{
			if (constructor.getParameterTypes().length == 0)
			{
				return true;
			}
		}

		return false;
	}
}
