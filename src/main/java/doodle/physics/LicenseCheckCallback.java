package doodle.physics;

import android.content.Intent;
import android.provider.Settings;

import com.android.vending.licensing.AESObfuscator;
import com.android.vending.licensing.LicenseChecker;
import com.android.vending.licensing.ServerManagedPolicy;

import org.anddev.andengine.f.c.b.a;
import org.anddev.andengine.f.c.b.b;

class LicenseCheckCallback
implements a
{

	LicenseCheckCallback(Splash activity)
	{
		this.activity = activity;
	}
	
    public void a(b handler)
	{
    	if(GameConfig.isDebugA)
		{
    		this.activity.prepareMenuLaunch();
    		final Intent intent = new Intent(this.activity, MenuScenes2.class);
    		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    		this.activity.startActivity(intent);
		}
		else
		{
			this.activity.pendingMessage = Settings.Secure.getString(this.activity.getContentResolver(), Settings.Secure.ANDROID_ID);
		
			// Reads pendingMessage, which is set on the line above, so the Android ID lookup must
			// come first.
			this.activity.licensePolicy = new AESObfuscator(Splash.keyData, this.activity.getPackageName(), activity.pendingMessage);
			ServerManagedPolicy deviceLimiter = new ServerManagedPolicy(this.activity, this.activity.licensePolicy);	
			this.activity.licenseHelper = new LicenseHandler(this.activity);
		
			this.activity.licenseChecker = new LicenseChecker(this.activity, deviceLimiter, "YOUR_BASE64_PUBLIC_KEY");
			this.activity.licenseChecker.checkAccess(this.activity.licenseHelper);
		}	
		
	}

 
    final Splash activity;	
}
