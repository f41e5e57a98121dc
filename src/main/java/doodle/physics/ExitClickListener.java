/*
 * Dialog button listener that finishes the given Splash activity, ignoring which button was
 * pressed.
 */
package doodle.physics;

import android.content.DialogInterface;

class ExitClickListener
implements DialogInterface.OnClickListener
{

	ExitClickListener(Splash activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		this.activity.finish();
	}

	final Splash activity;
}
