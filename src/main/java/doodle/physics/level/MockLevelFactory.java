/*
 * Supplies one fixed, hard-coded level through the level-factory contract. getLevel ignores its
 * key and builds a fresh Level on every call, with one wall, a full-screen background rectangle,
 * one ball, one star, one black star and one joint. Every other method does nothing and getLevels
 * returns null, so no state is kept.
 */
package doodle.physics.level;

import android.content.Context;

import com.badlogic.gdx.math.Vector2;

import doodle.physics.IFactory;
import doodle.physics.Parameters;
import doodle.physics.model.level.Level;
import doodle.physics.model.level.LevelJoint;
import doodle.physics.body.ShapeGroup;
import doodle.physics.body.Bounds;
import doodle.physics.model.objects.MagicPolygon;
import doodle.physics.model.objects.Wall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.anddev.andengine.entity.primitive.Rectangle;

public class MockLevelFactory implements ILevelFactory, IFactory {

	@Override
	public void setContext(Context context) {
		
	}

	@Override
	public void loadLevels() {
		
	}

	@Override
	public Map<Long, Level> getLevels() {
		// Returns null rather than an empty map, so callers that iterate the values must check for
		// null first.
		return null;
	}

	@Override
	public Level getLevel(Long lvlKey) {
		// Id and name are never set here, so they keep whatever Level defaults to.
		Level mockLevel = new Level();
		mockLevel.setAuthor("Sample Author");
		mockLevel.setDifficulty(3);
		mockLevel.setIdentifier("aaa111");
		mockLevel.setBalls2Save(1);
		mockLevel.setPolygonTimeOnScreen(0);
		
		//Set walls
		List<Wall> walls = new ArrayList<Wall>();
		Wall wall = new Wall();
		
		MagicPolygon wallPolygon = new MagicPolygon(new Bounds(0,0,0,Parameters.OBJECT_DEFAULT_ALPHA));
		// The five vertices trace a 700 by 10 strip from (10,460) to (710,470), and the last
		// vertex repeats the first.
		wallPolygon.addVertex(new Vector2(10,460));
		wallPolygon.addVertex(new Vector2(710,460));
		wallPolygon.addVertex(new Vector2(710,470));
		wallPolygon.addVertex(new Vector2(10,470));
		wallPolygon.addVertex(new Vector2(10,460));
		wall.setPolygon(wallPolygon);
		walls.add(wall);
		mockLevel.setWalls(walls);
		
		//Set background
		ShapeGroup background = new ShapeGroup();
		List<Rectangle> rectangles = new ArrayList<Rectangle>();
		// One rectangle from the origin spanning the full screen size.
		rectangles.add(new Rectangle(0,0,Parameters.SCREEN_WIDTH,Parameters.SCREEN_HEIGHT));
		background.setShapes(rectangles);
		mockLevel.setBackground(background);
		
		//Set ball
		List<Vector2> balls = new ArrayList<Vector2>();
		balls.add(new Vector2(50f, 100f));
		mockLevel.setBalls(balls);
		
		//Set Stars
		List<Vector2> stars = new ArrayList<Vector2>();
		stars.add(new Vector2(300f, 300f));
		mockLevel.setStars(stars);
		
		//Set black stars
		List<Vector2> blackStars = new ArrayList<Vector2>();
		blackStars.add(new Vector2(500f, 300f));
		mockLevel.setBlackStars(blackStars);
		
		//Set joints
		List<LevelJoint> joints = new ArrayList<LevelJoint>();
		// Only a position is set; no engine flag, speed or torque.
		LevelJoint joint = new LevelJoint();
		joint.setPosition(new Vector2(400,100));
		joints.add(joint);
		mockLevel.setJoints(joints);
		
		return mockLevel;
	}

	@Override
	public void addLevel(Level level) {
		
	}

	@Override
	public void persistLevels() {
		
	}

	@Override
	public void destroy() {
		
	}

	@Override
	public void clearLevels() {
		
	}

	/**
	 * The resource id is ignored.
	 */
	@Override
	public void appendLevelsFromFile(int resource) {
		
	}
}
