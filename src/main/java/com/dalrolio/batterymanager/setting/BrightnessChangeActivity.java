/*
 * Applies the brightness step from the launching intent's "brightness_index" extra to its own
 * window, then finishes itself 300 ms later through FinishHandler.
 */
package com.dalrolio.batterymanager.setting;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.dalrolio.batterymanager.modules.Brightness;

public class BrightnessChangeActivity extends Activity {  
	private Handler handler = new FinishHandler(this);  
	  
	@Override  
    public void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState);   
              
        int index = getIntent().getIntExtra("brightness_index", 0);
        Window win=this.getWindow();
        Brightness.applyToWindow(win, index);
	    // The message is posted after the window setting is applied, so the activity stays up for
	    // 300 ms before FinishHandler finishes it.
	    handler.sendEmptyMessageDelayed(0, 300);
    }  
	  
	@Override  
    protected void onStart() {  
        super.onStart();  
    }  
      
    @Override  
    protected void onStop() {  
        super.onStop();  
    }  
}
