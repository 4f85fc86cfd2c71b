package com.belvovio.signature.options.saveoptions;

import com.belvovio.signature.internal.c.a.ms.a.f.q;
import com.belvovio.signature.utils.common.Public;

/**
 * Save options that contains common options used for saving signed files.
 */
public class SaveOptions {

    private double sizeInMb;

    public double getSizeInMb() {
        return sizeInMb;
    }

    public void setSizeInMb(double value) {
        sizeInMb = value;
    }

    /**
     * This is shared by all instances: it holds the running total of every size added through
     * accumulateSize on any SaveOptions object.
     */
    private static double totalSizeMb = 0;

    static double getTotalSizeMb() {
        return totalSizeMb;
    }

    static void setTotalSizeMb(double value) {
        totalSizeMb = value;
    }

    static void addToTotalSize(double sizeMb) {
        // add sizeMb to total size
        setTotalSizeMb(getTotalSizeMb() + sizeMb);
    }

    /**
     * Flag indicating if files with same name should be overwritten.
     */
    private boolean overwriteExistingFiles;

    /**
     * Get the flag indicating if files with same name should be overwritten.
     * @return OverwriteExistingFiles flag.
     */
    @Public
    public boolean getOverwriteExistingFiles() {
        return overwriteExistingFiles;
    }

    /**
     * Set the flag indicating if files with same name should be overwritten.
     * @param overwriteExistingFiles OverwriteExistingFiles flag.
     */
    @Public
    public void setOverwriteExistingFiles(boolean overwriteExistingFiles) {
        this.overwriteExistingFiles = overwriteExistingFiles;
    }

    /**
     * Output type.
     */
    private int outputType;

    /**
     * Get the output type.
     * @return The output type.
     */
    @Public
    public int getOutputType() {
        return outputType;
    }

    /**
     * Set the output type.
     * @param outputType The output type to set.
     */
    @Public
    public void setOutputType(int outputType) {
        this.outputType = outputType;
    }

    /**
     * Output file name.
     */
    private String outputFileName;

    /**
     * Get the output file name.
     * @return The output file name.
     */
    @Public
    public String getOutputFileName() {
        return outputFileName;
    }

    /**
     * Set the output file name.
     * @param outputFileName Output file name.
     */
    @Public
    public void setOutputFileName(String outputFileName) {
        this.outputFileName = outputFileName;
    }

    private String password;

    @Public
    public String getPassword(){
        return password;
    }

    @Public
    public void setPassword(String password){
        this.password = password;
    }

    private boolean useOriginalPassword;

    @Public
    public boolean getUseOriginalPassword(){
        return useOriginalPassword;
    }

    @Public
    public void setUseOriginalPassword(boolean useOriginalPassword){
        this.useOriginalPassword = useOriginalPassword;
    }

    /**
     * Initializes a new instance of the <see cref="SaveOptions"/> class.
     */
    @Public
    public SaveOptions() {
        super();
        // The defaults are output type 0, no overwriting and use of the original password. The
        // other constructors replace only what they take as arguments.
        setOutputType(0);
        setOverwriteExistingFiles(false);
        setUseOriginalPassword(true);
    }

    /**
     * Initializes a new instance of the <see cref="SaveOptions"/> class.
     * @param outputType Output file type.
     */
    @Public
    public SaveOptions(int outputType) {
        // This chains to this(), so the defaults are set first and then overridden by the
        // arguments.
        this();
        setOutputType(outputType);
    }

    /**
     * Initializes a new instance of the <see cref="SaveOptions"/> class.
     * @param outputType Output file type.
     * @param overwriteExistingFiles A value indicating whether files should be replaced.
     */
    @Public
    public SaveOptions(int outputType, boolean overwriteExistingFiles) {
        this();
        setOutputType(outputType);
        setOverwriteExistingFiles(overwriteExistingFiles);
    }

    /**
     * Initializes a new instance of the <see cref="SaveOptions"/> class.
     * @param outputType Output file type.
     * @param outputFileName Output file name.
     */
    @Public
    public SaveOptions(int outputType, String outputFileName) {
        this();
        setOutputType(outputType);
        setOutputFileName(outputFileName);
    }

    
    /**
     * Initializes a new instance of the <see cref="SaveOptions"/> class.
     * @param outputType Output file type.
     * @param outputFileName Output file name.
     * @param overwriteExistingFiles A value indicating whether files should be replaced.
     */
    @Public
    public SaveOptions(int outputType, String outputFileName, boolean overwriteExistingFiles) {
        // The overwrite flag and file name are set after the defaults from this(), so they always
        // win.
        this();
        setOutputType(outputType);
        setOverwriteExistingFiles(overwriteExistingFiles);
        setOutputFileName(outputFileName);
    }

    public double measureMb(q stream) {
        // This converts bytes to mebibytes, for example 3,145,728 bytes gives 3.0.
        return stream.getLength() / (1024.0 * 1024.0);
    }

    // Calculate size in MB of current document measured by signature.
    public void updateSizeFrom(q stream) {
        // A null stream leaves both the instance size and the shared total unchanged.
        if (stream != null) {
            // update size for current object
            setSizeInMb(measureMb(stream));
            // Each call adds to the shared total again, so measuring the same document twice
            // counts it twice.
            accumulateSize(getSizeInMb());
        }
    }

    public void accumulateSize(double sizeMb) {
        // Store document's size to Options object for future measure (updateSizeFrom could be called few times)
        setSizeInMb(sizeMb);
        // add sizeMb to total size
        addToTotalSize(getSizeInMb());
    } 
    
    /**
     * Only the instance size is zeroed. The shared total keeps every amount already added.
     */
    public void release() {
        // reset size to 0
        setSizeInMb(0);
    }    
}
