// Stand-in for the outside PDF library's page list (1-based), over PDFBox 2.0.x.
package com.aspose.pdf;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDPage;

public class PageCollection implements Iterable<Page> {

    private final Document document;

    PageCollection(Document document) {
        this.document = document;
    }

    public int size() {
        return document.pd.getNumberOfPages();
    }

    public Page get_Item(int number) {
        return new Page(document, document.pd.getPage(number - 1));
    }

    /** Adds a copy of the page (it may come from another document) at the end. */
    public void add(Page page) {
        PDPage source = page.page;
        COSDictionary dictionary = new COSDictionary(source.getCOSObject());
        dictionary.removeItem(COSName.PARENT);
        PDPage copy = new PDPage(dictionary);
        copy.setMediaBox(source.getMediaBox());
        copy.setResources(source.getResources());
        copy.setRotation(source.getRotation());
        document.pd.addPage(copy);
    }

    public void accept(TextAbsorber absorber) {
        absorber.extract(document);
    }

    @Override
    public Iterator<Page> iterator() {
        List<Page> pages = new ArrayList<>();
        for (int number = 1; number <= size(); number++) {
            pages.add(get_Item(number));
        }
        return pages.iterator();
    }
}
