package com.belvovio.signature.internal.engine.vision.processing.core.shapes;

/**
* Контейнер параметров детектора: содержит числовые настройки
*/
public class ShapeSettings
{
	/**
	 * Field initializers only; no value is range-checked here.
	 */
	public int count = 30;
	public int mode = 1;
	public float ratio = 1.7f;
	public float radius = 4.0f;
	public float limit = 12.0f;
}
