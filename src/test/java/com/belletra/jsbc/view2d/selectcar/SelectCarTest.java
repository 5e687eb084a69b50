package com.belletra.jsbc.view2d.selectcar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.friendivity.car.brivovia.R;
import com.belletra.jsbc.main.MainActivity;
import com.belletra.jsbc.view2d.init2d.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectCarTest {

	String res(View v) {
		int id = shadowOf(v.getBackground()).getCreatedFromResId();
		return id == -1 ? "-" : v.getResources().getResourceEntryName(id);
	}

	void dump(SelectCar s) {
		System.out.println("XX car " + GameState.carId + " name " + res(s.findViewById(R.id.select_car_name2)) + " next " + res(s.findViewById(R.id.next))
				+ " price " + ((TextView) ((ViewGroup) s.findViewById(R.id.select_car_price)).getChildAt(0)).getText()
				+ " bars " + ((ViewGroup) s.findViewById(R.id.select_car_bar1)).getChildCount() + "," + ((ViewGroup) s.findViewById(R.id.select_car_bar2)).getChildCount() + "," + ((ViewGroup) s.findViewById(R.id.select_car_bar3)).getChildCount()
				+ " streng " + s.findViewById(R.id.select_car_streng).getVisibility()
				+ " left " + s.findViewById(R.id.select_car_left).getVisibility() + " right " + s.findViewById(R.id.select_car_right).getVisibility()
				+ " lock " + s.carPager.getChildAt(GameState.carId).findViewById(R.id.select_car_car_lock).getVisibility()
				+ " scroll " + s.carPager.getScrollX() + " discount " + s.findViewById(R.id.discount_packs_layout).getVisibility());
	}

	@Test
	public void explore() {
		ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(50, 0));
		org.robolectric.shadows.ShadowView.setUseRealViewAnimations(true);
		MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		m.begin(m.findViewById(R.id.begin_page));
		Intent in = shadowOf(m).getNextStartedActivity();
		System.out.println("XX " + in);
		SelectCar s = Robolectric.buildActivity(SelectCar.class, in).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		dump(s);
		s.findViewById(R.id.select_car_right).performClick();
		dump(s);
		ViewGroup dots = (ViewGroup) s.findViewById(R.id.llayout);
		System.out.println("XX dots " + dots.getChildCount());
		dots.getChildAt(3).performClick();
		dump(s);
		s.findViewById(R.id.select_car_left).performClick();
		dump(s);
		long t = SystemClock.uptimeMillis();
		s.carPager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 50, 0));
		s.carPager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 500, 50, 0));
		s.carPager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 500, 50, 0));
		dump(s);
		s.findViewById(R.id.next).performClick();
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("XX dialog " + d + " " + d.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("XX showing " + d.isShowing() + " " + org.robolectric.shadows.ShadowDialog.getLatestDialog() + " " + org.robolectric.shadows.ShadowDialog.getShownDialogs());
		System.out.println("XX money " + GameState.getMoney() + " cars " + GameState.cars + " toast " + ShadowToast.getTextOfLatestToast() + " latest " + ShadowAlertDialog.getLatestDialog());
		dump(s);
	}
}
