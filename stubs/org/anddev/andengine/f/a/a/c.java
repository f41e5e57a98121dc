// Stand-in for the AndEngine engine (no renderer): obfuscated name of RatioResolutionPolicy.
package org.anddev.andengine.f.a.a;

import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class c extends RatioResolutionPolicy {
    public c(final float pWidth, final float pHeight) {
        super(pWidth, pHeight);
    }
}
