/*
 * Static helpers that check path arguments, then either act on java.io.File directly (delete,
 * exists, move) or build FileStream objects from fixed mode, access and share numbers.
 * readAllBytes pairs openRead with a read loop and disposes the stream it opened. Bad arguments
 * and file-system failures surface as the package's exception types; only exists reports through
 * its return value.
 */
package com.belvovio.signature.internal.io.file;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.FileNotFoundException2;
import com.belvovio.signature.internal.animation.exceptions.IOException2;
import com.belvovio.signature.internal.animation.exceptions.PathTooLongException;
import com.belvovio.signature.internal.core.adapter.shared.dotnet.System.StringUtils;

import java.io.File;

public class FileHelper {

    public static FileStream create (String path)
    {
        // mode 2, access 3 (ReadWrite)
        return new FileStream (path, 2, 3);
    }

    /**
     * Null and blank paths (empty after trimming) are rejected before the disk is touched. A
     * missing file, or a path naming a directory, is not an error: the method returns without
     * doing anything.
     */
    public static void delete(String path) {
        if (path == null) {
            throw new ArgumentNullException2("path");
        }

        if (StringUtils.trim(path).length() == 0) {
            throw new ArgumentException2("path");
        }

        // Only the parent part is checked, and only when it is not null or empty; a parent that
        // does not exist makes the call throw.
        String parentDirectory = FontNames.getDirectoryName(path);
        
        if (!StringUtils.isNullOrEmpty(parentDirectory) && !Directory.directoryExists(parentDirectory)) {
            throw new PathTooLongException(StringUtils.format("Could not find a part of the path \"{0}\".", path));
        }

        File file = new File(path);

        if (file.isFile() && file.exists()) {
            if (!file.delete())
                throw new IOException2("File was not deleted: " + path);
        }
    }
    
    /**
     * Never throws: null, empty, a directory, a missing file and a SecurityException during the
     * check all give false.
     */
    public static boolean exists (String path)
    {
        boolean result = false;

        if (path == null) {
            return result;
        } 

        if (path.length() == 0)  {
            return result;
        }

        File file = new File (path);
        
        try {
            result = ((file.isFile()) && (file.exists()));
        } catch (SecurityException e) {
            result = false;
        }
        
        return (result);
    }
    
    /**
     * Both nulls are checked before any emptiness test, so a null destination is reported even
     * when the source is empty. A whitespace-only name fails with a message but no parameter name.
     */
    public static void move (String sourceFileName, String destFileName)
    {
        if (sourceFileName == null) {
            throw new ArgumentNullException2 ("sourceFileName");
        }
        if (destFileName == null) {
            throw new ArgumentNullException2 ("destFileName");
        }

        if (sourceFileName.length() == 0) {
            throw new ArgumentException2 ("An empty file name is not valid.", 
                                             "sourceFileName");
        } else if (StringUtils.trim((sourceFileName)).length() == 0) {
            throw new ArgumentException2 ("The file name is not valid.");
        }
        if (destFileName.length() == 0) {
            throw new ArgumentException2 ("An empty file name is not valid.", 
                                             "destFileName");
        } else if (StringUtils.trim((destFileName)).length() == 0)  {
            throw new ArgumentException2 ("The file name is not valid.");
        }

        File sourceFile = new File (sourceFileName);
        File destFile = new File (destFileName);

        if (!sourceFile.exists()) {
            throw new FileNotFoundException2("No such source file: " + sourceFileName, sourceFileName);
        }
        if (!sourceFile.isFile()) {
            throw new IOException2 ("Can't move directory: " + sourceFileName);
        }
        // Any existing destination, file or directory, is refused, so a move never overwrites.
        if (destFile.exists()) {
            throw new IOException2 ("Such directory already exist: " + destFile.getAbsolutePath());
        }

        
        // renameTo reports failure through its false result rather than an exception, so the
        // result is turned into IOException2 here.
        if (!sourceFile.renameTo(destFile)) {
            throw new IOException2 ("File was not moved");
        }
    }

    public static FileStream open(String path, int mode) {
        // mode 6 gets access 2 (Write), every other mode access 3 (ReadWrite); share 0
        return new FileStream(path, mode, 
            mode == 6 ? 2 : 3, 0);
    }

    public static FileStream open (String path, int mode, int access, 
                                       int share)
    {
        return new FileStream (path, mode, access, share);
    }

    public static FileStream openRead (String path)
    {
        // mode 3, access 1 (Read), share 1
        return new FileStream (path, 3, 1, 
                               1);
    }

    public static StreamPump createReader (String path)
    {
        return   new StreamPump (path);
    }


    public static byte[] readAllBytes(String path) {
        FileStream fileStream = openRead (path);

        try {
            long fileLengthLong = fileStream.getLength();
            // Lengths above Integer.MAX_VALUE are refused before the int cast, which would
            // otherwise wrap to a negative array size.
            if (fileLengthLong > 0x7FFFFFFF) {
                throw new IOException2("Reading more than 2GB with this call is not supported");
            }

            int fileLength = (int)fileLengthLong;
            byte[] bytes = new byte[fileLength];
            int index = 0;
            int n = (int)fileLength;

            // read may return fewer bytes than asked, so the loop advances index and shrinks n
            // until the array is full: a 10-byte file read as 6 then 4 ends with index 10 and n 0.
            // A read of 0 while bytes remain means the file ended early.
            while (n > 0) {
                int i = fileStream.read(bytes, index, n);

                if (i == 0) {
                    throw new IOException2("Unexpected end of stream");
                }

                index += i;
                n -= i;
            }

            return bytes;
        } finally {
            if (fileStream != null) {
                fileStream.dispose();
            }
        }
    }
}
