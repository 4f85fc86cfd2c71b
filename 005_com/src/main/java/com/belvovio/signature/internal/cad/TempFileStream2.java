package com.belvovio.signature.internal.cad;

import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.SystemBaseException;
import com.belvovio.signature.internal.external.imaging.cad.internal.io.FileUtils;
import com.belvovio.signature.internal.external.imaging.cad.internal.logging.Logger;
import com.belvovio.signature.internal.external.imaging.cad.system.io.FileStream;

/**
 * File stream that deletes its temp file after the stream is closed.
 */

class TempFileStream2 extends FileStream
	
{

    /**
     * path to file
     */
    private final String path;

    
	public TempFileStream2(String path)
	
	{
        super(path, 2, 3);
        this.path = path;

    }

    /**
     * Close stream, deleting temp file
    */
	@Override
    protected void dispose(boolean disposing)
    {
        // The file is closed before it is deleted. A failed delete is only logged, so disposal
        // still completes.
        super.dispose(disposing);
        if (FileUtils.exists(path))
        {
            try
            {
                FileUtils.delete(path);
            }
            catch (SystemBaseException e)
            {
				Logger.log(e.getMessage(), e);
			}
        }
    }
}
