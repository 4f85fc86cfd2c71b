/*
 * Holds a resource's URI, original URI and type code, plus its bytes once setData is called.
 */
package com.belvovio.signature.internal.fields;

public class ResourceData
{
    private String uri;
    private String originalUri;
    private byte[] data;
    private int type;
    
    ResourceData(final String uri, final String originalUri, final int type) {
        super();
        this.originalUri = originalUri;
        this.type = type;
        this.uri = uri;
    }
    
    public String getUri() {
        return this.uri;
    }
    
    public String getOriginalUri() {
        return this.originalUri;
    }
    
    public void setData(final byte[] data) {
        this.data = data;
    }
    
    final byte[] getData() {
        return this.data;
    }
    
    /**
     * Null and zero-length data both count as empty, so a resource whose bytes were never set is
     * empty.
     */
    final boolean isEmpty() {
        return this.data == null || this.data.length == 0;
    }
}
