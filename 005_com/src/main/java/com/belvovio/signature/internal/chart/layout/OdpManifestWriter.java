/*
 * Writes an OpenDocument package manifest with four file entries. The package root's media type
 * marks a presentation template or a plain presentation depending on isTemplate. content.xml,
 * styles.xml and meta.xml follow, each typed text/xml. The XML goes through the base class writer
 * between startWriting and finishWriting.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ManifestElement;
import com.belvovio.signature.internal.odf.text.ManifestFileEntryElement;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart2;

class OdpManifestWriter extends OdpSerializerBase
{
    /**
     * startWriting must run before getXmlWriter is used, and finishWriting after the manifest is
     * written. The root entry is added first, then the three XML parts.
     */
    final void writeManifest(final Presentation2 presentation, final boolean isTemplate) {
        this.startWriting();
        final ManifestElement manifest = new ManifestElement();
        final ManifestFileEntryElement entRoot = manifest.getAddFileEntryDelegate().addFileEntry();
        entRoot.setMediaType(isTemplate ? "application/vnd.oasis.opendocument.presentation-template" : "application/vnd.oasis.opendocument.presentation");
        entRoot.setFullPath("/");
        final ManifestFileEntryElement entContent = manifest.getAddFileEntryDelegate().addFileEntry();
        entContent.setMediaType("text/xml");
        entContent.setFullPath("content.xml");
        final ManifestFileEntryElement entStyles = manifest.getAddFileEntryDelegate().addFileEntry();
        entStyles.setMediaType("text/xml");
        entStyles.setFullPath("styles.xml");
        final ManifestFileEntryElement entMeta = manifest.getAddFileEntryDelegate().addFileEntry();
        entMeta.setMediaType("text/xml");
        entMeta.setFullPath("meta.xml");
        manifest.writeXml("manifest", this.getXmlWriter(), "manifest");
        this.finishWriting();
    }
    
    public OdpManifestWriter(final PackagePart2 part, final OdpContentContext context) {
        super(part, context);
    }
}
