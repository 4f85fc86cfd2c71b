/*
 * Turns a laid-out document into an EPUB package. resolve renders the body as XHTML through the
 * HTML export visitor, using a copy of the save options with EPUB overrides, and can add a cover
 * image and cover page built from the thumbnail. Every produced resource lands in manifestItems
 * (each file written under OEBPS/); XHTML pages also go to spineItems in reading order, and the
 * other resources go to resourceMap, keyed by URI, for the package description. The content parts
 * are written first, then the container, OPF and NCX parts, and the package goes to the output
 * model. The collections are filled during resolve and read back by its helpers in the same call.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ExtensionCodes;
import com.belvovio.signature.internal.common.ImageDetector;
import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.pdf.OrderedMap;
import com.belvovio.signature.internal.pdf.PathUtils;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.ArrayList;

final class EpubExporter implements ResourceResolver {
    private ShapeLayoutContext input;
    private HtmlFormatOptions epubOptions;
    private OdfPackage documentPackage;
    private String bookTitle;
    private ArrayList manifestItems = new ArrayList();
    private ArrayList spineItems = new ArrayList();
    private OrderedMap resourceMap = new OrderedMap();
    private boolean hasCoverImage;
    private ArrayList navigationPoints;
    /**
     * Matches runs of characters other than letters, digits, space, hyphen and underscore; the
     * title is stripped of them before it is used to name the main XHTML file.
     */
    private static RegexReplacer invalidCharPattern = new RegexReplacer("[^-_a-zA-Z0-9 ]*", 0);

    /**
     * Resolves document into EPUB format.
     */
    @Override
    public final ContentTypeHolder resolve(ShapeLayoutContext limits) throws Exception {
        this.input = limits;
        this.input.assignZOrderFromBase();
        // In the title step below, a title such as " My Report: v2 " is trimmed and stripped to
        // "My Report v2"; one that ends up empty, such as "???", falls back to the output path's
        // base name, or to "document" when there is no path.
        this.documentPackage = new OdfPackage();
        // Title from the document properties, else the output file name, else a fixed default.
        this.bookTitle = StringHelper2.hasValue(this.bookTitle = EpubExporter.invalidCharPattern
                .replace(StringHelper.trim(this.input.owner.getDocumentInfo().getTitle()), ""))
                ? this.bookTitle : StringHelper2.hasValue(this.input.outputPath)
                        ? PathUtils.getBaseName(this.input.outputPath) : "document";
        // The overrides go to the object returned by copy(), not to input.saveOptions.
        this.epubOptions = ((HtmlFormatOptions) this.input.saveOptions).copy();
        this.epubOptions.setExportXhtmlTransitional(true);
        this.epubOptions.setExportTextInputFormFieldAsText(true);
        // This media type is read back for the main document and cover page resources, and
        // registerItems compares against the same string to pick spine pages.
        this.epubOptions.setMediaType("application/xhtml+xml");
        this.epubOptions.setExportHeaders(true);
        this.epubOptions.setExportFooters(true);
        this.epubOptions.setExportFontsAsBase64(false);
        // A split criterion of 0 renders one document into this in-memory stream; otherwise
        // byteSource is null, no single document resource is added below, and the spine holds only
        // the cover page and the XHTML items from resourceList.
        ByteSource byteSource = this.epubOptions.getDocumentSplitCriteria() == 0 ? new ByteSource() : null;
        NavPointBuilder navPointBuilder = new NavPointBuilder(this.epubOptions.getEpubNavigationMapLevel());
        ResourceList resourceList = new ResourceList();
        HtmlExportVisitor exportVisitor = new HtmlExportVisitor(this.input.owner, byteSource, null, this.epubOptions,
                this.input, resourceList, navPointBuilder);
        // The builder and the visitor each need the other, so they are wired in both directions
        // before begin() renders.
        navPointBuilder.setContext(exportVisitor);
        exportVisitor.begin();
        byte[] thumbnailData = this.input.owner.getDocumentInfo().getThumbnail();
        // The cover is optional: without recognised image data no cover image or cover page is
        // added, and OpfWriter learns this through hasCoverImage.
        this.hasCoverImage = ImageDetector.isImage(thumbnailData);
        if (this.hasCoverImage) {
            int imgType = ImageHeaders.getImageType(thumbnailData);
            // Only type codes 5, 6 and 9 are accepted; 0 and every other code throw, so an
            // unsupported thumbnail stops the whole export instead of being skipped.
            switch (imgType) {
                case 0:
                    throw new IllegalStateException("Thumbnail data is in unknown format.");
                case 5:
                case 6:
                case 9: {
                    String ext = ExtensionCodes.getExtension(imgType);
                    // For extension "png" this gives cover/cover-image.png in the manifest and
                    // resource map; the cover page refers to it by the bare file name because both
                    // files sit in cover/.
                    String coverImgFileName = "cover-image." + ext;
                    String coverImgPath = "cover/" + coverImgFileName;
                    BufferedStreamSource coverImgRes = new BufferedStreamSource("image/" + ext, coverImgPath, thumbnailData);
                    Adapters.add(this.manifestItems, coverImgRes);
                    this.resourceMap.put(coverImgPath, coverImgRes);
                    // The cover page joins spineItems here, before registerItems and the main
                    // document, so it comes first in reading order.
                    this.writeCoverPage(coverImgFileName);
                    break;
                }
                default:
                    throw new UnsupportedOperationException("Only Gif, Jpeg and Png thumbnails are supported for ePub.");
            }
        }
        this.registerItems(resourceList.getItems());
        if (byteSource != null) {
            // The single rendered document is appended after all other resources; its file name
            // comes from the cleaned title via createFileName.
            BufferedStreamSource documentRes = new BufferedStreamSource(this.epubOptions.getDocumentType(),
                    this.epubOptions.getMediaType(),
                    PackageWriter.createFileName(this.bookTitle, true), byteSource);
            Adapters.add(this.manifestItems, documentRes);
            Adapters.add(this.spineItems, documentRes);
        }
        // Read only after begin() has rendered the document, so the builder has seen all of it.
        this.navigationPoints = navPointBuilder.getNavPoints();
        // Content parts go into the part list before the container, OPF and NCX parts.
        this.writeContentFiles();
        ContainerXmlPart containerXmlPart = new ContainerXmlPart(this.bookTitle, this.input);
        containerXmlPart.startDocument();
        containerXmlPart.startElement("container");
        containerXmlPart.addAttribute("xmlns", "urn:oasis:names:tc:opendocument:xmlns:container");
        containerXmlPart.addAttribute("version", "1.0");
        containerXmlPart.startElement("rootfiles");
        containerXmlPart.startElement("rootfile");
        // The full-path value from containerXmlPart tells readers where the package description
        // lies.
        containerXmlPart.addAttribute("full-path", containerXmlPart.getFullPath());
        containerXmlPart.addAttribute("media-type", "application/oebps-package+xml");
        containerXmlPart.endElement();
        containerXmlPart.flush();
        containerXmlPart.endDocument();
        this.documentPackage.getParts().add(containerXmlPart.getPart());
        // OpfWriter gets the spine in insertion order and only the non-page resources from
        // resourceMap; manifestItems itself is not passed.
        OpfWriter opfWriter = new OpfWriter(this.bookTitle, this.input, this.spineItems,
                this.resourceMap.values(), this.hasCoverImage);
        opfWriter.writeDocument();
        this.documentPackage.getParts().add(opfWriter.getPart());
        NcxWriter ncxWriter = new NcxWriter(this.bookTitle, this.input, this.navigationPoints);
        ncxWriter.writeDocument();
        this.documentPackage.getParts().add(ncxWriter.getPart());
        // The package is written with the same EPUB media type that is returned to the caller.
        this.documentPackage.writeTo(this.input.documentModel, "application/epub+zip");
        return new ContentTypeHolder("application/epub+zip");
    }

    /**
     * Every resource goes to the manifest; XHTML pages also join the spine, and all other
     * resources are keyed by URI in resourceMap instead.
     */
    private void registerItems(ArrayList items) {
        for (Resource res : (ArrayList<Resource>) items) {
            Adapters.add(this.manifestItems, res);
            if ("application/xhtml+xml".equals(res.getContentType())) {
                Adapters.add(this.spineItems, res);
                continue;
            }
            this.resourceMap.put(res.getUri(), res);
        }
    }

    /**
     * Each manifest item becomes one package part named "OEBPS/" plus its URI, so the cover files
     * land under OEBPS/cover/; the resource's stream is opened here and handed to the part.
     */
    private void writeContentFiles() throws Exception {
        for (Resource res : (ArrayList<Resource>) this.manifestItems) {
            PackagePart2 part = new PackagePart2("OEBPS/" + res.getUri(), res.openStream());
            this.documentPackage.getParts().add(part);
        }
    }

    /**
     * Builds a minimal XHTML page that centres the cover image at full height and registers it in
     * both manifest and spine; htmlStream is closed in the finally block whether or not writing
     * succeeds.
     */
    private void writeCoverPage(String coverImgUri) throws Exception {
        ByteSource htmlStream = new ByteSource();
        try {
            XhtmlDocumentWriter writer = new XhtmlDocumentWriter(htmlStream, this.epubOptions);
            writer.startDocument("html");
            writer.startElement("head");
            writer.writeElement("title", "Cover");
            writer.startElement("style");
            writer.addAttribute("type", "text/css");
            writer.writeString("body { text-align: center; padding:0pt; margin: 0pt; }");
            writer.closeElement("style");
            writer.closeElement("head");
            writer.startElement("body");
            writer.startElement("img");
            writer.addAttribute("src", coverImgUri);
            writer.addAttribute("alt", "Cover Image");
            writer.addAttribute("style", "height: 100%");
            writer.endElement("img");
            writer.closeElement("body");
            writer.endDocument();
            BufferedStreamSource coverPageRes = new BufferedStreamSource(this.epubOptions.getDocumentType(),
                    this.epubOptions.getMediaType(), "cover/cover-page.html", htmlStream);
            Adapters.add(this.manifestItems, coverPageRes);
            Adapters.add(this.spineItems, coverPageRes);
        } finally {
            htmlStream.close();
        }
    }

}
