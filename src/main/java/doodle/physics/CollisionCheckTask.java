package doodle.physics;

import android.util.Log;

import doodle.physics.body.ContactBody;
import doodle.physics.body.ShapeGroup;
import doodle.physics.body.SpriteBody;
import doodle.physics.body.TexturedBody;
import doodle.physics.scene.GameScreen;

import java.util.Iterator;
import java.util.List;

/**
 * One pass over balls, player shapes and walls. Passes never overlap, and the flag is cleared
 * in finally even after an exception.
 */
class CollisionCheckTask implements Runnable {
	final PlayLevel level;

	CollisionCheckTask(PlayLevel level) {
		this.level = level;
	}

	@Override
	public void run() {
		try {
			if (this.level.collisionRunning) {
				return;
			}
			this.level.collisionRunning = true;
			ShapeGroup group = this.level.gameManager.getWorld().getShapeGroup();
			long now = System.currentTimeMillis();

			Iterator iterator = this.level.balls.iterator();

			// after one ball is removed, the rest wait for the next pass
			boolean removed = false;
			while (iterator.hasNext()) {
				SpriteBody spriteBody = (SpriteBody) iterator.next();
				if ((!removed)
						&& (!spriteBody.overlaps(group))) {
					level.gameManager.getScene().b(GameScreen.LAYER_BALLS)
							.c(spriteBody.getSprite());
					level.removeBodyContacts(spriteBody);
					level.gameManager.getPhysicsWorld().a(spriteBody.getBody());
					iterator.remove();
					removed = true;
				}
				if (removed) {
					continue;
				}
				// A ball touching a black star is removed without counting. One touching a star also
				// adds to completedCount.
				for (TexturedBody texturedBody : (List<TexturedBody>) this.level.blackStars) {
					if (spriteBody.overlaps(texturedBody)) {
						this.level.gameManager.getScene()
								.b(GameScreen.LAYER_BALLS)
								.c(spriteBody.getSprite());
						this.level.removeBodyContacts(spriteBody);
						this.level.gameManager.getPhysicsWorld().a(spriteBody.getBody());
						iterator.remove();
						removed = true;
						break;
					}
				}
				if (removed) {
					continue;
				}

				for (TexturedBody texturedBody : (List<TexturedBody>) this.level.stars) {
					if (spriteBody.overlaps(texturedBody)) {
						this.level.gameManager.getScene()
								.b(GameScreen.LAYER_BALLS)
								.c(spriteBody.getSprite());
						this.level.removeBodyContacts(spriteBody);
						this.level.gameManager.getPhysicsWorld().a(spriteBody.getBody());
						iterator.remove();
						this.level.completedCount += 1;
						removed = true;
						break;
					}
				}
				if (removed) {
					continue;
				}
			}

			// Runs after the ball pass so that this pass's hits count. It is skipped for the practice
			// level, after the level has ended, and while paused.
			if ((!GameConfig.isPractice) && (GameConfig.isPlaying)
					&& (!GameConfig.isPaused)) {
				this.level.checkLevelComplete();
			}
			iterator = this.level.bodies.iterator();
			while (iterator.hasNext()) {
				ContactBody body = (ContactBody) iterator
						.next();
				float x = body.getBody().getPosition().x;
				float y = body.getBody().getPosition().y;

				// A shape is dropped once x leaves [-22.5, 45] or y leaves [-15, 30].
				if ((x > 45.0F) || (x < -22.500000F) || (y > 30.0F)
						|| (y < -15.0F)) {
					this.level.scheduleRemoveBody(body);
					this.level.removeId(body.getZIndex());
					iterator.remove();
					continue;
				}
				// A lifetime of 0 means the shape never expires.
				if (body.getLifetime() != 0L) {
					if (now - body.getTime() > body.getLifetime()) {
						this.level.scheduleRemoveBody(body);
						this.level.removeId(body.getZIndex());
						iterator.remove();
						continue;
					}
				}
			}
			// Walls leave only by range and have no id to remove.
			iterator = this.level.walls.iterator();
			while (iterator.hasNext()) {
				ContactBody body = (ContactBody) iterator
						.next();
				float x = body.getBody().getPosition().x;
				float y = body.getBody().getPosition().y;

				if ((x > 45.0F) || (x < -22.500000F) || (y > 30.0F)
						|| (y < -15.0F)) {
					level.scheduleRemoveBody(body);
					iterator.remove();
				}
			}
		} catch (Exception e) {
			Log.e("NPE while testing collisions",
					"Gracefully recovering from exception, don't worry");
		} finally {
			this.level.collisionRunning = false;
		}
	}
}
