/*
 * Holds a 5x5 float matrix in twenty-five separate fields, named m followed by a zero-based row
 * and column, and starts as the identity. Cells are written one at a time through setCell by row
 * and column index. Each row's columns 0 to 3 are read back through per-cell getters.
 */
package com.belvovio.signature.internal.imaging.codec;

public final class ColorMatrix
{
	//#region Members

	//M11 M12 M13 M14 M15;
	//M21 M22 M23 M24 M25;
	//M31 M32 M33 M34 M35;
	//M41 M42 M43 M44 M45;
	//M51 M52 M53 M54 M55;

	private float m00;
	private float m01;
	private float m02;
	private float m03;
	/**
	 * m04 gets its 0 from this initializer, because the constructor assigns every other cell but
	 * not this one.
	 */
	private float m04 = 0f;

	private float m10;
	private float m11;
	private float m12;
	private float m13;
	private float m14;

	private float m20;
	private float m21;
	private float m22;
	private float m23;
	private float m24;

	private float m30;
	private float m31;
	private float m32;
	private float m33;
	private float m34;

	private float m40;
	private float m41;
	private float m42;
	private float m43;
	private float m44;

	//#endregion

	/**
	 * Initializes a new instance of the ColorMatrix class.
	 */
	public ColorMatrix()
	{
		// Loads the identity: 1 on the diagonal (m00, m11, m22, m33, m44) and 0 elsewhere, so an
		// untouched matrix maps each row vector to itself.
		this.m00 = 1f;
		this.m01 = 0f;
		this.m02 = 0f;
		this.m03 = 0f;

		this.m10 = 0f;
		this.m11 = 1f;
		this.m12 = 0f;
		this.m13 = 0f;
		this.m14 = 0f;

		this.m20 = 0f;
		this.m21 = 0f;
		this.m22 = 1f;
		this.m23 = 0f;
		this.m24 = 0f;

		this.m30 = 0f;
		this.m31 = 0f;
		this.m32 = 0f;
		this.m33 = 1f;
		this.m34 = 0f;

		this.m40 = 0f;
		this.m41 = 0f;
		this.m42 = 0f;
		this.m43 = 0f;
		this.m44 = 1f;
	}

	/**
	 * Both indices are zero-based and must lie in 0 to 4. For example, setCell(2, 4, v) writes m24
	 * and returns at once. A bad column breaks out of its inner switch, and a bad row matches no
	 * case, so both reach the throw below.
	 */
	public void setCell(int row, int column, float value)
	{
		switch (row)
		{
			case 0:
				switch (column)
				{
					case 0: this.m00 = value; return;
					case 1: this.m01 = value; return;
					case 2: this.m02 = value; return;
					case 3: this.m03 = value; return;
					case 4: this.m04 = value; return;
				}
				break;
			case 1:
				switch (column)
				{
					case 0: this.m10 = value; return;
					case 1: this.m11 = value; return;
					case 2: this.m12 = value; return;
					case 3: this.m13 = value; return;
					case 4: this.m14 = value; return;
				}
				break;
			case 2:
				switch (column)
				{
					case 0: this.m20 = value; return;
					case 1: this.m21 = value; return;
					case 2: this.m22 = value; return;
					case 3: this.m23 = value; return;
					case 4: this.m24 = value; return;
				}
				break;
			case 3:
				switch (column)
				{
					case 0: this.m30 = value; return;
					case 1: this.m31 = value; return;
					case 2: this.m32 = value; return;
					case 3: this.m33 = value; return;
					case 4: this.m34 = value; return;
				}
				break;
			case 4:
				switch (column)
				{
					case 0: this.m40 = value; return;
					case 1: this.m41 = value; return;
					case 2: this.m42 = value; return;
					case 3: this.m43 = value; return;
					case 4: this.m44 = value; return;
				}
				break;
		}
		// Reached only when no case returned, that is, when row or column is outside 0 to 4,
		// negatives included. No cell has been changed at that point.
		throw new IndexOutOfBoundsException("Index was outside the bounds of the array");
	}

	/**
	 * Getters here cover columns 0 to 3 of each row. Column 4 cells are written through setCell
	 * and have no getter in this class.
	 */
	public float getM00()
	{
		return this.m00;
	}

	public float getM01()
	{
		return this.m01;
	}

	public float getM02()
	{
		return this.m02;
	}

	public float getM03()
	{
		return this.m03;
	}

	public float getM10()
	{
		return this.m10;
	}

	public float getM11()
	{
		return this.m11;
	}

	public float getM12()
	{
		return this.m12;
	}

	public float getM13()
	{
		return this.m13;
	}

	public float getM20()
	{
		return this.m20;
	}

	public float getM21()
	{
		return this.m21;
	}

	public float getM22()
	{
		return this.m22;
	}

	public float getM23()
	{
		return this.m23;
	}

	public float getM30()
	{
		return this.m30;
	}

	public float getM31()
	{
		return this.m31;
	}

	public float getM32()
	{
		return this.m32;
	}

	public float getM33()
	{
		return this.m33;
	}

	public float getM40()
	{
		return this.m40;
	}

	public float getM41()
	{
		return this.m41;
	}

	public float getM42()
	{
		return this.m42;
	}

	public float getM43()
	{
		return this.m43;
	}
}
