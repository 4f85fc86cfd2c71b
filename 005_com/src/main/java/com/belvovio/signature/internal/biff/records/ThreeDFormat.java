/*
 * Holds a shape's 3-D settings in two groups. The geometry group (fill mode, hue, widths, line
 * colors, material, lighting, bevel, extrusion, depth, contour) is copied by copyFrom and compared
 * by equalsGeometry. The scene group (light rig, camera, rotation, alt text) is copied by
 * copyTextureFrom and compared by equalsTexture, and copyAll and equals run both. Each copy first
 * takes the source's name or textureName and copies the rest of its group only when that is null.
 * Numeric setters OR a bit into dirtyFlags, and the owner supplies the document.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.office.biff.records.common.lang.StringHelper;

public class ThreeDFormat
{
  /**
   * Either a Presentation or a DataSourceInfo; getDocument returns null for anything else.
   */
  private Object owner;
  private int depth;
  private int extrusion;
  private int contour = 0;
  private int lightAngle;
  private int lightIntensity;
  private int bevel = 0;
  String name;
  /**
   * Bits set by the setters: contour 1, depth 2, extrusion 4, bevel 16, light angle 32, light
   * intensity 64.
   */
  short dirtyFlags;
  String hue;
  int faceWidth;
  int edgeWidth;
  int fillMode;
  ColorSource2 faceLine;
  ColorSource2 edgeLine;
  /**
   * hasEffects treats 14 as no material effect; the constructor sets it again.
   */
  int material = 14;
  String textureName;
  String altText;
  Rotation rotation;
  Camera camera;
  LightRig lightRig;

  ThreeDFormat(Object owner)
  {
    this.owner = owner;
    this.material = 14;
  }

  Presentation getDocument()
  {
    if ((this.owner instanceof Presentation))
      return (Presentation)this.owner;
    if ((this.owner instanceof DataSourceInfo)) {
      return ((DataSourceInfo)this.owner).document;
    }
    return null;
  }

  int getDepth()
  {
    return this.depth;
  }
  void setDepth(int depth) {
    this.depth = depth;
    markDirty(2);
  }

  int getExtrusion()
  {
    return this.extrusion;
  }
  void setExtrusion(int height) {
    this.extrusion = height;
    markDirty(4);
  }

  int getContour()
  {
    return this.contour;
  }
  void setContour(int width) {
    this.contour = width;
    markDirty(1);
  }

  int getLightAngle()
  {
    return this.lightAngle;
  }
  void setLightAngle(int angle) {
    this.lightAngle = angle;
    markDirty(32);
  }

  int getLightIntensity()
  {
    return this.lightIntensity;
  }
  void setLightIntensity(int intensity) {
    this.lightIntensity = intensity;
    markDirty(64);
  }

  int getBevel()
  {
    return this.bevel;
  }
  void setBevel(int bevel) {
    this.bevel = bevel;
    markDirty(16);
  }

  /**
   * Bits only accumulate; nothing in this class clears them, and the copy methods change values
   * without setting any.
   */
  void markDirty(int flag)
  {
    this.dirtyFlags = (short)(this.dirtyFlags | flag);
  }

  public int getMaterial()
  {
    return this.material;
  }

  /**
   * When the source has a name, only the name is taken and this object's own geometry stays as it
   * was. A null source line color leaves this object's line untouched, while a present one is
   * copied into a fresh ColorSource2.
   */
  void copyFrom(ThreeDFormat src, CopyContext cc)
  {
    this.name = src.name;
    if (this.name == null)
    {
      this.fillMode = src.fillMode;
      this.hue = src.hue;
      this.edgeWidth = src.edgeWidth;
      this.faceWidth = src.faceWidth;
      if (src.edgeLine != null)
      {
        this.edgeLine = new ColorSource2(true);
        this.edgeLine.copyFrom(src.edgeLine);
      }
      if (src.faceLine != null)
      {
        this.faceLine = new ColorSource2(true);
        this.faceLine.copyFrom(src.faceLine);
      }
      this.material = src.material;
      this.lightIntensity = src.lightIntensity;
      this.bevel = src.bevel;
      this.lightAngle = src.lightAngle;
      this.extrusion = src.extrusion;
      this.contour = src.contour;
      this.depth = src.depth;
    }
  }

  /**
   * True for a rotation with nonzero flags, for a camera whose preset is not 27, or for any light
   * rig, whatever it holds.
   */
  boolean hasRotation()
  {
    if ((this.rotation != null) && (this.rotation.flags != 0))
      return true;
    if ((this.camera != null) && (this.camera.getPreset() != 27))
      return true;
    if (this.lightRig != null)
      return true;
    return false;
  }

  /**
   * True as soon as one value differs from its default (zero, material 14 or no line color);
   * depth, extrusion, hue and the light settings are not checked.
   */
  boolean hasEffects()
  {
    if (this.fillMode != 0)
      return true;
    if (this.faceWidth != 0)
      return true;
    if (this.edgeWidth != 0)
      return true;
    if (getMaterial() != 14)
      return true;
    if (getBevel() != 0)
      return true;
    if (getContour() != 0)
      return true;
    if (this.faceLine != null)
      return true;
    if (this.edgeLine != null) {
      return true;
    }
    return false;
  }

  /**
   * Name is not compared. For each line color, both null are equal, one null differs, and
   * otherwise contents decide.
   */
  boolean equalsGeometry(ThreeDFormat ob)
  {
    if (this.fillMode != ob.fillMode)
      return false;
    if (!StringHelper.areEqual(this.hue, ob.hue))
      return false;
    if (this.edgeWidth != ob.edgeWidth)
      return false;
    if (this.faceWidth != ob.faceWidth)
      return false;
    if ((this.edgeLine != null) || (ob.edgeLine != null))
    {
      if ((this.edgeLine == null) || (ob.edgeLine == null)) {
        return false;
      }
      if (!this.edgeLine.contentEquals(ob.edgeLine)) {
        return false;
      }
    }
    if ((this.faceLine != null) || (ob.faceLine != null))
    {
      if ((this.faceLine == null) || (ob.faceLine == null)) {
        return false;
      }
      if (!this.faceLine.contentEquals(ob.faceLine)) {
        return false;
      }
    }
    if (this.material != ob.material)
      return false;
    if (this.lightIntensity != ob.lightIntensity)
      return false;
    if (this.lightAngle != ob.lightAngle)
      return false;
    if (this.bevel != ob.bevel)
      return false;
    if (this.extrusion != ob.extrusion)
      return false;
    if (this.depth != ob.depth)
      return false;
    if (this.contour != ob.contour)
      return false;
    return true;
  }

  /**
   * Reading an angle creates an empty Rotation when none exists, so these getters change what
   * copyTextureFrom and equalsTexture see; PointConverter turns the stored angle into degrees.
   */
  public double getRotationX()
  {
    return PointConverter.toDegrees(getRotationOrCreate().getAngleX());
  }

  public double getRotationY()
  {
    return PointConverter.toDegrees(getRotationOrCreate().getAngleY());
  }

  public double getRotationZ()
  {
    return PointConverter.toDegrees(getRotationOrCreate().getAngleZ());
  }

  Rotation getRotationOrCreate()
  {
    if (this.rotation == null)
    {
      this.rotation = new Rotation();
    }

    return this.rotation;
  }

  Camera getCameraOrCreate()
  {
    if (this.camera == null)
    {
      this.camera = new Camera();
    }

    return this.camera;
  }

  LightRig getLightRigOrCreate()
  {
    if (this.lightRig == null)
    {
      this.lightRig = new LightRig();
    }

    return this.lightRig;
  }

  /**
   * Light rig, camera and rotation are copied into fresh objects; a null one in src leaves this
   * object's own unchanged.
   */
  void copyTextureFrom(ThreeDFormat src, CopyContext cc)
  {
    this.textureName = src.textureName;
    if (this.textureName == null)
    {
      if (src.lightRig != null)
      {
        this.lightRig = new LightRig();
        // getLightRigOrCreate returns the instance created on the line above.
        getLightRigOrCreate().copyFrom(src.lightRig);
      }

      if (src.camera != null)
      {
        this.camera = new Camera();
        this.camera.copyFrom(src.camera);
      }

      if (src.rotation != null)
      {
        this.rotation = new Rotation();
        this.rotation.copyFrom(src.rotation);
      }
      this.altText = src.altText;
    }
  }

  /**
   * textureName is not compared; for each nested object both null are equal, one null differs, and
   * otherwise contents decide.
   */
  boolean equalsTexture(ThreeDFormat ob)
  {
    if ((this.lightRig != null) || (ob.lightRig != null))
    {
      if ((this.lightRig == null) || (ob.lightRig == null)) {
        return false;
      }
      if (!this.lightRig.contentEquals(ob.lightRig)) {
        return false;
      }
    }
    if ((this.camera != null) || (ob.camera != null))
    {
      if ((this.camera == null) || (ob.camera == null)) {
        return false;
      }
      if (!this.camera.contentEquals(ob.camera)) {
        return false;
      }
    }
    if ((this.rotation != null) || (ob.rotation != null))
    {
      if ((this.rotation == null) || (ob.rotation == null)) {
        return false;
      }
      if (!this.rotation.contentEquals(ob.rotation)) {
        return false;
      }
    }
    if (!StringHelper.areEqual(this.altText, ob.altText))
      return false;
    return true;
  }

  /**
   * Scene settings are copied before geometry; the two groups write separate fields.
   */
  void copyAll(ThreeDFormat src, CopyContext cc)
  {
    copyTextureFrom(src, cc);
    copyFrom(src, cc);
  }

  /**
   * Null is never equal, and any other object is cast directly, so a non-ThreeDFormat argument
   * throws ClassCastException; owner, name, textureName and dirtyFlags play no part.
   */
  @Override
  public boolean equals(Object obj)
  {
    if (obj == null)
    {
      return false;
    }

    ThreeDFormat ob = (ThreeDFormat)obj;
    if (!equalsGeometry(ob))
    {
      return false;
    }
    if (!equalsTexture(ob))
    {
      return false;
    }
    return true;
  }
}
