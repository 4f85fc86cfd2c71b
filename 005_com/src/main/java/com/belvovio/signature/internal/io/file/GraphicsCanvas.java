/*
 * Static helpers over java.io.File that create, delete, test and list directories. The listing
 * methods build a PatternFilter that turns a wildcard search pattern into a regular expression and
 * keeps either files or directories. Each accepted name is then prefixed with the given path
 * through FontNames.combinePath. createDirectory and getParentDirectory return FilePath objects.
 * Deletion either removes one empty directory and reports errors, or walks the tree deleting
 * everything and ignoring failures.
 */
package com.belvovio.signature.internal.io.file;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.IOException2;
import com.belvovio.signature.internal.animation.exceptions.PathTooLongException;
import com.belvovio.signature.internal.dotnet.System.StringUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

/**
 * Helper methods for working with directories.
 */
public class GraphicsCanvas {
    /**
     * mkdirs also returns false when the directory already exists, so an error is raised only when
     * no directory stands at the path afterwards. An existing directory is therefore accepted,
     * while a plain file at the path throws IOException2.
     */
    public static FilePath createDirectory(String path)
    {
            if (path == null)
                throw new ArgumentNullException2("path");

            if (path.length() == 0)
                throw new ArgumentException2("Path is empty");


            if (StringUtils.trim(path).length() == 0)
                throw new ArgumentException2("Only blank characters in path");

                // create the directory
            File directoryFile = new File(path);
            if (!directoryFile.mkdirs()) // if failed
            {
                if (!directoryFile.isDirectory() || !directoryFile.exists()) {
                    throw new IOException2("DirectoryInfo was not created");
                }
            }
            // Passing true makes the full path, from which the names are split, absolute.
            return new FilePath(path, true);

    }

    /**
     * A null or blank path throws ArgumentNullException2, a missing path throws
     * PathTooLongException and a non-directory throws IOException2. File.delete removes only an
     * empty directory, so a directory with contents also ends in IOException2.
     */
    public static void deleteDirectory(String path)
    {
        if (path == null || StringUtils.trim(path).equals(StringUtils.Empty))
        {
            throw new ArgumentNullException2("path");
        }

        File directoryFile = new File(path);

        if (!directoryFile.exists())
        {
            throw new PathTooLongException("Directory was not found");
        }
        else if (!directoryFile.isDirectory())
        {
            throw new IOException2("Target path is not directory");
        }
        else
        {
            if (!directoryFile.delete()) // if failed
            {
                throw new IOException2("Directory was not deleted");
            }
        	return;
     	}

    }

    /**
     * With throwOnError true, the tree is removed recursively and delete failures are ignored.
     * With false, deleteDirectory runs instead, and it throws on a missing, non-directory or
     * non-empty path.
     */
    public static void removeDirectory(String directoryName, boolean throwOnError)
    {
        File file = new File(directoryName);
        if (throwOnError)
        {
            deleteRecursive(file);
        }
        else
        {
        	deleteDirectory(directoryName);
        }
    }

    /**
     * Children are deleted depth-first before their parent, because a directory must be empty
     * before it can be deleted. Each delete result is discarded, so an entry that stays behind
     * simply leaves its parents in place. A plain file passed in is deleted directly by the final
     * call.
     */
    static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
            {
                if (child.isDirectory())
                {
                    deleteRecursive(child);
                }
                else
                {
                	child.delete();
                }
             }

     fileOrDirectory.delete();
    }

    /**
     * A null or empty path gives false without touching the file system; a SecurityException is
     * also turned into false.
     */
    public static boolean directoryExists(String path)
    {
        boolean isExist = false;

        if (path != null && path.length() != 0){
            try
            {
                isExist = new File(path).isDirectory();
            }
            catch (SecurityException ex)
            {
                // access denied: treated as not existing
            }
        }

        return isExist;
    }

    /**
     * The absolute form of "." ends in the dot segment, for example "/work/.", so its parent
     * "/work" is the current directory.
     */
    public static String getCurrentDirectory()
    {
        File file = new File(".");
        return new File(file.getAbsolutePath()).getParent();
    }

    public static String[] getDirectories(String path)
    {
        return getDirectories(path, "*");
    }

    /**
     * Returns an empty array when listing yields null, as File.list does for a path that is not a
     * directory. Each entry is the given path combined with a name, not an absolute path.
     */
    public static String[] getDirectories(String path, String searchPattern)
    {
        String[] result = null;

        if (path == null)
            throw new ArgumentNullException2("path");

        File pathFile = new File(path);
        final PatternFilter filter = new PatternFilter(searchPattern, false/*only directories*/);

        // select file names which contains specified pattern to search
        result = new String[0];
        String[] availableFileNames = pathFile.list(filter);

        if (availableFileNames != null)
        {
            // create list for file paths
            result = new String[availableFileNames.length];

            for (int i = 0; i < result.length; i++)
            {
                // create file path
                result[i] = FontNames.combinePath(path, availableFileNames[i]);
            }
        }

        return result;
    }

    /**
     * Converts a wildcard pattern into an anchored, case-insensitive regular expression. "." is
     * escaped, "*" becomes ".*" and "?" becomes ".", so "*.txt" becomes "^.*\.txt$".
     */
    private static class PatternFilter implements FilenameFilter {

        public PatternFilter(String searchPattern, boolean filesOnly)
        {
            // The "*.*" literal passed by getFiles(String) maps to a pattern that matches every
            // name.
            if (searchPattern == "*.*")
                pattern = Pattern.compile("^.*$");
            else
            {
                // a dot in the search pattern is matched literally
                searchPattern = searchPattern.replace(".", "\\.");

                pattern = Pattern.compile("^" + searchPattern.replace("*", ".*").replace("?", ".") + "$", Pattern.CASE_INSENSITIVE);
            }

            this.filesOnly = filesOnly;
        }

        private boolean filesOnly;
        private Pattern pattern;

        /**
         * Resolves the name under dir to tell a file from a directory and rejects the unwanted
         * kind. Files whose names have no dot get a relaxed pattern. For example, "data.*"
         * compiles to "^data\..*$", which is rewritten to "^data.*$" so the name "data" matches.
         * Likewise "*." compiles to "^.*\.$", which becomes "^.*$".
         */
        @Override
        public boolean accept(File dir, String name) {
            String filePath = FontNames.combinePath(dir.getAbsolutePath(), name);

            File file = new File(filePath);

            if ((filesOnly && file.isFile()) || (!filesOnly && file.isDirectory()))
            {
                if (file.isFile() && !StringUtils.contains(name, "."))
                {
                    // current file hasn't extension
                    String pat = pattern.pattern();
                    if (pat.endsWith("\\..*$"))
                    {
                        // allow to match file without extension
                        pat = StringUtils.replaceString(pat, "\\..*$", ".*$");
                    }
                    if (pat.endsWith("\\.$"))
                    {
                        // exactly match file without extension
                        pat = StringUtils.replaceString(pat, "\\.$", "$");
                    }

                    // verify it
                    return Pattern.compile(pat).matcher(name).find();
                }
                else
                {
                    return pattern.matcher(file.getName()).find();
                }
            }

            return false;
        }
    }

    public static String[] getFiles(String path)
    {
       if (path == null)
           throw new ArgumentNullException2("path");

       return getFiles(path, "*.*");
    }

    /**
     * Works like getDirectories but keeps only files, returning an empty array when the path
     * cannot be listed.
     */
    public static String[] getFiles(String path, String searchPattern)
    {
        String[] result = null;

        if (path == null)
            throw new ArgumentNullException2("path");

        File pathFile = new File(path);
        final PatternFilter filter = new PatternFilter(searchPattern, true/*only files*/);

        // select file names which contains specified pattern to search
        result = new String[0];
        String[] availableFileNames = pathFile.list(filter);

        if (availableFileNames != null)
        {
            // create list for file paths
            result = new String[availableFileNames.length];

            for (int i = 0; i < result.length; i++)
            {
                // create file path
                result[i] = FontNames.combinePath(path, availableFileNames[i]);
            }
        }

        return result;
    }

    /**
     * Recognizes only "/" and three-character drive roots such as "C:\"; path must not be null.
     */
    static boolean isRoot(String path)
    {
        if ("/".equals(path))
            return true;

        if (path.length() == 3 && StringUtils.endsWith(path, ":\\"))
            return true;

        return false;
    }

    /**
     * Returns null for a root. When FontNames.getDirectoryName gives null or empty, the current
     * directory is used instead. The FilePath is built without computing an absolute path.
     */
    public static FilePath getParentDirectory(String path)
    {
        if (path == null)
            throw new ArgumentNullException2("path");

        if (isRoot(path))
            return null;

        String dn = FontNames.getDirectoryName(path);
        if (dn == null || dn.length() == 0)
        {
            dn = getCurrentDirectory();
        }
        return new FilePath(dn);
    }
}
