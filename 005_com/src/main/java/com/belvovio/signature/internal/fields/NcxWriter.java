/*
 * Writes a navigation document in the NCX vocabulary from a list of NavPoint entries, turning
 * their flat level numbers into nested navPoint elements. writeNcx writes the head metadata, the
 * title and the author, then walks the list. During the walk, i holds the level of the last entry
 * written and i2 a running playOrder. writeNavPoint leaves each navPoint open, so nesting depends
 * on the loop closing elements explicitly.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.PathUtils;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.ArrayList;
import java.util.Iterator;

final class NcxWriter extends PackageWriter {
    final void writeNcx() throws Exception {
        startDocument();
        writeDocType("ncx", "-//NISO//DTD ncx 2005-1//EN", "http://www.daisy.org/z3986/2005/ncx-2005-1.dtd", null);
        NcxWriter ncxWriter = this;
        startElement("ncx");
        writeAttribute("xmlns", "http://www.daisy.org/z3986/2005/ncx/");
        writeAttribute("version", "2005-1");
        writeAttribute("xml:lang", ncxWriter.getLanguage());

        startElement("head");
        writeMeta("dtb:uid", "uid");
        writeMeta("dtb:depth", "1");
        if (ncxWriter.getOptions().isExportGeneratorName()) {
            writeMeta("dtb:generator", "Aspose.Words for Java 18.4");
        }
        writeMeta("dtb:totalPageCount", "0");
        writeMeta("dtb:maxPageNumber", "0");
        endElement();

        writeTextElement("docTitle", prepareTitle(ncxWriter.getDocument().getBuiltInDocumentProperties().getTitle()));
        writeTextElement("docAuthor", ncxWriter.getDocument().getBuiltInDocumentProperties().getAuthor());
        // baseHref has to be set before the loop, because entries without a src link to the main
        // part.
        ncxWriter.baseHref = getPartUri(ncxWriter.getMainPartName(), true);

        startElement("navMap");
        int i = 0;
        if (ncxWriter.navPoints != null) {
            ncxWriter.navPoints.size();
        }
        int i2 = 1;
        int i3 = 0;
        Iterator it = ncxWriter.navPoints.iterator();
        while (it.hasNext()) {
            NavPoint navPoint = (NavPoint) it.next();
            // With an id, the link gets a fragment: src "ch2.html" and id "navPoint_3" give
            // "ch2.html#navPoint_3", and a level-1 element id becomes "level1-navPoint_3". Without
            // an id, the file name stands in both for the id part and for a missing label.
            String src = navPoint.src != null ? navPoint.src : ncxWriter.baseHref;
            String fileName = PathUtils.getFileName(src);
            String format = navPoint.id != null ? StringHelper.format("{0}#{1}", src, navPoint.id) : src;
            Object[] objArr = new Object[2];
            objArr[0] = Integer.valueOf(navPoint.level);
            objArr[1] = navPoint.id != null ? navPoint.id : fileName;
            String format2 = StringHelper.format("level{0}-{1}", objArr);
            String str = navPoint.label != null ? navPoint.label : fileName;
            // placeholder points for skipped outline levels
            for (int level = i + 1; level < navPoint.level; level++) {
                // After a level-1 entry, a level-3 entry first writes one open placeholder at
                // level 2, labelled "***" and with the same link, so the level-3 point nests two
                // deep. i3 keeps placeholder ids unique across the whole document.
                Object[] objArr2 = new Object[2];
                objArr2[0] = Integer.valueOf(level);
                i3++;
                objArr2[1] = Integer.valueOf(i3);
                ncxWriter.writeNavPoint(StringHelper.format("level{0}-unnamed{1}", objArr2), i2, "***", format);
            }
            // close the open points down to the parent of this level
            for (int level = i; level >= navPoint.level; level--) {
                // Going from level 3 to level 2 closes two elements and leaves the level-1 parent
                // open. Equal levels close one element, so siblings don't nest inside each other.
                ncxWriter.endElement();
            }
            ncxWriter.writeNavPoint(format2, i2, str, format);
            // playOrder counts only real entries; the placeholders written just before an entry
            // share its value.
            i2++;
            i = navPoint.level;
        }
        // Closes every navPoint still open, one per level of the last entry, before navMap itself
        // is ended.
        while (i > 0) {
            i--;
            ncxWriter.endElement();
        }
        endElement();
        endDocument();
    }

    private void writeNavPoint(String str, int i, String str2, String str3) {
        // Only the content element is closed here. The navPoint stays open so later deeper entries
        // can nest inside it.
        startElement("navPoint");
        writeAttribute("id", str);
        writeIntAttribute("playOrder", i);
        writeTextElement("navLabel", str2);

        startElement("content");
        writeAttribute("src", str3);
        endElement();
    }

    private void writeTextElement(String str, String str2) {
        // The whole element, wrapper and text, is left out unless isNotEmpty accepts the value, so
        // a missing title or author writes nothing.
        if (StringHelper2.isNotEmpty(str2)) {
            startElement(str);
            startElement("text");
            writeString(str2);
            writeEndElement();
            writeEndElement();
        }
    }

    private String baseHref;
    private ArrayList navPoints;

    NcxWriter(String str, ShapeLayoutContext shapeLayoutContext, ArrayList arrayList) throws Exception {
        super(getPartFileName(str, false), str, shapeLayoutContext);
        this.navPoints = arrayList;
    }
}
