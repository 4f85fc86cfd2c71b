package com.belvovio.signature.internal.font.family;

import com.belvovio.signature.internal.common.base.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.io.file.TextReader;
import com.belvovio.signature.internal.common.base.shared.impl.xml.SimpleXmlParser;

import java.util.Iterator;

/**
 * Simple parser for fontconfig alias XML.
 */
class FontConfigAliasParser extends SimpleXmlParser
        implements SimpleXmlParser.Handler {
    /**
     * Stack of currently open tag names, lower-cased, innermost last; toString joins them into the
     * current path.
     */
    private GenericList<String> pathStack = new GenericList<String>();
    private String targetFamily = null;
    private String resolvedFamily = null;
    private boolean targetMatched = false;
    private boolean inAliasFamily = false;
    private boolean inPreferFamily = false;

    /**
     * Initializes a new instance of the {@link FontConfigAliasParser} class.
     */
    FontConfigAliasParser(String family) {
        this.targetFamily = family;
    }

    public void parse(String text) {
        // Reset the path so a reused parser starts at the document root.
        this.pathStack.clear();
        read(new TextReader(text), this);
    }

    public String getResolvedFamily() {
        return this.resolvedFamily;
    }

    /**
     * Only the first prefer family seen after a match is kept; later values are ignored.
     */
    private void setResolvedFamily(String value) {
        if (this.resolvedFamily == null) {
            this.resolvedFamily = value;
        }
    }

    private boolean matchesPath(String path) {
        return path.equals(this.toString());
    }

    private boolean isAliasFamilyPath() {
        return matchesPath("/fontconfig/alias/family");
    }

    private boolean isPreferFamilyPath() {
        return matchesPath("/fontconfig/alias/prefer/family");
    }

    /**
     * @return the current tag path, e.g. "/fontconfig/alias/family".
     */
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        Iterator _enum = this.pathStack.getIterator();
        while (_enum.hasNext()) {
            String path = (String) _enum.next();
            b.append("/").append(path);
        }
        return b.toString();
    }

    /**
     * Occurs before processing of the current item.
     *
     * @param item Item.
     */
    @Override
    public void beforeProcessing(SimpleXmlParser item) {
        // Do nothing
    }

    /**
     * Occurs after processing of the current item.
     *
     * @param item Item.
     */
    @Override
    public void afterProcessing(SimpleXmlParser item) {
        // Do nothing
    }

    /**
     * Occurs when any opening tag has been read.
     *
     * @param name    Tag name.
     * @param context Parsing context.
     */
    @Override
    public void onStartTag(String name, SimpleXmlParser.Context context) {
        // Tag names are lower-cased, so path matching ignores tag case.
        this.pathStack.add(name.toLowerCase());
    }

    /**
     * Occurs when any closing tag has been read.
     *
     * @param name Tag name.
     */
    @Override
    public void onEndTag(String name) {
        // Drops the innermost open tag, so the path stays right only while start and end tags are
        // balanced.
        this.pathStack.removeAt(this.pathStack.size() - 1);
    }

    @Override
    public void onAttribute(String name, String value) {
        //do nothing
    }

    /**
     * Occurs when any text inside tags has been read.
     *
     * @param value Text value.
     */
    @Override
    public void onText(String value) {
        // The text is lower-cased but targetFamily is compared as given, so only a lower-case
        // target can match. targetMatched is never reset, so any later prefer family also
        // qualifies.
        if (this.isAliasFamilyPath() && (value.toLowerCase().equals(this.targetFamily))) {
            targetMatched = true;
        } else if (this.isPreferFamilyPath() && this.targetMatched) {
            this.setResolvedFamily(value);
        }
    }

    @Override
    public void onData(String data) {
        //do nothing
    }
}
