// Stand-in for the AndEngine engine (no renderer): font manager (nothing to load without a renderer). Also carries the short name the obfuscated code calls.
package org.anddev.andengine.opengl.font;

public class FontManager {
    public synchronized void loadFont(final Font pFont) {
    }

    /** Obfuscated name of loadFont(Font). */
    public void a(final org.anddev.andengine.opengl.d.e pFont) {
        this.loadFont(pFont);
    }
}
