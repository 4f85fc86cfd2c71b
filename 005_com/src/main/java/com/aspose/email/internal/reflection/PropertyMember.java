/*
 * Presents a getter and setter MethodMember pair as one property, for ClassMember.findMembers to
 * filter by required flags and parameter count. The name, parameters and declaring type come from
 * the getter when present, otherwise from the setter.
 */
package com.aspose.email.internal.reflection;

import com.aspose.email.internal.text2.StringUtil;
import com.aspose.email.internal.text2.TypeInfo;

class PropertyMember
		extends PropertyInfo
{
	public PropertyMember(MethodMember getter, MethodMember setter, int requiredFlags)
	{
		this.getter = getter;
		this.setter = setter;
		this.requiredFlags = requiredFlags;

		// At least one accessor must be non-null, or reading the setter's name fails. Dropping
		// four characters turns "get_Subject" into "Subject".
		if (getter != null)
		{
			this.name = StringUtil.substringFrom(getter.getName(), 4);
		}
		else
		{
			this.name = StringUtil.substringFrom(setter.getName(), 4);
		}
	}


	private MethodMember getter;
	private MethodMember setter;
	private String name;
	private final int requiredFlags;

	public int getRequiredFlags()
	{
		return requiredFlags;
	}


	@Override
	public TypeInfo getPropertyType()
	{
		if (getter != null)
		{
			return getter.getOwnerType();
		}

		// The setter's value is its last parameter, so set_Item(index, value) gives the value's
		// type.
		ParameterInfo[] params = setter.getParameters();

		if (params.length > 0)
		{
			return params[params.length - 1].getParameterType();
		}

		// A setter with no parameters falls back to its return type.
		return setter.getOwnerType();
	}


	@Override
	public MethodInfo getGetMethodInternal(boolean nonPublic)
	{
		return getter;
	}

	@Override
	public ParameterInfo[] getParameters()
	{
		if (getter != null)
		{
			return getter.getParameters();
		}

		return setter.getParameters();
	}


	@Override
	public MethodInfo getSetMethodInternal(boolean nonPublic)
	{
		return setter;
	}


	@Override
	public TypeInfo getDeclaringType()
	{
		if (getter != null)
		{
			return getter.getDeclaringType();
		}

		return setter.getDeclaringType();
	}


	@Override
	public String getName()
	{
		return name;
	}


	@Override
	public TypeInfo getReturnType()
	{
		return null;
	}
}
