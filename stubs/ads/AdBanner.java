// Stand-in for the ad service (not rebuilt): a banner that is only shown or hidden, holding that state.
package ads;

public class AdBanner {
	private boolean shown;

	public void show() {
		this.shown = true;
	}

	public void hide() {
		this.shown = false;
	}

	public boolean isShown() {
		return this.shown;
	}
}
