package doodle.physics;

import android.app.AlertDialog;
import android.app.Dialog;

import com.android.vending.licensing.AESObfuscator;
import com.android.vending.licensing.LicenseChecker;

import org.anddev.andengine.b.b.f;
import org.anddev.andengine.opengl.a.b.c;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Launcher activity: shows the splash scene for Parameters.SPLASH_TIME seconds, then
 * LicenseCheckCallback runs the licence check. LicenseHandler opens the menu on an allow and calls
 * showDialog(0) on a refusal; the dialog's button (ExitClickListener) closes the game.
 */
public class Splash extends BaseGameActivity {
	// Salt of the licence answer's obfuscator.
	static byte[] keyData = new byte[] { 46, 65, 30, -128, -103, -57, 74, -64, 51, 88, -95, -45, 77, -117, -36, -113, -11, 32, -64, 89 };

	String pendingMessage;
	AESObfuscator licensePolicy;
	LicenseHandler licenseHelper;
	LicenseChecker licenseChecker;

	private org.anddev.andengine.f.b.a_2 camera;
	private org.anddev.andengine.opengl.a.a_2 atlas;
	private c backgroundRegion;
	private c logoRegion;

	/** The menu is opened without a check (the Lite version); the splash is done. */
	void prepareMenuLaunch() {
		finish();
	}

	/** The licence check let the game start; the splash is done. */
	void onLicenseChecked() {
		finish();
	}

	@Override
	public org.anddev.andengine.f.a_2 j() {
		this.camera = new org.anddev.andengine.f.b.a_2(0, 0, Parameters.SCREEN_WIDTH, Parameters.SCREEN_HEIGHT);
		final org.anddev.andengine.f.a.d options = new org.anddev.andengine.f.a.d(true,
				org.anddev.andengine.f.a.a_2.LANDSCAPE, new org.anddev.andengine.f.a.a.c(Parameters.SCREEN_WIDTH, Parameters.SCREEN_HEIGHT), this.camera);
		a_3 = new org.anddev.andengine.f.a_2(options);
		return a_3;
	}

	@Override
	public void k() {
		this.atlas = new org.anddev.andengine.opengl.a.a_2(1024, 1024, org.anddev.andengine.opengl.a.e.f);
		org.anddev.andengine.opengl.a.b.d.b(this.atlas, this, "gfx/gameTextures2.png", 0, 0);
		this.backgroundRegion = org.anddev.andengine.opengl.a.b.d.a(this.atlas, 0, 0, 720, 480);
		this.logoRegion = org.anddev.andengine.opengl.a.b.d.a(this.atlas, 721, 0, 289, 103);
		a_3.g().a(this.atlas);
	}

	@Override
	public f l() {
		final f scene = new f(1);
		scene.b(0).b(new org.anddev.andengine.b.d.c(0, 0, this.backgroundRegion));
		final org.anddev.andengine.b.d.c logo = new org.anddev.andengine.b.d.c(0, 0, this.logoRegion);
		logo.d((Parameters.SCREEN_WIDTH - logo.g()) * 0.5f, (Parameters.SCREEN_HEIGHT - logo.j()) * 0.5f);
		scene.b(0).b(logo);
		scene.a(new org.anddev.andengine.f.c.b.b(Parameters.SPLASH_TIME, new LicenseCheckCallback(this)));
		return scene;
	}

	@Override
	public void i() {
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id != 0)
			return super.onCreateDialog(id);
		return new AlertDialog.Builder(this)
				.setTitle(R.string.license_title)
				.setMessage(R.string.license_text)
				.setCancelable(false)
				.setPositiveButton(R.string.license_exit, new ExitClickListener(this))
				.create();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (this.licenseChecker != null)
			this.licenseChecker.onDestroy();
	}
}
