package doodle.physics;

import doodle.physics.body.ContactBody;
import doodle.physics.scene.GameScreen;

/**
 * Detaches the shape's sprite, removes its connectors, then passes its body to the physics world.
 */
class RemoveBodyTask implements Runnable {
	private final ContactBody shape;
	final PlayLevel level;

	RemoveBodyTask(PlayLevel level, ContactBody body) {
		this.level = level;
		this.shape = body;
	}

	@Override
	public void run() {
		this.level.gameManager.getScene()
				.b(GameScreen.LAYER_OBJECTS)
				.c(this.shape.getShape());
		this.level.removeBodyContacts(this.shape);
		this.level.gameManager.getPhysicsWorld().a(this.shape.getBody());
	}
}
