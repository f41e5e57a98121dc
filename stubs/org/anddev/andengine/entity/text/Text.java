// Stand-in for the AndEngine engine (no renderer): Text, a shape whose size is the string measured with its Font.
package org.anddev.andengine.entity.text;

import android.graphics.Paint;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * Width = widest line, height = lines x line height, measured with an android.graphics.Paint set to the font's typeface
 * and size (Paint.measureText / getFontMetrics), so the game's centring (720 - text.getWidth()) * 0.5f works. Under
 * Robolectric's default graphics mode Paint has no font metrics, and the size is estimated from the font size.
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
		final float lineHeight = fm.descent - fm.ascent;
		if (lineHeight > 0) {
			float width = 0;
			for (final String line : lines) {
				width = Math.max(width, paint.measureText(line));
			}
			return new float[] { width, lineHeight * lines.length };
		}
		// A Paint without font metrics (Robolectric's default graphics mode, whose native library not every
		// machine has): the size is estimated from the font size.
		final float size = paint.getTextSize();
		int maxChars = 0;
		for (final String line : lines) {
			maxChars = Math.max(maxChars, line.length());
		}
		return new float[] { maxChars * size * 0.55f, size * 1.17f * lines.length };
	}

	@Override
	protected void describeExtra(final StringBuilder pOut) {
		pOut.append(" \"").append(this.mText.replace("\n", "\\n")).append('"');
		super.describeExtra(pOut);
	}
}
