/*
 * Parser node that matches a line starting with "TrackKern" and collects the rest of that line,
 * one byte per advance, into a name. The name is reset when a match begins and published only when
 * it ends, which is when the parent TrackKernFeature reads it in accept.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

public class TrackKernNameFeature extends BaseParser
{
    public final String getTrackKernName() {
        return trackKernName;
    }
    
    private String trackKernName;
    private ManagedStringBuilder nameBuilder;
    
    public TrackKernNameFeature(StreamState data, BaseParser parent)
    {
        super(data, parent);
        this.startPatterns = new byte[][]{ Encoding.getASCII().getBytes("TrackKern") };
        // Any of the three line endings ends the name.
        this.endPatterns = new byte[][]{Encoding.getASCII().getBytes("\r\n"),Encoding.getASCII().getBytes("\r"),Encoding.getASCII().getBytes("\n")} ;
        this.setChildren(new PatternNode[]{});
    }
    
    @Override
    public  void beginMatch()
    {
        // Clearing here means getTrackKernName returns null while a match is still in progress.
        this.trackKernName = null;
        this.nameBuilder = new ManagedStringBuilder();
        super.beginMatch();
    }
    
    @Override
    protected  void advance(int ord)
    {
    
        // Each byte is decoded on its own as ASCII, so multi-byte text is not joined into one
        // character.
        this.nameBuilder.append(Encoding.getASCII().getString(new byte[]{ this.data[ord] }));
        ;
        super.advance(ord);
    }
    
    @Override
    public  void accept(Object node)
    {
        super.accept(node);
    }
    
    @Override
    protected  void endMatch()
    {
        // The finished name is fixed before the base class ends the match, so a parent reading it
        // afterwards sees the complete string.
        this.trackKernName = nameBuilder.toString();
        super.endMatch();
    }

}
