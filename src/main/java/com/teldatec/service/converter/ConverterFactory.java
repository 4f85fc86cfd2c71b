package com.teldatec.service.converter;

import com.teldatec.model.enums.OutputFormat;

/**
 * Gives the converter that writes an output format.
 */
public class ConverterFactory {

    public Converter getConverter(OutputFormat format) {
        return switch (format) {
            case PDF -> new PdfConverter();
            case DOC -> new DocConverter();
            case EPUB -> new EpubConverter();
        };
    }
}
