package com.teldatec.service.converter;

import com.teldatec.config.AllData;
import com.teldatec.model.EpubBook;
import com.teldatec.util.FontLoader;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;
import org.apache.pdfbox.util.Matrix;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.function.IntConsumer;

/**
 * Writes the book as an A4 PDF with PDFBox: each chapter starts on a new page, text is
 * wrapped to the page width and images are scaled to fit. The trial keeps the first pages.
 */
public class PdfConverter implements Converter {

    private static final float MARGIN = 56;
    private static final PDRectangle PAGE = PDRectangle.A4;
    private static final float WIDTH = PAGE.getWidth() - 2 * MARGIN;

    private PDDocument doc;
    private PDFont font;
    private PDPageContentStream stream;
    private float y;
    private int pageLimit;
    private boolean truncated;

    @Override
    public void convert(EpubBook book, Path output, boolean trial, IntConsumer progress) throws IOException {
        try (PDDocument document = new PDDocument()) {
            doc = document;
            font = FontLoader.loadPdfFont(doc);
            pageLimit = trial ? AllData.getTrialPageLimit() : Integer.MAX_VALUE;
            doc.getDocumentInformation().setTitle(book.getTitle());
            doc.getDocumentInformation().setAuthor(book.getAuthor());
            List<EpubBook.Chapter> chapters = book.getChapters();
            for (int i = 0; i < chapters.size() && newPage(); i++) {
                for (Block block : Converter.blocks(chapters.get(i))) {
                    boolean room = block.tag().equals("img")
                            ? image(block.text(), book.getResources().get(block.text()))
                            : paragraph(block.text(), block.tag().startsWith("h") ? 22 - 2 * (block.tag().charAt(1) - '0') : 11);
                    if (!room) {
                        break;
                    }
                }
                progress.accept(90 * (i + 1) / chapters.size());
            }
            stream.close();
            if (trial) {
                markTrial();
            }
            doc.save(output.toFile());
        }
    }

    private boolean newPage() throws IOException {
        if (doc.getNumberOfPages() >= pageLimit) {
            truncated = true;
            return false;
        }
        if (stream != null) {
            stream.close();
        }
        PDPage page = new PDPage(PAGE);
        doc.addPage(page);
        stream = new PDPageContentStream(doc, page);
        y = PAGE.getHeight() - MARGIN;
        return true;
    }

    private boolean paragraph(String text, float size) throws IOException {
        float leading = size * 1.4f;
        y -= size * 0.6f;
        StringBuilder line = new StringBuilder();
        for (String word : text.split("\\s+")) {
            String candidate = line.length() == 0 ? word : line + " " + word;
            if (line.length() > 0 && width(candidate, size) > WIDTH) {
                if (!line(line.toString(), size, leading)) {
                    return false;
                }
                line.setLength(0);
                line.append(word);
            } else {
                line.setLength(0);
                line.append(candidate);
            }
        }
        return line(line.toString(), size, leading);
    }

    private boolean line(String text, float size, float leading) throws IOException {
        if (y - leading < MARGIN && !newPage()) {
            return false;
        }
        y -= leading;
        stream.beginText();
        stream.setFont(font, size);
        stream.newLineAtOffset(MARGIN, y);
        stream.showText(printable(text));
        stream.endText();
        return true;
    }

    private boolean image(String name, byte[] data) throws IOException {
        if (data == null) {
            return true;
        }
        PDImageXObject image;
        try {
            image = PDImageXObject.createFromByteArray(doc, data, name);
        } catch (IOException | IllegalArgumentException e) {
            return true; // a format PDFBox cannot embed (such as SVG) is left out
        }
        float scale = Math.min(1f, Math.min(WIDTH / image.getWidth(), (PAGE.getHeight() - 2 * MARGIN) / image.getHeight()));
        float height = image.getHeight() * scale;
        if (y - height < MARGIN && !newPage()) {
            return false;
        }
        y -= height + 6;
        stream.drawImage(image, MARGIN, y, image.getWidth() * scale, height);
        return true;
    }

    private void markTrial() throws IOException {
        PDExtendedGraphicsState faint = new PDExtendedGraphicsState();
        faint.setNonStrokingAlphaConstant(0.25f);
        for (int i = 0; i < doc.getNumberOfPages(); i++) {
            try (PDPageContentStream mark = new PDPageContentStream(doc, doc.getPage(i), PDPageContentStream.AppendMode.APPEND, true, true)) {
                if (AllData.DEMO_WATERMARK_ENABLED) {
                    mark.saveGraphicsState();
                    mark.setGraphicsStateParameters(faint);
                    mark.setNonStrokingColor(0.5f, 0.5f, 0.5f);
                    mark.beginText();
                    mark.setFont(font, 72);
                    mark.setTextMatrix(Matrix.getRotateInstance(Math.PI / 4, PAGE.getWidth() / 4, PAGE.getHeight() / 3));
                    mark.showText(printable(AllData.DEMO_WATERMARK_TEXT));
                    mark.endText();
                    mark.restoreGraphicsState();
                }
                if (truncated && i == doc.getNumberOfPages() - 1) {
                    mark.beginText();
                    mark.setFont(font, 9);
                    mark.newLineAtOffset(MARGIN, MARGIN / 2);
                    mark.showText(String.format(TRIAL_NOTE, pageLimit));
                    mark.endText();
                }
            }
        }
    }

    private float width(String text, float size) throws IOException {
        return font.getStringWidth(printable(text)) / 1000 * size;
    }

    /** Keeps the characters the font can draw; any other becomes '?'. */
    private String printable(String text) {
        StringBuilder out = new StringBuilder();
        text.codePoints().forEach(cp -> {
            String ch = new String(Character.toChars(cp));
            try {
                font.encode(ch);
                out.append(ch);
            } catch (IOException | IllegalArgumentException e) {
                out.append('?');
            }
        });
        return out.toString();
    }
}
