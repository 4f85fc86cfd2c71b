/*
 * Save options that carry a numeric fileFormat code, defaulting to 0, and an ay.Empty password on
 * top of SaveOptions defaults. The static getFileExtension turns an output type code into an
 * extension string. resolveFormat first takes a base code from getBaseFormat and, only for
 * SlidesSaveOptions instances, passes it through mapFormat, which shifts the code down. For
 * example, extension code 1 gives base 3, which mapFormat turns into 1. The stored fileFormat
 * field is not read by either path; only toString reports it.
 */
package com.belvovio.signature.options.saveoptions;

import com.belvovio.signature.internal.c.a.ms.convert.am;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.utils.common.Public;

/**
 * Save options for Slides document
 */
public class SlidesSaveOptions extends SaveOptions {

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
     * Initializes a new instance of the <see cref="SlidesSaveOptions"/> class.
     */
    @Public
    public SlidesSaveOptions() {
        super();
        initDefaults();
    }

    /**
     * Initializes a new instance of the <see cref="SlidesSaveOptions"/> class.
     * @param outputType Output file format.
     */
    @Public
    public SlidesSaveOptions(int outputType) {
        super(outputType);
        initDefaults();
    }

    
    /**
     * Initializes a new instance of the <see cref="SlidesSaveOptions"/> class.
     * @param outputType Output file format.
     * @param overwrite Flag indicating if existing files should be replaced.
     */
    @Public
    public SlidesSaveOptions(int outputType, boolean overwrite) {
        super(outputType, overwrite);
        initDefaults();
    }

    /**
     * Runs after the SaveOptions constructor chain, so outputType, the overwrite flag and
     * useOriginalPassword set there remain as passed, while only password and fileFormat are
     * reset.
     */
    void initDefaults() {
        setPassword(ay.Empty);
        setFileFormat(0);
    }
    
    /**
     * Returns a file extension for specified outputType
     * @param outputType output type number
     * @return out file format
     */
    public static String getFileExtension(int outputType) {
        String fileType;
        String type = String.valueOf(outputType); 
          // Several codes share an extension: 1, 12 and 17 give pdf, 5 and 14 give tiff, 15 and 16
          // give swf. Code 8 has no case, so it falls to the default and returns "8".
          switch (outputType) {
                case 0:
            	    fileType = "ppt";
            	    break;
                case 1:
            	    fileType = "pdf";
            	    break;
                case 2:
            	    fileType = "xps";
            	    break;
                case 3:
            	    fileType = "pptx";
            	    break;
                case 4:
            	    fileType = "ppsx";
            	    break;
                case 5:
            	    fileType = "tiff";
            	    break;
                case 6:
            	    fileType = "odp";
            	    break;
                case 7:
            	    fileType = "pptm";
            	    break;
                case 9:
            	    fileType = "ppsm";
            	    break;
                case 10:
            	    fileType = "potx";
            	    break;
                case 11:
            	    fileType = "potm";
            	    break;
                case 12:
            	    fileType = "pdf";
            	    break;
                case 13:
            	    fileType = "html";
            	    break;
                case 14:
            	    fileType = "tiff";
            	    break;
                case 15:
            	    fileType = "swf";
            	    break;
                case 16:
            	    fileType = "swf";
            	    break;
                case 17:
            	    fileType = "pdf";
            	    break;
                // Unknown codes return their decimal text, e.g. 99 gives "99", never null.
                default:
            	    fileType = type;
                    break;
            }
        return fileType; 
    }

    /**
     * Codes 1 and 2 both map to 0, and code 3 maps to 1. Code 10 becomes 9 and 14 becomes 13.
     * Codes 0, 13 and anything above 14 or below 1 pass through unchanged.
     */
    int mapFormat(int formatValue) {
        int result = formatValue;
        switch (formatValue)
        {
            case 1:
                result = 0;
                break;
            case 2:
                result = 0;
                break;
            case 3:
                result = 1;
                break;
            case 4:
                result = 2;
                break;
            case 5:
                result = 3;
                break;
            case 6:
                result = 4;
                break;
            case 7:
                result = 5;
                break;
            case 8:
                result = 6;
                break;
            case 9:
                result = 7;
                break;
            case 10:
                result = 9;
                break;
            case 11:
                result = 10;
                break;
            case 12:
                result = 11;
                break;
            case 14:
                result = 13;
                break;
        }
        return result;
    }

    /**
     * Only 0, 1 and 2 are recognised, giving 0, 3 and 6. Any other input, including negatives,
     * falls through to 0, the same as input 0.
     */
    static int getBaseFormat(int outputType)
    {
        switch (outputType)
        {
            case 0:
                return 0;

            case 1:
                return 3;

            case 2:
                return 6;
        }
        return 0;
    }

    public static int resolveFormat(SaveOptions options, int fileExtension)
    {
	// Base codes 0, 3 and 6 come out of mapFormat as 0, 1 and 4, so those three are the only
	// results for slide options.
	int result = getBaseFormat(fileExtension);
	// Any other SaveOptions type skips remapping and gets the raw base code, e.g. extension 2
	// yields 6 rather than 4.
	if (c.is(options, SlidesSaveOptions.class))
	{
	    SlidesSaveOptions slidesOptions = c.as(options, SlidesSaveOptions.class);
	    if (slidesOptions != null) {
		result = slidesOptions.mapFormat(result);
	    }            
	}
	return result;
    }
    
    @Override
    @Public
    public String toString(){
    	// The second placeholder receives the boxed fileFormat code, so a freshly built instance
    	// reports Format=0.
    	return ay.format("{0}:Format={1}", am.dL(this), c.boxing(getFileFormat()));
    }
}
