package com.teldatec.model;

import org.jsoup.nodes.Document;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The content of an EPUB as read by the parser: metadata, the chapters in reading order,
 * the other files of the book (images, style sheets) and the repairs made while reading it.
 */
public class EpubBook {

    /** A content document of the spine; href is its path inside the EPUB. */
    public record Chapter(String href, String title, Document document) {
    }

    private String title = "Untitled";
    private String author = "";
    private String language = "en";
    private final List<Chapter> chapters = new ArrayList<>();
    private final Map<String, byte[]> resources = new LinkedHashMap<>();
    private final List<String> repairNotes = new ArrayList<>();

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public List<Chapter> getChapters() { return chapters; }
    public Map<String, byte[]> getResources() { return resources; }
    public List<String> getRepairNotes() { return repairNotes; }
}
