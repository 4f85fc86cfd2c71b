/*
 * Holds the mutable state for one font being rendered. The constructor starts the font matrix at
 * the identity [1, 0, 0, 1, 0, 0] and the bounding box at all zeros. Holder fields are created
 * once and returned by reference, so callers change them in place rather than replacing them.
 * Plain values are stored through setters.
 */
package com.belvovio.signature.internal.font2;

public class FontRenderContext2 
{
	 /**
	  * Stored by reference, with no copy made on set or get.
	  */
	 private byte[] data;
	 private SettingsHolder transform = new SettingsHolder();
	 private String name;
	 private int depth;
	 private int mode;
	 private ValueBuffer fontMatrix = new ValueBuffer();
	 private DoubleArrayHolder fontBBox = new DoubleArrayHolder();
	 private int index;
	 private NameHolder colorState = new NameHolder();
	 private double scale;
	 private FontParameters textState = new FontParameters();
	 private Cell extraState = new Cell();
	 private ClipPath clipPath = new ClipPath();

	 @Deprecated
	 private DocumentBuilder2 deprecatedMatrix = new DocumentBuilder2();
	 
	 public FontRenderContext2() {
		 fontMatrix.setValues(new double[] { 1, 0, 0, 1, 0, 0 });
		 fontBBox.setValues(new double[] { 0, 0, 0, 0 });
	 }

	 public final byte[] getData() {
		 return this.data;
	 }

	 public final void setData(byte[] value) {
		 this.data = value;
	 }

	 public final SettingsHolder getTransform() {
		 return this.transform;
	 }

	 public final String getName() {
		 return this.name;
	 }

	 public final void setName(String value) {
		 this.name = value;
	 }

	 public final void setDepth(int value) {
		 this.depth = value;
	 }

	 public final void setMode(int value) {
		 this.mode = value;
	 }

	 public final ValueBuffer getFontMatrix() {
		 return this.fontMatrix;
	 }

	 public final DoubleArrayHolder getFontBBox() {
		 return this.fontBBox;
	 }

	 public final void setIndex(int value) {
		 this.index = value;
	 }

	 public final NameHolder getColorState() {
		 return this.colorState;
	 }

	 public final void setScale(double value) {
		 this.scale = value;
	 }

	 public final FontParameters getTextState() {
		 return this.textState;
	 }

	 public final Cell getExtraState() {
		 return this.extraState;
	 }
 
}
