// Stand-in for the belletra f3d engine's loading task: not the real engine.
package com.belletra.f3d.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belletra.f3d.components.SceneComponent;

/**
 * A loading task in AsyncTask's shape: onPreExecute at once, then doInBackground, then done. So
 * that the UI thread alone runs the game (and a test can step it), each step is posted to the
 * main looper in turn; publishProgress posts onProgressUpdate the same way.
 */
public abstract class BaseTask extends SceneComponent {
	private final Handler handler = new Handler(Looper.getMainLooper());

	protected abstract Boolean doInBackground(Context... params);

	protected void onPreExecute() {
	}

	protected void onProgressUpdate(String... values) {
	}

	protected final void publishProgress(final String... values) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				onProgressUpdate(values);
			}
		});
	}

	@Override
	public void load(final Context context, final Runnable done) {
		onPreExecute();
		handler.post(new Runnable() {
			@Override
			public void run() {
				doInBackground(context);
				handler.post(done);
			}
		});
	}
}
