package doodle.physics.geometry;

import android.content.Context;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.anddev.andengine.f.a_2;

import doodle.physics.level.LevelConfig;

/**
 * Stateless static helpers for star scoring, quiet stream closing and touch tests.
 */
public class PhysicsUtils {

    /**
     * Conta o número de estrelas recebidas no nível.
     *
     * @param time O tempo gasto para solucionar o desenho.
     * @param level Configuração do nível.
     */
    public static int countStars(long time, LevelConfig level) {
        int stars = 0;
        // The time is in milliseconds and is rounded to the nearest second. 2499 ms gives 2 and
        // 2500 ms gives 3.
        int seconds = Math.round(time / 1000f);

        // Each threshold adds one star on its own, so the result is 0 to 5 whatever order the
        // thresholds are in. A time within every threshold earns 5.
        if (seconds <= level.getFirstStarSeconds()) {
            stars++;
        }
        if (seconds <= level.getSecondStarSeconds()) {
            stars++;
        }
        if (seconds <= level.getThirdStarSeconds()) {
            stars++;
        }
        if (seconds <= level.getFourthStarSeconds()) {
            stars++;
        }
        if (seconds <= level.getFifthStarSeconds()) {
            stars++;
        }

        return stars;
    }

    /**
     * Converte booleanos em inteiros.
     * @param bool Tipo a ser convertido.
     * @return 1 se true, 0 se false.
     */
    public static int boolToInt(boolean bool) {
        return bool == true ? 1 : 0;
    }

    /**
     * Cria os vértices de uma cruz.
     * @param center Centro da cruz.
     * @param offset Offset em volta do centro.
     * @return Vetor de vértices.
     */
    public static List crossPoints(Vector2 center, float offset) {
        List points = new ArrayList();
        Vector2 top = new Vector2(center.x, center.y - offset);
        Vector2 bottom = new Vector2(center.x, center.y + offset);
        Vector2 left = new Vector2(center.x - offset, center.y);
        Vector2 right = new Vector2(center.x + offset, center.y);
        // The caller's own center instance goes into the list, so later changes to it show here.
        // The order is center, top, bottom, left, right.
        points.add(center);
        points.add(top);
        points.add(bottom);
        points.add(left);
        points.add(right);
        return points;
    }

    /**
     * Carrega os assets.
     *
     * @param context Contexto Android.
     * @param engine Carregador de assets.
     */
    public static void loadAssets(Context context, a_2 engine) {
        engine.b(context);
        engine.a(context);
        engine.c(context);
    }

    /**
     * A null reader is ignored and a close failure is only logged, never thrown. This means it can
     * run in a finally block without hiding an earlier exception.
     */
    public static void closeQuietly(BufferedReader reader) {
        try {
            if (reader != null) {
                reader.close();
            }
        } catch (Exception ex) {
            Log.e("Auxiliar", "Error closing BufferedReader.");
        }
    }

    public static void closeQuietly(BufferedWriter writer) {
        try {
            if (writer != null) {
                writer.close();
            }
        } catch (Exception ex) {
            Log.e("Auxiliar", "Error closing BufferedWriter.");
        }
    }

    public static void closeQuietly(FileInputStream fis) {
        try {
            if (fis != null) {
                fis.close();
            }
        } catch (Exception ex) {
            Log.e("Auxiliar", "Error closing FileInputStream.");
        }
    }

    public static void closeQuietly(FileOutputStream fos) {
        try {
            if (fos != null) {
                fos.close();
            }
        } catch (Exception ex) {
            Log.e("Auxiliar", "Error closing FileOutputStream.");
        }
    }

    /**
     * Overloads are picked at compile time. A variable declared as FileInputStream uses the more
     * specific overload above.
     */
    public static void closeQuietly(InputStream is) {
        try {
            if (is != null) {
                is.close();
            }
        } catch (Exception ex) {
            Log.e("Auxiliar", "Error closing InputStream.");
        }
    }

    public static boolean isNonZero(int value) {
        return value == 0 ? false : true;
    }

    /**
     * Verifica se recebeu estrela baseado no nível de estrelas.
     * @param starNumber Número da estrela.
     * @param time Tempo gasto no desenho.
     * @param level Configuração do nível.
     * @return true se é recebida a estrela, falso de outro modo.
     */
    public static boolean hasStar(int starNumber, long time, LevelConfig level) {
        boolean star = false;

        // Uses the same rounding to whole seconds as countStars.
        int seconds = Math.round(time / 1000f);

        // Only the threshold for the given star number is checked. A star number outside 1 to 5
        // always returns false.
        if (starNumber == 1) {
            if (seconds <= level.getFirstStarSeconds()) {
                star = true;
            }
        }
        if (starNumber == 2) {
            if (seconds <= level.getSecondStarSeconds()) {
                star = true;
            }
        }
        if (starNumber == 3) {
            if (seconds <= level.getThirdStarSeconds()) {
                star = true;
            }
        }
        if (starNumber == 4) {
            if (seconds <= level.getFourthStarSeconds()) {
                star = true;
            }
        }
        if (starNumber == 5) {
            if (seconds <= level.getFifthStarSeconds()) {
                star = true;
            }
        }

        return star;
    }

    /**
     * Stops at the first touch point inside the fixture. An empty list returns false. Box2D tests
     * points in world coordinates.
     */
    public static boolean containsPoint(List touches, Fixture f) {
        Iterator it = touches.iterator();

        boolean result = false;
        while (it.hasNext()) {
            Vector2 v = (Vector2) it.next();
            result = f.testPoint(v);

            if (result) {
                break;
            }
        }
        return result;
    }
}
