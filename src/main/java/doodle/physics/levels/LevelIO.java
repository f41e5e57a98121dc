/*
 * Parses a raw-resource text file of levels into LevelConfig objects, one per non-comment line.
 * readLevels reads lines, skips those starting with '#', and hands each other line to parseLevel,
 * which splits it on '/' and passes the fields to the decode helpers for times, gravity, walls,
 * vectors, joints and colours. Each helper logs and rethrows on malformed input, and readLevels
 * turns any such failure into an IOException, so one bad line aborts the whole read. The text
 * "none", in any case, marks an empty list, colour or tip.
 */
package doodle.physics.levels;

import android.content.Context;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;

import doodle.physics.GameConfig;
import doodle.physics.body.Bounds;
import doodle.physics.body.PathLayer;
import doodle.physics.body.PointPath;
import doodle.physics.geometry.PhysicsUtils;
import doodle.physics.level.LevelConfig;
import doodle.physics.level.MotionState;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LevelIO {
    /**
     * Compared with equalsIgnoreCase, so "NONE" and "None" also count as empty.
     */
    private final String emptyMarker = "none";

    public LevelIO(){
    }

    // A level line holds 15 fields separated by '/'; "none" marks an empty field.
    private LevelConfig parseLevel(String line) {
        // Built before the null check; a null line returns null, though readLevels never passes
        // one since its loop stops at null.
        final LevelConfig config = new LevelConfig();
        if (line == null) {
            return null;
        } else {
            // Fewer than 15 fields throws ArrayIndexOutOfBoundsException; split also drops
            // trailing empty fields, so a line ending in "//" loses them. Fields past the
            // fifteenth are ignored.
            final String[] parts = line.split("/");
            // A blank line reaches here as one empty field and fails parseLong.
            config.setLevelId(Long.parseLong(parts[0]));
            config.setName(parts[1]);
            config.setAuthor(parts[2]);
            config.setDescription(parts[3]);
            config.setDifficulty(Integer.parseInt(parts[4]));
            config.setBallsToSave(Integer.parseInt(parts[5]));
            config.setShapeLifetime(Long.parseLong(parts[6]));
            decodeTimes(config, parts[7]);
            // Gravity has no "none" case: that text fails to parse and aborts the line.
            config.setGravity(decodeGravity(parts[8]));
            config.setWalls(decodeWalls(parts[9]));
            config.setStars(decodeVectors(parts[10]));
            config.setBlackStars(decodeVectors(parts[11]));
            config.setBalls(decodeVectors(parts[12]));
            config.setHinges(decodeJoints(parts[13]));
            final String tip = parts[14];
            // With "none", the tip is simply never set.
            if (!emptyMarker.equalsIgnoreCase(tip))
                config.setTip(tip);
        }
        return config;
    }

    /**
     * Up to five ';'-separated ints, the first to fifth star's seconds; extras are parsed but
     * ignored and missing ones leave setters uncalled. "3;100;5" sets the first star's seconds
     * to 3, the second's to 100 and the third's to 5.
     */
    private void decodeTimes(LevelConfig config, String string) {
        try {
            final String[] times = string.split(";");
            for (int i=0; i<times.length; i++) {
                // A non-numeric entry throws at its index, after earlier stars have already been
                // set on config.
                final int time = Integer.parseInt(times[i]);
                if (i == 0) {
                    config.setFirstStarSeconds(time);
                } else if (i == 1) {
                    config.setSecondStarSeconds(time);
                } else if (i == 2) {
                    config.setThirdStarSeconds(time);
                } else if (i == 3) {
                    config.setFourthStarSeconds(time);
                } else if (i == 4) {
                    config.setFifthStarSeconds(time);
                }
            }
        } catch (Exception e) {
            Log.e("LevelIO.decodeTimeForStars", "Error decoding time for stars");
            throw e;
        }
    }

    /**
     * Walls are '_'-separated, each "flag;red,green,blue;x,y;x,y...". "1;0,0,5;1,2;3,4" gives one
     * layer with two points.
     */
    private List decodeWalls(String s) {
        List list = new ArrayList();
        // An empty wall field yields null, not an empty list.
        if (s == null || emptyMarker.equalsIgnoreCase(s)) {
            list = null;
        } else {
            try {
                String[] extract = s.split("_");
                for (int i=0; i<extract.length; i++) {
                    final String wallText = extract[i];
                    PathLayer wall = new PathLayer();
                    // This initial colour is replaced below, by null if the colour field is
                    // "none".
                    PointPath path = new PointPath(new Bounds(0, 0, 0, GameConfig.alpha));
                    // fields[0] is the enable flag, fields[1] the colour, and every later field
                    // one "x,y" point; a layer with only two fields gets a path with no points.
                    final String[] fields = wallText.split(";");
                    wall.setEnabled(PhysicsUtils.isNonZero(Integer.parseInt(fields[0])));
                    // With a "none" colour both start and end colours become null.
                    Bounds color = decodeColor(fields[1]);
                    path.setColor(color);
                    path.setEndColor(color);
                    for (int a=2; a<fields.length; a++) {
                        final String[] points = fields[a].split(",");
                        // Values after y in a point are ignored; a point without a comma throws.
                        path.addPoint(new Vector2(Float.parseFloat(points[0]), Float
                                .parseFloat(points[1])));
                    }
                    wall.setPath(path);
                    list.add(wall);
                }
            } catch (Exception e) {
                Log.e("LevelIO.decodeWalls", "Error decoding walls");
                throw e;
            }
        }
        return list;
    }

    /**
     * Entries are '_'-separated "x,y" pairs: "1,2_3.5,4" gives (1,2) and (3.5,4); "none" gives
     * null, and extra values per pair are ignored.
     */
    private List decodeVectors(String string) {
        List list = new ArrayList();
        if (string == null || emptyMarker.equalsIgnoreCase(string)) {
            list = null;
        } else {
            try {
                String[] parts = string.split("_");
                for (int i=0; i<parts.length; i++) {
                    String[] vectors = parts[i].split(",");
                    final Vector2 vector2 = new Vector2(Float.parseFloat(vectors[0]), Float.parseFloat(vectors[1]));
                    list.add(vector2);
                }
            } catch (Exception e) {
                Log.e("LevelIO.decodeVector2", "Error decoding vector");
                throw e;
            }
        }
        return list;
    }

    /**
     * Entries "x,y,m[,motor speed,motor torque]"; the last two are read only when m gives the
     * entry a motor, e.g. "1,0,1,0.5,0.2".
     */
    private List decodeJoints(String s) {
        List list = new ArrayList();
        if (s == null || emptyMarker.equalsIgnoreCase(s)) {
            list = null;
        } else {
            try {
                String[] texts = s.split("_");
                for (int i=0; i<texts.length; i++) {
                    String[] numbers = texts[i].split(",");
                    // Every entry needs at least x, y and the motor flag; a missing flag throws.
                    Vector2 vector2 = new Vector2(Float.parseFloat(numbers[0]),
                            Float.parseFloat(numbers[1]));
                    MotionState hinge = new MotionState();
                    hinge.setPosition(vector2);
                    hinge.setMotorEnabled(PhysicsUtils.isNonZero(Integer.parseInt(numbers[2])));
                    // With a zero flag, "2,3,0" suffices and any trailing numbers are not read.
                    if (hinge.isMotorEnabled()) {
                        hinge.setMotorSpeed(Float.parseFloat(numbers[3]));
                        hinge.setMotorTorque(Float.parseFloat(numbers[4]));
                    }
                    list.add(hinge);
                }
            } catch (Exception e) {
                Log.e("LevelIO.decodeJoints", "Error decoding joints");
                throw e;
            }
        }
        return list;
    }

    /**
     * Gravity is "x;y": "0;-10" gives (0,-10). Both components are assigned or an exception
     * escapes, so the starting (0, 9.1) never reaches the caller; a missing y throws after x is
     * set.
     */
    private Vector2 decodeGravity (String string) {
        Vector2 vector2 = new Vector2(0, 9.1F);
        try {
            final String[] decoded = string.split(";");
            vector2.x = Float.parseFloat(decoded[0]);
            vector2.y = Float.parseFloat(decoded[1]);
        } catch (Exception e) {
            Log.e("LevelIO.decodeGravity", "Error decoding gravity");
            throw e;
        }
        return vector2;
    }

    /**
     * Reads red,green,blue; alpha stays GameConfig.alpha. "none" gives null.
     */
    private Bounds decodeColor(String s) {
        Bounds color = null;
        if (s == null || emptyMarker.equalsIgnoreCase(s)) {
            color = null;
        } else {
            try {
                color = new Bounds(0, 0, 0, GameConfig.alpha);
                // Fewer than three values throws; a fourth value is ignored, so alpha cannot be
                // set from the file.
                final String[] rgb = s.split(",");
                color.setRed(Float.parseFloat(rgb[0]));
                color.setGreen(Float.parseFloat(rgb[1]));
                color.setBlue(Float.parseFloat(rgb[2]));
            } catch (Exception e) {
                Log.e("LevelIO.decodeColor", "Error decoding color");
                throw e;
            }
        }
        return color;
    }

    public Map readLevels(Context context, int resourceId) throws IOException {
        final Map result = new HashMap();
        // Opened outside the try, so a bad resource id throws straight to the caller without the
        // line log.
        final InputStream iStream = context.getResources().openRawResource(resourceId);
        BufferedReader reader = null;
        int lineNumber = 0;

        try {
            reader = new BufferedReader(new InputStreamReader(iStream));
            String line;
            while ((line = reader.readLine()) != null) {
                // Counts every line, '#' ones included, so the logged number is the 1-based line
                // in the file.
                lineNumber++;
                if (!line.startsWith("#")) {
                    final LevelConfig config = parseLevel(line);
                    // A later line with the same id replaces the earlier one in the map.
                    result.put(config.getLevelId(), config);
                }
            }
        } catch (Exception e) {
            Log.e("LevelIO.loadLevelsFromFile", "Error on line: "+lineNumber);
            Log.e("LevelIO.loadLevelsFromFile", "Error loading levels: "+e.getStackTrace());
            // Any exception, unchecked ones included, is rewrapped with its message only.
            throw new IOException(e.getMessage());
        } finally {
            // Closing happens on both success and failure, reader first, then the raw stream.
            PhysicsUtils.closeQuietly(reader);
            PhysicsUtils.closeQuietly(iStream);
        }

        return result;
    }
}
