// Stand-in for the outside PDF library's list of embedded files (1-based), over PDFBox 2.0.x.
package com.aspose.pdf;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.apache.pdfbox.pdmodel.PDDocumentNameDictionary;
import org.apache.pdfbox.pdmodel.common.PDNameTreeNode;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;

public class EmbeddedFileCollection {

    private final Document document;
    private final List<FileSpecification> files = new ArrayList<>();

    EmbeddedFileCollection(Document document) {
        this.document = document;
        PDDocumentNameDictionary names = document.pd.getDocumentCatalog().getNames();
        if (names != null && names.getEmbeddedFiles() != null) {
            try {
                collect(names.getEmbeddedFiles());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private void collect(PDNameTreeNode<PDComplexFileSpecification> node) throws IOException {
        Map<String, PDComplexFileSpecification> entries = node.getNames();
        if (entries != null) {
            entries.forEach((name, specification) -> files.add(new FileSpecification(name, specification)));
        }
        if (node.getKids() != null) {
            for (PDNameTreeNode<PDComplexFileSpecification> kid : node.getKids()) {
                collect(kid);
            }
        }
    }

    public int size() {
        return files.size();
    }

    public FileSpecification get_Item(int number) {
        return files.get(number - 1);
    }

    public void delete() {
        PDDocumentNameDictionary names = document.pd.getDocumentCatalog().getNames();
        if (names != null) {
            names.setEmbeddedFiles(null);
        }
        files.clear();
    }
}
