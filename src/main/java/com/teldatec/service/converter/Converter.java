package com.teldatec.service.converter;

import com.teldatec.model.EpubBook;
import com.teldatec.service.parser.EpubParser;

import org.jsoup.nodes.Element;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

/**
 * Writes a book in one output format. In trial mode the output is cut to the trial limit and
 * carries the demo watermark.
 */
public interface Converter {

    String TRIAL_NOTE = "Trial version: only the first %d pages are converted. Activate to convert the whole book.";

    /** A heading (h1 to h6), a paragraph (p) or an image (img, with the archive path as text). */
    record Block(String tag, String text) {
    }

    void convert(EpubBook book, Path output, boolean trial, IntConsumer progress) throws IOException;

    /** The text blocks and images of a chapter in reading order. */
    static List<Block> blocks(EpubBook.Chapter chapter) {
        String blockTags = "h1, h2, h3, h4, h5, h6, p, li, pre, blockquote, div, td, dt, dd";
        String base = chapter.href().substring(0, chapter.href().lastIndexOf('/') + 1);
        List<Block> blocks = new ArrayList<>();
        for (Element element : chapter.document().body().select(blockTags + ", img")) {
            if (element.tagName().equals("img")) {
                blocks.add(new Block("img", EpubParser.resolve(base, element.attr("src"))));
            } else if (element.select(blockTags).size() == 1 && element.hasText()) {
                String tag = element.tagName().matches("h[1-6]") ? element.tagName() : "p";
                blocks.add(new Block(tag, element.text()));
            }
        }
        if (blocks.isEmpty() && chapter.document().body().hasText()) {
            blocks.add(new Block("p", chapter.document().body().text()));
        }
        return blocks;
    }
}
