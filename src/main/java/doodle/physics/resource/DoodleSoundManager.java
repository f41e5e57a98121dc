package doodle.physics.resource;

import android.content.Context;
import android.util.Log;

import doodle.physics.GameSettings;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.audio.sound.SoundManager;

/**
 * Para manejar los SoundEffect del juego.
 * 
 * 
 */
public class DoodleSoundManager {

	// Soma el SoundManager de AndEngine
	private SoundManager soundManager;
	// El contexto del juego
	private Context context;
	// El mapeo de los sonidos
	private Map<Integer, Sound> sounds;

	// La instance sola y nica de la clase
	private static DoodleSoundManager instance = getInstance();

	// Constantes con el ID de cada sonido del juego
	public static final int splash = 0;
	/**
	 * These IDs must match the keys used in loadSounds, or playSound finds nothing.
	 */
	public static final int back = 1;
	public static final int click = 2;
	public static final int draw = 3;
	public static final int great = 4;
	public static final int oops = 5;
	public static final int delete = 6;
	public static final int pin = 7;
	public static final int pause = 8;

	// Costructor privado, esto para no acceder directamente las propiedades de
	// esta clase
	private DoodleSoundManager() {

		soundManager = new SoundManager();
		sounds = new HashMap<Integer, Sound>();
	}

	/**
	 * Para setear el contexto...
	 * 
	 * @param context
	 */
	public void setContext(Context context) {

		this.context = context;
	}

	/**
	 * Para obtener el manejador de los sound effects de AndEngine
	 * 
	 * @return
	 */
	public SoundManager getSoundManager() {

		return this.soundManager;
	}

	/**
	 * Para colocar el sound manager desde afuera
	 * 
	 * @param soundManager
	 */
	public void setSoundManager(SoundManager soundManager) {

		this.soundManager = soundManager;
	}

	/**
	 * Para obtener la instancia de esta clase...
	 * 
	 * @return
	 */
	public static DoodleSoundManager getInstance() {

		// A static field initializer calls this, so the instance exists once the class loads.
		// After destroy, the next call builds a fresh manager with an empty sound map.
		if (instance == null)
			instance = new DoodleSoundManager();

		return instance;
	}

	/**
	 * Para cargar todos los sonidos del juego
	 */
	public void loadSounds() {

		// Call setContext first, since every asset is read through the stored context. The puts
		// come after all loads, so one IOException leaves no sounds registered at all.
		try {
			// If setSoundManager(null) was called, nothing is loaded and no error is logged.
			if (soundManager != null) {

				Sound splashS = SoundFactory.createSoundFromAsset(soundManager,
						this.context, "mfx/splash.mp3");
				Sound backS = SoundFactory.createSoundFromAsset(soundManager,
						this.context, "mfx/back.mp3");
				Sound clickS = SoundFactory.createSoundFromAsset(soundManager,
						this.context, "mfx/click.mp3");
				Sound drawS = SoundFactory.createSoundFromAsset(soundManager,
						this.context, "mfx/draw.mp3");
				Sound greatS = SoundFactory.createSoundFromAsset(soundManager,
						this.context, "mfx/great.mp3");
				Sound oopsS = SoundFactory.createSoundFromAsset(soundManager,
						this.context, "mfx/oops.mp3");
				Sound deleteS = SoundFactory.createSoundFromAsset(soundManager,
						this.context, "mfx/delete.mp3");
				Sound pinS = SoundFactory.createSoundFromAsset(soundManager,
						this.context, "mfx/pin.mp3");
				Sound pauseS = SoundFactory.createSoundFromAsset(soundManager,
						this.context, "mfx/pause.mp3");

				// Keys follow the ID constants above. The order of the puts does not matter.
				sounds.put(splash, splashS);
				sounds.put(back, backS);
				sounds.put(click, clickS);
				sounds.put(draw, drawS);
				sounds.put(delete, deleteS);
				sounds.put(great, greatS);
				sounds.put(oops, oopsS);
				sounds.put(pin, pinS);
				sounds.put(pause, pauseS);
			}
		} catch (IOException e) {

			Log.e("Load Sounds", "Error loading sounds");
		}
	}

	/**
	 * Para reproducir uno de los sound efect por su ID
	 * 
	 * @param id
	 */
	public void playSound(int id) {

		// The flag is read on every call, so muting takes effect at once. An unknown or unloaded
		// ID is silently ignored.
		if (GameSettings.soundOn == true) {
			Sound s = sounds.get(id);
			if (s != null)
				s.play();
		}
	}

	/**
	 * Para parar uno de los sound efect.
	 * 
	 * @param id
	 */
	public void stopSound(int id) {

		// When sound is off, stop is skipped too, so a sound already playing keeps playing.
		if (GameSettings.soundOn == true) {
			Sound s = sounds.get(id);
			if (s != null)
				s.stop();
		}
	}

	// The names the game's screens call: play plays the effect with the given id, stop stops it.
	public void init(Context context) { setContext(context); }
	public void start() { loadSounds(); }
	public void release() { destroy(); }
	public void play(int id) { playSound(id); }
	public void stop(int id) { stopSound(id); }

	/**
	 * Liberar recursos de el manejador de los recursos
	 */
	public void destroy() {
		
		// Old references held after this throw NullPointerException on play or stop.
		if (sounds != null) 
			sounds.clear();
		
		sounds = null;
		soundManager = null;
		context = null;
		// Clearing the static field lets getInstance build a new manager.
		instance = null;
	}
}
