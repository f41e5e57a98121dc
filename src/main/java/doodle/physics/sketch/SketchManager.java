package doodle.physics.sketch;

import com.badlogic.gdx.math.Vector2;

import doodle.physics.GameConfig;
import doodle.physics.body.Bounds;
import doodle.physics.body.PointPath;
import doodle.physics.scene.ResourceManager;
import doodle.physics.geometry.PhysicsGeometry;

/**
 * Builds one drawn path and adds a visible segment to the scene for each accepted point.
 */
public class SketchManager {

    private org.anddev.andengine.b.b.f scene;
    private PointPath line;

    public SketchManager(org.anddev.andengine.b.b.f scene) {
        ColorPalette palette = new ColorPalette();

        // A single random color is used as both the start and end bounds of the path.
        Bounds bounds = palette.randomColor();
        this.line = new PointPath(bounds);
        this.line.setEndBounds(bounds);
        // The palette is disposed at once because randomColor never reads the palette list.
        palette.dispose();
        this.scene = scene;
    }

    public int pointCount() {
        return this.line != null ? this.line.size() : 0;
    }

    public PointPath finishLine(org.anddev.andengine.opengl.a.b.c region) {
        Vector2 first = this.line.getFirstPoint();
        Vector2 last = this.line.getLastPoint();
        Bounds b = this.line.getBounds();
        // The closing segment runs from the last point back to the first.
        org.anddev.andengine.b.f.b line = new org.anddev.andengine.b.f.b(last.x, last.y, first.x, first.y, region);

        line.a(b.getMinX(), b.getMinY(), b.getMaxX(), b.getMaxY());
        this.scene.b(ResourceManager.STATE_4).b(line);
        // The first point is repeated to close the outline only when there are more than two
        // points.
        if (this.line.size() > 2) {
            this.line.addPoint(this.line.getFirstPoint());
        }
        // Once closed, extendLine ignores all later input.
        this.line.close();
        this.line.end();
        
        return this.line;
    }

    /**
     * The first point is always accepted. Later points within 10 of the last accepted point are
     * dropped, which limits the segment count.
     */
    public void extendLine(float x, float y, org.anddev.andengine.opengl.a.b.c region) {
        if (!this.line.isClosed()) {
            Vector2 newPoint = new Vector2(x, y);
            //O primeiro ponto é apenas adicionado.
            if (!this.line.isEmpty()) {
                Vector2 last = this.line.getLastPoint();
                //Verifica se o novo ponto está a mais de 10 do ponto anterior.
                if (PhysicsGeometry.distance(last, newPoint) > 10) {
                    org.anddev.andengine.b.f.b line;
                    line = new org.anddev.andengine.b.f.b(last.x, last.y, x, y, region);
                    Bounds b = this.line.getBounds();
                    line.a(b.getMinX(), b.getMinY(), b.getMaxX(), b.getMaxY());
                    line.c(GameConfig.lineWidth);
                    this.scene.b(ResourceManager.STATE_4).b(line);
                    this.line.addPoint(newPoint);
                }
            } else {
                this.line.addPoint(newPoint);
            }
        }
    }

    /**
     * After release, finishLine and extendLine throw NullPointerException. pointCount returns 0.
     */
    public void release() {
        this.line = null;
        this.scene = null;
    }
}
