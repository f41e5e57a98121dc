/*
 * Records a drawn outline as a PointPath and draws each new segment on the scene's sketch layer.
 * extendLine grows the path while it is open, finishLine adds the closing segment and closes it,
 * and after release only pointCount still works, returning 0.
 */
package doodle.physics.sketch;

import com.badlogic.gdx.math.Vector2;

import doodle.physics.GameConfig;
import doodle.physics.Parameters;
import doodle.physics.body.Bounds;
import doodle.physics.body.PointPath;
import doodle.physics.scene.GameScreen;
import doodle.physics.geometry.PhysicsGeometry;

public class SketchManager {

    private org.anddev.andengine.b.b.f scene;
    private PointPath path;

    public SketchManager(org.anddev.andengine.b.b.f scene) {
        // The palette serves only this one draw and is disposed at once.
        ColorPalette palette = new ColorPalette();

        // A single random color is used as both the start and end color of the path.
        Bounds color = palette.randomColor();
        this.path = new PointPath(color);
        this.path.setEndColor(color);
        palette.dispose();
        this.scene = scene;
    }

    public int pointCount() {
        return this.path != null ? this.path.size() : 0;
    }

    /**
     * Reads the first and last points, so the path must hold at least one; the closing segment
     * runs from last back to first.
     */
    public PointPath finishLine(org.anddev.andengine.opengl.a.b.c region) {
        Vector2 first = this.path.getFirstPoint();
        Vector2 last = this.path.getLastPoint();
        Bounds color = this.path.getColor();
        org.anddev.andengine.b.f.b line = new org.anddev.andengine.b.f.b(last.x, last.y, first.x, first.y, region);

        line.a(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha());
        this.scene.b(GameScreen.LAYER_SKETCH).b(line);
        // With more than two points the first is appended so the outline ends where it began;
        // shorter paths close as they are.
        if (this.path.size() > 2) {
            this.path.addPoint(this.path.getFirstPoint());
        }
        this.path.close();
        this.path.end();
        
        return this.path;
    }

    public void extendLine(float x, float y, org.anddev.andengine.opengl.a.b.c region) {
        if (!this.path.isClosed()) {
            Vector2 newPoint = new Vector2(x, y);
            //O primeiro ponto é apenas adicionado.
            if (!this.path.isEmpty()) {
                Vector2 last = this.path.getLastPoint();
                //Verifica se o novo ponto está a mais de 10 do ponto anterior.
                if (PhysicsGeometry.distance(last, newPoint) > Parameters.MINIMUM_DISTANCE_BETWEEN_POINTS) {
                    org.anddev.andengine.b.f.b line;
                    line = new org.anddev.andengine.b.f.b(last.x, last.y, x, y, region);
                    Bounds color = this.path.getColor();
                    line.a(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha());
                    line.c(GameConfig.lineWidth);
                    this.scene.b(GameScreen.LAYER_SKETCH).b(line);
                    this.path.addPoint(newPoint);
                }
            } else {
                this.path.addPoint(newPoint);
            }
        }
    }

    public void release() {
        this.path = null;
        this.scene = null;
    }
}
