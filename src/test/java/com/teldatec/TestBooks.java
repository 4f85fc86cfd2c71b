package com.teldatec;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Writes small EPUB files for the tests: four chapters, "Chapter N says word-N." each, after its own nav.xhtml. */
public final class TestBooks {

    private TestBooks() {
    }

    /** A sound book, or one without container.xml, or one whose first chapter is not well-formed. */
    public static Path write(Path file, boolean withContainer, boolean wellFormed) throws IOException {
        try (OutputStream out = Files.newOutputStream(file); ZipOutputStream zip = new ZipOutputStream(out)) {
            put(zip, "mimetype", "application/epub+zip");
            if (withContainer) {
                put(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" "
                        + "xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\"><rootfiles>"
                        + "<rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/>"
                        + "</rootfiles></container>");
            }
            StringBuilder manifest = new StringBuilder("<item id=\"nav\" href=\"nav.xhtml\" "
                    + "media-type=\"application/xhtml+xml\" properties=\"nav\"/>");
            StringBuilder spine = new StringBuilder("<itemref idref=\"nav\"/>");
            StringBuilder nav = new StringBuilder();
            for (int i = 1; i <= 4; i++) {
                manifest.append("<item id=\"c").append(i).append("\" href=\"c").append(i)
                        .append(".xhtml\" media-type=\"application/xhtml+xml\"/>");
                spine.append("<itemref idref=\"c").append(i).append("\"/>");
                nav.append("<li><a href=\"c").append(i).append(".xhtml\">Chapter ").append(i).append("</a></li>");
                String paragraph = "<p>Chapter " + i + " says word-" + i + ".</p>";
                put(zip, "OEBPS/c" + i + ".xhtml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                        + "<html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>C" + i + "</title></head><body>"
                        + "<h1>Chapter " + i + "</h1>" + (wellFormed || i > 1 ? paragraph : paragraph.replace("</p>", ""))
                        + "</body></html>");
            }
            put(zip, "OEBPS/nav.xhtml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><html xmlns=\"http://www.w3.org/1999/xhtml\" "
                    + "xmlns:epub=\"http://www.idpf.org/2007/ops\"><head><title>Contents</title></head><body>"
                    + "<nav epub:type=\"toc\"><ol>" + nav + "</ol></nav></body></html>");
            put(zip, "OEBPS/content.opf", "<?xml version=\"1.0\"?><package xmlns=\"http://www.idpf.org/2007/opf\" "
                    + "version=\"3.0\" unique-identifier=\"id\"><metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\">"
                    + "<dc:identifier id=\"id\">urn:test</dc:identifier><dc:title>Test Book</dc:title>"
                    + "<dc:language>en</dc:language></metadata><manifest>" + manifest + "</manifest><spine>"
                    + spine + "</spine></package>");
        }
        return file;
    }

    private static void put(ZipOutputStream zip, String name, String text) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }
}
