/*
 * Parser node that matches a block from "StartTrackKern" to an "EndTrackKern" line and gathers the
 * track kern names found inside it. Its only child, TrackKernNameFeature, matches each name line;
 * every completed child passed to accept becomes a NameEntry in a fresh StateHolder, which callers
 * read through getTrackKernTable.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.lib.core.runtime.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.encoding.Encoding;

public class TrackKernFeature extends BaseParser
{

    public final StateHolder getTrackKernTable() {
        return trackKernTable;
    }
    
    private StateHolder trackKernTable;
    
    public TrackKernFeature(StreamState inputState, BaseParser parent)
    {
        super(inputState, parent);
        this.startPatterns = new byte[][]{ Encoding.getASCII().getBytes("StartTrackKern") };
        // The three variants let the block end on CRLF, CR or LF line endings.
        this.endPatterns = new byte[][]{Encoding.getASCII().getBytes("EndTrackKern\r\n"),Encoding.getASCII().getBytes("EndTrackKern\r"),Encoding.getASCII().getBytes("EndTrackKern\n")} ;
        this.setChildren(new PatternNode[]{new TrackKernNameFeature(inputState, this)});
    }
    
    @Override
    public  void beginMatch()
    {
        // A new holder on every match keeps names from an earlier block out of this one.
        this.trackKernTable = new StateHolder();
        super.beginMatch();
    }
    
    
    @Override
    protected  void advance(int pos)
    {
    
    
        super.advance(pos);
    }
    
    @Override
    public  void accept(Object node)
    {
        // The null check lets other node types pass straight through to the base class.
        TrackKernNameFeature trackKernNameFeature = TypeHelper.castTo(node, TrackKernNameFeature.class);
        if (trackKernNameFeature != null)
        {
            final NameEntry nameEntry = new NameEntry();
            nameEntry.setValue(trackKernNameFeature.getTrackKernName());
            // Every entry gets index 0, so entries are told apart only by their position in the
            // state list.
            nameEntry.setIndex(0);
            this.getTrackKernTable().getState().add(nameEntry);
        }
        super.accept(node);
    }

}
