package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.ms.System.Enum;

/// <summary>
/// Refresh policy enumeration, registered with its constant names.
/// </summary>
public final class RefreshPolicy extends Enum
{
	static
	{
		// Constant values are fixed: NotDefined is 0, then rNever through rDefault are 1 to 4.
		Enum.register(new Enum.PlainEnumInfo(RefreshPolicy.class, Integer.class) {{ addConstant("NotDefined", 0L); addConstant("rNever", 1L); addConstant("rAlways", 2L); addConstant("rWhenNotActive", 3L); addConstant("rDefault", 4L); }});
	}

	private RefreshPolicy()
	{
	}
}
