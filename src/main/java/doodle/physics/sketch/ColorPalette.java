/*
 * Supplies colors for drawn sketches. The constructor fills a list with six fixed colors sharing
 * GameConfig.alpha, while randomColor builds a new color from three randomComponent draws. dispose
 * empties and drops the list; a second call does nothing.
 */
package doodle.physics.sketch;

import doodle.physics.GameConfig;
import doodle.physics.body.Bounds;

import java.util.ArrayList;
import java.util.List;

public class ColorPalette {

    private List palette = new ArrayList();

    public ColorPalette() {
        this.palette.add(new Bounds(0.9f, 0.0f, 0.0f, GameConfig.alpha)); //Vermelho.
        this.palette.add(new Bounds(0.0f, 0.9f, 0.0f, GameConfig.alpha)); //Verde.
        this.palette.add(new Bounds(0.0f, 0.0f, 0.9f, GameConfig.alpha)); //Azul.
        this.palette.add(new Bounds(0.0f, 0.9f, 1.0f, GameConfig.alpha)); //Ciano.
        this.palette.add(new Bounds(0.9f, 0.9f, 0.0f, GameConfig.alpha)); //Amarelo.
        this.palette.add(new Bounds(0.9f, 0.0f, 0.9f, GameConfig.alpha)); //Roxo.
    }

    /**
     * Math.random gives [0, 1); values up to 0.1 gain 0.1 and values from 0.9 lose 0.1, so 0.03
     * becomes 0.13 and 0.95 becomes 0.85, keeping results in [0.1, 0.9).
     */
    private float randomComponent() {
        float component = (float)Math.random();

        //Evita intensidades extremas.
        if (component <= 0.1) {
            component += 0.1;
        } 
        if (component >= 0.9) {
            component -= 0.1;
        }
        return component;
    }

    public Bounds randomColor() {
        Bounds color = new Bounds(0.0f, 0.0f, 0.0f, GameConfig.alpha);
        //Não pega intensidades muuuuito baixas.
        color.setRed(randomComponent());
        color.setGreen(randomComponent());
        color.setBlue(randomComponent());
        return color;
    }

    public void dispose() {
        if (this.palette != null) {
            this.palette.clear();
            this.palette = null;
        }
    }
}
