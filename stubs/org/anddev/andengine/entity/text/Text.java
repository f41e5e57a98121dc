// Stand-in for the AndEngine engine (no renderer): Text, a shape whose size is the string measured with its Font.
package org.anddev.andengine.entity.text;

import android.graphics.Paint;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * Width = widest line, height = lines x line height, measured with an android.graphics.Paint set to the font's typeface
 * and size (Paint.measureText / getFontMetrics), so the game's centring (720 - text.getWidth()) * 0.5f works. Under
 * Robolectric this needs the NATIVE graphics mode (src/test/resources/robolectric.properties).
 */
public class Text extends Shape {

	private final Font mFont;
	private String mText;

	public Text(final float pX, final float pY, final Font pFont, final String pText, final HorizontalAlign pHorizontalAlign) {
		super(pX, pY);
		this.mFont = pFont;
		this.updateText(pText);
	}

	public String getText() { return this.mText; }

	/** Replaces the text and re-measures it (ChangeableText's setText; the game itself does not call it). */
	protected void updateText(final String pText) {
		this.mText = pText == null ? "" : pText;
		final float[] size = measure(this.mFont, this.mText);
		this.setBaseSize(size[0], size[1]);
	}

	/** {width, height} of pText (lines split at '\n') in pFont. */
	public static float[] measure(final Font pFont, final String pText) {
		final Paint paint = new Paint();
		paint.setAntiAlias(true);
		if (pFont != null) {
			if (pFont.getTypeface() != null) {
				paint.setTypeface(pFont.getTypeface());
			}
			paint.setTextSize(pFont.getSize());
		}
		final Paint.FontMetrics fm = paint.getFontMetrics();
		final String[] lines = pText.split("\n", -1);
		float width = 0;
		for (final String line : lines) {
			width = Math.max(width, paint.measureText(line));
		}
		return new float[] { width, (fm.descent - fm.ascent) * lines.length };
	}

	@Override
	protected void describeExtra(final StringBuilder pOut) {
		pOut.append(" \"").append(this.mText.replace("\n", "\\n")).append('"');
		super.describeExtra(pOut);
	}
}
