// Stand-in for the outside PDF library's page editor: concatenation, handed to PDFBox 2.0.x.
package com.aspose.pdf.facades;

import java.io.IOException;
import java.io.UncheckedIOException;
import org.apache.pdfbox.io.MemoryUsageSetting;
import org.apache.pdfbox.multipdf.PDFMergerUtility;

public class PdfFileEditor {

    public boolean concatenate(String[] inputFiles, String outputFile) {
        PDFMergerUtility merger = new PDFMergerUtility();
        try {
            for (String input : inputFiles) {
                merger.addSource(input);
            }
            merger.setDestinationFileName(outputFile);
            merger.mergeDocuments(MemoryUsageSetting.setupMainMemoryOnly());
            return true;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
