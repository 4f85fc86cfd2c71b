package com.belvovio.signature.options.saveoptions;

import com.belvovio.signature.internal.c.a.ms.convert.am;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.utils.common.Public;

import java.util.HashMap;
import java.util.Map;

/**
 * Save options for Pdf document
 */
public class PdfSaveOptions extends SaveOptions {

    /**
     * Get the file format.
     * @return Returns FileFormat.
     */
    private int fileFormat;
    @Public
    public int getFileFormat() {
        return fileFormat;
    }

    /**
     * Set the file format.
     * @param fileFormat File format to set.
     */
    @Public
    public void setFileFormat(int fileFormat) {
        this.fileFormat = fileFormat;
    }
    

    
    /**
     * Initializes a new instance of the <see cref="PdfSaveOptions"/> class.
     */
    @Public
    public PdfSaveOptions() {
        super();
        initDefaults();
    }

    /**
     * Initializes a new instance of the <see cref="PdfSaveOptions"/> class.
     * @param outputType Output file format.
     */
    @Public
    public PdfSaveOptions(int outputType) {
        super(outputType);
        initDefaults();
    }

    /**
     * Initializes a new instance of the <see cref="PdfSaveOptions"/> class.
     * @param outputType Output file format.
     * @param overwrite Flag indicating if existing files should be replaced.
     */
    @Public
    public PdfSaveOptions(int outputType, boolean overwrite) {
        super(outputType, overwrite);
        initDefaults();
    }
    void initDefaults() {
        setPassword(ay.Empty);
        // The default FileFormat 0 has no case in mapToPdfFormat, so outputType then passes
        // through unchanged.
        setFileFormat(0);
    }

    /**
     * The result is driven by FileFormat, not by the argument. The argument is returned only when
     * FileFormat has no case. For example, FileFormat 12 gives 14 and FileFormat 7 gives 6,
     * whatever outputType is.
     */
    public int mapToPdfFormat(int outputType)
    {
        int result = outputType;
        switch (getFileFormat())
        {
            case 1:
                result = 0;
                break;
            case 2:
                result = 1;
                break;
            case 3:
                result = 2;
                break;
            case 7:
                result = 6;
                break;
            case 11:
                result = 10;
                break;
            case 12:
                result = 14;
                break;
        }
        return result;
    }

    /**
     * A new map is built on every call. Codes 12 and 13 have no entry.
     */
    private static Map<Integer, String> getFormatNames () {
        Map<Integer, String > map = new HashMap<Integer, String>();
        map.put (0, "pdf");
        map.put (1, "doc");
        map.put (2, "xps");
        map.put (3, "html");
        map.put (4, "xml");
        map.put (5, "tex");
        map.put (6, "docx");
        map.put (7, "svg");
        map.put (8, "mxml");
        map.put (9, "xlsx");
        map.put (10, "epub");
        map.put (11, "plugin");
        map.put (14, "pptx");
        return map;
    }

    public static String getFormatName (int outputType) {
        // HashMap.get returns null for a code with no entry, such as 12, 13 or any negative code.
        return getFormatNames().get (outputType);
    }

    @Override
    @Public
    public String toString(){
        return ay.format("{0}:Format={1}", am.dL(this), c.boxing(getFileFormat()));
    }   
}
