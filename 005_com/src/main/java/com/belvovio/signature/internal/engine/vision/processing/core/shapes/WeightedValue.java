package com.belvovio.signature.internal.engine.vision.processing.core.shapes;

/**
* Пара "индекс + вес": объединяет целочисленный индекс с плавающим весом
*/
public class WeightedValue
{
	/**
	 * Index and weight both start at zero until assigned.
	 */
	public int index = 0;
	public float weight = 0.0f;
}
