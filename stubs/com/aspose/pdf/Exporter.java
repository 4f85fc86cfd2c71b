// Part of the stand-in for the outside PDF library: writes a document's text or page images in the
// other formats, with PDFBox 2.0.x (text, rendering) and Apache POI (docx, pptx, xls, xlsx). The
// .doc output is Rich Text (through the word-processing stand-in), which word processors open under that name.
package com.aspose.pdf;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.sl.usermodel.PictureData;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFPictureData;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.BreakType;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFRun;

final class Exporter {

    private Exporter() {
    }

    static void write(Document document, String path, String kind) {
        write(document, path, kind, false);
    }

    static void write(Document document, String path, String kind, boolean blankColumn) {
        try {
            List<String> pages = texts(document);
            switch (kind) {
                case "docx": docx(pages, path); break;
                case "rtf": rtf(pages, path); break;
                case "html": text(path, html(pages)); break;
                case "xml": text(path, xml(pages)); break;
                case "epub": epub(pages, path); break;
                case "xls": case "xlsx": sheet(pages, path, kind.equals("xls") ? new HSSFWorkbook() : new XSSFWorkbook(), blankColumn); break;
                case "pptx": pptx(document, path); break;
                case "svg": svg(document, path); break;
                default: throw new IllegalArgumentException(kind);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static List<String> texts(Document document) throws IOException {
        List<String> pages = new ArrayList<>();
        PDFTextStripper stripper = new PDFTextStripper();
        for (int page = 1; page <= document.pd.getNumberOfPages(); page++) {
            stripper.setStartPage(page);
            stripper.setEndPage(page);
            pages.add(stripper.getText(document.pd));
        }
        return pages;
    }

    private static String[] lines(String page) {
        return page.strip().split("\\R");
    }

    private static void text(String path, String content) throws IOException {
        Files.write(new File(path).toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void docx(List<String> pages, String path) throws IOException {
        try (XWPFDocument word = new XWPFDocument(); OutputStream out = Files.newOutputStream(new File(path).toPath())) {
            for (int page = 0; page < pages.size(); page++) {
                String[] lines = lines(pages.get(page));
                for (int line = 0; line < lines.length; line++) {
                    XWPFRun run = word.createParagraph().createRun();
                    run.setText(lines[line]);
                    if (line == lines.length - 1 && page < pages.size() - 1) {
                        run.addBreak(BreakType.PAGE);
                    }
                }
            }
            word.write(out);
        }
    }

    /** Rich Text by way of a .docx, as the word-processing stand-in writes it. */
    private static void rtf(List<String> pages, String path) throws IOException {
        File docx = File.createTempFile("export", ".docx");
        try {
            docx(pages, docx.getPath());
            new com.aspose.words.Document(docx.getPath()).save(path, com.aspose.words.SaveFormat.RTF);
        } catch (Exception e) {
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        } finally {
            docx.delete();
        }
    }

    private static String body(String page) {
        StringBuilder html = new StringBuilder();
        for (String line : lines(page)) {
            html.append("<p>").append(escape(line)).append("</p>\n");
        }
        return html.toString();
    }

    private static String html(List<String> pages) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"/></head><body>\n");
        for (int page = 0; page < pages.size(); page++) {
            html.append("<div class=\"page\" id=\"page").append(page + 1).append("\">\n").append(body(pages.get(page))).append("</div>\n");
        }
        return html.append("</body></html>\n").toString();
    }

    private static String xml(List<String> pages) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Document>\n");
        for (int page = 0; page < pages.size(); page++) {
            xml.append(" <Page number=\"").append(page + 1).append("\">\n");
            for (String line : lines(pages.get(page))) {
                xml.append("  <Line>").append(escape(line)).append("</Line>\n");
            }
            xml.append(" </Page>\n");
        }
        return xml.append("</Document>\n").toString();
    }

    private static void epub(List<String> pages, String path) throws IOException {
        String title = new File(path).getName().replaceFirst("\\.[^.]*$", "");
        StringBuilder manifest = new StringBuilder();
        StringBuilder spine = new StringBuilder();
        StringBuilder navigation = new StringBuilder();
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(new File(path).toPath()))) {
            // The mimetype entry comes first and is stored uncompressed, as the EPUB container requires.
            byte[] mimetype = "application/epub+zip".getBytes(StandardCharsets.US_ASCII);
            ZipEntry entry = new ZipEntry("mimetype");
            entry.setMethod(ZipEntry.STORED);
            entry.setSize(mimetype.length);
            CRC32 crc = new CRC32();
            crc.update(mimetype);
            entry.setCrc(crc.getValue());
            zip.putNextEntry(entry);
            zip.write(mimetype);
            put(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?>\n<container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                    + "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>\n");
            for (int page = 1; page <= pages.size(); page++) {
                put(zip, "OEBPS/page" + page + ".xhtml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>"
                        + escape(title) + "</title></head><body>\n" + body(pages.get(page - 1)) + "</body></html>\n");
                manifest.append("<item id=\"page").append(page).append("\" href=\"page").append(page).append(".xhtml\" media-type=\"application/xhtml+xml\"/>");
                spine.append("<itemref idref=\"page").append(page).append("\"/>");
                navigation.append("<li><a href=\"page").append(page).append(".xhtml\">Page ").append(page).append("</a></li>");
            }
            put(zip, "OEBPS/nav.xhtml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<html xmlns=\"http://www.w3.org/1999/xhtml\" xmlns:epub=\"http://www.idpf.org/2007/ops\"><head><title>"
                    + escape(title) + "</title></head><body><nav epub:type=\"toc\"><ol>" + navigation + "</ol></nav></body></html>\n");
            put(zip, "OEBPS/content.opf", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<package xmlns=\"http://www.idpf.org/2007/opf\" version=\"3.0\" unique-identifier=\"id\">"
                    + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:identifier id=\"id\">" + escape(title) + "</dc:identifier><dc:title>" + escape(title)
                    + "</dc:title><dc:language>en</dc:language><meta property=\"dcterms:modified\">2000-01-01T00:00:00Z</meta></metadata><manifest>"
                    + "<item id=\"nav\" href=\"nav.xhtml\" media-type=\"application/xhtml+xml\" properties=\"nav\"/>" + manifest + "</manifest><spine>" + spine + "</spine></package>\n");
        }
    }

    private static void put(ZipOutputStream zip, String name, String content) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(content.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    private static void sheet(List<String> pages, String path, Workbook workbook, boolean blankColumn) throws IOException {
        try (Workbook book = workbook; OutputStream out = Files.newOutputStream(new File(path).toPath())) {
            for (int page = 1; page <= pages.size(); page++) {
                Sheet sheet = book.createSheet("Page " + page);
                int number = 0;
                for (String line : lines(pages.get(page - 1))) {
                    Row row = sheet.createRow(number++);
                    int column = blankColumn ? 1 : 0;
                    for (String cell : line.trim().split("\\s{2,}|\\t")) {
                        row.createCell(column++).setCellValue(cell);
                    }
                }
            }
            book.write(out);
        }
    }

    private static byte[] png(Document document, int page) throws IOException {
        BufferedImage image = document.getPages().get_Item(page + 1).renderImage(96);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static void pptx(Document document, String path) throws IOException {
        List<String> pages = texts(document);
        try (XMLSlideShow show = new XMLSlideShow(); OutputStream out = Files.newOutputStream(new File(path).toPath())) {
            for (int page = 0; page < document.pd.getNumberOfPages(); page++) {
                java.awt.Dimension size = show.getPageSize();
                XSLFPictureData picture = show.addPicture(png(document, page), PictureData.PictureType.PNG);
                XSLFSlide slide = show.createSlide();
                slide.createPicture(picture).setAnchor(new java.awt.Rectangle(0, 0, size.width, size.height));
                slide.createTextBox().setText(pages.get(page).strip());
            }
            show.write(out);
        }
    }

    /** Page 1 goes to path, page n to path with "_n" before the extension. */
    private static void svg(Document document, String path) throws IOException {
        for (int page = 0; page < document.pd.getNumberOfPages(); page++) {
            float width = document.pd.getPage(page).getMediaBox().getWidth();
            float height = document.pd.getPage(page).getMediaBox().getHeight();
            String target = page == 0 ? path : path.replaceFirst("(\\.[^.\\\\/]*)?$", "_" + (page + 1) + "$1");
            text(target, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"" + width + "\" height=\"" + height
                    + "\" viewBox=\"0 0 " + width + " " + height + "\">\n<image width=\"" + width + "\" height=\"" + height + "\" href=\"data:image/png;base64,"
                    + Base64.getEncoder().encodeToString(png(document, page)) + "\"/>\n</svg>\n");
        }
    }
}
