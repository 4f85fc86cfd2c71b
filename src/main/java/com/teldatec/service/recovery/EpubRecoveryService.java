package com.teldatec.service.recovery;

import com.teldatec.model.EpubBook;
import com.teldatec.service.parser.EpubParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Repairs a damaged EPUB while reading it: the archive is read entry by entry, so a truncated
 * file or a broken central directory keeps what comes before the damage, and a missing
 * container, package document or spine item is worked around.
 */
public class EpubRecoveryService {

    public EpubBook recover(Path file, Exception cause) throws IOException {
        List<String> repairs = new ArrayList<>();
        repairs.add("Damaged EPUB (" + cause.getMessage() + ")");
        Map<String, byte[]> entries = new LinkedHashMap<>();
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(file))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (!entry.isDirectory()) {
                    entries.put(entry.getName(), zip.readAllBytes());
                }
            }
        } catch (IOException e) {
            repairs.add("The archive breaks off after " + entries.size() + " files (" + e.getMessage() + ")");
        }
        if (entries.isEmpty()) {
            throw new IOException("Nothing could be recovered from " + file.getFileName() + ": " + cause.getMessage());
        }
        return EpubParser.read(entries, repairs);
    }
}
