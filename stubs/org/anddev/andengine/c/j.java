// Stand-in for the AndEngine engine (no renderer): obfuscated HorizontalAlign (an enum of its own; b.h.a maps it by name to util.HorizontalAlign).
package org.anddev.andengine.c;

public enum j {
	CENTER
}
