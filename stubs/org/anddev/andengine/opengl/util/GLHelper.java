// Stand-in for the AndEngine engine (no renderer): GL state helper (every call is a no-op: nothing is drawn).
package org.anddev.andengine.opengl.util;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class GLHelper {
    /** False: no vertex buffer objects, so callers stay on the GL10 path. */
    public static boolean EXTENSIONS_VERTEXBUFFEROBJECTS = false;

    public static void bindTexture(final GL10 pGL, final int pHardwareTextureID) {
    }

    public static void enableTextures(final GL10 pGL) {
    }

    public static void disableTextures(final GL10 pGL) {
    }

    public static void enableTexCoordArray(final GL10 pGL) {
    }

    public static void disableTexCoordArray(final GL10 pGL) {
    }

    public static void lineWidth(final GL10 pGL, final float pLineWidth) {
    }

    public static void setColor(final GL10 pGL, final float pRed, final float pGreen, final float pBlue,
            final float pAlpha) {
    }

    public static void texCoordPointer(final GL10 pGL, final FastFloatBuffer pTextureBuffer) {
    }

    public static void texCoordZeroPointer(final GL11 pGL11) {
    }
}
