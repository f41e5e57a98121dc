package doodle.physics.state;

import android.content.Context;

/**
 * Application-wide holder of the context: the main activity hands itself over first thing in j(),
 * and the singletons that need a context read it back from here.
 */
public class StateManager {

	private static StateManager instance;
	private Context context;

	public static StateManager getInstance() {
		if (instance == null)
			instance = new StateManager();
		return instance;
	}

	public void init(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return this.context;
	}

	public void release() {
		this.context = null;
		instance = null;
	}
}
