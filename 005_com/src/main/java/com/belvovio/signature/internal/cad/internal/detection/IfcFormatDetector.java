package com.belvovio.signature.internal.cad.internal.detection;

import com.belvovio.signature.internal.external.engine.cad.BreakType;
import com.belvovio.signature.internal.cad.FormatDetector;
import com.belvovio.signature.internal.external.engine.cad.PointCollection;

/**
 * The IFC format detector.
 */
public class IfcFormatDetector implements FormatDetector {

    /**
     * Gets the supported format.
     *
     * @return The supported format.
     */
    @Override
    public long getSupportedFormat()
    {
        // Must equal the constant IfcSchemaDetector turns into its expected schema name; changing
        // only one side makes the schema comparison stop matching.
        return 1125899906842624L;
    }

    /**
     * Checks if incoming data in supported format.
     *
     * @param stream The data stream.
     * @param validatorNames Validator names.
     * @return Function result.
     */
    @Override
    public boolean detect(BreakType stream, PointCollection validatorNames)
    {
        IfcSchemaDetector checker = new IfcSchemaDetector();
        return checker.isIfcFile(stream, validatorNames);
    }
}
