package doodle.physics.geometry;

import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Coordinate;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.anddev.andengine.b.f.c;

/**
 * Utilitários de geometria. Converte entre as várias formas e geometrias
 * existentes std. Java/JTS/Box2D e simplifica o uso delas.
 */
public class PhysicsGeometry {

    /**
     * Computa a distância entre dois vértices.
     *
     * @param from Coordenada inicial.
     * @param to Coordenada de destino.
     * @return O valor da distância.
     */
    public static float distance(Vector2 from, Vector2 to) {
        // Straight-line distance, computed in double and narrowed to float. For example, (0,0) to
        // (3,4) gives 5.
        return (float) Math.sqrt(Math.pow(from.x - to.x, 2.0) + Math.pow(from.y - to.y, 2.0));
    }

    /**
     * Converte um vetor de JTS Coordinate para uma lista de Vector2.
     *
     * @param coords Os vértices JTS a serem convertidos.
     * @return Uma lista de vetores.
     */
    public static List toVectorList(Coordinate[] coords) {
        List list = new ArrayList();
        // The output keeps the input order and length, so an empty array gives an empty list.
        for (int i = 0; i < coords.length; i++) {
            Coordinate c = coords[i];
            list.add(new Vector2((float) c.x, (float) c.y));
        }
        return list;
    }

    /**
     * Converte JTS Geometry para Rectangle.
     *
     * @param shape Forma a ser convertida.
     * @return Um Rectangle.
     */
    public static c toRectangle(com.vividsolutions.jts.geom.Geometry shape) {
        Envelope envelope = shape.getEnvelopeInternal();
        return new c((float) envelope.getMinX(), (float) envelope.getMinY(), (float) envelope.getWidth(), (float) envelope.getHeight());
    }

    /**
     * Converte uma lista de vetores para um vetor de JTS Coordinate.
     *
     * @param coords Os vértices a ser convertidos.
     * @param inPixels Se os vértices devem ser divididos por 33.
     * @return Um vetor JTS Coordinate.
     */
    public static Coordinate[] toPoints(List coords, boolean inPixels) {
        List coordinates = new ArrayList();
        Iterator it = coords.iterator();

        while (it.hasNext()) {
            Vector2 v = (Vector2) it.next();
            if (inPixels == true) {
                // Pixel mode divides by 33, so 66 becomes 2.0. createShape multiplies its envelope
                // by the same 33 to get back to pixels.
                coordinates.add(new Coordinate(v.x / 33.0F, v.y / 33.0F));
            } else {
                coordinates.add(new Coordinate(v.x, v.y));
            }
        }

        // Sizing the target array to the list's size lets toArray fill it directly. Vertex order
        // follows the input list.
        return (Coordinate[]) coordinates.toArray(new Coordinate[coordinates.size()]);
    }

    /**
     * Simplifica as coordenadas.
     *
     * @param coords Coordenadas a serem reduzidas.
     * @param epsilon Tolerância de simplificação.
     * @return Vetor reduzido.
     */
    public static Coordinate[] simplify(Coordinate[] coords, double epsilon) {
        // A new reducer is built on every call, so no state carries over between simplifications.
        com.vividsolutions.jts.simplify.DouglasPeuckerLineSimplifier reducer = new com.vividsolutions.jts.simplify.DouglasPeuckerLineSimplifier(coords);
        reducer.setDistanceTolerance(epsilon);
        return reducer.simplify();
    }

    /**
     * Obtém a posição de uma forma JTS.
     *
     * @param shape Forma a ser obtida a posição.
     * @return Vetor posição.
     */
    public static Vector2 toPosition(com.vividsolutions.jts.geom.Geometry shape) {
        Vector2 position = new Vector2();
        Point point = shape.getCentroid();
        position.x = (float) point.getX();
        position.y = (float) point.getY();
        return position;
    }
}
