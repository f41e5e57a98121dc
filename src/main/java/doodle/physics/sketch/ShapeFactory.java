package doodle.physics.sketch;

import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LinearRing;
import com.vividsolutions.jts.geom.Polygon;
import com.vividsolutions.jts.geom.Coordinate;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import doodle.physics.GameConfig;
import doodle.physics.GameSettings;
import doodle.physics.Parameters;
import doodle.physics.body.Bounds;
import doodle.physics.body.ContactBody;
import doodle.physics.body.FilteredBody;
import doodle.physics.body.PointPath;
import doodle.physics.body.SpriteBody;
import doodle.physics.body.TexturedBody;
import doodle.physics.scene.TextureBank;
import doodle.physics.geometry.PhysicsGeometry;
import doodle.physics.resource.ResourceManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds sprites, touch rectangles and physics bodies for balls, stars, hinges and drawn shapes.
 */
public class ShapeFactory {

    /**
     * Multiplier that turns the reduced coordinates into vertices for the textured polygon. For
     * example, 2.0 becomes 64.
     */
    final float scale = 32.0f;
    private final FixtureDef solidFixture,  ballFixture,  sensorFixture;
    private final float ballDamping,  defaultDamping;

    public ShapeFactory() {
        // These fixture definitions are created once and shared by every body from this factory.
        // Changing one changes all later bodies.
        solidFixture = org.anddev.andengine.g.a.a.c.a(10.0f, 0.5f, 1.0f);
        ballFixture = org.anddev.andengine.g.a.a.c.a(10.0f, 0.5f, 1.0f);
        sensorFixture = org.anddev.andengine.g.a.a.c.a(0.0f, 0.0f, 0.0f, true);
        // Balls use less linear damping than drawn shapes (0.02 against 0.1), so they coast
        // further.
        ballDamping = 0.02f;
        defaultDamping = 0.1f;
    }

    /**
     * Cria uma estrela com textura e área de toque.
     * @param world Mundo físico.
     * @param position Posição da estrela.
     * @param region Textura.
     * @return Estrela com textura.
     */
    public TexturedBody createStar(org.anddev.andengine.g.a.a.b world, Vector2 position,
            org.anddev.andengine.opengl.a.b.e region) {
        TexturedBody star = new TexturedBody();
        star.setRegion(region);
        org.anddev.andengine.b.d.b sprite;
        sprite = new org.anddev.andengine.b.d.b(position.x - 16.0f, position.y - 16.0f, region);
        star.setSprite(sprite);
        float width = 28;
        float height = 28;
        org.anddev.andengine.b.f.c shape;
        // The touch area is a 28 by 28 square inset 2 from the sprite corner. It spans position
        // minus 14 to plus 14, so it is centered on the position.
        shape = new org.anddev.andengine.b.f.c(position.x - 16.0f + 2.0f, position.y - 16.0f + 2.0f, width, height);
        List shapes = new ArrayList();
        shapes.add(shape);
        star.setShapes(shapes);
        return star;
    }

    /**
     * Cria um hinge estático. Quando ativo, guarda os parâmetros do motor.
     * @param world Mundo físico.
     * @param position Posição do hinge.
     * @param region Textura do hinge.
     * @param removable Se pode ser removido.
     * @return Hinge.
     */
    public FilteredBody createHinge(org.anddev.andengine.g.a.a.b world, Vector2 position,
            org.anddev.andengine.opengl.a.b.c region, boolean removable, boolean motorEnabled, float motorSpeed, float motorTorque) {
        FilteredBody hinge = new FilteredBody();
        hinge.setRenderer(region);
        hinge.setMotorEnabled(motorEnabled);
        // Motor speed and torque are stored only for hinges with a motor. createShape reads them back
        // for the hinge's motor.
        if (motorEnabled) {
            hinge.setMotorSpeed(motorSpeed);
            hinge.setMotorTorque(motorTorque);
        }
        org.anddev.andengine.b.d.c sprite;
        sprite = new org.anddev.andengine.b.d.c(position.x - 10.0f, position.y - 10.0f, region);
        hinge.setRenderer(sprite);
        hinge.setFilter(new GeometryFactory().createPoint(new Coordinate(position.x, position.y)));
        Body body = org.anddev.andengine.g.a.a.c.a(world, sprite,
                BodyType.StaticBody, sensorFixture);
        hinge.setBody(body);
        float width = 32;
        float height = 32;
        org.anddev.andengine.b.f.c shape;
        // The touch area spans x-4 to x+28 and y-32 to y, so it is not centered on the hinge.
        shape = new org.anddev.andengine.b.f.c(position.x - 4.0f, position.y - 32.0f, width, height);
        List shapes = new ArrayList();
        shapes.add(shape);
        hinge.setShapes(shapes);
        // The body is created whatever removable is. The flag is only stored.
        hinge.setAlive(removable);
        return hinge;
    }

    /**
     * Cria um objeto rígido no mundo físico que represente uma bola.
     * @param world Mundo físico.
     * @param position Posição da bola.
     * @param region Textura.
     * @return Corpo rígido que representa uma bola.
     */
    public SpriteBody createBall(org.anddev.andengine.g.a.a.b world, Vector2 position,
            org.anddev.andengine.opengl.a.b.c region) {
        SpriteBody ball = new SpriteBody();
        ball.setRenderer(region);
        org.anddev.andengine.b.d.c sprite = new org.anddev.andengine.b.d.c(position.x - 16.0f, position.y - 16.0f, region);
        Body body = org.anddev.andengine.g.a.a.c.a(world, sprite, BodyType.DynamicBody, ballFixture);
        body.setLinearDamping(ballDamping);
        ball.setRenderer(sprite);
        ball.setBody(body);
        float width = 24;
        float height = 24;
        // The touch area runs from position minus 12 to plus 12, centered on the position.
        org.anddev.andengine.b.f.c shape = new org.anddev.andengine.b.f.c(position.x - 12.0f, position.y - 12.0f, width, height);
        List shapes = new ArrayList();
        shapes.add(shape);
        ball.setShapes(shapes);
        return ball;
    }

    /**
     * Cria um corpo a partir da linha desenhada.
     * @param world Mundo físico.
     * @param resources Estilo com a textura do corpo.
     * @param line Forma desenhada.
     * @param textureBank Banco de onde é sorteado o renderer.
     * @param inactive Se o corpo é inativo; nesse caso a forma não é simplificada.
     * @return O corpo, ou null se não puder ser triangulado.
     */
    public ContactBody createShape(org.anddev.andengine.g.a.a.b world,
            ResourceManager resources,
            PointPath line,
            TextureBank textureBank,
            boolean inactive,
            List fixedHinges,
            List removableHinges)
            throws DegenerateShapeException, SmallShapeException {
        ContactBody shape = new ContactBody();
        shape.setTexture(textureBank.pickRandom());
        // coords are divided by 33 to build the physics outline. pixelCoords keep the drawn values
        // and feed the overlap tests with hinges and anchors.
        Coordinate[] coords = PhysicsGeometry.toPoints(line.getPoints(), true);
        Coordinate[] pixelCoords = PhysicsGeometry.toPoints(line.getPoints(), false);
        double epsilon = 0.2;

        //Tolerância de simplificação conforme a configuração.
        if (GameSettings.quality == 2) {
            epsilon = 0.1;
        } else if (GameSettings.quality == 0) {
            epsilon = 0.3;
        }

        //Simplifica se o corpo não for inativo.
        if (!inactive) {
            coords = PhysicsGeometry.simplify(coords, epsilon);
            pixelCoords = PhysicsGeometry.simplify(pixelCoords, epsilon);
        }

        GeometryFactory builder;
        LinearRing sequence;
        Polygon polygon, pixelPolygon;
        builder = new GeometryFactory();
        sequence = builder.createLinearRing(coords);

        //Evita formas muito pequenas.
        double length = sequence.getLength();
        // Both rejections happen before any body or joint exists, so a rejected drawing leaves the
        // world unchanged.
        if (length < Parameters.LENGTH_THREESHOLD) {
            throw new SmallShapeException();
        }
        polygon = builder.createPolygon(sequence, null);

        //Evita flood fill com vértices degenerados.
        if (polygon.getArea() / length < Parameters.SLENDER_THREESHOLD) {
            throw new DegenerateShapeException();
        }
        // Overlap tests with hinges and anchors use this polygon, built from the undivided
        // pixelCoords.
        pixelPolygon = builder.createPolygon(builder.createLinearRing(pixelCoords), null);
        org.anddev.andengine.b.f.c envelope = PhysicsGeometry.toRectangle(polygon);
        List coordinates = PhysicsGeometry.toVectorList(sequence.getCoordinates());
        float x = envelope.o();
        float y = envelope.p();
        float width = envelope.g();
        float height = envelope.j();
        // Multiplying by 33 undoes the division in toPoints. A width of 2.0 becomes 66.
        width *= 33;
        height *= 33;
        x *= 33;
        y *= 33;
        org.anddev.andengine.b.f.c scaledBB = new org.anddev.andengine.b.f.c(x, y, width, height);
        scaledBB.a(0.0f, 0.0f, 0.0f);
        List boundingBoxes = new ArrayList();
        boundingBoxes.add(scaledBB);
        shape.setShapes(boundingBoxes);
        shape.setRenderer(envelope);
        shape.setPosition(PhysicsGeometry.toPosition(polygon));
        shape.setParts(coordinates);
        shape.setDensity(polygon.getArea());

        boolean onTable = true;

        if (onTable) {
            org.anddev.andengine.g.a.a.a.a.b triangulator = new org.anddev.andengine.g.a.a.a.a.b();
            List triangles = triangulator.a(coordinates);
            // Returning here leaves the world untouched, because the body is created only after
            // triangulation succeeds.
            if (triangles == null) {
                return null;
            }

            Body contact = org.anddev.andengine.g.a.a.c.a(world,
                    shape.getContact(),
                    triangles, BodyType.DynamicBody, solidFixture);
            contact.setLinearDamping(defaultDamping);
            // Inactive shapes still get a dynamic body. Only the flag changes.
            if (inactive) {
                shape.setAlive(false);
            } else {
                shape.setAlive(true);
            }
            shape.setBody(contact);

            //Motors.
            Body hingeBody;
            if (fixedHinges != null) {
                Iterator it = fixedHinges.iterator();
                while (it.hasNext()) {
                    FilteredBody hinge = (FilteredBody) it.next();
                    // Null entries and hinges without a body are skipped. A joint is made only
                    // when the hinge overlaps the undivided polygon.
                    if (hinge != null) {
                        hingeBody = hinge.getBody();
                        if (hingeBody != null) {
                            if (hinge.accepts(pixelPolygon)) {
                                RevoluteJointDef jointDef = new RevoluteJointDef();
                                jointDef.initialize(hingeBody, contact,
                                        hingeBody.getWorldCenter());
                                // A hinge with its motor enabled drives the joint with the torque and
                                // speed stored by createHinge.
                                if (hinge.isMotorEnabled()) {
                                    jointDef.maxMotorTorque = hinge.getMotorTorque();
                                    jointDef.motorSpeed = hinge.getMotorSpeed();
                                    jointDef.enableMotor = true;
                                }
                                world.a(jointDef);
                            }
                        }
                    }
                }
            }
            //Ancoras.
            if (removableHinges != null) {
                Iterator it = removableHinges.iterator();
                while (it.hasNext()) {
                    FilteredBody hinge = (FilteredBody) it.next();
                    if (hinge != null) {
                        hingeBody = hinge.getBody();
                        if (hingeBody != null) {
                            // Anchors get a plain revolute joint with no motor, so the shape
                            // pivots freely.
                            if (hinge.accepts(pixelPolygon)) {
                                RevoluteJointDef jointDef = new RevoluteJointDef();
                                jointDef.initialize(hingeBody, contact,
                                        hingeBody.getWorldCenter());
                                world.a(jointDef);
                            }
                        }
                    }
                }
            }

            // Holds x and y for each vertex in turn, so n vertices give 2n floats. The divided
            // coords are multiplied by 32, so (2.0, 1.5) becomes (64, 48).
            float[] pixels = new float[coords.length * 2];
            Coordinate point;
            Coordinate p;
            int i = 0, counter = 0;
            while (i < coords.length) {
                point = coords[i];
                p = new Coordinate(point.x * scale,
                        point.y * scale);
                pixels[counter] = (float) p.x;
                pixels[counter + 1] = (float) p.y;
                counter += 2;
                i++;
            }

            Vector2 corner = shape.getPosition();

            org.anddev.andengine.b.f.a polygonShape;
            org.anddev.andengine.opengl.a.b.b textureRegion;
            // The texture region is a 128 by 128 square taken from the origin of
            // resources.getTexture().
            textureRegion = org.anddev.andengine.opengl.a.b.d.a(resources.getTexture(), 0, 0, 128, 128, pixels);

            polygonShape = new org.anddev.andengine.b.f.a(corner.x, corner.y, pixels, textureRegion);
            Bounds lineColor = line.getColor();
            polygonShape.c(GameConfig.lineWidth);
            polygonShape.a(lineColor.getRed(),
                    lineColor.getGreen(),
                    lineColor.getBlue(),
                    lineColor.getAlpha());
            shape.setShape(polygonShape);
            onTable = true;
        }
        return onTable ? shape : null;
    }
}
