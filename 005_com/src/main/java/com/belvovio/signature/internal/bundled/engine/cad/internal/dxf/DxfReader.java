package com.belvovio.signature.internal.bundled.engine.cad.internal.dxf;

import com.belvovio.signature.internal.bundled.engine.cad.BreakType;
import com.belvovio.signature.internal.bundled.engine.cad.core.ConstantEnumBase;
import com.belvovio.signature.internal.bundled.engine.cad.core.collections.generic.CadList;
import com.belvovio.signature.internal.bundled.engine.cad.core.CadEnumUtils;
import com.belvovio.signature.internal.bundled.engine.cad.core.io.RandomAccessStream;
import com.belvovio.signature.internal.bundled.engine.cad.fileformats.tags.enums.FileFormat;
import com.belvovio.signature.internal.bundled.engine.cad.fileformats.tags.enums.HeaderCode;
import com.belvovio.signature.internal.bundled.engine.cad.fileformats.tags.enums.SectionName;
import com.belvovio.signature.internal.cad.fileformats.objects.CadHeader;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.AbstractParameter;
import com.belvovio.signature.internal.cad.fileformats.tags.TagValue;
import com.belvovio.signature.internal.bundled.engine.cad.internal.text.AsciiDecoder;
import com.belvovio.signature.internal.bundled.engine.cad.internal.util.Strings;
import com.belvovio.signature.internal.bundled.engine.cad.internal.readers.AsciiTagReader;
import com.belvovio.signature.internal.bundled.engine.cad.internal.readers.Assignment;
import com.belvovio.signature.internal.bundled.engine.cad.internal.readers.NarrowTagReader;
import com.belvovio.signature.internal.bundled.engine.cad.internal.readers.RawPool;
import com.belvovio.signature.internal.bundled.engine.cad.internal.readers.StringPool;
import com.belvovio.signature.internal.bundled.engine.cad.internal.readers.WideTagReader;
import com.belvovio.signature.internal.bundled.engine.cad.internal.lists.StringList;
import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.ArgumentException2;
import com.belvovio.signature.internal.bundled.engine.cad.internal.factories.TagFactory;

import java.util.logging.Logger;

/// <summary>
/// DXF reader.
/// </summary>
public class DxfReader {
    private static final CadList<String> supportedVersions;
    private static final StringList entityTypes = new StringList(new String[]{"3DSOLID", "3DFACE", "MLEADER", "Coordination Model", "APPID", "BLOCK_RECORD", "LAYER", "LTYPE", "STYLE", "DIMSTYLE", "VPORT", "VIEW", "UCS"});
    private Assignment reader;
    private CadHeader header;
    private StringPool stringPool = new StringPool();
    private RawPool rawPool = new RawPool();

    static {
        supportedVersions = new CadList<String>();
        supportedVersions.addItem("R12");
        supportedVersions.addItem("R2007");
        supportedVersions.addItem("R2010");
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="DxfReader"/> class.
    /// </summary>
    /// <param name="stream">Input dxf stream.</param>
    /// <param name="fileFormat">File format.</param>
    public DxfReader(final RandomAccessStream stream, final int fileFormat) {
        // fileFormat 0 builds an ASCII tag reader and 1 builds a binary one. Any other value
        // throws ArgumentException2. An offset of 0 selects the ASCII reader's default
        // constructor.
        this.reader = createTagReader(stream, fileFormat, 0);
        this.reader.reset();
    }

    /// <summary>
    /// Gets the list of supported dxf versions.
    /// </summary>
    /// <value>
    /// The list of supported dxf versions.
    /// </value>
    public static String getVersionList() {
        String versionList = Strings.EMPTY;
        // Each version is followed by a slash, so the loop builds "R12/R2007/R2010/" before the
        // final substring call.
        for (int i = 0; i < supportedVersions.size(); i++) {
            versionList = Strings.concat(versionList, Strings.concat(new String[]{supportedVersions.get_Item(i), "/"}));
        }
        return Strings.substring(versionList, 0, versionList.length() - 1);
    }

    /// <summary>
    /// Gets the dxf version.
    /// </summary>
    /// <param name="stream">Input dxf stream.</param>
    /// <returns>
    /// Detected dxf version.
    /// </returns>
    public static String getAcadVersion(final RandomAccessStream stream) {
        // Detection always starts at the beginning of the stream, whatever position the caller
        // left it at.
        stream.seek(0L, 0);
        // ASCII first, then binary
        String dxfVersion = readAcadVersion(stream, 0);
        if (dxfVersion == null) {
            // The ASCII attempt consumed the stream, so it is rewound before the binary attempt. A
            // null from both attempts means no version was found.
            stream.seek(0L, 0);
            dxfVersion = readAcadVersion(stream, 1);
        }
        return dxfVersion;
    }

    /// <summary>
    /// Determines whether [has entities section] [the specified stream].
    /// </summary>
    /// <param name="stream">The stream.</param>
    /// <returns>
    ///   <c>true</c> if [has entities section] [the specified stream]; otherwise, <c>false</c>.
    /// </returns>
    public static boolean hasEntitiesSection(final RandomAccessStream stream) {
        // Tags are read from the stream's current position without rewinding. A null tag means the
        // stream ended before EOF, which gives false.
        Assignment tagReader = new AsciiTagReader(stream);
        TagValue tag = tagReader.readNextTag();
        if (tag == null) {
            return false;
        }
        while (!"EOF".equals(tag.getValue())) {
            if ("SECTION".equals(tag.getValue())) {
                tag = tagReader.readNextTag();
                if (tag == null) {
                    return false;
                }
                // Only the name tag directly after SECTION is compared, against the SectionName
                // constant with value 16.
                if (Strings.equals(CadEnumUtils.toString(SectionName.class, 16L), tag.getValue())) {
                    return true;
                }
            }
            tag = tagReader.readNextTag();
            if (tag == null) {
                return false;
            }
        }
        return false;
    }

    /// <summary>
    /// Determines whether [is valid file format] [the specified stream].
    /// </summary>
    /// <param name="fileFormat">File format.</param>
    /// <param name="stream">The stream.</param>
    /// <returns>
    ///   <c>true</c> if [is valid file format] [the specified stream]; otherwise, <c>false</c>.
    /// </returns>
    public static boolean isValidFileFormat(final int fileFormat, final RandomAccessStream stream) {
        switch (fileFormat) {
            case 0: {
                return isAsciiDxf(stream);
            }
            case 1: {
                return isBinaryDxf(stream);
            }
            default: {
                // Only 0 (ASCII) and 1 (binary) are accepted.
                throw new ArgumentException2("fileFormat", "Unknown file format");
            }
        }
    }

    /// <summary>
    /// Determines whether [is ascii DXF].
    /// </summary>
    /// <param name="stream">The stream.</param>
    /// <returns>
    ///   <c>true</c> if [is ascii DXF]; otherwise, <c>false</c>.
    /// </returns>
    static boolean isAsciiDxf(final RandomAccessStream stream) {
        boolean isDxf = false;
        final int headerLength = 255;
        byte[] header = new byte[headerLength];
        try {
            // A read that returns fewer than 255 bytes, as with a shorter stream, gives false even
            // if $ACADVER is present. The marker must appear within the first 255 bytes.
            if (stream.read(header, 0, headerLength) == headerLength) {
                String headerStr = AsciiDecoder.getInstance().decode(header);
                if (Strings.contains(headerStr, "$ACADVER")) {
                    isDxf = true;
                }
            }
        } catch (RuntimeException ex) {
            // Read or decode failures are logged and reported as "not DXF" rather than thrown.
            Logger.getAnonymousLogger().warning(ex.getMessage());
        }
        return isDxf;
    }

    /// <summary>
    /// Determines whether [is binary DXF].
    /// </summary>
    /// <param name="stream">The stream.</param>
    /// <returns>
    ///   <c>true</c> if [is binary DXF]; otherwise, <c>false</c>.
    /// </returns>
    static boolean isBinaryDxf(final RandomAccessStream stream) {
        boolean isDxf = false;
        final int headerLength = 22;
        byte[] header = new byte[headerLength];
        try {
            if (stream.read(header, 0, headerLength) == headerLength) {
                // The 22-byte sentinel is 18 ASCII characters followed by CR, LF, 0x1A and NUL.
                // All four trailing bytes must match exactly.
                isDxf = (Strings.equals(AsciiDecoder.getInstance().decode(header, 0, headerLength - 4), "AutoCAD Binary DXF")) && ((header[18] & 0xFF) == '\r') && ((header[19] & 0xFF) == '\n') && ((header[20] & 0xFF) == (char) 0x1A) && ((header[21] & 0xFF) == '\0');
            }
        } catch (RuntimeException ex) {
        }
        // A runtime failure during the read leaves the result false, and nothing is logged.
        return isDxf;
    }

    /// <summary>
    /// Gets the version.
    /// </summary>
    /// <param name="stream">The source DXF stream.</param>
    /// <param name="fileFormat">File format.</param>
    /// <returns>AutoCAD version</returns>
    private static String readAcadVersion(final RandomAccessStream stream, final int fileFormat) {
        Assignment reader = createReader(stream, fileFormat);
        reader.reset();
        String version = null;
        TagValue tag;
        // A continue inside a do-while jumps to the while test. So a null tag ends the loop, while
        // a tag with a null value just moves on to the next tag.
        do {
            tag = reader.readNextTag();
            if ((tag == null) || (tag.getValue() == null)) {
                continue;
            }
            if ("$ACADVER".equals(tag.getValue())) {
                // The version is the tag right after the $ACADVER name. If the stream ends there,
                // null is returned.
                tag = reader.readNextTag();
                if ((tag == null) || (tag.getValue() == null)) {
                    continue;
                }
                version = tag.getValue();
                break;
            }
        }
        while (tag != null);
        // Null means $ACADVER was never found, and getAcadVersion then falls back to the binary
        // form.
        return version;
    }

    /// <summary>
    /// Creates the reader.
    /// </summary>
    /// <param name="stream">The stream.</param>
    /// <param name="fileFormat">File format.</param>
    /// <returns>TagReader.</returns>
    private static Assignment createReader(final RandomAccessStream stream, final int fileFormat) {
        return createTagReader(stream, fileFormat, 0);
    }

    /// <summary>
    /// Creates the tag reader.
    /// </summary>
    /// <param name="stream">The stream.</param>
    /// <param name="fileFormat">File format.</param>
    /// <param name="entitiesSectionOffset">Offset passed to the ASCII tag reader; 0 uses its default constructor.</param>
    /// <returns>TagReader.</returns>
    private static Assignment createTagReader(
            final RandomAccessStream stream,
            final int fileFormat,
            final int entitiesSectionOffset) {
        Assignment reader = null;
        switch (fileFormat) {
            case 0: {
                reader = (entitiesSectionOffset == 0) ? new AsciiTagReader(stream) : new AsciiTagReader(stream, entitiesSectionOffset);
                break;
            }
            case 1: {
                // The two bytes right after the 22-byte binary sentinel pick the reader. A zero
                // byte followed by a non-zero byte selects the UTF-16 WideTagReader. Anything
                // else, including a short read, selects the NarrowTagReader.
                final int signatureLen = 2;
                final int signatureLocation = 22;
                byte[] nextBytes = new byte[signatureLen];
                stream.setPosition(signatureLocation);
                if ((stream.read(nextBytes, 0, signatureLen) == signatureLen) && ((nextBytes[0] & 0xFF) == '\0') && ((nextBytes[1] & 0xFF) != '\0')) {
                    // it is UTF-16 code
                    stream.setPosition(0L);
                    reader = new WideTagReader(new BreakType(stream, false));
                } else {
                    // it is ASCII code
                    stream.setPosition(0L);
                    reader = new NarrowTagReader(new BreakType(stream, false));
                }
                break;
            }
            default: {
                throw new ArgumentException2(Strings.concat(new String[]{"Unknown file format", ConstantEnumBase.getName(FileFormat.class, fileFormat)}));
            }
        }
        return reader;
    }

    /// <summary>
    /// Gets the CAD header.
    /// </summary>
    /// <value>
    /// The CAD header.
    /// </value>
    public CadHeader getHeader() {
        return this.header;
    }

    /// <summary>
    /// Reads the header section.
    /// </summary>
    public TagValue readHeader() {
        // Each call replaces any previous header. The reader must already be inside the header
        // section. The loop stops at ENDSEC, and that tag is returned.
        this.header = new CadHeader();
        TagValue tag = readTag();
        while (!"ENDSEC".equals(tag.getValue())) {
            // group code 9: header variable name
            if (tag.getCode() == 9) {
                // Header variable $3DDWFPREC is looked up under the name $WFPREC3DD so that it can
                // match a HeaderCode constant.
                if (Strings.concat(new String[]{"$", "3DDWFPREC"}).equals(tag.getValue())) {
                    tag.setValue(Strings.concat(new String[]{"$", "WFPREC3DD"}));
                }
                try {
                    final int propIndex = (int) HeaderCode.getValue(HeaderCode.class, Strings.substring(tag.getValue(), 1, tag.getValue().length() - 1));
                    final CadList<AbstractParameter> currentPropertyValues = new CadList<AbstractParameter>();
                    // The list is stored before it is filled, so a variable that appears twice
                    // keeps only the values of its last occurrence.
                    this.header.getHeaderProperties().put(propIndex, currentPropertyValues);
                    boolean isEndOfSection = false;
                    while (!isEndOfSection) {
                        tag = readTag();
                        // stop at the next variable name (9) or at group code 0
                        if ((tag.getCode() == 9) || (tag.getCode() == 0)) {
                            isEndOfSection = true;
                            continue;
                        }
                        AbstractParameter par = TagFactory.createTag(tag.getCode(), tag, "");
                        currentPropertyValues.addItem(par);
                    }
                } catch (RuntimeException ex) {
                    // An unknown variable name or an unparsable value skips one tag. Any list
                    // already stored keeps the values read so far. Later value tags of that
                    // variable have codes other than 9 and are skipped by the else branch.
                    tag = readTag();
                }
            } else {
                tag = readTag();
            }
        }
        return tag;
    }

    /// <summary>
    /// Reads the next tag.
    /// </summary>
    /// <returns>Tag which been read</returns>
    private TagValue readTag() {
        return this.reader.readTag();
    }
}
