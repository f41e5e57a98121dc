// Stand-in for the AndEngine engine (no renderer): resolution policy that keeps a width:height ratio (the view always fills its parent).
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
    public RatioResolutionPolicy(final float pWidth, final float pHeight) {
    }
}
