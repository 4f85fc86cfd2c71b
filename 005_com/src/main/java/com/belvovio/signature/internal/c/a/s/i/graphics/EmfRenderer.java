package com.belvovio.signature.internal.c.a.s.i.graphics;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsSource;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.c.a.s.i.gradient.StrokeStyle;
import com.belvovio.signature.internal.c.a.s.i.gradient.StyleHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Графический объект отрисовки EMF-метафайлов.
 */
public class EmfRenderer extends GraphicsRenderer
{
	/**
	 * mode starts as null, so the first call to either switch always sets up the transforms.
	 */
	private enum RenderMode {
		EMF,
		EMF_PLUS,
	}

	private RenderMode mode;

	/**
	 * Карта индексов EMF-записей к объектам.
	 */
	private Map<Integer, com.belvovio.signature.internal.c.a.s.i.drawing.Attributes> objects
		=	new HashMap<Integer, com.belvovio.signature.internal.c.a.s.i.drawing.Attributes>();
	/**
	 * Карта дескрипторов к состояниям стилей.
	 */
	private Map<Integer, StyleHolder> handles = new HashMap<Integer, StyleHolder>();
	
	/**
	 * Создаёт графический объект отрисовки EMF-метафайлов.
	 * @param source    Графический объект-источник.
	 * @param transform Начальное преобразование.
	 */
	public EmfRenderer(GraphicsSource source, Matrix transform)
	{
		super(source, transform);
	}
	
	/**
	 * Переключает отрисовку в режим EMF.
	 */
	public void applyRenderingHints()
	{
		// Repeated calls in the same mode do nothing.
		if (this.mode != RenderMode.EMF)
		{
			this.currentX();
			this.mode = RenderMode.EMF;
		}
	}

	/**
	 * Переключает отрисовку в режим EMF+.
	 */
	public void applyDefaultRenderingHints()
	{
		if (this.mode != RenderMode.EMF_PLUS)
		{
			this.currentY();
			this.mode = RenderMode.EMF_PLUS;
		}
	}
	
	/**
	 * Настраивает преобразования для режима EMF.
	 */
	private void currentX()
	{
		// In EMF mode the base transform becomes the device transform and identityTransform is
		// plain identity. EMF+ swaps these roles. Both take copies, leaving baseTransform
		// unchanged.
		this.deviceTransform = new java.awt.geom.AffineTransform(this.baseTransform);
		this.identityTransform = new java.awt.geom.AffineTransform();
			
		this.reapplyTransform();
	}
	/**
	 * Настраивает преобразования для режима EMF+.
	 */
	private void currentY()
	{
		this.deviceTransform = new java.awt.geom.AffineTransform();
		this.identityTransform = new java.awt.geom.AffineTransform(this.baseTransform);

		// EMF+ resets the source to identity instead of reapplying the transform.
		this.source.setTransform4(Matrix.IDENTITY.copy());
	}
	
	/**
	 * Добавляет объект в таблицу объектов EMF.
	 * @param index  Индекс записи.
	 * @param object Добавляемый объект.
	 */
	public void putObject(int index, com.belvovio.signature.internal.c.a.s.i.drawing.Attributes object)
	{
		// Separate from handles; an existing entry at the same index is replaced. getObject2
		// returns null for an unknown index.
		this.objects.put(index, object);
	}

	/**
	 * Возвращает объект.
	 * @param index  Индекс объекта.
	 * @return Объект из таблицы или null.
	 */
	public com.belvovio.signature.internal.c.a.s.i.drawing.Attributes getObject2(int index)
	{
		return this.objects.get(index);
	}

	/**
	 * Устанавливает единичное преобразование.
	 */
	public void resetTransform()
	{
		// Graphics2D is cleared to identity, and the source is rebuilt with identityTransform
		// appended. That gives identity in EMF mode and the base transform in EMF+ mode.
		this.graphics.setTransform(new java.awt.geom.AffineTransform());
		this.applyBaseTransform(Matrix.IDENTITY.copy());
	}
	
	/**
	 * Применяет обычное преобразование базового порта вывода.
	 * @param matrix Применяемая матрица преобразования.
	 */
	public void applyBaseTransform(Matrix matrix)
	{
		// Order 1 combines the given matrix with identityTransform before the source is recreated.
		matrix.concatenateWithOrder(Matrix.wrap(identityTransform), 1);

        source.create(matrix);
	}
	
	//region Объекты.
	/**
     * Сохраняет текущее состояние стиля источника в таблице объектов EMF.
     * @param index Индекс объекта в таблице EMF.
     */
    public void activateFont(int index)
    {
        StyleHolder font = this.source.getClipPath();
        // Any handle already at this index is replaced without being released.
        this.handles.put(index, font);
		
			this.resetTransform();
    }
	/**
	 * Создаёт перо и добавляет его в таблицу EMF-объектов.
	 * @param index    Индекс объекта в таблице EMF.
	 * @param pen      Создаваемое перо.
	 * @param brush    Кисть.
	 * @param penStyle Стиль пера.
	 */
	public void createPen(int index, FloatRectangle pen, FloatRectangle brush, int penStyle)
	{
		StyleHolder style = this.source.createStyle(pen, brush, penStyle);
		this.handles.put(index, style);
			
			this.resetTransform();
	}
	/**
	 * Освобождает стиль и удаляет его из таблицы EMF-объектов.
	 * @param index Индекс объекта в таблице EMF.
	 */
	public void releaseHandle(int index)
	{
        // An unknown index is ignored. Here releaseStyle gets the holder; deleteObject instead
        // passes the held style to deleteStyle.
        StyleHolder style = this.handles.get(index);
        if (style != null) {
            this.source.releaseStyle(style);
            this.handles.remove(index);
        }
	}

	/**
	 * Создаёт кисть и добавляет её в таблицу EMF-объектов.
	 * @param index Индекс объекта в таблице EMF.
	 */
	public void createBrush(int index)
	{
		StrokeStyle regionState = this.source.getRegionState();
		// Unlike createPen and activateFont, the transform is not reset afterwards.
		this.handles.put(index, new StyleHolder(regionState));
	}
	/**
	 * Удаляет объект из таблицы EMF.
	 * @param index Индекс в таблице EMF.
	 */
	public void deleteObject(int index)
	{
        StyleHolder style = this.handles.get(index);
        if (style != null) {
            this.source.deleteStyle(style.getStyle());
            this.handles.remove(index);
        }

    }
	//endregion
}
