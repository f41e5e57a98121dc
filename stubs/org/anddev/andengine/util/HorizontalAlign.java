// Stand-in for the AndEngine engine (no renderer): HorizontalAlign of a Text's lines.
package org.anddev.andengine.util;

public enum HorizontalAlign {
	LEFT, CENTER
}
