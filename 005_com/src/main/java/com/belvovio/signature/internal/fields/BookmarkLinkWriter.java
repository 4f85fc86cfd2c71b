/*
 * Writes bookmark starts and ends into the element tree as HTML anchors, and optionally as
 * round-trip marker spans. Names are first mapped through the optional name map. While not
 * deferred, a start opens an a element named after the bookmark, and the matching end closes it.
 * Only one anchor is open at a time, so a new start closes the previous one. Between beginDeferred
 * and endDeferred, starts are only queued. Each queued name later gets a start and an end in turn,
 * which yields an empty anchor. With round-trip export enabled, starts that can't get their own
 * anchor and ends that don't match the open anchor become spans carrying a marker style keyword.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Options;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.ArrayList;

final class BookmarkLinkWriter extends LinkWriterBase
{
    private DocumentEventHandler output;
    private Options nameMap;
    private HtmlFormatOptions saveOptions;
    /**
     * Resolved name of the anchor that is currently open, or the empty string when none is open.
     */
    private String currentLink;
    /**
     * Names whose start has been recorded. writeEnd emits an end marker span only for names found
     * here.
     */
    private ArrayList writtenNames;
    private boolean deferred;
    /**
     * Resolved names queued while deferred. endDeferred replays them and then clears the list.
     */
    private ArrayList pendingNames;
    
    BookmarkLinkWriter(final Options nameMap, final HtmlFormatOptions saveOptions, final DocumentEventHandler output) {
        super();
        this.nameMap = nameMap;
        this.saveOptions = saveOptions;
        this.output = output;
        this.currentLink = "";
        this.deferred = false;
        this.pendingNames = new ArrayList();
        this.writtenNames = new ArrayList();
    }
    
    @Override
    final void onBookmarkStart(final String s) {
        this.writeStart(s, 9);
    }
    
    @Override
    final void onBookmarkEnd(final String s) {
        this.writeEnd(s, 10);
    }
    
    final void writeStart(final String s, final int n) {
        if (isIgnoredTarget(s)) {
            return;
        }
        final String name = this.resolveName(s);
        // While deferred, no anchor is opened. The name is queued, and with round-trip export a
        // start marker span is written in place. Only kinds 9 and 31 produce a style keyword; any
        // other kind writes no span.
        if (this.deferred) {
            Adapters.addItem(this.pendingNames, (Object)name);
            if (this.saveOptions.getExportRoundtripInformation()) {
                String styleName = "";
                switch (n) {
                    case 9: {
                        styleName = "-aw-bookmark-start";
                        break;
                    }
                    case 31: {
                        styleName = "-aw-comment-start";
                        break;
                    }
                }
                if (StringHelper2.hasText(styleName)) {
                    final ElementTreeWriter writer = this.output.getWriter();
                    final String s2 = "span";
                    ElementTreeWriter elementTreeWriter;
                    elementTreeWriter = writer;
                    writer.addElement(s2, 0);
                    final CssStyleBuilder cssStyleBuilder;
                    (cssStyleBuilder = new CssStyleBuilder()).setKeyword(styleName, name);
                    this.output.getContentTree().writeStyle(cssStyleBuilder);
                    this.output.getWriter().endElement("span");
                }
                Adapters.addItem(this.writtenNames, (Object)name);
            }
            return;
        }
        // Starting a bookmark while another anchor is open closes that anchor first. For example,
        // start A, start B, end A, end B gives an anchor for A closed by B's start. Then, with
        // round-trip export, an end marker span for A is written inside B's anchor, and B's end
        // closes B.
        if (!StringHelper.equals(this.currentLink, "")) {
            this.output.getWriter().endElement("a");
        }
        this.currentLink = name;
        Adapters.addItem(this.writtenNames, (Object)name);
        final ElementTreeWriter writer2 = this.output.getWriter();
        final String s3 = "a";
        final ElementTreeWriter elementTreeWriter2 = writer2;
        writer2.addElement(s3, 0);
        final HtmlFormatOptions saveOptions;
        // The attribute is "id" when the save format code is 52 or the options prefer id
        // attributes; otherwise it is "name".
        final String s4 = (((saveOptions = this.saveOptions).getSaveFormat() != 52 && !saveOptions.isIdAttributePreferred()) ? "name" : "id");
        this.output.getWriter().addAttribute(s4, name);
    }
    
    final void writeEnd(final String s, final int n) {
        if (isIgnoredTarget(s)) {
            return;
        }
        final String name = this.resolveName(s);
        // An end only closes the anchor if it names the anchor that is currently open. An end for
        // an anchor that was already closed falls through to the marker-span path.
        if (StringHelper.equals(this.currentLink, name)) {
            this.output.getWriter().endElement("a");
            this.currentLink = "";
            return;
        }
        // Only kinds 10 and 32 produce an end style keyword; other kinds pass this check but write
        // nothing.
        if (this.saveOptions.getExportRoundtripInformation() && this.writtenNames.contains(name)) {
            String styleName = "";
            switch (n) {
                case 10: {
                    styleName = "-aw-bookmark-end";
                    break;
                }
                case 32: {
                    styleName = "-aw-comment-end";
                    break;
                }
            }
            if (StringHelper2.hasText(styleName)) {
                final ElementTreeWriter writer = this.output.getWriter();
                final String s2 = "span";
                ElementTreeWriter elementTreeWriter;
                elementTreeWriter = writer;
                writer.addElement(s2, 0);
                final CssStyleBuilder cssStyleBuilder;
                (cssStyleBuilder = new CssStyleBuilder()).setKeyword(styleName, name);
                this.output.getContentTree().writeStyle(cssStyleBuilder);
                this.output.getWriter().endElement("span");
            }
        }
    }
    
    /**
     * Kind 20 matches no case in either switch, so this only opens and closes an anchor when not
     * deferred. When deferred, it queues the name and writes no marker span.
     */
    final void writeBoth(final String s, final int n) {
        this.writeStart(s, 20);
        this.writeEnd(s, 20);
    }
    
    /**
     * Closing the open anchor here keeps the later queued names from landing inside it.
     */
    final void beginDeferred() {
        this.deferred = true;
        this.closeLink();
    }
    
    /**
     * Each queued name is replayed as start kind 9 then end kind 10 with deferral off. Each
     * therefore becomes its own empty anchor, or marker spans when round-trip export is on.
     */
    final void endDeferred() throws Exception {
        this.deferred = false;
        for (final String s : (ArrayList<String>)this.pendingNames) {
            final String s2 = s;
            final BookmarkLinkWriter bookmarkLinkWriter = this;
            bookmarkLinkWriter.writeStart(s2, 9);
            final String s3 = s;
            final BookmarkLinkWriter bookmarkLinkWriter2 = this;
            bookmarkLinkWriter2.writeEnd(s3, 10);
        }
        this.pendingNames.clear();
    }
    
    final void closeLink() {
        if (!StringHelper.equals(this.currentLink, "")) {
            this.output.getWriter().endElement("a");
            this.currentLink = "";
        }
    }
    
    /**
     * Targets named "_goback" in any case, or starting with "_Hlt", are skipped entirely by both
     * start and end.
     */
    private static boolean isIgnoredTarget(final String s) {
        return StringHelper2.equalsIgnoreCase(s, "_goback") || s.startsWith("_Hlt");
    }
    
    /**
     * Falls back to the given name when there is no map or the map has no entry for it.
     */
    private String resolveName(final String s) {
        final Options nameMap = this.nameMap;
        final Object o;
        if (nameMap != null && (o = nameMap.get(s)) != null) {
            return (String)o;
        }
        return s;
    }
}
