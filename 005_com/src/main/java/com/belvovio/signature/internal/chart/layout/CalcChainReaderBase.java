package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.opc.contenttypes.ContentTypeBase;
import com.belvovio.signature.internal.opc.contenttypes.OpenXmlPartBase;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.PackageRelatedPart;
import com.belvovio.signature.internal.opc.contenttypes.PartBase;
import com.belvovio.signature.internal.opc.contenttypes.RelatedPartBase;

/// <summary>
/// Base class for readng calc chain
/// </summary>
abstract class CalcChainReaderBase extends OpenXmlPartBase
{
    /// <summary>
    /// Gets workbook part.
    /// </summary>
    /// <returns>Workbook part.</returns>
    protected SheetContext getFirstPart()
    {
        // This must call super. The override of getWorkbookPart below returns this method, so
        // calling it without super would recurse. The cast throws if the stored parent is not a
        // SheetContext.
        return (SheetContext) super.getWorkbookPart();
    }

    /// <summary>
    /// Gets worksheet part.
    /// </summary>
    /// <returns>Worksheet part.</returns>
    protected WorkbookContext2 getSecondPart()
    {
        // Uses super for the same reason, paired with the getWorksheetPart override. The cast
        // throws if the stored part is not a WorkbookContext2.
        return (WorkbookContext2) super.getWorksheetPart();
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="CalcChainReaderBase"/> class.
    /// </summary>
    /// <param name="partStream">Part data.</param>
    /// <param name="workbookPart">Workbook part.</param>
    CalcChainReaderBase(PackagePart partStream, SheetContext workbookPart)
    {
        // Used when the parent is the workbook side. getSourceStream and getWorksheetPart then
        // depend on whatever the base returns for the other side.
        super(partStream, workbookPart);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="CalcChainReaderBase"/> class.
    /// </summary>
    /// <param name="partStream">Part data.</param>
    /// <param name="worksheetPart">Worksheet part.</param>
    CalcChainReaderBase(PackagePart partStream, WorkbookContext2 worksheetPart)
    {
        // Used when the parent is the worksheet side.
        super(partStream, worksheetPart);
    }

    /// <summary>
    /// Gets parent part.
    /// </summary>
    /// <returns>Parent part.</returns>
    @Override
    protected PackageRelatedPart getWorksheetPart()
    {
        return getSecondPart();
    }

    /// <summary>
    /// Gets parent part.
    /// </summary>
    /// <returns>Parent part.</returns>
    @Override
    protected RelatedPartBase getWorkbookPart()
    {
        return getFirstPart();
    }

    /// <summary>
    /// Gets source stream.
    /// </summary>
    /// <returns>Source stream.</returns>
    @Override
    protected ContentTypeBase getSourceStream()
    {
        // The source is the worksheet-side part, while getParentPart below returns the
        // workbook-side part.
        return getSecondPart();
    }

    /// <summary>
    /// Gets parent part.
    /// </summary>
    /// <returns>Parent part.</returns>
    @Override
    protected PartBase getParentPart()
    {
        return getFirstPart();
    }
}
