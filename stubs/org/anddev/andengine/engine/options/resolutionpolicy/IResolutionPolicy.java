// Stand-in for the AndEngine engine (no renderer): resolution policy (no drawing, so only the values are kept).
package org.anddev.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
