/*
 * Reads two dates and a number from child elements of the current XML node and stores them in the
 * RangeEntry passed as target. Before each read, the first slot of the caller's projectStart array
 * is overwritten with a path string, so after return the caller sees the path set by the last
 * step. Each value is parsed through SafeValueReader, which is given the entry, a label and the
 * child's text.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.ms.text.xml.NodeReader;

class ProjectPropertyWriter extends AbstractPropertyWriter
{
    public ProjectPropertyWriter(ProjectModel project, ErrorHandler errorHandler) 
	{
		super(project, errorHandler);
	}

    @Override
    public void write(NodeReader reader, Object target, String[] projectStart)
    {
        // The target must be a RangeEntry; any other object makes this cast throw
        // ClassCastException.
        RangeEntry rangeEntry = (RangeEntry)target;
        
        String oldProjectStart = projectStart[0];
        
        String firstPath = StringHelper.concatStrings(new String[] {   
        });
        
        // The array belongs to the caller, so this write is visible outside; it is replaced again
        // before each later read.
        projectStart[0] = firstPath;
        
        String firstTag = ByteUtil.decode(new byte[] 
        {
        });
        
        DateValue firstDate = SafeValueReader.readDate(rangeEntry, ByteUtil.decode(new byte[] {}), ValueParser.findChildText(reader, 
        		firstTag), websroot);
        
        // A copy of the parsed date is stored, not the instance returned by the reader.
        rangeEntry.setFirstDate(firstDate.copy());
        
        String secondPath = StringHelper.concatStrings(new String[] {   
        });
        
        projectStart[0] = secondPath;
        
        String secondTag = ByteUtil.decode(new byte[] 
        {
        });
        
        DateValue secondDate = SafeValueReader.readDate(rangeEntry, ByteUtil.decode(new byte[] {}), ValueParser.findChildText(reader, 
        		secondTag), websroot);
        
        rangeEntry.setSecondDate(secondDate.copy());
        
        String thirdPath = StringHelper.concatStrings(new String[] {   
        });
        
        projectStart[0] = thirdPath;
        
        String thirdText = ValueParser.findChildText(reader, ByteUtil.decode(new byte[] 
        {
        }));
        
        double thirdValue = SafeValueReader.readDouble(rangeEntry, ByteUtil.decode(new byte[] {}), thirdText, websroot);

        rangeEntry.setValue(thirdValue);
        
    }
    
}
