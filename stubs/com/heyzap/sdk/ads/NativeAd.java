// Stand-in for the Heyzap ad SDK's native ad: not the real SDK.
package com.heyzap.sdk.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.heyzap.internal.Logger;
import com.heyzap.mediation.abstr.NetworkAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A native ad of one network: the network's test creative (title, body, solid-colour images
 * written to the cache folder). An AdMob ad wraps an AdMob install or content ad, in turn.
 */
public final class NativeAd {

	/** Hears of the AdMob ad an AdMob native ad wraps. */
	public interface AdmobListener {
		void onAppInstallAdLoaded(NativeAd nativeAd, NativeAppInstallAd nativeAppInstallAd);

		void onContentAdLoaded(NativeAd nativeAd, NativeContentAd nativeContentAd);
	}

	/** An ad image: where it is and its size. */
	public static final class Image {

		private final String url;
		private final int width;
		private final int height;

		Image(String url, int width, int height) {
			this.url = url;
			this.width = width;
			this.height = height;
		}

		public String getUrl() {
			return url;
		}

		public int getWidth() {
			return width;
		}

		public int getHeight() {
			return height;
		}

	}

	private static final int ICON_COLOR = Color.BLUE;
	private static final int COVER_COLOR = Color.GREEN;
	private static int admobLoads;

	private NativeListener listener;
	private String title;
	private String body;
	private Image icon;
	private Image coverImage;
	private Image adChoicesImage;
	private String adChoicesUrl;
	private NativeAppInstallAd appInstallAd;
	private NativeContentAd contentAd;

	public void setNativeListener(NativeListener listener) {
		this.listener = listener;
	}

	/** Loads the network's test creative on the executor; the listener hears of it there. */
	public void load(Context context, NetworkAdapter adapter, Executor executor) {
		executor.execute(() -> {
			if (!adapter.isInitialized()) {
				listener.onError(new HeyzapAds.NativeError(adapter.getName() + " is not started"));
				return;
			}
			try {
				title = adapter.getName() + " test ad";
				body = "A native ad of the ad SDK stand-in";
				icon = writeImage(context, "icon", 128, 128, ICON_COLOR);
				coverImage = writeImage(context, "cover", 1200, 627, COVER_COLOR);
				adChoicesImage = writeImage(context, "adchoices", 32, 32, Color.GRAY);
				adChoicesUrl = "http://adchoices.example/";
				if (adapter.getCanonicalName().equals("admob")) {
					List<com.google.android.gms.ads.formats.NativeAd.Image> images = List.of(admobImage(coverImage, COVER_COLOR));
					if (admobLoads++ % 2 == 0) {
						appInstallAd = new NativeAppInstallAd(title, body, admobImage(icon, ICON_COLOR), images);
					} else {
						contentAd = new NativeContentAd(title, body, admobImage(icon, ICON_COLOR), images);
					}
				}
				listener.onAdLoaded(this);
			} catch (IOException e) {
				listener.onError(new HeyzapAds.NativeError(e.getMessage()));
			}
		});
	}

	private static Image writeImage(Context context, String name, int width, int height, int color) throws IOException {
		File file = new File(context.getCacheDir(), "heyzap_" + name + ".png");
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return new Image(Uri.fromFile(file).toString(), width, height);
	}

	private static com.google.android.gms.ads.formats.NativeAd.Image admobImage(Image image, int color) {
		ColorDrawable drawable = new ColorDrawable(color);
		drawable.setBounds(0, 0, image.getWidth(), image.getHeight());
		return new com.google.android.gms.ads.formats.NativeAd.Image(drawable, Uri.parse(image.getUrl()));
	}

	/** True when this ad wraps an AdMob ad, which setAdmobListener hands over. */
	public boolean isAdmob() {
		return appInstallAd != null || contentAd != null;
	}

	public void setAdmobListener(AdmobListener admobListener) {
		if (appInstallAd != null) {
			admobListener.onAppInstallAdLoaded(this, appInstallAd);
		} else {
			admobListener.onContentAdLoaded(this, contentAd);
		}
	}

	/** Taps on the view are clicks on this ad. */
	public void registerView(View view) {
		view.setOnClickListener(this::doClick);
	}

	public void doImpression() {
		Logger.info("Native ad shown: " + title);
		listener.onAdShown(this);
	}

	public void doClick(View view) {
		Logger.info("Native ad clicked: " + title);
		listener.onAdClicked(this);
	}

	public String getTitle() {
		return title;
	}

	public String getBody() {
		return body;
	}

	public Image getIcon() {
		return icon;
	}

	public Image getCoverImage() {
		return coverImage;
	}

	public Image getAdChoicesImage() {
		return adChoicesImage;
	}

	public String getAdChoicesUrl() {
		return adChoicesUrl;
	}

}
