/*
 * Writes a Presentation as an OpenDocument presentation package. It creates an OpcPackage3, fills
 * its mimetype, manifest, meta, settings, styles and content parts through writer classes, adds
 * the pictures, and saves the package to the output target. All writers share one
 * OdpContentContext. Images registered through that context while parts are written are stored
 * last by writeImages.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.chart.layout.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.chart.layout.impl.streams.OutputTarget;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.opc.contenttypes.OpcPackage3;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart2;

class OdpSerializer {
    /**
     * Set before any writing, so a second call throws even if the first one failed partway.
     */
    private boolean serialized = false;
    private OdpContentContext context;

    /**
     * Writes given presentation to specified stream.
     *
     * @param presentation Presentation object.
     * @param stream       Output stream to save the presentation.
     **/
    public final void writePresentation(Presentation presentation, OutputTarget stream, boolean template) {
        if (serialized) {
            throw new BaseException("OdpSerializator instance can call WritePresentationToZipFile() method only once.");
        }
        serialized = true;

        OpcPackage3 zipPackage = new OpcPackage3();
        // The context is handed to every writer so they share the image registry and document
        // styles.
        context = new OdpContentContext(zipPackage, presentation);

        writeMimetype(zipPackage, template);
        writeManifest(zipPackage, presentation, template);
        writeMeta(zipPackage, presentation);
        writeSettings(zipPackage, presentation);
        writeStyles(zipPackage, presentation);
        // Must stay last before saving: it reads the image indexes that earlier writers fill, for
        // example via OdpContentContext.fillImage or getImagePath.
        writeImages(zipPackage);

        zipPackage.save(stream);
    }

    private void writeMimetype(OpcPackage3 zipPackage, boolean template) {
        PackagePart2 part = zipPackage.getOrAddPart("/mimetype");
        // The part's bytes are the ASCII media type; template selects the template variant.
        part.contentType(Encoding.getASCII().getBytes(template
                ? "application/vnd.oasis.opendocument.presentation-template"
                : "application/vnd.oasis.opendocument.presentation"));
    }

    private void writeManifest(OpcPackage3 zipPackage, Presentation presentation, boolean template) {
        PackagePart2 manifestPart = zipPackage.getOrAddPart("/META-INF/manifest.xml");
        OdpManifestWriter manifestWriter = new OdpManifestWriter(manifestPart, context);
        manifestWriter.writeManifest((Presentation2) presentation, template);
    }

    private void writeMeta(OpcPackage3 zipPackage, Presentation presentation) {
        PackagePart2 part = zipPackage.getOrAddPart("/meta.xml");
        OdfMetaHandler handler = new OdfMetaHandler(part, context);
        handler.writeMeta(presentation.getImages());
    }

    private void writeSettings(OpcPackage3 zipPackage, Presentation presentation) {
        PackagePart2 SettingsPart = zipPackage.getOrAddPart("/settings.xml");
        SettingsWriter writer = new SettingsWriter(SettingsPart, context);
        writer.writeDocumentSettings((Presentation2) presentation);
    }

    private void writeStyles(OpcPackage3 zipPackage, Presentation presentation) {
        PackagePart2 part = zipPackage.getOrAddPart("/styles.xml");
        DocumentStylesHandler handler = new DocumentStylesHandler(part, context);
        // The styles handler receives a DocumentContentReader over /content.xml, so both parts are
        // produced in this one step.
        PackagePart2 contentPart = zipPackage.getOrAddPart("/content.xml");
        DocumentContentReader reader = new DocumentContentReader(contentPart, context);
        handler.writeStyles((Presentation2) presentation, reader);
    }

    private void writeImages(OpcPackage3 zipPackage) {
        for (DictionaryEntry<PictureData, Integer> imageEntry : context.getImageIndexes()) {
            // Each registered image becomes a part at "/" plus buildImagePath, e.g. index 3 gives
            // "/Pictures/image3.<extension>", reusing the indexes handed out by registerImage.
            PackagePart2 part = zipPackage.getOrAddPart(StringUtils.format("/{0}", OdpContentContext.buildImagePath(
                    imageEntry.getValue(), imageEntry.getKey())));
            part.contentType(imageEntry.getKey().getBinaryData());
        }
    }
}
