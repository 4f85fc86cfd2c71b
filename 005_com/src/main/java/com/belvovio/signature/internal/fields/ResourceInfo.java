/*
 * Records the file name and URI under which a document resource is written, along with the owning
 * document, an output stream and two flags about that stream.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;
import java.io.OutputStream;

public class ResourceInfo
{
    private Document2 owner;
    private OutputStream resourceStream;
    private String resourceFileName;
    private String resourceFileUri;
    private boolean streamClosed;
    private boolean keepResourceStreamOpen;
    
    ResourceInfo(final Document2 owner, final String s, final String s2) {
        super();
        // Both name and URI go through StringHelper2.checkNotNull before anything is stored.
        StringHelper2.checkNotNull(s);
        StringHelper2.checkNotNull(s2);
        this.owner = owner;
        this.resourceFileName = s;
        this.resourceFileUri = s2;
    }
    
    public String getResourceFileName() {
        return this.resourceFileName;
    }
    
    public String getResourceFileUri() {
        return this.resourceFileUri;
    }
    
    final boolean isStreamClosed() {
        return this.streamClosed;
    }
    
    public boolean getKeepResourceStreamOpen() {
        return this.keepResourceStreamOpen;
    }
    
    /**
     * Returns the stored stream reference as is; this class never opens or closes it.
     */
    public OutputStream getResourceStream() {
        return this.resourceStream;
    }
}
