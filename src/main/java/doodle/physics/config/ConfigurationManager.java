/*
 * Keeps three game settings between runs (sound flag, quality and highest unlocked level) as one
 * semicolon-separated line in a private app file, copying them into and out of static GameSettings
 * fields. One shared instance exists, and a Context must be given through setContext or init
 * before load or save, since both open the file through it. Loading reads every line, so the last
 * line wins, while saving replaces the file. Any failure is only logged, and GameSettings keeps
 * whatever was assigned before it.
 */
package doodle.physics.config;

import android.content.Context;
import android.util.Log;

import doodle.physics.GameSettings;
import doodle.physics.IFactory;
import doodle.physics.Parameters;
import doodle.physics.utils.Auxiliar;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class ConfigurationManager implements IFactory {
	
	/**
	 * Set while the class loads; getInstance finds null at that point and builds the first
	 * instance.
	 */
	static private ConfigurationManager instance = getInstance();
	private Context context;
	
	/*************************************************************/
	/************************* Methods ***************************/
	/*************************************************************/
	
	private ConfigurationManager(){
	}
	
	/**
	 * Builds a new instance whenever the field is null, such as after destroy, and that instance
	 * needs a Context again.
	 */
	static public ConfigurationManager getInstance(){
		if(instance == null){
			instance = new ConfigurationManager();
		}
		return instance;
	}
	
	public void setContext(Context context){
		this.context = context;
	}
	
	public void loadConfiguration(){
		Log.d("ConfigurationManager.loadConfiguration", "init");
		FileInputStream fis = null;
		BufferedReader br = null;
		try {
			fis = this.context.openFileInput(Parameters.configurationFile);
			br = new BufferedReader(new InputStreamReader(fis));
			String linea;
			while((linea = br.readLine()) != null) {
				String[] fields = linea.split(";");
				GameSettings.soundOn = Auxiliar.int2boolean(Integer.valueOf(fields[0]));
				GameSettings.quality = Integer.valueOf(fields[1]);
				GameSettings.unlockedLevel = Integer.valueOf(fields[2]);
				// A stored level of 0 is raised to 1.
				if (GameSettings.unlockedLevel == 0){
					GameSettings.unlockedLevel = 1L;
				}
			}
		} catch (Exception ex) {
			Log.e("ConfigurationManager.loadConfiguration", "Error loading configuration: " + ex.getStackTrace());
		}finally {
			Auxiliar.closeBufferedReader(br);
			Auxiliar.closeFileInputStream(fis);
		}
		Log.d("ConfigurationManager.loadConfiguration", "end");
	}
	
	
	public void saveConfiguration(){
		Log.d("ConfigurationManager.saveConfiguration", "init");
		FileOutputStream fos = null;
		BufferedWriter bw = null;
		StringBuilder sb = null;
		try {
			fos = this.context.openFileOutput(Parameters.configurationFile, Context.MODE_PRIVATE);
			bw = new BufferedWriter(new OutputStreamWriter(fos));
			
			sb = new StringBuilder();
			// The field order must match the indices that loadConfiguration reads back.
			sb.append(Auxiliar.boolean2int(GameSettings.soundOn)).append(";");
			sb.append(GameSettings.quality).append(";");
			sb.append(GameSettings.unlockedLevel);
			
			bw.write(sb.toString());
			bw.flush();
			
		}catch (Exception ex) {
			Log.e("ConfigurationManager.saveConfiguration", "Error saving configuration: " + ex.getStackTrace());
		}finally {
			Auxiliar.closeBufferedWriter(bw);
			Auxiliar.closeFileOutputStream(fos);
		}
		Log.d("ConfigurationManager.saveConfiguration", "end");
		
	}

	// The names the game's screens call: init, load, refresh (save after a change), unload (save at
	// exit) and release.
	public void init(Context context) { setContext(context); }
	public void load() { loadConfiguration(); }
	public void refresh() { saveConfiguration(); }
	public void unload() { saveConfiguration(); }
	public void release() { destroy(); }

	@Override
	public void destroy() {
		instance = null;
		this.context = null;
	}
}
