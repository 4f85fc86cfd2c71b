// Stand-in for the outside PDF library's embedded file, over PDFBox 2.0.x.
package com.aspose.pdf;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile;

public class FileSpecification {

    private final String name;
    private final PDComplexFileSpecification specification;

    FileSpecification(String name, PDComplexFileSpecification specification) {
        this.name = name;
        this.specification = specification;
    }

    public String getName() {
        String file = specification.getFilename();
        return file != null ? file : name;
    }

    public InputStream getContents() {
        PDEmbeddedFile file = specification.getEmbeddedFile();
        if (file == null) {
            file = specification.getEmbeddedFileUnicode();
        }
        try {
            return file.createInputStream();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
