/*
 * Tests of ShapeFactory against a real physics world with a 9.1 gravity. A drawn polygon and a
 * ball fall, and the shape's sprite follows its body. A hinge accepts a tap circle only when it
 * overlaps, and the ear-clipping triangulator covers concave outlines exactly once. A lower
 * quality setting yields fewer fixtures from a wobbly stroke.
 */
package doodle.physics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Polygon;

import doodle.physics.body.Bounds;
import doodle.physics.body.ContactBody;
import doodle.physics.body.FilteredBody;
import doodle.physics.body.PointPath;
import doodle.physics.body.SpriteBody;
import doodle.physics.resource.ResourceManager;
import doodle.physics.scene.TextureBank;
import doodle.physics.sketch.ShapeFactory;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.extension.physics.box2d.util.triangulation.MagicEarClippingTriangulator;
import org.anddev.andengine.g.a.a.d;
import org.anddev.andengine.g.a.a.e;
import org.anddev.andengine.opengl.a.a_2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game's ShapeFactory building bodies in a Box2D world, as PlayLevel does. */
@RunWith(RobolectricTestRunner.class)
public class PhysicsTest {
    private e world;
    private TextureBank bank;
    private a_2 texture;

    @Before
    public void world() throws Exception {
        Play.newProcess();
        // Built fresh per test, so bodies from one test never meet those of another.
        world = new e(30, new Vector2(0, 9.1f), false, 8, 1);
        texture = new a_2(1024, 512, org.anddev.andengine.opengl.a.e.h);
        // ResourceManager is dropped by newProcess, so its texture is set again before any shape
        // is built.
        ResourceManager.getInstance().setTexture5(new a_2(128, 128, org.anddev.andengine.opengl.a.e.h));
        bank = new TextureBank();
        bank.add(texture);
    }

    /** A closed stroke through the given points, as SketchManager leaves it. */
    private static PointPath path(float... xy) {
        // Points are added in order, then the first point again, so the outline ends where it
        // starts before close().
        PointPath path = new PointPath(new Bounds(0.5f, 0.5f, 0.5f, 1));
        for (int i = 0; i < xy.length; i += 2)
            path.addPoint(new Vector2(xy[i], xy[i + 1]));
        path.addPoint(path.getFirstPoint());
        path.close();
        return path;
    }

    private ContactBody shape(PointPath path) throws Exception {
        // The connector from the shape to its body is both registered on the world and added as a
        // shape listener; without it the sprite would not follow the body.
        ContactBody shape = new ShapeFactory().createShape(world, ResourceManager.getInstance(), path, bank, false, null, null);
        d connector = new d(shape.getShape(), shape.getBody(), true, true);
        world.a(connector);
        shape.addListener(connector);
        return shape;
    }

    private void step(double seconds) {
        // Fixed steps of 1/30 s: one second is 30 updates, and the loop rounds by stopping below
        // seconds × 30.
        for (int i = 0; i < seconds * 30; i++)
            world.onUpdate(1 / 30f);
    }

    @Test
    public void aDrawnPolygonAndABallFallAndTheShapeFollowsItsBody() throws Exception {
        ContactBody shape = shape(path(300, 100, 400, 100, 400, 160, 300, 160));
        SpriteBody ball = new ShapeFactory().createBall(world, new Vector2(100, 50),
                org.anddev.andengine.opengl.a.b.d.a(texture, 0, 0, 32, 32));
        world.a(new d(ball.getSprite(), ball.getBody(), true, true));

        float ballY = ball.getSprite().getY();
        step(1);
        // falling from rest for 1 s under 9.1 m/s^2: about 4.5 m, 32 px each
        assertEquals(ballY + 0.5f * 9.1f * 32, ball.getSprite().getY(), 15);
        // The shape's Y must equal its body's Y times 32 px per metre, within 0.01 px.
        assertEquals(shape.getBody().getPosition().y * 32, shape.getShape().getY(), 0.01);
        // The square started between 100 and 160 px; a Y above 100 shows that it fell.
        assertTrue(shape.getShape().getY() > 100);
    }

    @Test
    public void aHingeIsFoundUnderATapAndNotBesideIt() {
        // The tap circles have a radius of 40 px. The first is centred 22.4 px from the point
        // passed to createHinge, the second 60 px away, so only the first must be accepted.
        FilteredBody hinge = new ShapeFactory().createHinge(world, new Vector2(200, 200),
                org.anddev.andengine.opengl.a.b.d.a(texture, 0, 0, 20, 20), true, false, 0, 0);
        GeometryFactory geometry = new GeometryFactory();
        Polygon under = (Polygon) geometry.createPoint(new Coordinate(220, 210)).buffer(40.0D);
        Polygon beside = (Polygon) geometry.createPoint(new Coordinate(260, 200)).buffer(40.0D);
        assertTrue(hinge.accepts(under));
        assertFalse(hinge.accepts(beside));
    }

    @Test
    public void concaveOutlinesAreCutIntoTrianglesThatCoverThemOnce() {
        // the reflex corner (6,4) is the last vertex; the area is 14
        assertEquals(14, triangulatedArea(1, 4, 8, 8, 3, 5, 9, 2, 9, 4, 6, 4, 4, 4, 2, 6, 4), 0.001);
        // a stroke in pixels, divided by 33 as ShapeFactory does: the reflex corner (336,294) lies
        // on the line from (300,300) to (480,270); the area is 4257 px
        assertEquals(4257 / 33f / 33f, triangulatedArea(33, 300, 300, 336, 294, 444, 240, 480, 270, 321, 315), 0.001);
    }

    /**
     * Takes a flat x,y list, divides each value by the divisor, triangulates, and sums the
     * triangle areas. A missed or overlapping triangle would make the sum differ from the
     * outline's own area.
     */
    private static float triangulatedArea(float divisor, float... outline) {
        List<Vector2> vertices = new ArrayList<Vector2>();
        for (int i = 0; i < outline.length; i += 2)
            vertices.add(new Vector2(outline[i] / divisor, outline[i + 1] / divisor));
        List<Vector2> triangles = new MagicEarClippingTriangulator().computeTriangles(vertices);
        float area = 0;
        // The triangulator returns a flat list in which each three consecutive vertices form one
        // triangle; half the absolute cross product of two edges is its area.
        for (int i = 0; i < triangles.size(); i += 3) {
            Vector2 a = triangles.get(i), b = triangles.get(i + 1), c = triangles.get(i + 2);
            area += Math.abs((b.x - a.x) * (c.y - a.y) - (c.x - a.x) * (b.y - a.y)) / 2;
        }
        return area;
    }

    @Test
    public void aLowerQualityKeepsFewerCornersOfAWobblyStroke() throws Exception {
        // a square whose edges wobble by 6 px: more than the fine tolerance, less than the coarse one
        float[] wobbly = { 300, 100, 340, 106, 380, 100, 420, 106, 460, 100, 460, 200, 420, 194, 380, 200, 340, 194, 300, 200 };
        // The setting is changed before each build, so each build reads its own quality. The fine
        // build at 2 must keep the 6 px wobbles as extra corners, while the coarse build at 0 must
        // flatten them down to exactly two fixtures.
        GameSettings.quality = 2;
        int fine = shape(path(wobbly)).getBody().getFixtureList().size;
        GameSettings.quality = 0;
        int coarse = shape(path(wobbly)).getBody().getFixtureList().size;
        assertEquals(2, coarse);
        assertTrue(fine + " fixtures", fine > coarse);
    }
}
