package com.belvovio.signature.options.saveoptions;

import com.belvovio.signature.internal.c.a.ms.convert.am;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.loadoptions.LoadOptions;
import com.belvovio.signature.utils.common.Public;

/**
 * Save options for Cells document
 */
public class CellsSaveOptions extends SaveOptions {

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
     * Initializes a new instance of the <see cref="CellsSaveOptions"/> class.
     */
    @Public
    public CellsSaveOptions() {
        super();
        initDefaults();
    }

    /**
     * Initializes a new instance of the <see cref="CellsSaveOptions"/> class.
     * @param outputType Output file format.
     */
    @Public
    public CellsSaveOptions(int outputType) {
        super(outputType);
        initDefaults();
    }

    
    /**
     * Initializes a new instance of the <see cref="CellsSaveOptions"/> class.
     * @param outputType Output file format.
     * @param overwrite Flag indicating if existing files should be replaced.
     */
    @Public
    public CellsSaveOptions(int outputType, boolean overwrite) {
        super(outputType, overwrite);
        initDefaults();
    }

    /**
     * This runs after each super constructor, so every constructor ends with FileFormat 0. Code 0
     * is not in the accepted list of resolveFormat.
     */
    void initDefaults() {
        setPassword(ay.Empty);
        setFileFormat(0);
    }

    /**
     * This maps the document format of the load options to a default save format. For example, 9
     * gives 14, 11 or 16 gives 5, 13 gives 9, and any other code gives 6. options must not be
     * null, because it is dereferenced.
     */
    static int defaultFormatFor(LoadOptions options)
    {
        switch ((int)options.getDocumentFormat()) {
            case 9:
		return 14;
            case 11:
            case 16:
		return 5;
            case 13:
		return 9;
            default:
		return 6;
	}
    }

    public static int resolveFormat(LoadOptions options, SaveOptions saveOptions)
    {
	int result = CellsSaveOptions.defaultFormatFor(options);
	// Only CellsSaveOptions carry a FileFormat. When cellsOptions is null, the default from
	// defaultFormatFor stands.
	CellsSaveOptions cellsOptions = c.as(saveOptions, CellsSaveOptions.class);
	if (cellsOptions != null) {
	    // A FileFormat outside this list, including the default 0, is ignored and the load-based
	    // default is kept.
	    switch(cellsOptions.getFileFormat()){
		case 1:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 13:
		case 14:
		case 16:
		case 20:
		case 21:
		case 22:
		case 30:
		    // It is supported format
		    result = cellsOptions.getFileFormat();
		    break;
		default:
		    break;
	    }
	}
	return result;
    }

    /**
     * Returns a file extension for specified outputType
     * @param outputType output type number
     * @return out file format
     */
    public static String getFileExtension(int outputType) {
        String fileType;
        String type = String.valueOf(outputType); 
        switch (outputType) {
            // Codes 0 and 6 both give xlsx, 1 and 11 both give csv, and 15 and 17 both give xml.
            case 0:
                fileType = "xlsx";
        	break;
            case 1:
                fileType = "csv";
        	break;
            case 5:
            // Code 255 shares the xls extension with 5.
            case 255:
                fileType = "xls";
        	break;
            case 6:
                fileType = "xlsx";
        	break;
            case 7:
                fileType = "xlsm";
        	break;
            case 8:
                fileType = "xltx";
        	break;
            case 9:
                fileType = "xltm";
        	break;
            case 10:
                fileType = "xlam";
        	break;
            case 11:
                fileType = "csv";
        	break;
            case 12:
                fileType = "html";
        	break;
            case 13:
                fileType = "pdf";
        	break;
            case 14:
                fileType = "ods";
        	break;    
            case 15:
            case 17:
                fileType = "xml";
        	break;
            case 16:
                fileType = "xlsb";
        	break;
            case 20:
    		fileType = "xps";
        	break;
            case 21:
    		fileType = "tiff";
        	break;    
            case 22:
    		fileType = "svg";
        	break;
            case 30:
                fileType = "dif";
        	break;
            default:
    		// An unknown code falls through as its decimal text, for example 42 gives "42".
    		fileType = type;
        	break;
        }
        // The result is lowercased, so every extension returned is lower case.
        return ay.toLower(fileType);
    }

    
    @Override
    @Public
    public String toString(){
    	return ay.format("{0}:Format={1}", am.dL(this), c.boxing(getFileFormat()));
    }
}
