// Stand-in for the AndEngine engine (no renderer): font manager (records what is loaded). Also carries the short name the obfuscated code calls.
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;
import java.util.List;

public class FontManager {
    private final List<Font> mLoadedFonts = new ArrayList<Font>();

    public synchronized void loadFont(final Font pFont) {
        if (pFont != null && !this.mLoadedFonts.contains(pFont)) {
            this.mLoadedFonts.add(pFont);
        }
    }

    public void loadFonts(final Font... pFonts) {
        for (final Font font : pFonts) {
            this.loadFont(font);
        }
    }

    public synchronized boolean isFontLoaded(final Font pFont) {
        return this.mLoadedFonts.contains(pFont);
    }

    public synchronized List<Font> getLoadedFonts() {
        return new ArrayList<Font>(this.mLoadedFonts);
    }

    /** Obfuscated name of loadFont(Font). */
    public void a(final org.anddev.andengine.opengl.d.e pFont) {
        this.loadFont(pFont);
    }
}
