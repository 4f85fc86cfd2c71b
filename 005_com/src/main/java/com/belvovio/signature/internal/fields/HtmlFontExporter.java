/*
 * Writes the fonts a document's text uses as HTML resources and returns one CSS font-face rule for
 * each font name and style. exportFonts first runs FontCollector2 over the document. For each
 * collected font file it decides whether to subset it and lets an optional ResourceHandler skip,
 * rename or redirect it. It then writes the font into container storage, a Base64 data URI, a
 * handler stream or a file under the resource folder. The URL of each written font becomes the src
 * of the faces built by addFontFace, and the second constructor with saveResource reuses the same
 * storage-or-folder logic for frame files.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.FontHandler;
import com.belvovio.signature.internal.pdf.FontInfo;
import com.belvovio.signature.internal.pdf.OrderedMap;
import com.belvovio.signature.internal.pdf.OutputBuffer;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.PathUtils;
import com.belvovio.signature.internal.pdf.StreamTarget;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class HtmlFontExporter extends ResourceLocator
{
    HtmlFontExporter(String documentPath, ResourceList rl, String resourceBaseName, String resourceFolder, String resourceFolderAlias, boolean shouldExport, boolean isInSeparatePages) throws Exception
    {
        super(documentPath, rl, resourceBaseName, resourceFolder, resourceFolderAlias, shouldExport, isInSeparatePages);

    }

    final FontResource[] exportFonts(Document2 document, HtmlFormatOptions options) throws Exception
    {
        // The collector must walk the whole document before any font is written, since subsetting
        // needs every code point.
        FontCollector2 fontCollector = new FontCollector2();
        document.accept(fontCollector);

        // Maps a source font file name to the URL already written for it; only unsubsetted fonts
        // are recorded, so later styles of the same file share one copy.
        HashMap<String, String> fontFileLookup = new HashMap<String, String>();
        // Maps a face key, built from the font name and style bits, to its CssStyleBuilder, in the
        // order faces are added.
        OrderedMap fontFaces = new OrderedMap();

        ResourceHandler provider = options.getResourceHandler();
        int subsettingSizeThreshold = options.getFontResourcesSubsettingSizeThreshold();
        // The source size is only read when a handler exists or the threshold lies strictly
        // between 0 and Integer.MAX_VALUE.
        boolean subsettingNeeded = provider != null
            || subsettingSizeThreshold > 0 && subsettingSizeThreshold < Integer.MAX_VALUE;

        Iterator iterator = fontCollector.getFontEntries().iterator();
        while (iterator.hasNext())
        {
            Map.Entry fontEntry = (Map.Entry) iterator.next();
            String fontEntryName = (String) fontEntry.getKey();
            FontHandler handler = (FontHandler) fontEntry.getValue();
            FontInfo fontInfo = handler.getSource();

            int fontStyle = fontInfo.getStyle();
            // Style bit 1 is bold and bit 2 italic, so a style of 3 means bold italic.
            boolean isBold = (fontStyle & 1) != 0;
            boolean isItalic = (fontStyle & 2) != 0;
            String sourceFileName = fontInfo.getFileName();
            String existingUrl;
            if ((existingUrl = fontFileLookup.get(sourceFileName)) != null)
            {
                // If it was already stored, just add to the list of font faces with the new font family:
                addFontFace(fontFaces, fontCollector.getFamilyNames(), fontInfo.getFamilyName(), isBold, isItalic, existingUrl);
            } else
            {
                // When the size is not read it defaults to 1, which leaves the choice to the
                // threshold alone: a threshold of 0 or less subsets every font, and
                // Integer.MAX_VALUE subsets none.
                int subsettedFontSize;
                if (subsettingNeeded && StringHelper2.hasValue(sourceFileName))
                {
                    subsettedFontSize = fontInfo.getStream().getSize();
                } else
                {
                    subsettedFontSize = 1;
                }

                // Example: with a threshold of 100000, a 250000-byte file is subsetted and a
                // 50000-byte file is copied whole.
                boolean isSubsetted = subsettedFontSize > subsettingSizeThreshold;
                // Only subsetted output is renamed; an unsubsetted collection keeps its .ttc name,
                // and the extension is compared ignoring case.
                if (isSubsetted && StringHelper2.equalsIgnoreCase(PathUtils.getExtension(fontEntryName), ".ttc"))
                    fontEntryName = PathUtils.replaceExtension(fontEntryName, ".ttf");

                // Example: a base name of doc and an entry of arial.ttf give doc.arial.ttf, while
                // an empty base name leaves the entry name unchanged.
                String fontSaveFileName = getResourceBaseName().length() > 0
                    ? StringHelper.format("{0}.{1}", new Object[] { getResourceBaseName(), fontEntryName })
                    : fontEntryName;

                OutputTarget fontStream = null;
                if (provider != null)
                {
                    // The handler sees the proposed values and may skip the font, which also
                    // leaves it without any font-face rule, or change the subsetting choice and
                    // the file name.
                    FontExportInfo fontInfoArgs = new FontExportInfo(document, fontInfo.getFamilyName(), isBold, isItalic, sourceFileName, subsettedFontSize, isSubsetted, fontSaveFileName);
                    provider.handleFont(fontInfoArgs);

                    if (fontInfoArgs.isExportNeeded() == false)
                        continue;

                    isSubsetted = fontInfoArgs.isSubsettingNeeded();
                    fontSaveFileName = fontInfoArgs.getFontFileName();
                    // The check runs before the handler's stream is created, so a rejected setup
                    // creates no stream.
                    if (getStorage() != null && fontInfoArgs.hasStream())
                        throw new IllegalStateException("FontStream cannot be specified. When saving to one of the container formats based on HTML (e.g. EPUB or MHTML), all subsidiary parts must be encapsulated into the output package.");

                    if (fontInfoArgs.hasStream())
                        fontStream = fontInfoArgs.createStream();
                }

                if (getStorage() != null)
                {
                    // Export to the compound document (epub, mhtml etc).
                    OutputBuffer buffer = new OutputBuffer();
                    writeFontData(handler, isSubsetted, buffer);
                    getStorage().addPart(new BufferedStreamSource("application/octet-stream", fontSaveFileName, buffer));
                } else
                {
                    // Base64 output takes precedence over a handler stream, which is then only
                    // flushed and receives no font data.
                    if (options.getExportFontsAsBase64())
                    {
                        // Export as Base64-encoded string.
                        OutputBuffer buffer = new OutputBuffer();
                        writeFontData(handler, isSubsetted, buffer);
                        existingUrl = StringHelper.format("data:application/x-font-ttf;base64,{0}", Adapters.toBase64(buffer.getBuffer(), 0, (int) buffer.getLength()));
                        addFontFace(fontFaces, fontCollector.getFamilyNames(), fontInfo.getFamilyName(), isBold, isItalic, existingUrl);
                        closeFontStream(fontStream);
                        // The continue skips fontFileLookup, so each style that shares this file
                        // gets its own encoded copy.
                        continue;
                    } else
                    {
                        // With a handler stream the data goes into its buffer and no file is
                        // created on disk.
                        if (fontStream != null)
                        {
                            writeFontData(handler, isSubsetted, fontStream.getOrCreateBuffer());
                        } else
                        {
                            // Now that we know the file name, create resource folder, if necessary:
                            ensureBaseFolder();

                            // Create the font file on disk:
                            StreamTarget fontFile = Adapters.createFile(resolvePath(fontSaveFileName));
                            try
                            {
                                writeFontData(handler, isSubsetted, fontFile);
                            } finally
                            {
                                fontFile.close();
                            }
                        }
                    }
                }

                // The handler stream is only flushed here, not closed.
                closeFontStream(fontStream);
                // The URL is resolved from the final save name, so a name changed by the handler
                // is the one the font-face points to.
                existingUrl = resolveResourcePath(fontSaveFileName);
                addFontFace(fontFaces, fontCollector.getFamilyNames(), fontInfo.getFamilyName(), isBold, isItalic, existingUrl);

                // If the font was not subsetted, record its file name so that
                // the different styles can reuse the same font file:
                if (isSubsetted == false)
                    fontFileLookup.put(sourceFileName, existingUrl);
            }
        }

        // Rules come out in the order their keys were first added to fontFaces.
        FontResource[] resources = new FontResource[fontFaces.getCount()];
        for (int i = 0; i < fontFaces.getCount(); i++)
        {
            CssStyleBuilder fontFaceStyleBuilder = (CssStyleBuilder) fontFaces.getAt(i);
            resources[i] = new FontResource(fontFaceStyleBuilder.build());
        }

        return resources;
    }

    private static void closeFontStream(OutputTarget fontStream) throws Exception
    {
        if (fontStream != null)
            fontStream.flush();
    }

    /**
     * Works correctly only if the requisite font family is already in familyNames
     * dict, e.g. collected by FontCollector2.
     *
     * @param src An URL or Base64 data URI
     */
    private static void addFontFace(OrderedMap fontFaces, HashMap<String, String> familyNames, String fontFamilyName, boolean isBold, boolean isItalic, String src)
    {
        // Several document font names can resolve to one family, so each matching name gets its
        // own face using that name as font-family; a family with no match adds nothing.
        for (Map.Entry<String, String> family : familyNames.entrySet())
        {
            if (StringHelper2.equalsIgnoreCase(fontFamilyName, family.getValue()))
            {
                String key = family.getKey();
                CssStyleBuilder style = new CssStyleBuilder();
                style.setFontFamily(key);
                if (isBold)
                    style.setKeyword("font-weight", "bold");
                if (isItalic)
                    style.setKeyword("font-style", "italic");
                style.setIdentifier("src", src);
                // The key is the font name, then "++", then the style bits, so bold italic Arial
                // gives Arial++3.
                fontFaces.put(StringHelper.format("{0}++{1}", new Object[] { key, ((isBold ? 1 : 0) + (isItalic ? 2 : 0)) }), style);
            }
        }
    }

    private static void writeFontData(FontHandler fontHandler, boolean subsetFont, PageSource fontStream) throws Exception
    {
        if (subsetFont)
        {
            // Write only the collected glyphs.
            fontHandler.writeRaw(fontStream);
        } else
        {
            // Copy the original font file as is.
            final PageSource stream = fontHandler.getSource().getStream().openStream();
            // The opened source stream is closed both after a successful copy and after a failure,
            // and the caught Throwable is rethrown.
            try
            {
                Adapters.copyStream(stream, fontStream);
            } catch(Throwable t)
            {
                if(stream != null) stream.close();
                throw t;
            }
            if(stream != null) stream.close();
        }
    }

    /**
     * Variant used for frame files: an empty base name and resource folder, with shouldExport and
     * isInSeparatePages both false.
     */
    HtmlFontExporter(String path, ResourceList related) throws Exception
    {
        super(path, related, "", "", "Frame file cannot be written to disk when saving the document to a stream.", false, false);
    }

    String saveResource(FrameModel frame) throws Exception
    {
        // prepare runs before the frame's file name and data are read.
        frame.prepare();
        StringHelper2.hasValue(frame.getFileName());
        // Only the last path component is kept, so the frame is stored flat in storage or the base
        // folder, and that bare name is returned as its reference.
        String fileName = PathUtils.getFileName(frame.getFileName());
        if (getStorage() != null)
        {
            getStorage().addPart(new BufferedStreamSource("application/octet-stream", fileName, frame.getData()));
        } else
        {
            ensureBaseFolder();
            StreamTarget frameFile = Adapters.createFile(resolvePath(fileName));
            try
            {
                frameFile.write(frame.getData(), 0, frame.getData().length);
            } finally
            {
                frameFile.close();
            }
        }
        return fileName;
    }

}
