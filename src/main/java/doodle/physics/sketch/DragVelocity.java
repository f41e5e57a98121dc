/*
 * Sets a body's linear velocity from a dragged point's offset to a fixed anchor.
 */
package doodle.physics.sketch;

import com.badlogic.gdx.math.Vector2;

import doodle.physics.body.ContactBody;

public class DragVelocity {

    private Vector2 anchor;
    private ContactBody body;

    public DragVelocity(Vector2 anchor, ContactBody body) {
        this.anchor = anchor;
        this.body = body;
    }

    public void applyDragVelocity(Vector2 point) {
        if (this.body != null && this.anchor != null) {
            // An offset of (50, 20) gives velocity (5, 2); with no body or anchor nothing is set.
            Vector2 velocity = new Vector2((point.x - this.anchor.x) / 10, (point.y - this.anchor.y) / 10);
            this.body.getBody().setLinearVelocity(velocity);
        }
    }
}
