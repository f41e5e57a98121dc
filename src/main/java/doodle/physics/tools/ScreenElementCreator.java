/*
 * Builds the game's on-screen objects and their Box2D bodies: user-drawn polygons, balls, stars
 * and pivot joints. createPolygon simplifies the drawn outline and throws if it is too short or
 * too thin. It then triangulates the rest into a dynamic body, pins that body with revolute joints
 * to each given joint whose point lies in the outline, and attaches a textured outline. Joints
 * take part only once they have a body, as createJoint gives them, so joints are made before the
 * polygons they hold. Every object gets a one-rectangle shape list that is used for dragging.
 */
package doodle.physics.tools;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LinearRing;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.Polygon;

import doodle.physics.GameSettings;
import doodle.physics.Parameters;
import doodle.physics.body.Bounds;
import doodle.physics.body.SpriteBody;
import doodle.physics.model.objects.MagicPolygon;
import doodle.physics.model.objects.ScreenJoint;
import doodle.physics.model.objects.ScreenPolygon;
import doodle.physics.model.objects.ScreenStar;
import doodle.physics.model.screen.TextureHolder;
import doodle.physics.resource.ResourceManager;
import doodle.physics.utils.PolygonUtils;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.primitive.OutlinePolygon;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.util.triangulation.ITriangulationAlgoritm;
import org.anddev.andengine.extension.physics.box2d.util.triangulation.MagicEarClippingTriangulator;
import org.anddev.andengine.opengl.texture.region.PolygonTextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class ScreenElementCreator {

	/**
	 * Pixels per Box2D unit, used to turn normalized outline coordinates back into screen pixels
	 * for the outline polygon.
	 */
	final float box2dspacefactor = 32f;
	/**
	 * Density 10, elasticity 0.5 and friction 1, in andengine's createFixtureDef argument order,
	 * shared by every polygon body.
	 */
	private final FixtureDef handPolygonFixtureDef = PhysicsFactory.createFixtureDef(10.0f, 0.5f, 1f);
	private final FixtureDef ballPolygonFixtureDef = PhysicsFactory.createFixtureDef(10.0f, 0.5f, 1f);
	/**
	 * Zero density, elasticity and friction on a sensor fixture, so a joint's circle body does not
	 * collide with polygons and serves as a revolute anchor.
	 */
	private final FixtureDef jointFixtureDef = PhysicsFactory.createFixtureDef(0f, 0f, 0f, true);

	private final float ballLinearDamping = 0.02f;
	private final float bodyLinearDamping = 0.1f;

	/**
	 * Throws LenghtTooSmallException when the normalized perimeter is below
	 * Parameters.LENGTH_THREESHOLD, and SlenderException when area divided by perimeter is below
	 * Parameters.SLENDER_THREESHOLD. Returns null when triangulation gives no triangles.
	 */
	public ScreenPolygon createPolygon(PhysicsWorld physicsWorld, ResourceManager resourceManager, MagicPolygon magicPolygon,
			TextureHolder textureHolder, boolean isWall, List<ScreenJoint> joints, List<ScreenJoint> handJoints) throws LenghtTooSmallException, SlenderException {

		boolean canCreateCorrectPolygon = true;
		ScreenPolygon screenPolygon = new ScreenPolygon();

		// Imposto le texture al poligono
		screenPolygon.setTexture(textureHolder.getRandomPolygonTexture());

		// Conversiuone di tutti i vertici inseriti dall'utente in array di Coordinate con valori normalizzati
		Coordinate[] initialNormalizedCoordinates = PolygonUtils.vector2ToCoordinateArray(magicPolygon.getVertices(), true);

		// Conversiuone di tutti i vertici inseriti dall'utente in array di Coordinate con valori NON normalizzati
		Coordinate[] initialUnnormalizedCoordinates = PolygonUtils.vector2ToCoordinateArray(magicPolygon.getVertices(), false);

		// Simplification tolerance picked by quality: 0.1 at quality 2, 0.3 at quality 0, and 0.2
		// for any other value.
		double factor=0.2;
		if (GameSettings.quality == 2)
			factor=0.1;
		else if (GameSettings.quality == 0)
			factor=0.3;
		
		Coordinate[] normalizedCoordinates;
		Coordinate[] unnormalizedCoordinates;
		
		// Se non è un muro, semplifico
		if (!isWall) {
			
			// The normalized and pixel arrays are each simplified with the same tolerance, so the
			// physics shape and the joint hit-test polygon follow the same outline.
			normalizedCoordinates = PolygonUtils.simplify(initialNormalizedCoordinates, factor);
			unnormalizedCoordinates = PolygonUtils.simplify(initialUnnormalizedCoordinates, factor);
		} else {
			normalizedCoordinates = initialNormalizedCoordinates;
			unnormalizedCoordinates = initialUnnormalizedCoordinates;
		}

		GeometryFactory geometryFactory = new GeometryFactory();

		// Controllo della lunghezza della linea del poligono
		LinearRing normalizedLineString = geometryFactory.createLinearRing(normalizedCoordinates);
		// The perimeter is measured in normalized units, the same units the threshold is compared
		// in.
		double length = normalizedLineString.getLength();
		
		if (length<Parameters.LENGTH_THREESHOLD)
			throw new LenghtTooSmallException();
		
		// Controllo aree
		Polygon normalizedJtsPolygon = geometryFactory.createPolygon(normalizedLineString, null);
		double area=normalizedJtsPolygon.getArea();
		
		// Area over perimeter is small for thin shapes: a 2 by 2 square gives 4/8 = 0.5, while a
		// 10 by 0.2 strip gives 2/20.4, about 0.098.
		if (area/length<Parameters.SLENDER_THREESHOLD)
			throw new SlenderException();
		
		// Creo un poligono non normalizzato, in pixel, con le coordinate
		// inviate sullo schermo, per l'intersezione con i JOINT
		LinearRing unnormalizedLineString = geometryFactory.createLinearRing(unnormalizedCoordinates);
		// Joint points are stored in pixel coordinates, so the intersection test needs this
		// pixel-space polygon rather than the normalized one.
		Polygon unnormalizedJtsPolygon = geometryFactory.createPolygon(unnormalizedLineString, null);
		
		// Calcolo del bounding box, che diventerà un rettangolo, utilizzando la geometria
		// del poligono normalizzato
		Rectangle normalizedPolygonBoundingBox = PolygonUtils.calculateEnvelope(normalizedJtsPolygon);

		// Vertici per il poligono normalizzato, verranno usati per calcolare i triangoli
		List<Vector2> normalizedVertices = PolygonUtils.coordinateArrayToVector2(normalizedLineString.getCoordinates());

		
		// Rettangolo non normalizzato per il drag del poligono
		Rectangle unnormalizedRectangle = new Rectangle(normalizedPolygonBoundingBox.getInitialX() * PolygonUtils.BOX2D_SPACE_FACTOR,
				normalizedPolygonBoundingBox.getInitialY() * PolygonUtils.BOX2D_SPACE_FACTOR, normalizedPolygonBoundingBox.getWidth() * PolygonUtils.BOX2D_SPACE_FACTOR,
				normalizedPolygonBoundingBox.getHeight() * PolygonUtils.BOX2D_SPACE_FACTOR);
		unnormalizedRectangle.setColor(0, 0, 0);
		List<Rectangle> rectangles = new ArrayList<Rectangle>();
		rectangles.add(unnormalizedRectangle);
		
		// A single rectangle covers the whole polygon for drag hit-testing.
		screenPolygon.setShapes(rectangles);
		screenPolygon.setInitialBoundingBox(normalizedPolygonBoundingBox);
		screenPolygon.setInitialCentroid(PolygonUtils.calculateCentroid(normalizedJtsPolygon));
		screenPolygon.setVertices(normalizedVertices);
		screenPolygon.setArea(normalizedJtsPolygon.getArea());

		if (canCreateCorrectPolygon) {
				// Calcolo i triangoli con l'algoritmo di ear clipping e validazione dei punti.
				ITriangulationAlgoritm triangulationAlgoritm= new MagicEarClippingTriangulator();
				// The result lists vertices in groups of three, one triangle each, ready for
				// createTrianglulatedBody. A null result marks the polygon as invalid, and the
				// method returns null.
				List<Vector2> triangles = triangulationAlgoritm.computeTriangles(normalizedVertices);

				if (triangles==null){
					canCreateCorrectPolygon=false;
				} else {
					if (triangles != null) {

						// The body is placed from the normalized bounding box, so the triangles
						// and the box must share the same units.
						Body body = PhysicsFactory.createTrianglulatedBody(physicsWorld, screenPolygon.getInitialBoundingBox(), triangles, BodyDef.BodyType.DynamicBody,
								handPolygonFixtureDef);

						// Aggiungo l'attrito sul corpo
						body.setLinearDamping(bodyLinearDamping);

						// Se è un muro non può essere eliminato dall'utente
						if (isWall)
							screenPolygon.setAlive(false);
						else
							screenPolygon.setAlive(true);

						screenPolygon.setBody(body);

						// Null joints, and joints without a body, are skipped. Each remaining
						// joint whose point falls inside the polygon becomes a revolute pivot.
						if (joints != null) {

							for (ScreenJoint joint : joints) {
								if (joint != null) {
									Body jointBody = joint.getBody();

									// Verifico che il joint non sia nullo e che
									// intersechi il poligono
									if (jointBody != null) {

										// Controllo che intersechino il mio poligono
										if (joint.intersectsWith(unnormalizedJtsPolygon)) {
											// Creo le definizioni per il joint
											RevoluteJointDef revoluteJointDef = new RevoluteJointDef();

											// The anchor is the joint body's world centre, so the
											// polygon rotates around the joint's point.
											revoluteJointDef.initialize(jointBody, body, jointBody.getWorldCenter());

											// Engine joints drive the pivot with a motor using the
											// stored torque and speed. Other joints leave the
											// pivot free.
											if (joint.isEngine()) {
												revoluteJointDef.maxMotorTorque = joint.getEngineTorque();
												revoluteJointDef.motorSpeed = joint.getEngineSpeed();
												revoluteJointDef.enableMotor = true;
											}
											physicsWorld.createJoint(revoluteJointDef);
										}

									}
								}
							}
						}

						// Hand joints attach the same way, but they never get a motor.
						if (handJoints != null) {

							for (ScreenJoint joint : handJoints) {
								if (joint != null) {
									Body jointBody = joint.getBody();
									// Verifico che il joint non sia nullo e che
									// intersechi il poligono
									if (jointBody != null) {

										// Controllo che intersechino il mio poligono
										if (joint.intersectsWith(unnormalizedJtsPolygon)) {

											// Creo le definizioni per il joint
											RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
											revoluteJointDef.initialize(jointBody, body, jointBody.getWorldCenter());

											physicsWorld.createJoint(revoluteJointDef);

										}
									}
								}
							}
						}

						// The outline takes interleaved x,y pairs in pixels. A normalized vertex
						// of (1.5, 2) becomes 48, 64.
						float[] outlineVertices = new float[normalizedCoordinates.length * 2];
						int k = 0;
						for (int i = 0; i < normalizedCoordinates.length; i++) {
							Coordinate c = normalizedCoordinates[i];
							outlineVertices[k] = (float) (c.x * box2dspacefactor);
							outlineVertices[k + 1] = (float) (c.y * box2dspacefactor);
							k += 2;
						}
						Vector2 centroid=screenPolygon.getInitialCentroid();
							
						// The texture region is cut to the outline's shape, so the fill follows
						// the polygon.
						PolygonTextureRegion polygonTextureRegion = TextureRegionFactory.extractPolygonFromTexture(resourceManager.getGameTexture5(), 0,
									0, 128, 128, outlineVertices);
							
						OutlinePolygon outline = new OutlinePolygon(centroid.x,centroid.y, outlineVertices, polygonTextureRegion);

						// The outline takes its line colour from the drawn polygon's own colour
						// bounds.
						Bounds lineColor=magicPolygon.getLineColor();
						
						outline.setLineWidth(Parameters.LINE_WIDTH);
														
						outline.setColor(lineColor.getRed(), lineColor.getGreen(),
									lineColor.getBlue(), lineColor.getAlpha());
						
						screenPolygon.setOutlinePolygon(outline);
					} else {
						canCreateCorrectPolygon=false;
					}
					
				}
			}
			
		
		// On failure the half-built polygon is dropped. The body and joints already made stay in
		// the physics world.
		if (!canCreateCorrectPolygon){
			screenPolygon = null;
		}

		return screenPolygon;

	}

	/**
	 * The sprite sits 16 px left of and above the position, and the circle body is sized from that
	 * sprite. The 24 by 24 drag rectangle runs from position minus 12 to position plus 12, centred
	 * on the point.
	 */
	public SpriteBody createBall(PhysicsWorld physicsWorld, Vector2 position, TextureRegion textureRegion) {

		SpriteBody ball = new SpriteBody();

		ball.setRenderer(textureRegion);
		Sprite ballSprite = new Sprite(position.x - 16, position.y - 16, textureRegion);

		Body ballBody = PhysicsFactory.createCircleBody(physicsWorld, ballSprite, BodyDef.BodyType.DynamicBody, ballPolygonFixtureDef);

		// Aggiungo l'attrito sul corpo
		ballBody.setLinearDamping(ballLinearDamping);

		// The sprite replaces the texture region set as renderer a few lines earlier.
		ball.setRenderer(ballSprite);
		ball.setBody(ballBody);

		// Rettangolo per il drag dell'oggetto
		Rectangle ballRectangle = new Rectangle(position.x - 12, position.y - 12, 24, 24);

		List<Rectangle> rectangles = new ArrayList<Rectangle>();
		rectangles.add(ballRectangle);

		ball.setShapes(rectangles);

		return ball;
	}

	/**
	 * Stars get only an animated sprite and no physics body. The 28 by 28 drag rectangle is inset
	 * 2 px from the sprite's corner, spanning position minus 14 to plus 14.
	 */
	public ScreenStar createStar(PhysicsWorld physicsWorld, Vector2 position, TiledTextureRegion tiledTextureRegion) {

		ScreenStar star = new ScreenStar();

		star.setTiledTextureRegion(tiledTextureRegion);
		AnimatedSprite starSprite = new AnimatedSprite(position.x - 16, position.y - 16, tiledTextureRegion);

		star.setSprite(starSprite);

		// Rettangolo per il drag dell'oggetto
		Rectangle starRectangle = new Rectangle((position.x - 16) + 2, (position.y - 16) + 2, 28, 28);

		List<Rectangle> rectangles = new ArrayList<Rectangle>();
		rectangles.add(starRectangle);

		star.setShapes(rectangles);

		return star;
	}

	/**
	 * Speed and torque are stored only when engine is true. createPolygon reads them only for
	 * engine joints.
	 */
	public ScreenJoint createJoint(PhysicsWorld physicsWorld, Vector2 position, TextureRegion textureRegion, boolean deletable, boolean engine, float engineSpeed, float engineTorque) {

		ScreenJoint joint = new ScreenJoint();

		joint.setRenderer(textureRegion);

		joint.setEngine(engine);
		if (engine) {
			joint.setEngineSpeed(engineSpeed);
			joint.setEngineTorque(engineTorque);
		}

		Sprite sprite = new Sprite(position.x - 10, position.y - 10, textureRegion);
		joint.setSprite(sprite);

		GeometryFactory geometryFactory = new GeometryFactory();
		// The point keeps pixel coordinates and is what intersectsWith tests polygons against.
		Point jointPoint = geometryFactory.createPoint(new Coordinate(position.x, position.y));

		joint.setPoint(jointPoint);

		// The body is static, so pivots stay fixed in place while the polygons attached to them
		// turn.
		Body jointBody = PhysicsFactory.createCircleBody(physicsWorld, sprite, BodyDef.BodyType.StaticBody, jointFixtureDef);

		joint.setBody(jointBody);

		// The drag rectangle spans x from position minus 4 to plus 28 and y from position minus 32
		// to the position itself.
		Rectangle jointRectangle = new Rectangle((position.x - 4), (position.y - 32), 32, 32);

		List<Rectangle> rectangles = new ArrayList<Rectangle>();
		rectangles.add(jointRectangle);

		joint.setShapes(rectangles);

		// The alive flag follows deletable, so non-deletable joints are marked not alive.
		joint.setAlive(deletable);

		return joint;
	}

}
