/*
 * A base activity whose finishWithoutTransition runs the subclass hook, finishes, then passes zero
 * resources so no exit animation plays.
 */
package doodle.physics;

import org.anddev.andengine.ui.activity.BaseGameActivity;

public abstract class AbstractMagicActivity extends BaseGameActivity {   
    @Override
    public void d() {
        a_3.g().a();
    }
    
    public abstract void onBeforeFinish();
    
    public void finishWithoutTransition() {
        onBeforeFinish();
        this.finish();
        overridePendingTransition(0,0);
    }
}
