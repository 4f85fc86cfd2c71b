/*
 * Maps a preset shape name to its full definition line from a bundled XML resource. The resource
 * is parsed once, on the first lookup, into a static map, and later lookups read that map. Unknown
 * names give null.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.common.ResourceLocator;
import com.belvovio.signature.internal.pdf.StreamReader;

import java.util.HashMap;

final class PresetShapeLookup implements StringNormalizer {
    private static volatile HashMap cache;
    private static Object lock;

    PresetShapeLookup() {
    }

    @Override
    public final String normalizeName(final String name) {
        try {
            return (String) getDefinitions().get(name);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static HashMap loadDefinitions() throws Exception {
        final PageSource stream = ResourceLocator
                .openResource("Aspose.Words.Resources.PresetShapeDefinitions.xml");

        try {
            final StreamReader sr = new StreamReader(stream);
            try {
                final HashMap<String, String> definitions = new HashMap<String, String>(190);
                // The two header lines are skipped, and reading then stops at the end of the
                // stream or at the closing root tag.
                sr.readLine();
                sr.readLine();
                for (String line = sr.readLine(); line != null && !line.startsWith("</presetShapeDefinitons>");
                        line = sr.readLine()) {
                    // Each definition line starts with its name as the opening tag.
                    final int start = line.indexOf("<");
                    // The key is the text between the first < and the first >, so a line
                    // <rect>…</rect> is stored under rect.
                    final String token = line.substring(start + 1, start + 1 + (line.indexOf(">") - start - 1));
                    definitions.put(token, line);
                }
                return definitions;
            } finally {
                sr.close();
            }
        } finally {
            stream.close();
        }
    }

    /**
     * The volatile cache is checked before and after taking the lock, so concurrent first calls
     * load the resource once.
     */
    private static HashMap getDefinitions() throws Exception {
        if (PresetShapeLookup.cache == null) {
            synchronized (PresetShapeLookup.lock) {
                if (PresetShapeLookup.cache == null) {
                    PresetShapeLookup.cache = loadDefinitions();
                }
            }
        }
        return PresetShapeLookup.cache;
    }

    static {
        PresetShapeLookup.lock = new Object();
    }
}
