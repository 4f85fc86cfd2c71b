/*
 * Builds two fixed lists once, when the class loads: an ordered list of format detectors and a
 * list of CAD-related file extensions. getHandlers hands callers the detectors as an array. The
 * static block fills both fields before any method can run, so every call to getHandlers sees all
 * seven detectors.
 */
package com.belvovio.signature.internal.cad;

import com.belvovio.signature.internal.components.imaging.cad.runtime.collections.generic.CadList;
import com.belvovio.signature.internal.components.imaging.cad.internal.util.ExtensionList;
import com.belvovio.signature.internal.cad.internal.detection.AlternateFormatDetector;
import com.belvovio.signature.internal.cad.internal.detection.ApplicationFormatDetector;
import com.belvovio.signature.internal.components.imaging.cad.internal.detection.BinaryFormatDetector;
import com.belvovio.signature.internal.cad.internal.detection.FileFormatDetector;
import com.belvovio.signature.internal.cad.internal.detection.IfcFormatDetector;
import com.belvovio.signature.internal.components.imaging.cad.internal.detection.VariantFormatDetector;

/// <summary>
/// File format detection handlers.
/// </summary>
public class CadHandlers
{
    private static final CadList<FormatDetector> handlers = new CadList<FormatDetector>();
    private static final ExtensionList extensions;

    static
    {
        // The two variant detectors differ only by their constructor argument. Registration order
        // here is the order of the array that getHandlers returns.
        handlers.addItem(new VariantFormatDetector(0));
        handlers.addItem(new VariantFormatDetector(1));
        handlers.addItem(new BinaryFormatDetector());
        handlers.addItem(new ApplicationFormatDetector());
        handlers.addItem(new IfcFormatDetector());
        handlers.addItem(new FileFormatDetector());
        handlers.addItem(new AlternateFormatDetector());

        extensions = new ExtensionList(".dwg", ".dxf", ".dgn", ".dwf", ".ifc", ".stl");
    }

    /// <summary>
    /// Returns the preregistered format detectors.
    /// </summary>
    public static FormatDetector[] getHandlers()
    {
        // Passing a zero-length array lets toArray build a typed FormatDetector array instead of
        // an Object array.
        return handlers.toArray(new FormatDetector[0]);
    }
}
