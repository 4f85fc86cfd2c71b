/*
 * Describes a file named by a path or identifier: its name, size, dates, a type code and whether
 * it exists. Construction passes the identifier to setGuid, which resets the fields and asks
 * PathUtils for the type code. Only for type 1 does it check the file system and copy the file's
 * write time, length and name. The base name and extension are computed from the stored name on
 * each call, and toString reports the gathered values.
 */
package com.belvovio.signature.domain;

import com.belvovio.signature.internal.core.platform.ms.convert.globalization.CultureInfo2;
import com.belvovio.signature.internal.core.platform.ms.convert.io.Assignment;
import com.belvovio.signature.internal.core.platform.ms.convert.io.Cell;
import com.belvovio.signature.internal.core.platform.ms.convert.io.FileHandle;
import com.belvovio.signature.internal.c.a.ms.convert.DateTime;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.core.platform.ms.lang.TypeConverter;
import com.belvovio.signature.utils.common.Public;

import java.util.Date;

public class FileDescription {


    /**
     * Document guid
     */
    @Public
    public String getGUID() {
        return guid;
    }

    @Public
    public void setGUID(String value) {
        guid = value;
    }

    private String guid;

    /**
     * file name
     */
    @Public
    public String getName() {
        return name;
    }

    @Public
    public void setName(String value) {
        name = value;
    }

    private String name;

    /**
     * Size of file
     */
    @Public
    public long getSize() {
        return size;
    }

    @Public
    public void setSize(long value) {
        size = value;
    }

    private long size;

    /**
     * Date of last modification for file
     */
    @Public
    public Date getLastModified() {
        return DateTime.toJavaDate(getLastModifiedRaw());
    }

    public DateTime getLastModifiedRaw() {
        return lastModifiedRaw;
    }

    @Public
    public void setLastModified(Date value) {
        setLastModifiedRaw(DateTime.fromJavaDate(value));
    }

    /**
     * Package-private, so callers outside this package change this date only through
     * setLastModified.
     */
    void setLastModifiedRaw(DateTime value) {
        lastModifiedRaw = value;
    }

    private DateTime lastModifiedRaw = new DateTime();

    /**
     * Date time of file creation
     */
    @Public
    public Date getCreated() {
        return DateTime.toJavaDate(getCreatedRaw());
    }

    public DateTime getCreatedRaw() {
        return createdRaw;
    }

    @Public
    public void setCreated(Date value) {
        setCreatedRaw(DateTime.fromJavaDate(value));
    }

    void setCreatedRaw(DateTime value) {
        createdRaw = value;
    }

    private DateTime createdRaw = new DateTime();

    /**
     * fileType of description
     */
    @Public
    public int getFileType() {
        return fileType;
    }

    @Public
    public void setFileType(int value) {
        fileType = value;
    }

    private int fileType;

    /**
     * file existence flag
     */
    @Public
    public boolean getExists() {
        return exists;
    }

    @Public
    private void setExists(boolean value) {
        exists = value;
    }

    /**
     * Written only by setGuid, since its setter is private.
     */
    private boolean exists;


    /**
     * base name without extension
     */
    @Public
    public String getBaseName() {
        return Cell.getFileNameWithoutExtension(getName());
    }


    /**
     * file extension
     */
    @Public
    public String getExtension() {
        // Lowercases with the invariant culture and then strips leading dots, so if
        // Cell.getExtension yields ".PDF" the result is "pdf".
        return Strings.trimStart(Strings.toLowerCase(Cell.getExtension(getName()), CultureInfo2.getInvariantCulture()), '.');
    }


    /**
     * creates file description from guid
     */
    @Public
    public static FileDescription to_FileDescription(String guid) {
        return new FileDescription(guid);
    }

    @Public
    public FileDescription(String guid) {
        setGuid(guid);
    }


    /**
     * Initialize private members with given document guid or path
     *
     * @param guid document guid / path
     */
    void setGuid(String guid) {
        // The fields are reset first, so a description given a new identifier keeps nothing from
        // the old one's name, size or existence flag.
        setGUID(guid);

        setName(Strings.Empty);
        setExists(false);
        setSize(0);
        setFileType(PathUtils.getPathType(getGUID()));

        // When constructed with any other type code, the name stays empty, the size stays zero and
        // both dates keep their default DateTime values.
        if (getFileType() == 1) {
            setExists(Assignment.exists(getGUID()));

            // Both dates start as the current time. A missing file keeps them, and an existing
            // file replaces only the last-write time, so the creation date stays at now.
            setLastModifiedRaw(DateTime.getNow());
            setCreatedRaw(DateTime.getNow());

            if (getExists()) {
                FileHandle info = new FileHandle(getGUID());

                setLastModifiedRaw(info.getLastWriteTime());
                setSize(info.getLength());
                // The name is taken from the path only when the file exists; otherwise it remains
                // empty.
                setName(Cell.getFileName(getGUID()));
            }
        }
    }

    /**
     * returns object representation in string
     *
     * @return the string represents class object
     */

    @Public
    @Override
    public String toString() {
        // Placeholders {0} to {5} take the identifier, name, raw last-modified date, size, type
        // code and existence flag, in that order.
        return Strings.format("FileDescription: {0}/{1} from {2}, size = {3}, type= {4}. Exists = {5}", getGUID(), getName(), TypeConverter.boxing(getLastModifiedRaw()), TypeConverter.boxing(getSize()), TypeConverter.boxing(getFileType()), TypeConverter.boxing(getExists()));
    }
}
