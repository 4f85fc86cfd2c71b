package com.belvovio.signature.internal.c.a.s.i.graphics;

import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsSource;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;

/**
 * Графический объект, ведущий запись событий отрисовки.
 */
public class RecordingGraphics extends GraphicsRenderer
{
	/**
	 * Создаёт графический объект.
	 * @param source    Графический объект-источник.
	 * @param transform Начальное преобразование.
	 */
	public	RecordingGraphics(GraphicsSource source, Matrix transform)
	{
		super(source, transform);

		// The source starts from a copied identity, leaving the shared constant untouched, and
		// then gets the base transform.
		this.source.create(Matrix.IDENTITY.copy());
		this.source.setTransform4(Matrix.wrap(baseTransform));
	}
}
