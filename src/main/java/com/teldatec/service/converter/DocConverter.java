package com.teldatec.service.converter;

import com.teldatec.config.AllData;
import com.teldatec.model.EpubBook;

import org.apache.poi.util.Units;
import org.apache.poi.xwpf.usermodel.BreakType;
import org.apache.poi.xwpf.usermodel.Document;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFRun;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.IntConsumer;

import javax.imageio.ImageIO;

/**
 * Writes the book as a Word document with Apache POI: each chapter starts on a new page,
 * headings are bold and larger, images are kept. The trial keeps the first chapters and sets
 * the demo watermark in the page header.
 */
public class DocConverter implements Converter {

    @Override
    public void convert(EpubBook book, Path output, boolean trial, IntConsumer progress) throws IOException {
        try (XWPFDocument doc = new XWPFDocument()) {
            doc.getProperties().getCoreProperties().setTitle(book.getTitle());
            doc.getProperties().getCoreProperties().setCreator(book.getAuthor());
            List<EpubBook.Chapter> chapters = book.getChapters();
            int count = trial ? Math.min(chapters.size(), AllData.getTrialPageLimit()) : chapters.size();
            for (int i = 0; i < count; i++) {
                if (i > 0) {
                    doc.createParagraph().createRun().addBreak(BreakType.PAGE);
                }
                for (Block block : Converter.blocks(chapters.get(i))) {
                    XWPFRun run = doc.createParagraph().createRun();
                    if (block.tag().equals("img")) {
                        picture(run, block.text(), book.getResources().get(block.text()));
                    } else {
                        run.setText(block.text());
                        if (block.tag().startsWith("h")) {
                            run.setBold(true);
                            run.setFontSize(22 - 2 * (block.tag().charAt(1) - '0'));
                        }
                    }
                }
                progress.accept(90 * (i + 1) / count);
            }
            if (trial) {
                if (AllData.DEMO_WATERMARK_ENABLED) {
                    doc.createHeaderFooterPolicy().createWatermark(AllData.DEMO_WATERMARK_TEXT);
                }
                if (count < chapters.size()) {
                    XWPFRun note = doc.createParagraph().createRun();
                    note.setItalic(true);
                    note.setText(String.format(TRIAL_NOTE, count));
                }
            }
            try (OutputStream out = Files.newOutputStream(output)) {
                doc.write(out);
            }
        }
    }

    private static void picture(XWPFRun run, String name, byte[] data) {
        if (data == null) {
            return;
        }
        String lower = name.toLowerCase();
        int type = lower.endsWith(".png") ? Document.PICTURE_TYPE_PNG
                : lower.endsWith(".gif") ? Document.PICTURE_TYPE_GIF : Document.PICTURE_TYPE_JPEG;
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
            if (image == null) {
                return; // a format Word cannot show (such as SVG) is left out
            }
            double scale = Math.min(1.0, 450.0 / image.getWidth());
            run.addPicture(new ByteArrayInputStream(data), type, name,
                    Units.toEMU(image.getWidth() * scale), Units.toEMU(image.getHeight() * scale));
        } catch (Exception e) {
            run.setText("[image " + name + " could not be embedded]");
        }
    }
}
