/*
 * Decides whether a stream is IFC by scanning its text lines for the first one that starts with
 * FILE_SCHEMA. It parses that line as STEP and trims the first parsed value's text. The result is
 * compared with the name CadEnumUtils gives for the same format constant that IfcFormatDetector
 * reports.
 */
package com.belvovio.signature.internal.cad.internal.detection;

import com.belvovio.signature.internal.external.engine.cad.BreakType;
import com.belvovio.signature.internal.cad.FileFormat;
import com.belvovio.signature.internal.external.engine.cad.PointCollection;
import com.belvovio.signature.internal.external.engine.cad.common.CadEnumUtils;
import com.belvovio.signature.internal.external.engine.cad.common.io.StreamReader;
import com.belvovio.signature.internal.external.engine.cad.internal.parsing.StepParser;
import com.belvovio.signature.internal.external.engine.cad.internal.text.Strings;
import com.belvovio.signature.internal.external.engine.cad.internal.tokens.StepValue;

/**
 * The ifc schema detector.
 */
public class IfcSchemaDetector {
    /**
     * Determines whether stream data is in Ifc format.
     *
     * @param stream         The input stream.
     * @param validatorNames Not used.
     * @return Comparison result.
     */
    public boolean isIfcFile(BreakType stream, PointCollection validatorNames) {
        // Null when no line starts with FILE_SCHEMA; that null goes to the comparison as is.
        final String file_schema = readFileSchema(stream);
        return Strings.areEqual(file_schema,
                CadEnumUtils.toString(FileFormat.class, 1125899906842624L));
    }

    private String readFileSchema(BreakType stream) {
        // Rewinds so the scan starts at the first line even if an earlier check moved the
        // position.
        stream.seekBegin();
        StreamReader streamReader = new StreamReader(stream.getStream());
        String line;
        while ((line = streamReader.readLine()) != null) {
            // Only the first matching line counts; the method returns there and later lines are
            // never read.
            if (Strings.startsWith(line, "FILE_SCHEMA")) {
                // Strips surrounding parentheses and single quotes, so a value text like ('NAME')
                // would compare as NAME.
                return Strings.trimChars(((StepValue) StepParser.parse(line).get_Item(0)).getText(),
                        new char[]
                                {'(', ')', '\''});
            }
        }
        // Reached when the stream ends without any FILE_SCHEMA line.
        return null;
    }
}
