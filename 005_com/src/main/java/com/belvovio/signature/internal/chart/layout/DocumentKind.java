/*
 * Registers an enum-like type with four named constants, Workbook, WorkbookMacro, Template and
 * TemplateMacro, valued 0 through 3.
 */
package com.belvovio.signature.internal.chart.layout;

/// <summary>
/// Defines the type of Excel file.
/// </summary>
final class DocumentKind extends com.belvovio.signature.internal.dotnet.System.Enum
{

	private DocumentKind() {}

	static
	{
		// Runs once at class initialization; the values are given as longs but Integer is declared
		// as the underlying type.
		register(new PlainEnumInfo(DocumentKind.class, Integer.class)
		{
			{
				addConstant("Workbook", 0L);
				addConstant("WorkbookMacro", 1L);
				addConstant("Template", 2L);
				addConstant("TemplateMacro", 3L);
			}
		});
	}
}
