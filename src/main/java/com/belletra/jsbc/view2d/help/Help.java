/*
 * Help screen that shows the help layout and coordinates background music with other screens
 * through MusicManager and the PlayerDataManager.isReturning flag. Leaving by the back button or
 * back(View) raises the flag, finishes this screen and starts MainActivity, so onPause leaves the
 * music playing. Any other pause, such as opening Store, pauses the music. Regaining window focus
 * starts the music if it is not playing and clears the flag.
 */
package com.belletra.jsbc.view2d.help;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.friendivity.car.brivovia.R;
import com.belletra.f3d.audio.MusicManager;
import com.belletra.f3d.util.Logger2;
import com.belletra.jsbc.main.BaseActivity;
import com.belletra.jsbc.main.MainActivity;
import com.belletra.jsbc.view2d.init2d.PlayerDataManager;
import com.belletra.jsbc.view2d.store.Store;

public class Help extends BaseActivity{ 
	/**
	 * The flag must be set before finish(), because finishing leads to onPause, which reads the
	 * flag to decide whether to pause the music.
	 */
	private void back(){
		PlayerDataManager.isReturning = true;
		finish();
		startActivity(new Intent(getApplicationContext(), MainActivity.class));
	}
	@Override
	public void back(View v){
		back();
	}
	@Override
	public void store(View v) {
		startActivity(new Intent(getApplicationContext(),Store.class));
	}
	@Override
	public void next(View v) {
		
	}
	@Override
	public void onBackPressed() {
		back();
	}
    @Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_activity);
    }  
    @Override
    protected void onResume() {  
        Logger2.log("main activity on resume");  
        Log.i("msg" ,"onResume()");
		super.onResume();
    }  
    @Override
    protected void onPause() {  
        Logger2.log("main activity on pause");  
        Log.i("msg" ,"onPause()");
        if(!PlayerDataManager.isReturning)
			MusicManager.getInstance().pause();
		super.onPause();
    }  
    @Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if(hasFocus){
			if(!MusicManager.getInstance().isPlaying()){
				MusicManager.getInstance().play();
			}
			PlayerDataManager.isReturning = false;
		}
		super.onWindowFocusChanged(hasFocus);
	}
}
