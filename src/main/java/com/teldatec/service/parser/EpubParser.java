package com.teldatec.service.parser;

import com.teldatec.model.EpubBook;
import com.teldatec.service.recovery.EpubRecoveryService;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads an EPUB: the container, the package document (metadata, manifest, spine) and the
 * content documents in reading order. A damaged book goes to the recovery service when one
 * is given, else its first fault is thrown.
 */
public class EpubParser {

    private static final String CONTAINER = "META-INF/container.xml";

    private final EpubRecoveryService recoveryService;

    EpubParser(EpubRecoveryService recoveryService) {
        this.recoveryService = recoveryService;
    }

    public EpubBook parse(Path file) throws IOException {
        try {
            Map<String, byte[]> entries = new LinkedHashMap<>();
            try (ZipFile zip = new ZipFile(file.toFile())) {
                for (ZipEntry entry : Collections.list(zip.entries())) {
                    if (!entry.isDirectory()) {
                        entries.put(entry.getName(), zip.getInputStream(entry).readAllBytes());
                    }
                }
            }
            return read(entries, null);
        } catch (IOException e) {
            if (recoveryService == null) {
                throw e;
            }
            return recoveryService.recover(file, e);
        }
    }

    /**
     * Builds the book from the files of the archive. With a list of repairs, each fault is noted
     * there and worked around; without one, the first fault is thrown.
     */
    public static EpubBook read(Map<String, byte[]> entries, List<String> repairs) throws IOException {
        EpubBook book = new EpubBook();
        String opfPath = findPackageDocument(entries, repairs);
        List<String> spine = new ArrayList<>();
        List<String> skipped = new ArrayList<>(List.of("mimetype", CONTAINER));
        if (opfPath != null) {
            skipped.add(opfPath);
            Document opf = Jsoup.parse(text(entries.get(opfPath)), "", Parser.xmlParser());
            book.setTitle(metadata(opf, "dc|title", book.getTitle()));
            book.setAuthor(metadata(opf, "dc|creator", book.getAuthor()));
            book.setLanguage(metadata(opf, "dc|language", book.getLanguage()));
            String base = opfPath.substring(0, opfPath.lastIndexOf('/') + 1);
            Map<String, String> manifest = new HashMap<>();
            for (Element item : opf.select("manifest > item")) {
                String href = resolve(base, item.attr("href"));
                manifest.put(item.attr("id"), href);
                if (item.attr("media-type").contains("ncx") || List.of(item.attr("properties").split("\\s+")).contains("nav")) {
                    skipped.add(href);
                }
            }
            for (Element ref : opf.select("spine > itemref")) {
                String href = manifest.get(ref.attr("idref"));
                if (skipped.contains(href)) {
                    continue;
                }
                if (href != null && entries.containsKey(href)) {
                    spine.add(href);
                } else {
                    fault(repairs, "Spine item '" + ref.attr("idref") + "' is missing; skipped");
                }
            }
        }
        if (spine.isEmpty()) {
            fault(repairs, "No readable spine; every HTML document is read in name order");
            entries.keySet().stream().filter(n -> n.matches("(?i).*\\.x?html?")).sorted().forEach(spine::add);
        }
        if (spine.isEmpty()) {
            throw new IOException("The EPUB holds no readable content documents");
        }
        for (String href : spine) {
            Document doc = Jsoup.parse(text(entries.get(href)));
            Element heading = doc.selectFirst("h1, h2, h3");
            String title = heading != null ? heading.text() : doc.title();
            book.getChapters().add(new EpubBook.Chapter(href, title.isBlank() ? href : title, doc));
        }
        entries.forEach((name, data) -> {
            if (!spine.contains(name) && !skipped.contains(name)) {
                book.getResources().put(name, data);
            }
        });
        if (repairs != null) {
            book.getRepairNotes().addAll(repairs);
        }
        return book;
    }

    private static String findPackageDocument(Map<String, byte[]> entries, List<String> repairs) throws IOException {
        if (entries.containsKey(CONTAINER)) {
            Document container = Jsoup.parse(text(entries.get(CONTAINER)), "", Parser.xmlParser());
            Element rootfile = container.selectFirst("rootfile[full-path]");
            if (rootfile != null && entries.containsKey(rootfile.attr("full-path"))) {
                return rootfile.attr("full-path");
            }
            fault(repairs, CONTAINER + " names no package document that exists");
        } else {
            fault(repairs, CONTAINER + " is missing");
        }
        String found = entries.keySet().stream().filter(n -> n.toLowerCase().endsWith(".opf")).findFirst().orElse(null);
        if (found == null) {
            fault(repairs, "No package document (.opf) found");
        }
        return found;
    }

    private static void fault(List<String> repairs, String message) throws IOException {
        if (repairs == null) {
            throw new IOException(message);
        }
        repairs.add(message);
    }

    private static String metadata(Document opf, String selector, String fallback) {
        Element element = opf.selectFirst(selector);
        return element == null || element.text().isBlank() ? fallback : element.text();
    }

    private static String text(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }

    /** Resolves an href against the folder of the document that names it, as an archive path. */
    public static String resolve(String base, String href) {
        String path = URLDecoder.decode((base + href.split("#")[0]).replace("+", "%2B"), StandardCharsets.UTF_8);
        Deque<String> parts = new ArrayDeque<>();
        for (String part : path.split("/")) {
            if ("..".equals(part)) {
                parts.pollLast();
            } else if (!part.isEmpty() && !".".equals(part)) {
                parts.addLast(part);
            }
        }
        return String.join("/", parts);
    }
}
