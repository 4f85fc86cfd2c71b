package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.lib.visio.model.system.lang.IntValues;
import com.belvovio.signature.internal.lib.visio.model.system.lang.LongValues;
import com.belvovio.signature.internal.lib.visio.model.system.lang.StringUtil;
import com.belvovio.signature.internal.lib.visio.model.system.lang.io.PackageStream;
import com.belvovio.signature.internal.lib.visio.model.system.xml.names.VersionTag;

/**
 * Reads elements, text and attributes from an XML package stream.
 */
class XmlStreamReader extends ElementReaderBase {
    /**
     * Forward-only token source; only readNode with reset moves it back.
     */
    private TokenReader reader;
    private GlyphMetrics buffer = new GlyphMetrics();
    private final static VersionTag versionTag = new VersionTag("vx", "v14");

    /**
     * Constructs a new XML loader instance.
     */
    public XmlStreamReader(PackageStream stream) throws Exception {
        reader = new TokenReader(stream);
        reader.start(0);
    }

    /**
     * Moves to the next start element with the given name.
     */
    public boolean seekTag(String tag) throws Exception {
        // Searches forward from the current position and never rewinds. Returns false once the
        // stream ends.
        while (reader.advance()) {
            if (reader.getKind() == 1 && StringUtil.matches(reader.getName(), tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Moves to the next start element and stores its name in the given holder.
     */
    public boolean readNode(NameHolder node, boolean reset) throws Exception {
        // Same reset rule as in ChunkReader: the current token is tested first, then each later
        // pass advances.
        if (reset) {
            reader.reset();
        }
        while (reset || reader.advance()) {
            if (reader.getKind() == 1) {
                node.setName(reader.getName());
                return true;
            }
            reset = false;
        }
        return false;
    }

    public boolean readNextNode(NameHolder node) throws Exception {
        return readNode(node, false);
    }

    /**
     * Reads the parse stream until it encounters a start element or an end element that matches the given name,
     * returning false if the end element or the end of the stream is reached first.
     */
    public boolean readUntilTag(NameHolder node, String tag) throws Exception {
        // False covers three cases: already on the named element, its end element (kind 4)
        // reached, or end of stream. True means a start element (kind 1) was found and its name
        // stored.
        boolean found = false;
        if (isTagPending(tag)) {
            do {
                if (!reader.advance()) {
                    return found;
                }
                if (reader.getKind() == 4 && StringUtil.matches(reader.getName(), tag)) {
                    return false;
                }
            } while (reader.getKind() != 1);
            node.setName(reader.getName());
            found = true;
        }
        return found;
    }

    /**
     * Reads element text included in this element until the provided tag is encountered.
     */
    public String readText(String tag) throws Exception {
        String str = "";
        if (isTagPending(tag)) {
            reader.advance();
            while (!(reader.getKind() == 4 && StringUtil.matches(reader.getName(), tag))) {
                str += reader.getText();
                if (!reader.advance()) {
                    break;
                }
            }
        }
        // Removes this namespace declaration from the collected text; the text is otherwise
        // returned as read.
        return StringUtil.replaceText(str, " xmlns=\"http://schemas.microsoft.com/visio/2003/core\"", "");
    }

    /**
     * Reads a string attribute from the current element.
     */
    public String getAttribute(String name, String defaultValue) {
        String value = reader.getAttribute(name);
        return value == null ? defaultValue : value;
    }

    /**
     * Reads a long attribute from the current element.
     */
    public long getLongAttribute(String name, long defaultValue) {
        // A missing attribute returns the default; a present one is always parsed.
        String value = reader.getAttribute(name);
        long result = defaultValue;
        if (value != null) {
            result = LongValues.parseLong(value);
        }
        return result;
    }

    /**
     * Reads a int attribute from the current element.
     */
    public int getIntAttribute(String name, int defaultValue) {
        String value = reader.getAttribute(name);
        int result = defaultValue;
        if (value != null) {
            result = IntValues.parseInt(value);
        }
        return result;
    }

    /**
     * Reads a long attribute from the current element.
     */
    public long getLongAttributeOrDefault(String name, long defaultValue) {
        // Behaves exactly like getLongAttribute.
        String value = reader.getAttribute(name);
        long result = defaultValue;
        if (value != null) {
            result = LongValues.parseLong(value);
        }
        return result;
    }

    /**
     * Reads an attribute from the current element as 1 when its value is zero and 2 otherwise.
     */
    public int getToggleAttribute(String name, int defaultValue) {
        String str = reader.getAttribute(name);
        int result = defaultValue;
        if (str != null) {
            // Same 1/2 encoding as the show flags read from binary window records.
            result = IntValues.parseInt(str) == 0 ? 1 : 2;
        }
        return result;
    }

    /**
     * Releases all resources managed by the reader.
     */
    public void close() throws Exception {
        if (reader != null) {
            reader.release();
        }
    }

    private boolean isTagPending(String tag) {
        if (reader.isElement() && StringUtil.matches(reader.getName(), tag)) {
            return false;
        }
        return true;
    }
}
