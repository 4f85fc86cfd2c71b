/*
 * Holds one shape fill as a single FillBase object whose concrete class follows an integer fill
 * type, and routes colour, opacity, alpha, pattern and image calls to it. setFillType swaps in a
 * new fill object and notifies the listener; the typed getters return null unless the type
 * matches, so callers set the type first. loadFromShape turns a FillRecord into the matching fill,
 * building gradient stops, path or linear data and gradient info. buildFromRecords and readRecords
 * parse a property table, whose bodies may run across several byte arrays, into a RecordBuilder.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.office.engine.spreadsheet.platform.util.ByteConverter;
import com.belvovio.signature.internal.office.engine.spreadsheet.platform.util.MathHelper;

import java.util.ArrayList;

public class FillFormat2
{
  /**
   * The active fill object; while it is null, getFillType reports type 0 and every typed getter
   * returns null.
   */
  FillBase fillStyle;
  /**
   * Receives onChanged(0, this) when the fill changes, and supplies the resource cache handed to
   * new fills; it may be null.
   */
  FillListener listener;
  /**
   * loadFromShape sets this when a shape record without an explicit fill and with zero fore
   * transparency is read as fill type 0.
   */
  boolean autoFill = false;
  
  ColorValue getEmptyColor()
  {
    return ColorValue.getEmpty();
  }
  
  /**
   * Returns the solid colour, the first gradient stop's colour or the pattern foreground; any
   * other type yields the empty colour.
   */
  ColorValue getColor()
  {
    switch (getFillType())
    {
    case 2: 
      return getSolidFill().getColor();
    case 3: 
      return getGradientFill().getStops().getStop(0).toColorFormat().getColorValue();
    case 5: 
      return getPatternFill().getForegroundColor();
    }
    return getEmptyColor();
  }
  
  /**
   * Opacity is one minus the fill's own transparency, so transparency 0.3 gives 0.7; types without
   * a transparency, gradients included, report 1.0.
   */
  double getOpacity()
  {
    double opacity = 1.0D;
    if (getFillType() == 2) {
      opacity = 1.0D - getSolidFill().getTransparency();
    } else if (getFillType() == 4) {
      opacity = 1.0D - getTextureFill().getTransparency();
    } else if (getFillType() == 5) {
      opacity = 1.0D - getPatternFill().getForeTransparency();
    }
    return opacity;
  }
  
  /**
   * Inverse of getOpacity; for other fill types the call does nothing.
   */
  void setOpacity(double opacity)
  {
    if (getFillType() == 2) {
      getSolidFill().setTransparency(1.0D - opacity);
    } else if (getFillType() == 4) {
      getTextureFill().setTransparency(1.0D - opacity);
    } else if (getFillType() == 5) {
      getPatternFill().setForeTransparency(1.0D - opacity);
    }
  }
  
  public int getFillType()
  {
    if (this.fillStyle == null) {
      return 0;
    }
    return this.fillStyle.getFillType();
  }
  
  /**
   * Returns early when the type is unchanged, so the current fill keeps its settings. Otherwise
   * the listener is told before the old fill is replaced; a value outside 0 to 6 still notifies
   * but leaves the fill as it was.
   */
  public void setFillType(int value)
  {
    if (getFillType() == value) {
      return;
    }
    if (this.listener != null) {
      this.listener.onChanged(0, this);
    }
    switch (value)
    {
    case 0: 
      this.fillStyle = new NoFill2();
      break;
    case 1: 
      this.fillStyle = new AutoFill();
      break;
    case 2: 
      // Solid, gradient and pattern fills get this object as owner plus the listener's resource
      // cache, which is null when there is no listener.
      this.fillStyle = new SolidFill(this, getResourceCache());
      break;
    case 3: 
      this.fillStyle = new FillFormat3(this, getResourceCache());
      break;
    case 4: 
      this.fillStyle = new BlipFill(getResourceCache());
      break;
    case 5: 
      this.fillStyle = new PatternFill(this, getResourceCache());
      break;
    case 6: 
      this.fillStyle = new NoFill();
      break;
    }
  }
  
  /**
   * Reads the alpha percent of solid, texture or pattern fills; other types report fully opaque
   * 100.
   */
  int getAlphaPercent()
  {
    int alpha = 100;
    if (getFillType() == 2) {
      alpha = getSolidFill().getAlphaPercent();
    } else if (getFillType() == 4) {
      alpha = getTextureFill().getAlphaPercent();
    } else if (getFillType() == 5) {
      alpha = getPatternFill().getAlphaPercent();
    }
    return alpha;
  }
  
  void setAlphaPercent(int value)
  {
    if (getFillType() == 2) {
      getSolidFill().setAlphaPercent(value);
    } else if (getFillType() == 4) {
      getTextureFill().setAlphaPercent(value);
    } else if (getFillType() == 5) {
      getPatternFill().setAlphaPercent(value);
    }
  }
  
  /**
   * Derived from the alpha percent and rounded to two places: alpha 75 gives (100 - 75) / 100 =
   * 0.25.
   */
  public double getTransparency()
  {
    return MathHelper.round((100 - getAlphaPercent()) / 100.0D, 2);
  }
  
  public void setTransparency(double value)
  {
    if ((value < 0.0D) || (value > 1.0D)) {
      throw new FillException(6, "Transparency must between 0.0 (opaque) and 1.0 (clear)");
    }
    // The cast truncates, so 0.255 gives 25.5, then 25, and percent 75; setAlphaPercent applies it
    // only to solid, texture or pattern fills.
    int percent = 100 - (int)(value * 100.0D);
    setAlphaPercent(percent);
    // Gradients have no single alpha, so the same percent is written as the modifier of every
    // stop.
    if (getFillType() == 3)
    {
      FillFormat3 gradient = getGradientFill();
      if ((gradient.getStops() != null) && (gradient.getStops().getCount() > 0)) {
        for (int i = 0; i < gradient.getStops().getCount(); i++) {
          gradient.getStops().getStop(i).setModifier(percent);
        }
      }
    }
  }
  
  FillFormat2(FillListener listener)
  {
    this.listener = listener;
  }
  
  /**
   * The typed accessors below return the fill cast to its class only when the type matches and
   * null otherwise, so the type must be set before using them.
   */
  public FillFormat3 getGradientFill()
  {
    if (getFillType() == 3) {
      return (FillFormat3)this.fillStyle;
    }
    return null;
  }
  
  public BlipFill getTextureFill()
  {
    if (getFillType() == 4) {
      return (BlipFill)this.fillStyle;
    }
    return null;
  }
  
  public SolidFill getSolidFill()
  {
    if (getFillType() == 2) {
      return (SolidFill)this.fillStyle;
    }
    return null;
  }
  
  public PatternFill getPatternFill()
  {
    if (getFillType() == 5) {
      return (PatternFill)this.fillStyle;
    }
    return null;
  }
  
  /**
   * Throws rather than returning a default when the fill is not a gradient or its gradient colour
   * type is 0.
   */
  public ColorValue getGradientColor()
  {
    if (getFillType() != 3) {
      throw new FillException(7, "Gradient option is not set.");
    }
    if (getGradientFill().getGradientColorType() == 0) {
      throw new FillException(7, "The gradient color 1 is not set.");
    }
    return getGradientFill().getColor();
  }
  
  /**
   * Without a texture fill this returns 24; getPattern likewise returns 50 without a pattern fill.
   */
  public int getTexture()
  {
    if (getFillType() != 4) {
      return 24;
    }
    return getTextureFill().getType();
  }
  
  public int getPattern()
  {
    if (getFillType() != 5) {
      return 50;
    }
    return getPatternFill().getPattern();
  }
  
  /**
   * Passing 50, the value getPattern reports when no pattern is set, leaves the fill unchanged.
   * The listener is notified again after the pattern is stored, because setFillType notifies only
   * on a type change and before the new fill exists.
   */
  public void setPattern(int value)
  {
    if (value == 50) {
      return;
    }
    setFillType(5);
    getPatternFill().setPattern(value);
    if (this.listener != null) {
      this.listener.onChanged(0, this);
    }
  }
  
  /**
   * When the types already match, the existing fill object is reused and overwritten; otherwise
   * setFillType creates a fresh one first. Nothing is copied when either side has no fill.
   */
  void copyFrom(FillFormat2 src, CopyContext copyContext)
  {
    setFillType(src.getFillType());
    if ((src.fillStyle != null) && (this.fillStyle != null)) {
      this.fillStyle.copyFrom(src.fillStyle, copyContext);
    }
  }
  
  /**
   * Fills of types without a settings object (0, 1 and 6) count as equal as soon as their types
   * match.
   */
  boolean equalsFill(FillFormat2 fill, CompareContext compareContext)
  {
    if (getFillType() != fill.getFillType()) {
      return false;
    }
    switch (getFillType())
    {
    case 2: 
      if (!getSolidFill().isSameFill(fill.getSolidFill(), compareContext)) {
        return false;
      }
      break;
    case 3: 
      if (!getGradientFill().isSameFill(fill.getGradientFill())) {
        return false;
      }
      break;
    case 4: 
      if (!getTextureFill().isSameFill(fill.getTextureFill())) {
        return false;
      }
      break;
    case 5: 
      if (!getPatternFill().isSameFill(fill.getPatternFill())) {
        return false;
      }
      break;
    }
    return true;
  }
  
  public byte[] getImageData()
  {
    if (getFillType() == 4) {
      return getTextureFill().getImageData();
    }
    return null;
  }
  
  /**
   * Forces a texture fill, replacing any other type, before storing the bytes.
   */
  public void setImageData(byte[] value)
  {
    setFillType(4);
    getTextureFill().setImageData(value);
    if (this.listener != null) {
      this.listener.onChanged(0, this);
    }
  }
  
  /**
   * Does nothing for a null record, or for an inherited fill unless the shape is a polyline.
   * Solid, pattern, texture and auto fills return inside the switch; gradient kinds 4 to 7 fall
   * through to build stops, path or linear data and gradient info.
   */
  void loadFromShape(FillRecord src, boolean isPolyLine)
  {
    if (src == null) {
      return;
    }
    if ((src.shape.isFillInherited()) && (!isPolyLine)) {
      return;
    }
    // Style 6 stays for linear gradients whose angle matches none of the listed cases. The focus
    // is scaled to a percentage, so focus 0.5 becomes pos 50.
    int style = 6;
    int angle = (int)src.getAngle();int pos = (int)(src.getFocus() * 100.0F);
    // An invisible fill is loaded as fill type 1 before the kind is examined.
    if (!src.isVisible())
    {
      setFillType(1);
      return;
    }
    switch (src.getFillKind())
    {
    case 0: 
      if (!src.isVisible())
      {
        setFillType(1);
      }
      else
      {
        setFillType(2);
        getSolidFill().setForeColor(src.getForeColor());
        getSolidFill().setBackColor(src.getBackColor());
        getSolidFill().setTransparency(src.getForeColorTransparency());
      }
      return;
    case 1: 
      setPattern(src.getPattern());
      if (getPatternFill() != null)
      {
        getPatternFill().setForeColor(src.getForeColor());
        getPatternFill().setBackColor(src.getBackColor());
      }
      return;
    case 2: 
    case 3: 
      int textureId = src.getTextureId();
      byte[] imageData = src.getImageData();
      if (textureId != 0)
      {
        setFillType(4);
        // Texture ids are stored one lower, so id 3 becomes texture type 2.
        getTextureFill().textureType = (textureId - 1);
      }
      else if (imageData != null)
      {
        setFillType(4);
        getTextureFill().loadImageData(imageData);
      }
      else
      {
        setFillType(1);
      }
      if ((getFillType() == 4) && 
        (src.getFillKind() == 2)) {
        // Only fill kind 2 gets default tile settings; kind 3 gets none.
        getTextureFill().setTileSettings(new TileSettings());
      }
      return;
    case 100: 
      if (!src.isVisible()) {
        setFillType(1);
      } else if ((!src.isFillSet()) && (src.getForeColorTransparency() == 0.0D)) {
        // Without an explicit fill and with zero transparency the shape falls back to type 0 and
        // is flagged as auto fill.
        setFillType(0);
        this.autoFill = true;
      } else {
        setFillType(2);
        getSolidFill().setForeColor(src.getForeColor());
        getSolidFill().setBackColor(src.getBackColor());
        getSolidFill().setTransparency(src.getForeColorTransparency());
      }
      return;
    case 4: 
    case 7: 
      switch (angle)
      {
      case 0: 
      case 180: 
        style = 4;break;
      case -90: 
      case 90: 
      case 270: 
        style = 5;break;
      case -45: 
      case 135: 
        style = 0;break;
      case -135: 
      case 45: 
        style = 1;
      }
      // Converts the record angle to the gradient angle: 45 gives 90 - 45 = 45; 180 gives -90,
      // plus 360 is 270; -45 gives -90 + 45 = -45, plus 360 is 315. A negative angle also negates
      // pos unless pos is 100.
      if (angle < 0)
      {
        angle = -90 - angle;
        if (pos != 100) {
          pos = -pos;
        }
      }
      else
      {
        angle = 90 - angle;
      }
      if (angle < 0) {
        angle += 360;
      }
      angle %= 360;
      
      break;
    case 5: 
      style = 3;
      break;
    case 6: 
      style = 2;
      break;
    default: 
      return;
    }
    // Only gradient kinds reach here; any earlier fill is replaced with a new gradient whose stops
    // are filled below.
    setFillType(3);
    FillFormat3 gradLine = getGradientFill();
    GradientStopCollection stops = gradLine.getStops();
    ColorValue color1 = src.getForeColor();
    double transparency1 = src.getForeColorTransparency();
    double transparency2 = src.getBackColorTransparency();
    ColorValue color2 = ColorValue.getEmpty();
    
    int gradientColorType = 1;
    double modifier = 0.5D;
    int opacity = 24;
    byte[] colors = null;
    // Unless the shade flags and shade value match the tested combination, the second colour comes
    // from preset colours or the back colour; otherwise it is derived from the fore colour by a
    // brightness change.
    if ((src.getShadeFlags() != 8) && ((src.getShadeFlags() != 1073741835) || ((src.getShadeValue() & 0x100000F0) != 268435696)))
    {
      // The stored colour bytes are kept only when the preset type is 24; any other preset type
      // loads its built-in colour table.
      if (src.hasPresetColors())
      {
        gradientColorType = 2;
        opacity = src.getPresetType();
        colors = src.getGradientColors();
        if (opacity != 24) {
          colors = FillRecord.getPresetColors(opacity);
        }
      }
      else
      {
        gradientColorType = 3;
        color2 = src.getBackColor();
      }
    }
    else
    {
      modifier = 0.5D;
      int lightingAngle = src.getShadeValue();
      // The modifier is bits 16 to 23 of the shade value over 512: a byte of 128 gives 0.25, or
      // 0.75 when bit 0x100 is clear.
      if ((lightingAngle & 0x100) != 0) {
        modifier = ((lightingAngle & 0xFF0000) >> 16) / 512.0D;
      } else {
        modifier = 1.0D - ((lightingAngle & 0xFF0000) >> 16) / 512.0D;
      }
      color2 = FillFormat3.adjustBrightness(color1, modifier);
    }
    if (colors != null)
    {
      // The stops are read from the colour bytes, in reverse order when pos is zero or negative.
      GradientStopCodec.deserialize(stops, colors, pos <= 0);
      
      // When the first 16-bit value of the colour bytes is 2 and the preset type is 24, colour
      // type 2 becomes type 3.
      short fillToThumb = ByteConverter.toInt16(colors, 0);
      if ((gradientColorType == 2) && (opacity == 24) && (fillToThumb == 2)) {
        gradientColorType = 3;
      }
    }
    else
    {
      stops = gradLine.getStops();
      
      // Without colour bytes two stops are built at 0 and 100; a pos of zero or less swaps which
      // colour and transparency sit at each end.
      ColorSource2 srcColor1 = new ColorSource2(true);
      ColorSource2 srcColor2 = new ColorSource2(true);
      
      srcColor1.setColor(2, color1.toArgb());
      srcColor2.setColor(2, color2.toArgb());
      
      GradientStop startStop = new GradientStop(stops);
      startStop.color = (pos <= 0 ? srcColor2 : srcColor1);
      startStop.setTransparency(pos <= 0 ? transparency2 : transparency1);
      startStop.setPosition(0.0D);
      stops.addStop(startStop);
      
      GradientStop endStop = new GradientStop(stops);
      endStop.color = (pos <= 0 ? srcColor1 : srcColor2);
      endStop.setTransparency(pos <= 0 ? transparency1 : transparency2);
      endStop.setPosition(100.0D);
      stops.addStop(endStop);
    }
    // A negative pos is moved into 0..100, so -30 becomes 70 with shade style 2; a pos strictly
    // between 0 and 100 then adds 2 to the shade style.
    int shadeStyle = pos <= 0 ? 2 : 1;
    if (pos < 0) {
      pos += 100;
    }
    int stopsCount = stops.getCount();
    // Compresses the original stops into 0..pos and adds a copy of each but the last at 100 -
    // position * (100 - pos) / 100, using the position saved before the move. With stops 0 and 100
    // and pos 50, the stop at 100 moves to 50 and a copy of the first lands at 100. The loop reads
    // only the first stopsCount indices, so copies added from index stopsCount on are not
    // revisited.
    if ((pos > 0) && (pos < 100))
    {
      shadeStyle += 2;
      for (int i = 0; i < stopsCount; i++)
      {
        GradientStop stop = stops.getStop(i);
        double posStop = stop.getPosition();
        stop.setPosition(stop.getPosition() * pos / 100.0D);
        if (i != stopsCount - 1)
        {
          GradientStop newStop = new GradientStop(stops);
          newStop.copyFrom(stop, null);
          newStop.setPosition(100.0D - posStop * (100 - pos) / 100.0D);
          stops.insertStop(stopsCount, newStop);
        }
      }
    }
    if ((style == 3) || (style == 2))
    {
      // A path gradient whose four fill-to edges are all 0.5 is forced to style 2.
      if ((src.getFillToLeft() == 0.5D) && (src.getFillToTop() == 0.5D) && (src.getFillToRight() == 0.5D) && (src.getFillToBottom() == 0.5D)) {
        style = 2;
      }
      PathGradient path = new PathGradient();
      path.pathType = 1;
      gradLine.fillData = path;
      path.fillToLeft = ((int)(src.getFillToLeft() * AngleUnits.SCALE));
      path.fillToTop = ((int)(src.getFillToTop() * AngleUnits.SCALE));
      // Right and bottom edges are stored as distances from the far side, SCALE minus the scaled
      // value.
      path.fillToRight = (AngleUnits.SCALE - (int)(src.getFillToRight() * AngleUnits.SCALE));
      path.fillToBottom = (AngleUnits.SCALE - (int)(src.getFillToBottom() * AngleUnits.SCALE));
    }
    else
    {
      LinearGradient line = new LinearGradient();
      gradLine.fillData = line;
      // Fill kind 7 marks the linear gradient as scaled; kind 4 does not.
      line.scaled = (src.getFillKind() == 7);
      gradLine.setAngle(angle);
    }
    // Gradient info records the colour type, brightness modifier, style and shade style worked out
    // above; the preset type goes into the gradient's opacity field.
    GradientInfo info = new GradientInfo();
    gradLine.gradientInfo = info;
    info.gradientColorType = gradientColorType;info.modifier = modifier;
    gradLine.opacity = opacity;
    info.style = style;info.shadeStyle = shadeStyle;
  }
  
  /**
   * Null when there is no listener, and that null is passed on to every fill created.
   */
  ResourceCache getResourceCache()
  {
    return this.listener == null ? null : this.listener.resourceCache;
  }
  
  /**
   * Returns null for a null or empty list. The FillRecord is built over the builder before
   * readRecords adds properties to that builder.
   */
  FillRecord buildFromRecords(ArrayList records)
  {
    if ((records == null) || (records.size() == 0)) {
      return null;
    }
    RecordBuilder rec = new RecordBuilder(this);
    FillRecord fillRecord = new FillRecord(null, rec, getResourceCache());
    readRecords(records, rec);
    return fillRecord;
  }
  
  /**
   * Parses a property table from the first byte array: an 8-byte header whose first word holds the
   * count, then 6-byte entries of a 16-bit option and a 32-bit value. Complex bodies follow the
   * table and may continue into later arrays.
   */
  static void readRecords(ArrayList records, RecordBuilder rec)
  {
    byte[] data = (byte[])records.get(0);
    int pos = 0;
    int fopte = ByteConverter.toUInt16(data, pos + 2) & 0xFFFF;
    // the property count is kept in the upper 12 bits of the first word
    int count = ByteConverter.toInt16(data, pos);
    count >>= 4;
    pos += 8;
    // Caps the declared count at what the first array can hold: a 50-byte array allows (50 - 8) /
    // 6 = 7 entries.
    int maxCount = Math.max(0, (data.length - pos) / 6);
    if (count > maxCount) {
      count = maxCount;
    }
    int recordIndex = 0;
    // Complex bodies start right after the last table entry and are consumed in table order.
    int recordPos = pos + count * 6;
    for (int i = 0; i < count; i++)
    {
      int option = ByteConverter.toUInt16(data, pos);
      pos += 2;
      int optionBody = ByteConverter.toInt32(data, pos);
      pos += 4;
      if ((option & 0xFFFF & 0x8000) != 0)
      {
        // complex property: its body follows the property table
        if (optionBody != 0)
        {
          // A negative length, or one longer than the bytes left, stops parsing; properties read
          // so far stay in the builder.
          if ((optionBody < 0) || (optionBody > availableBytes(records, recordIndex, recordPos))) {
            break;
          }
          byte[] body = new byte[optionBody];
          int[] offsets = copyChunk(body, recordPos, records, recordIndex);
          recordPos = offsets[0];
          recordIndex = offsets[1];
          rec.addProperty(option, 4, body);
        }
      }
      else {
        // Simple properties carry the 32-bit value itself.
        rec.addProperty(option, 0, Integer.valueOf(optionBody));
      }
    }
  }
  
  /**
   * Counts the bytes left from offset recordPos in array recordIndex to the end of the list,
   * summed as a long so large arrays cannot overflow; arrays of 100 and 40 bytes from index 0 at
   * offset 68 leave 72.
   */
  private static long availableBytes(ArrayList records, int recordIndex, int recordPos)
  {
    long total = -(long)recordPos;
    for (int i = recordIndex; i < records.size(); i++) {
      total += ((byte[])records.get(i)).length;
    }
    return total;
  }
  
  /**
   * Fills dst from offset dstStartIndex of buffer startBufferIndex onward, continuing at offset 0
   * in each following buffer, and returns the offset just past the copied bytes and the buffer
   * index where copying stopped. With a 10-byte dst, buffers of 20 and 30 bytes and offset 15, 5
   * bytes come from each, returning {5, 1}.
   */
  static int[] copyChunk(byte[] dst, int dstStartIndex, ArrayList srcBuffer, int startBufferIndex)
  {
    int dstIndex = 0;
    int sourceStartIndex = dstStartIndex;
    for (; startBufferIndex < srcBuffer.size(); startBufferIndex++)
    {
      byte[] src = (byte[])srcBuffer.get(startBufferIndex);
      int remainingSize = src.length - sourceStartIndex;
      // Because of <=, a body ending exactly at a buffer's end returns that buffer's length and
      // the same index; the next call copies nothing from it and moves on.
      if (dst.length - dstIndex <= src.length - sourceStartIndex)
      {
        int copyLength = dst.length - dstIndex;
        System.arraycopy(src, sourceStartIndex, dst, dstIndex, copyLength);
        sourceStartIndex += copyLength;
        break;
      }
      System.arraycopy(src, sourceStartIndex, dst, dstIndex, remainingSize);
      sourceStartIndex = 0;
      dstIndex += remainingSize;
    }
    return new int[] { sourceStartIndex, startBufferIndex };
  }
}
