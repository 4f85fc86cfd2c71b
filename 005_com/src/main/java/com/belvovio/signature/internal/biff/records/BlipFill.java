/*
 * Describes a picture fill: an index into the owning presentation's image pool, a picture type
 * code, an opacity, and a mode object that is either a SolidFill or a TilingFill. With no pool
 * entry but a type other than 24, the picture comes from GradientStopCodec preset data. getImage
 * adds that preset image to the pool once, while getRawData and getImageData only read it. The
 * type comes from the image's format code, falling back to detection from its bytes. Copying
 * between fills of the same presentation shares the pool entry instead of duplicating its bytes.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.office.biff.records.common.lang.MathHelper;
import java.util.Arrays;

public class BlipFill extends FillBase
{
  /**
   * 100000 is 100 percent opacity, so a new fill reports a transparency of 0.
   */
  private int alpha = 100000;
  /**
   * Holds either a SolidFill or a TilingFill; the tiling switch and the getters test which one it
   * is.
   */
  private Object fill;
  private Presentation source;
  /**
   * 24 stands for no known type; preset data is generated only when the type differs from 24 and
   * there is no pool entry.
   */
  private int type =24;

  String label = "";

  int flags;
  /**
   * -1 means this fill owns no entry in the image pool.
   */
  int imageIndex = -1;

  BlipFill(Presentation source)
  {
    this.flags = 0;
    this.source = source;
    this.fill = new SolidFill();
  }

  @Override
  int getCategory() {
    return 4;
  }

  /**
   * Passing -1 clears the index but leaves the previous type in place; any other index re-derives
   * the type from the pooled image.
   */
  void setIndex(int value) {
    this.imageIndex = value;
    if (value != -1)
      this.type = BlipFill.typeOf(getImage());
  }
  /**
   * The first call on a preset type stores the generated image in the pool and keeps its index, so
   * later calls and getLevel reuse that entry.
   */
  ImageFrame getImage()
  {
    if ((this.imageIndex == -1) && (this.type != 24))
    {

     ImageBuffer2 image = new ImageBuffer2();
     image.load(GradientStopCodec.getPresetData(this.type), PointConverter.defaultSettings());

      this.imageIndex = this.source.getWorkspace().getResources().getImagePool().add(image, true);
    }

    if (this.imageIndex == -1) {
      return null;
    }
    return this.source.getWorkspace().getResources().getImagePool().get(this.imageIndex);
  }

  /**
   * Trusts the format code first, e.g. code 1 maps to type 3 without reading bytes; only an
   * unknown code (24) leads to detection from the raw bytes, and null bytes keep 24.
   */
  static int typeOf(ImageFrame image)
  {
    int imgType = BlipFill.mapType(image.getFormatCode());
    if (imgType != 24) {
      return imgType;
    }

    byte[] data = image.getBytes();
    if (data != null) {
      return FillRecord.detectType(data);
    }
    return imgType;
  }

  // Maps a stored image format code to the picture type; 24 when the code is unknown.
  static int mapType(byte type)
  {
    switch (type)
    {
    case 1:
      return 3;
    case 10:
      return 2;
    case 2:
      return 5;
    case 3:
      return 23;
    case 4:
      return 21;
    case 5:
      return 12;
    case 6:
      return 6;
    case 0:
      return 13;
    case 7:
      return 18;
    case 8:
      return 8;
    case 22:
      return 11;
    case 9:
      return 22;
    case 11:
      return 7;
    case 23:
      return 9;
    case 12:
      return 10;
    case 13:
      return 17;
    case 14:
      return 14;
    case 15:
      return 19;
    case 16:
      return 0;
    case 17:
      return 15;
    case 18:
      return 16;
    case 19:
      return 1;
    case 21:
      return 20;
    case 20:
      return 4;
    }

    return 24;
  }

  /**
   * Unlike getImage, the preset path returns the preset bytes directly and adds nothing to the
   * pool.
   */
  byte[] getRawData()
          throws Exception
  {
    if ((this.imageIndex == -1) && (this.type != 24))
      return GradientStopCodec.getPresetData(this.type);
    if (this.imageIndex == -1) {
      return null;
    }
    return this.source.getWorkspace().getResources().getImagePool().get(this.imageIndex).getRawData();
  }

  void loadImage(byte[] bytes)
  {
    ImageBuffer2 image = new ImageBuffer2();
    image.load(bytes, PointConverter.defaultSettings());

    this.imageIndex = this.source.getWorkspace().getResources().getImagePool().add(image, true);
    this.type = BlipFill.typeOf(image);
  }

  public int getType()
  {
    return this.type;
  }

  /**
   * For a preset type a temporary image is decoded on every call and its data returned; nothing is
   * cached.
   */
  public byte[] getImageData()
  {
    if (this.imageIndex == -1)
    {
      if (this.type != 24)
      {
        ImageBuffer2 image = new ImageBuffer2();
        image.load(GradientStopCodec.getPresetData(this.type), PointConverter.defaultSettings());

        return image.getData();
      }
      return null;
    }

    return this.source.getWorkspace().getResources().getImagePool().get(this.imageIndex).getData();
  }

  /**
   * Goes through the resources' addImage and sets the type only from the stored bitmap bytes,
   * skipping the format-code mapping; without bytes the type falls back to 24.
   */
  public void setImageData(byte[] data)
  {
    this.imageIndex = this.source.getWorkspace().getResources().addImage(data, null);

    byte[] bitmap = this.source.getWorkspace().getResources().getImagePool().get(this.imageIndex).getBytes();
    if (bitmap != null)
      this.type = FillRecord.detectType(bitmap);
    else
      this.type = 24;
  }

  /**
   * Returns 0 when there is no image; for a preset type it can add the image to the pool via
   * getImage.
   */
  int getLevel()
          throws Exception
  {
    ImageFrame img = getImage();
    if (img == null) {
      return 0;
    }
    return img.getLevel();
  }

  public boolean isTiling()
  {
    return this.fill instanceof TilingFill;
  }
  /**
   * Replaces the mode object only when it is of the other kind, so turning tiling on twice keeps
   * the existing TilingFill settings; a null mode object stays null.
   */
  public void setTiling(boolean value) {
    if (value)
    {
      if ((this.fill instanceof SolidFill)) this.fill = new TilingFill();

    }
    else if ((this.fill instanceof TilingFill))
      this.fill = new SolidFill();
  }

  public SolidFill getSolidFill()
  {
    return isTiling() ? null : (SolidFill)this.fill;
  }
  public void setSolidFill(SolidFill value) {
    this.fill = value;
  }
  SolidFill getSolid() {
    return isTiling() ? null : (SolidFill)this.fill;
  }

  public TilingFill getTilingFill()
  {
    return isTiling() ? (TilingFill)this.fill : null;
  }
  public void setTilingFill(TilingFill value) {
    this.fill = value;
  }

  // Opacity kept in thousandths of a percent.
  int getAlphaRaw()
  {
    return this.alpha;
  }
  void setAlphaRaw(int alpha) {
    this.alpha = alpha;
  }

  int getTransparencyPercent()
  {
    return this.alpha / 1000;
  }
  void setTransparencyPercent(int value) {
    this.alpha = (value * 1000);
  }

  /**
   * Example: alpha 75000 is 75 percent opacity, so this returns (100 - 75) / 100 = 0.25; the
   * integer division drops fractions of a percent, so 75500 reads the same.
   */
  public double getTransparency()
  {
    return MathHelper.round((100 - getTransparencyPercent()) / 100.0D, 2);
  }
  /**
   * Inverts the getter: 0.25 becomes 100 - 25 = 75 percent, stored as alpha 75000; the cast
   * truncates, and values outside 0..1 throw FillException with code 6.
   */
  public void setTransparency(double value) {
    if ((value < 0.0D) || (value > 1.0D)) {
      throw new FillException(6, "Transparency must between 0.0 (opaque) and 1.0 (clear)");
    }

    setTransparencyPercent(100 - (int)(value * 100.0D));
  }

  @Override
  void copyFrom(FillBase src, CopyContext cc)
  {
    copyFromPicture((BlipFill)src, cc);
  }

  /**
   * When both fills share a source, the index is shared and addReference(1) is called on the
   * image; otherwise src's bytes are added to this pool. When src has no image this index stays as
   * it was, and the type is then always taken from src, overriding what setImageData detected.
   */
  void copyFromPicture(BlipFill src, CopyContext cc)
  {
    if (src.imageIndex != -1)
      if (src.source == this.source)
      {
        this.imageIndex = src.imageIndex;
        getImage().addReference(1);
      }
      else {
        setImageData(src.getImageData());
      }this.type = src.type;
    this.alpha = src.alpha;

    // The mode object is rebuilt as a fresh instance of the source's kind, so the two fills never
    // share it.
    if ((src.fill instanceof TilingFill))
    {
      this.fill = new TilingFill();
      ((TilingFill)this.fill).copyFrom(src.getTilingFill());
    }
    else
    {
      this.fill = new SolidFill();
      ((SolidFill)this.fill).copyFrom(src.getSolidFill());
    }
  }

  /**
   * Image data is compared only when both fills have a pool entry; otherwise the result rests on
   * type, alpha and mode. Two null mode objects are equal, one null differs, and otherwise kind
   * and then content must match.
   */
  boolean equalsPicture(BlipFill ob)
  {
    if (((this.imageIndex != -1) && (ob.imageIndex != -1) && !Arrays.equals(getImageData(), ob.getImageData()))) {
      return false;
    }
    if (this.type != ob.type) {
      return false;
    }
    if (this.alpha != ob.alpha) {
      return false;
    }
    if ((ob.fill != null) || (this.fill != null))
    {
      if ((ob.fill == null) || (this.fill == null)) {
        return false;
      }
      if (isTiling() != ob.isTiling()) {
        return false;
      }
      if ((ob.fill instanceof TilingFill))
      {
        if (!((TilingFill)this.fill).contentEquals(ob.getTilingFill()))
          return false;
      }
      else if (!((SolidFill)this.fill).contentEquals(ob.getSolidFill()))
        return false;
    }
    return true;
  }
}
