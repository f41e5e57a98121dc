/*
 * Implements the three callbacks of the com.android.vending.licensing interface i for the Splash
 * screen. a() and a(reason) both call splash.onLicenseChecked and start MenuScenes2 with no
 * transition animation, while b() shows Splash dialog 0 instead. Each returns early once the
 * Splash is finishing.
 */
package doodle.physics;

import android.content.Intent;
import android.util.Log;

class LicenseHandler implements com.android.vending.licensing.i {
	final Splash splash;
	
	LicenseHandler(Splash splash)
	{
		this.splash = splash;
	}
	
	@Override
	public void a() 
	{
		if (splash.isFinishing()) {
			return;
		}
		
		Log.w("LicenseChecker", "Allow");
		
		splash.onLicenseChecked();
		
		Intent callbackActivityIntent = new Intent(
				splash,
				MenuScenes2.class);
		
		callbackActivityIntent
		.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		
		splash.startActivity(callbackActivityIntent);
	}

	@Override
	public void a(com.android.vending.licensing.v reason) 
	{
        if (splash.isFinishing()) {
            return;
        }

        splash.onLicenseChecked();
       
        Intent callbackActivityIntent = new Intent(
        		splash,
        		MenuScenes2.class);
        
        callbackActivityIntent
        .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        
        splash.startActivity(callbackActivityIntent);
	}

	@Override
	public void b() 
	{
        if (splash.isFinishing()) {
            return;
        }
        
		Log.w("LicenseChecker", "Don't Allow");
		splash.showDialog(0);		
	}
	
	
}
