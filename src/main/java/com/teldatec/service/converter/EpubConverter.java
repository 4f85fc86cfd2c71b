package com.teldatec.service.converter;

import com.teldatec.config.AllData;
import com.teldatec.model.EpubBook;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Entities;

import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import java.util.function.IntConsumer;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes the book as a clean EPUB 3: the mimetype first and stored, a new container and package
 * document, a navigation document, every chapter as well-formed XHTML and the book's other
 * files under their own paths. The trial keeps the first chapters and marks each with the
 * demo watermark.
 */
public class EpubConverter implements Converter {

    @Override
    public void convert(EpubBook book, Path output, boolean trial, IntConsumer progress) throws IOException {
        List<EpubBook.Chapter> chapters = book.getChapters();
        int count = trial ? Math.min(chapters.size(), AllData.getTrialPageLimit()) : chapters.size();
        StringBuilder manifest = new StringBuilder();
        StringBuilder spine = new StringBuilder();
        StringBuilder nav = new StringBuilder();
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(output))) {
            byte[] mimetype = "application/epub+zip".getBytes(StandardCharsets.US_ASCII);
            ZipEntry first = new ZipEntry("mimetype");
            first.setMethod(ZipEntry.STORED);
            first.setSize(mimetype.length);
            CRC32 crc = new CRC32();
            crc.update(mimetype);
            first.setCrc(crc.getValue());
            put(zip, first, mimetype);
            put(zip, new ZipEntry("META-INF/container.xml"), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                    + "<container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                    + "<rootfiles><rootfile full-path=\"content.opf\" media-type=\"application/oebps-package+xml\"/>"
                    + "</rootfiles></container>").getBytes(StandardCharsets.UTF_8));
            for (int i = 0; i < count; i++) {
                EpubBook.Chapter chapter = chapters.get(i);
                Document doc = chapter.document().clone();
                if (trial && AllData.DEMO_WATERMARK_ENABLED) {
                    doc.body().prependElement("p").attr("style", "color:#999;text-align:center")
                            .text(AllData.DEMO_WATERMARK_TEXT);
                }
                if (trial && i == count - 1 && count < chapters.size()) {
                    doc.body().appendElement("p").attr("style", "font-style:italic")
                            .text(String.format(TRIAL_NOTE, count));
                }
                doc.outputSettings().syntax(Document.OutputSettings.Syntax.xml).escapeMode(Entities.EscapeMode.xhtml);
                doc.selectFirst("html").attr("xmlns", "http://www.w3.org/1999/xhtml");
                put(zip, new ZipEntry(chapter.href()), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!DOCTYPE html>\n"
                        + doc.selectFirst("html").outerHtml()).getBytes(StandardCharsets.UTF_8));
                manifest.append(item("c" + i, chapter.href(), "application/xhtml+xml", ""));
                spine.append("<itemref idref=\"c").append(i).append("\"/>");
                nav.append("<li><a href=\"").append(escape(chapter.href())).append("\">")
                        .append(escape(chapter.title())).append("</a></li>");
                progress.accept(80 * (i + 1) / count);
            }
            int n = 0;
            for (var resource : book.getResources().entrySet()) {
                if (resource.getKey().equals("nav.xhtml") || resource.getKey().equals("content.opf")) {
                    continue;
                }
                put(zip, new ZipEntry(resource.getKey()), resource.getValue());
                manifest.append(item("r" + n++, resource.getKey(), mediaType(resource.getKey()), ""));
            }
            put(zip, new ZipEntry("nav.xhtml"), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!DOCTYPE html>\n"
                    + "<html xmlns=\"http://www.w3.org/1999/xhtml\" xmlns:epub=\"http://www.idpf.org/2007/ops\">"
                    + "<head><title>" + escape(book.getTitle()) + "</title></head><body><nav epub:type=\"toc\"><ol>"
                    + nav + "</ol></nav></body></html>").getBytes(StandardCharsets.UTF_8));
            manifest.append(item("nav", "nav.xhtml", "application/xhtml+xml", " properties=\"nav\""));
            put(zip, new ZipEntry("content.opf"), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                    + "<package xmlns=\"http://www.idpf.org/2007/opf\" version=\"3.0\" unique-identifier=\"id\">"
                    + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\">"
                    + "<dc:identifier id=\"id\">urn:uuid:" + UUID.randomUUID() + "</dc:identifier>"
                    + "<dc:title>" + escape(book.getTitle()) + "</dc:title>"
                    + "<dc:creator>" + escape(book.getAuthor()) + "</dc:creator>"
                    + "<dc:language>" + escape(book.getLanguage()) + "</dc:language>"
                    + "<meta property=\"dcterms:modified\">" + java.time.Instant.now().toString().substring(0, 19) + "Z</meta>"
                    + "</metadata><manifest>" + manifest + "</manifest><spine>" + spine + "</spine></package>")
                    .getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void put(ZipOutputStream zip, ZipEntry entry, byte[] data) throws IOException {
        zip.putNextEntry(entry);
        zip.write(data);
        zip.closeEntry();
    }

    private static String item(String id, String href, String mediaType, String extra) {
        return "<item id=\"" + id + "\" href=\"" + escape(href) + "\" media-type=\"" + mediaType + "\"" + extra + "/>";
    }

    private static String mediaType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".css")) {
            return "text/css";
        }
        if (lower.endsWith(".xhtml") || lower.endsWith(".html") || lower.endsWith(".htm")) {
            return "application/xhtml+xml";
        }
        String guessed = URLConnection.guessContentTypeFromName(name);
        return guessed != null ? guessed : "application/octet-stream";
    }

    private static String escape(String text) {
        return Entities.escape(text == null ? "" : text);
    }
}
