/*
 * Resolves file paths and resource paths against two folders fixed at construction. The base
 * folder comes from the given folder, joined to the full directory of path when it is relative and
 * applyRootPath is set, or else from path's directory. The resource folder comes from
 * resourcePath, or from the base folder argument, unless relative paths are ignored. When storage
 * is given, both folders and the base name are empty. ensureBaseFolder throws errorMessage when
 * the base folder is empty and otherwise creates the folder if it is absent.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.DirectoryUtils;
import com.belvovio.signature.internal.pdf.Guid;
import com.belvovio.signature.internal.pdf.PathUtils;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.UriUtils;

/// <summary>
/// Resolving resource paths
/// </summary>
class ResourceLocator {
    /// <summary>
    /// Matches a leading "." path segment (".", "./" or ".\")
    /// </summary>
    private static com.belvovio.signature.internal.pdf.RegexReplacer pathPattern =
            new com.belvovio.signature.internal.pdf.RegexReplacer("^\\.($|[/\\\\])",
                    0);
    
    private ResourceList storage;
    protected final ResourceList getStorage() {
        return storage;
    }
    
    private String errorMessage;
    
    /// <summary>
    /// Base folder
    /// </summary>
    private String baseFolder;
    
    private String resourceFolder;
    
    private String resourceBaseName;
    protected final String getResourceBaseName() {
        return resourceBaseName;
    }

    ResourceLocator(String path, ResourceList storage, String baseFolder,
                           String resourcePath, String errorMessage,
            boolean ignoreRelativePaths,
            boolean applyRootPath) throws Exception {
        this.storage = storage;
        this.errorMessage = errorMessage;
        // With storage, every folder and the base name is left empty, so a later ensureBaseFolder
        // call always throws.
        if (this.storage != null) {
            this.baseFolder = resourceFolder = "";
            resourceBaseName = "";
            return;
        }
        
        boolean hasPath = StringHelper2.isNotEmpty(path);
        boolean hasBaseFolder = StringHelper2.isNotEmpty(baseFolder);
        boolean hasResourcePath = StringHelper2.isNotEmpty(resourcePath);

        if (hasBaseFolder) {
            this.baseFolder = baseFolder;
            // A relative base folder is joined to the full directory of path only when
            // applyRootPath is set and path yields a non-empty directory. Otherwise it stays
            // relative.
            if (!PathUtils.isPathRooted(this.baseFolder)) {
                if (applyRootPath) {
                    String rootFolder =
                            hasPath ? PathUtils.getFullPath(PathUtils.getDirectoryName(path))
                                    : "";
                    if (StringHelper2.isNotEmpty(rootFolder)) {
                        this.baseFolder =
                                PathUtils.combine(rootFolder, this.baseFolder);
                    }
                }
            }
        } else if (hasPath) {
            this.baseFolder =
                    PathUtils.getFullPath(PathUtils.getDirectoryName(path));
        } else {
            this.baseFolder = "";
        }

        if (!ignoreRelativePaths && hasResourcePath) {
            // A leading "." segment is stripped: "./img" becomes "img" and "." becomes empty,
            // while "../img" stays unchanged.
            this.resourceFolder = pathPattern.replace(resourcePath,
                    "");
        } else if (!ignoreRelativePaths && hasBaseFolder) {
            // This uses the baseFolder argument as passed, not the value joined to path's
            // directory above.
            this.resourceFolder = baseFolder;
        } else {
            this.resourceFolder = "";
        }

        // Without a path, the base name is a fixed prefix plus a new GUID, so it differs on each
        // construction.
        this.resourceBaseName = hasPath ? PathUtils.getFileNameWithoutExtension(path)
                : StringHelper.format("Aspose.Words.{0}",
                Guid.newGuid());
    }

    /// <summary>
    /// Resolve path against the base folder
    /// </summary>
    /// <param name="path">Relative or absolute path</param>
    final String resolvePath(String path) throws Exception {
        return PathUtils.combine(baseFolder, path);
    }

    /// <summary>
    /// Resolve resource path against the resource folder
    /// </summary>
    final String resolveResourcePath(String path) throws Exception {
        // Only the file name of a relative path is kept: "a/b.png" resolves to b.png inside the
        // resource folder.
        if (UriUtils.isAbsoluteUri(path)) {
            // Uri is already complete
            return path;
        }

        return UriUtils.combine(resourceFolder,
                PathUtils.getFileName(path));
    }

    final void ensureBaseFolder() throws Exception {
        if (!StringHelper2.isNotEmpty(baseFolder)) {
            throw new IllegalStateException(errorMessage);
        }
        if (!DirectoryUtils.exists(baseFolder)) {
            DirectoryUtils.createDirectory(baseFolder);
        }
    }
}
