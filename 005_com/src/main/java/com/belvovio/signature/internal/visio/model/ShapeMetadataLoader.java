/*
 * Copies shortcut metadata into a MasterShortcut. Fixed-offset fields come from the stream's raw
 * content, which is read once in the constructor. Prompt, help and URL text come from child
 * elements. Each step in parseContent is independent of the others.
 */
package com.belvovio.signature.internal.visio.model;

class ShapeMetadataLoader extends StreamElementParser 
{
  private MasterShortcut target;
  private byte[] data;

  public ShapeMetadataLoader(MasterShortcut target, StreamElement xMLDoc) throws Exception 
  {
    super(target.getNode(), xMLDoc);
    this.target = target;
    this.data = xMLDoc.getContent().getBytes();
  }

  @Override
  protected void parseContent()
  {
    loadIconSize();
    loadPatternFlags();
    loadPromptAndHelp();
    loadShortcutUrl();
    loadAlignment();
    loadReserved();
  }

  private void loadIconSize()
  {
    // A single unsigned byte at offset 42, giving values from 0 to 255.
    this.target.setIconSize(this.data[42] & 0xFF);
  }

  private void loadPatternFlags()
  {
    // An unsigned 16-bit value at offset 48, minus 8. A stored 10 gives 2, and a stored value
    // below 8 gives a negative result.
    this.target.setPatternFlags((BinaryReader.readUInt16(this.data, 48) & 0xFFFF) - 8);
  }

  private void loadPromptAndHelp()
  {
    // The first type-10 child supplies the prompt and the second supplies the help text; any
    // further children are ignored.
    RecipientEntry elements = getStream().findChildren(10);
    for (int i = 0; i < elements.getCount(); i++)
    {
      if (i == 0)
        this.target.setPrompt(BinaryReader.decodeUnicodeStringAt(elements.getElement(i).getContent().getBytes(), 0));
      if (i == 1)
        this.target.setShortcutHelp(BinaryReader.decodeUnicodeStringAt(elements.getElement(i).getContent().getBytes(), 0));
    }
  }

  private void loadShortcutUrl()
  {
    // The URL is set only when a type-207 child exists, and its text is decoded starting at byte
    // 32 of that child.
    StreamElement stream = getStream().findChild(207);
    if (stream != null) 
    	this.target.setShortcutURL(BinaryReader.decodeUnicodeStringAt(stream.getContent().getBytes(), 32));
  }

  private void loadAlignment()
  {
    // A single unsigned byte at offset 12.
    this.target.setAlignName(this.data[12] & 0xFF);
  }

  private void loadReserved()
  {
  }
}
