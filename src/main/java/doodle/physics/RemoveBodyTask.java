/*
 * Deferred teardown of one drawn shape queued by PlayLevel.scheduleRemoveBody, after the caller
 * has dropped it from its list: sprite to the layer, then connectors, then body.
 */
package doodle.physics;

import doodle.physics.body.ContactBody;
import doodle.physics.scene.GameScreen;

class RemoveBodyTask implements Runnable {
	private final ContactBody body;
	final PlayLevel level;

	RemoveBodyTask(PlayLevel level, ContactBody body) {
		this.level = level;
		this.body = body;
	}

	@Override
	public void run() {
		this.level.gameManager.getScene()
				.b(GameScreen.LAYER_OBJECTS)
				.c(this.body.getShape());
		this.level.removeBodyContacts(this.body);
		this.level.gameManager.getPhysicsWorld().a(this.body.getBody());
	}
}
