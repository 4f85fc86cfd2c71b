/*
 * Works out a stylesheet file name and folder from the HTML format options and writes CSS text
 * there. The file name is the options' stylesheet name, with ".css" added when it has no extension
 * (site becomes site.css). Failing that, it is the base folder's name with its extension changed
 * to ".css", and otherwise null. The folder is the directory part of the stylesheet name when
 * present, otherwise the options' resource folder. A ResourceLocator built from these resolves
 * both the URI and the write path.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.PathUtils;
import com.belvovio.signature.internal.pdf.StreamWriter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class CssStylesheetResource extends ResourceWriter {
    private String cssFileName;
    private ResourceLocator cssWriter;

    CssStylesheetResource(String baseFolder, HtmlFormatOptions options) throws Exception {
        this.cssFileName = PathUtils.getFileName(options.getCssStyleSheetFileName());
        if (StringHelper2.isNotEmpty(this.cssFileName)) {
            if (!PathUtils.hasExtension(this.cssFileName)) {
                this.cssFileName = StringHelper.concat(this.cssFileName, ".css");
            }
        } else if (StringHelper2.isNotEmpty(baseFolder)) {
            this.cssFileName = PathUtils.getFileName(baseFolder);
            this.cssFileName = PathUtils.changeExtension(this.cssFileName, ".css");
        } else {
            this.cssFileName = null;
        }
        HtmlFormatOptions optionsCopy = options;
        String dir;
        String resourceFolder;
        if (!StringHelper.equals(options.getCssStyleSheetFileName(), "")
                && !StringHelper.equals(dir = PathUtils.getDirectoryName(optionsCopy.getCssStyleSheetFileName()), "")) {
            resourceFolder = dir;
        } else {
            resourceFolder = optionsCopy.getResourceFolder();
        }
        this.cssWriter = new ResourceLocator(baseFolder, null, resourceFolder, options.getResourceFolderAlias(), "", false, true);
    }

    @Override
    final String getUri() throws Exception {
        // Null when the constructor found neither a stylesheet name nor a base folder.
        if (this.cssFileName != null) {
            return this.cssWriter.resolveResourcePath(this.cssFileName);
        }
        return null;
    }

    @Override
    protected final void writeContent(String content) throws Exception {
        getUri();
        // The base folder is ensured before the path is resolved and the file is opened. The
        // finally block closes the writer even if the write throws.
        this.cssWriter.ensureBaseFolder();
        String cssPath = this.cssWriter.resolvePath(this.cssFileName);
        StreamWriter streamWriter = new StreamWriter(cssPath);
        try {
            streamWriter.write(content);
        } finally {
            streamWriter.close();
        }
    }
}
