// Stand-in for the outside word-processing library's document: loads a .docx with Apache POI and
// saves its paragraphs as Rich Text.
package com.aspose.words;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;

public class Document {

    private final List<String> paragraphs = new ArrayList<>();

    public Document(String path) throws Exception {
        try (InputStream in = Files.newInputStream(new File(path).toPath()); XWPFDocument word = new XWPFDocument(in)) {
            for (XWPFParagraph paragraph : word.getParagraphs()) {
                paragraphs.add(paragraph.getText());
            }
        }
    }

    public void save(String path, int saveFormat) throws Exception {
        if (saveFormat != SaveFormat.RTF) {
            throw new IllegalArgumentException("save format not supported: " + saveFormat);
        }
        StringBuilder rtf = new StringBuilder("{\\rtf1\\ansi\\deff0{\\fonttbl{\\f0 Times New Roman;}}\n");
        for (String paragraph : paragraphs) {
            for (char c : paragraph.toCharArray()) {
                if (c == '\\' || c == '{' || c == '}') {
                    rtf.append('\\').append(c);
                } else if (c > 127) {
                    rtf.append("\\u").append((int) (short) c).append('?');
                } else {
                    rtf.append(c);
                }
            }
            rtf.append("\\par\n");
        }
        Files.write(new File(path).toPath(), rtf.append('}').toString().getBytes(StandardCharsets.US_ASCII));
    }
}
