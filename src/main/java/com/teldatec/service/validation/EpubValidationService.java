package com.teldatec.service.validation;

import com.teldatec.service.parser.EpubParser;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Checks an EPUB against the rules a reader relies on: a readable archive, the mimetype entry,
 * the container, the package document with its metadata, every manifest file present and
 * well-formed XHTML content documents.
 */
public class EpubValidationService {

    /** Errors keep a book from being read as it is; warnings do not. */
    public record ValidationResult(List<String> errors, List<String> warnings) {
        public boolean isValid() {
            return errors.isEmpty();
        }
    }

    public ValidationResult validate(Path file) {
        List<String> errors = new ArrayList<>();
        List<String> warnings = new ArrayList<>();
        try (ZipFile zip = new ZipFile(file.toFile())) {
            List<? extends ZipEntry> entries = Collections.list(zip.entries());
            ZipEntry mimetype = zip.getEntry("mimetype");
            if (entries.isEmpty() || !"mimetype".equals(entries.get(0).getName())) {
                warnings.add("The first entry is not 'mimetype'");
            }
            if (mimetype != null && !"application/epub+zip".equals(read(zip, mimetype).trim())) {
                errors.add("The mimetype entry is not application/epub+zip");
            }
            ZipEntry container = zip.getEntry("META-INF/container.xml");
            if (container == null) {
                errors.add("META-INF/container.xml is missing");
                return new ValidationResult(errors, warnings);
            }
            Element rootfile = xml(read(zip, container)).selectFirst("rootfile[full-path]");
            String opfPath = rootfile == null ? null : rootfile.attr("full-path");
            if (opfPath == null || zip.getEntry(opfPath) == null) {
                errors.add("The package document named in container.xml is missing");
                return new ValidationResult(errors, warnings);
            }
            Document opf = xml(read(zip, zip.getEntry(opfPath)));
            for (String required : List.of("dc|title", "dc|identifier", "dc|language")) {
                if (opf.selectFirst(required) == null) {
                    warnings.add("The package document has no " + required.replace('|', ':'));
                }
            }
            String base = opfPath.substring(0, opfPath.lastIndexOf('/') + 1);
            for (Element item : opf.select("manifest > item")) {
                String href = EpubParser.resolve(base, item.attr("href"));
                ZipEntry entry = zip.getEntry(href);
                if (entry == null) {
                    errors.add("Manifest file is missing: " + href);
                } else if (item.attr("media-type").equals("application/xhtml+xml")) {
                    checkWellFormed(zip, entry, errors);
                }
            }
            if (opf.select("spine > itemref").isEmpty()) {
                errors.add("The spine is empty");
            }
        } catch (IOException e) {
            errors.add("Not a readable EPUB archive: " + e.getMessage());
        }
        return new ValidationResult(errors, warnings);
    }

    private static void checkWellFormed(ZipFile zip, ZipEntry entry, List<String> errors) throws IOException {
        try (InputStream in = zip.getInputStream(entry)) {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            factory.newSAXParser().parse(in, new DefaultHandler());
        } catch (SAXParseException e) {
            errors.add(entry.getName() + " is not well-formed XHTML (line " + e.getLineNumber() + "): " + e.getMessage());
        } catch (Exception e) {
            errors.add(entry.getName() + " could not be checked: " + e.getMessage());
        }
    }

    private static String read(ZipFile zip, ZipEntry entry) throws IOException {
        try (InputStream in = zip.getInputStream(entry)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static Document xml(String text) {
        return Jsoup.parse(text, "", Parser.xmlParser());
    }
}
