/*
 * Maps a preset text warp name to the matching definition line of a bundled XML resource. The
 * resource is loaded lazily into a static map that every instance shares, and unknown names give
 * null.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.common.ResourceLocator;
import com.belvovio.signature.internal.pdf.StreamReader;

import java.util.HashMap;

final class PresetTextWarpLookup implements StringMapper {
    private static volatile HashMap cache;
    private static Object lock;

    @Override
    public final String mapName(final String name) {
        try {
            return (String) getDefinitions().get(name);
        } catch (Exception e) {
            // Wraps any load failure in a RuntimeException. The cache is then still null, so a
            // later call retries the load.
            throw new RuntimeException(e);
        }
    }

    private static HashMap loadDefinitions() throws Exception {
        final PageSource stream = ResourceLocator
                .openResource("Aspose.Words.Resources.PresetTextWarpDefinitions.xml");

        try {
            final StreamReader sr = new StreamReader(stream);
            try {
                final HashMap<String, String> definitions = new HashMap<String, String>(190);
                // Skips the first two lines, then reads until the stream ends or the closing root
                // tag appears.
                sr.readLine();
                sr.readLine();
                String line;
                while ((line = sr.readLine()) != null && !line.startsWith("</presetTextWarpDefinitions>")) {
                    // Each definition line starts with its name as the opening tag.
                    final int start = line.indexOf("<");
                    // The map key is the first tag's name, so a line starting with <textArchUp> is
                    // stored under textArchUp.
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
     * Double-checked locking on the volatile field means the resource is read once, even when
     * several threads look up names at the same time.
     */
    private static HashMap getDefinitions() throws Exception {
        if (PresetTextWarpLookup.cache == null) {
            synchronized (PresetTextWarpLookup.lock) {
                if (PresetTextWarpLookup.cache == null) {
                    PresetTextWarpLookup.cache = loadDefinitions();
                }
            }
        }
        return PresetTextWarpLookup.cache;
    }

    static {
        PresetTextWarpLookup.lock = new Object();
    }
}
