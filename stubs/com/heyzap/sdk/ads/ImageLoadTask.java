// Stand-in for the Heyzap ad SDK's image loader: not the real SDK.
package com.heyzap.sdk.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.heyzap.internal.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Reads the image at a URL in the background and shows it in the view. A URL that cannot be
 * read (an empty one) leaves the view as it is.
 */
final class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {

	private final Context context;
	private final ImageView imageView;

	ImageLoadTask(Context context, ImageView imageView) {
		this.context = context;
		this.imageView = imageView;
	}

	@Override
	protected Bitmap doInBackground(String... urls) {
		try (InputStream in = new URL(urls[0]).openStream()) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			Logger.error("No image at '" + urls[0] + "'", e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null) {
			imageView.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
		}
	}

}
