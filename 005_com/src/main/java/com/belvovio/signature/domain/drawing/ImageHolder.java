/*
 * Supplies an image as a seekable DataStream, either from data set directly or by loading the
 * resource named by guid. Loaded data is copied into memory and cached in cachedStream until
 * release or dispose closes it. Subclasses change where loading looks by overriding getFolder,
 * which resolves relative names, and getInputHandler, which replaces file reading.
 */
package com.belvovio.signature.domain.drawing;

import com.belvovio.signature.config.SignatureConfig;
import com.belvovio.signature.handler.input.IInputDataHandler;
import com.belvovio.signature.internal.c.a.ms.convert.Disposable;
import com.belvovio.signature.internal.c.a.ms.convert.GC;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.lib.core.ms.system.io.DataStream;
import com.belvovio.signature.internal.lib.core.ms.system.io.DisposableStream;
import com.belvovio.signature.internal.lib.core.ms.system.io.FileSystem;
import com.belvovio.signature.internal.lib.core.ms.system.io.PathHelper;
import com.belvovio.signature.internal.lib.core.ms.system.io.StringStream;
import com.belvovio.signature.options.SignOptions;

public class ImageHolder implements Disposable {
    private String guid;
    private DataStream imageData;
    /**
     * Owned by this holder: releaseStream closes and disposes it, so callers of loadStream must
     * not close what they get back.
     */
    protected DataStream cachedStream = null;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public DataStream getImageData() {
        return imageData;
    }

    public void setImageData(DataStream imageData) {
        this.imageData = imageData;
    }
    
    public boolean hasData()
    {
        // True when either source exists, even if the guid names a file that cannot be opened.
        return !Strings.isNullOrEmpty(getGuid()) || getImageData() != null;
    }

    private boolean isRelativeMissingFile(String guidPath)
    {
        // Only a non-empty, non-rooted path that does not exist as given is resolved against a
        // folder. Existing or absolute paths are used unchanged.
        return !Strings.isNullOrEmpty(guidPath) && !FileSystem.exists(guidPath) && !PathHelper.isPathRooted(guidPath);
    }

    /**
     * The base holder has no folder, so hasFolder is false and resolvePath returns its input
     * unchanged.
     */
    protected String getFolder(SignatureConfig config)
    {
        return Strings.Empty;
    }
    protected boolean hasFolder(SignatureConfig config)
    {
        String folder = getFolder(config);
        return  config != null 
        		 && !Strings.isNullOrEmpty(folder);
    }

    /**
     * Example: file "sig.png", which does not exist in the working directory and is not rooted,
     * with folder "images" gives PathHelper.combine("images", "sig.png").
     */
    protected String resolvePath(String file, SignatureConfig config)
    {
    	String resultFile = file;
        if  (   isRelativeMissingFile(file)
                 &&
                 hasFolder(config)
               )
        {
            String folder = getFolder(config);
            if  (!   Strings.isNullOrEmpty(folder))
            {
            	resultFile = PathHelper.combine(folder, resultFile);
            }
        }
        return resultFile;
    }

    /**
     * Returning null here sends loadStream down the file-reading path.
     */
    protected IInputDataHandler getInputHandler(SignatureConfig config)
    {
        return null;
    }

    protected String resolveGuidPath(SignatureConfig config)
    {
        return resolvePath(getGuid(), config);
    }
    protected void releaseStream()
    {
        if  (    cachedStream != null)
        {
        	// The field is reset to null after closing, so a second call does nothing.
        	cachedStream.close();
        	cachedStream.dispose();
        	cachedStream = null;
        }
    }
    
    public DataStream loadStream(SignOptions signOptions)
    {
    	return loadStream(signOptions.getSignatureConfig());
    }
 
    public DataStream loadStream(SignatureConfig config)
    {
        // Data set directly always wins over the cache and the guid. The cached stream comes
        // second, so a guid is loaded at most once until release.
        DataStream imageSource = getImageData();
        if  (    imageSource == null
                 &&
                 cachedStream != null)
        {
            imageSource = cachedStream;
        }
      
        if  (    imageSource == null
                 &&
                 !Strings.isNullOrEmpty(getGuid()))
        {
            releaseStream();      
            String guidPath = resolveGuidPath(config);
            IInputDataHandler inputHandler = getInputHandler(config);
            if  (inputHandler != null)
            {
                // With a handler, the guid itself is passed, not the resolved path.
                cachedStream = inputHandler.getStream(getGuid());
            }
            else
            {
            	// the file is copied into memory so it can be released right away
            	StringStream fileStream = new StringStream(guidPath, 3);
            	try
                {                                    
                	DisposableStream memoryStream = new DisposableStream();
                	StreamUtils.copyStream(fileStream, memoryStream);
                	cachedStream = memoryStream;
                }
            	finally
            	{
            		fileStream.dispose();
            	}
            }

            imageSource = cachedStream;      
        }
      
        // Every returned stream is rewound to its start, because the same cached instance is
        // handed out on each call.
        if  (imageSource != null && imageSource.canSeek())
        {
            imageSource.seek(0L, 0); 
        }
      
        return imageSource;
    }
    
    
    public void release()
    {
    	releaseStream();
    }

    @Override
    public void dispose()
    {
        // The no-argument dispose releases resources through dispose(true) and then suppresses
        // finalization.
        dispose(true);
        GC.suppressFinalize(this);
    }

    protected void dispose(boolean disposing)
    {
        // When disposing is false, nothing is released.
        if  (disposing)
        {
            release();
        }
    }

   
}
