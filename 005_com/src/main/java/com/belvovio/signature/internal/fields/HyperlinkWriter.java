/*
 * Writes hyperlinks as XAML Hyperlink elements carrying a NavigateUri attribute. Before that,
 * allowLink filters out bookmark targets and URLs that UriUtils cannot parse, reporting each
 * rejection as error 1. URLs pass through resolveUrl unchanged.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.UriUtils;

final class HyperlinkWriter extends HyperlinkHandler {
    private OoxmlWriter xamlWriter;
    private ReportingBase warnings;

    HyperlinkWriter(OoxmlWriter xamlWriter, ReportingBase warnings) {
        this.xamlWriter = xamlWriter;
        this.warnings = warnings;
    }

    @Override
    protected final void beginLink(String url, String text, boolean flag) {
        this.xamlWriter.startElement("Hyperlink");
        this.xamlWriter.writeAttribute("NavigateUri", url);
    }

    @Override
    protected final void endLink() {
        // Closes the element opened by beginLink, so the two calls must come in pairs.
        this.xamlWriter.endElement();
    }

    @Override
    protected final boolean allowLink(String url, boolean flag) {
        boolean valid;
        // A leading "#" marks a bookmark, and such links are rejected before any parsing: "#top"
        // gives one warning and false.
        if (!(valid = !url.startsWith("#"))) {
            this.warnings.reportError(1, "Bookmarks are not supported in XAML, so hyperlinks to bookmarks will not be exported.");
        } else if (!(valid = UriUtils.tryParse(url) != null)) {
            this.warnings.reportError(1, StringHelper.format("Uri {0} is not valid and hyperlink will not be exported.", url));
        }

        return valid;
    }

    @Override
    protected final String resolveUrl(String url) {
        return url;
    }
}
