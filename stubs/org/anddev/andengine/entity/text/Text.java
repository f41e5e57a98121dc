// Stand-in for the AndEngine engine (no renderer): Text, a shape whose size is the string measured with its Font.
package org.anddev.andengine.entity.text;

import android.graphics.Paint;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * Width = widest line, height = lines x line height, measured with an android.graphics.Paint set to the font's typeface
 * and size (Paint.measureText / getFontMetrics), so the game's centring (720 - text.getWidth()) * 0.5f works. Under
 * Robolectric this needs the NATIVE graphics mode; without font metrics (LEGACY mode) the size is estimated instead.
 */
public class Text extends Shape {

	private final Font mFont;
	private final HorizontalAlign mHorizontalAlign;
	private String mText;

	public Text(final float pX, final float pY, final Font pFont, final String pText) {
		this(pX, pY, pFont, pText, HorizontalAlign.LEFT);
	}

	public Text(final float pX, final float pY, final Font pFont, final String pText, final HorizontalAlign pHorizontalAlign) {
		super(pX, pY);
		this.mFont = pFont;
		this.mHorizontalAlign = pHorizontalAlign;
		this.updateText(pText);
	}

	public Font getFont() { return this.mFont; }
	public HorizontalAlign getHorizontalAlign() { return this.mHorizontalAlign; }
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
		// A Paint that cannot measure text (Robolectric's LEGACY graphics mode: no font metrics, 1 px per char):
		// estimate from the font size so texts keep a usable size (NATIVE graphics mode measures for real).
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
