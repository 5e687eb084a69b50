package com.belletra.ad.third;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.friendivity.car.brivovia.R;
import com.belletra.jsbc.main.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

import org.json.JSONObject;

public class AdActivity extends Activity {
	public static String TAG = "AdActivity";
	public static JSONObject adConfig = null;
	public static Bitmap adImage = null;
	public static Activity mainActivity = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ad_layout);

		ImageButton img = (ImageButton) findViewById(R.id.imageButton1);
		ImageButton imgclose = (ImageButton) findViewById(R.id.imageButton2);

		if (adImage != null) {
			int iw = adImage.getWidth();
			int ih = adImage.getHeight();
			img.setImageBitmap(adImage);
			FrameLayout.LayoutParams rlp = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			rlp.setMargins(iw - 40, 0, 0, 0);
			imgclose.setLayoutParams(rlp);
		}

		img.setOnClickListener(new AdClickListener(this, this));
		imgclose.setOnClickListener(new AdCloseListener(this, this));
	}

	public static void downloadApk(Activity activity,
			String url) {
		DownloadManager downloadManager = (DownloadManager) activity
				.getSystemService(activity.DOWNLOAD_SERVICE);

		File toDir = new File(Environment.getExternalStorageDirectory()
				.toString() + "/FYDownloaded/");
		if (!toDir.exists())
			toDir.mkdir();

		int last = url.lastIndexOf("/");
		String fileName = url.substring(last + 1);

		DownloadManager.Request request = buildDownloadRequest(activity, url, Environment.DIRECTORY_DOWNLOADS,
				fileName);
		long downloadId = downloadManager.enqueue(request);

		IntentFilter intentFilter = new IntentFilter(
				DownloadManager.ACTION_DOWNLOAD_COMPLETE);

		DownloadCompleteReceiver dcr = new DownloadCompleteReceiver(activity,
				downloadId, fileName);

		activity.registerReceiver(dcr, intentFilter);
	}

	private static DownloadManager.Request buildDownloadRequest(Activity activity,
			String url, String toDir, String fileName) {
		Uri uri = Uri.parse(url);
		DownloadManager.Request request = new DownloadManager.Request(uri);
		request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
				| DownloadManager.Request.NETWORK_MOBILE);
		request.setAllowedOverRoaming(true);
		request.setVisibleInDownloadsUi(false);

		request.setDestinationInExternalPublicDir(toDir, fileName);
		MimeTypeMap mtm = MimeTypeMap.getSingleton();
		String extn = MimeTypeMap.getFileExtensionFromUrl(url);
		String mt = mtm.getMimeTypeFromExtension(extn);
		request.setMimeType(mt);
		request.setVisibleInDownloadsUi(false);
		return request;
	}

	// Method to download the image
	public static Bitmap downloadBitmap(String imageUrl) {
		// Initialize the bitmap
		Bitmap bm = null;
		// Initialize the URL
		URL url = null;

		try {
			Log.d(TAG, imageUrl);

			// Instance the URL object
			url = new URL(imageUrl);
		} catch (MalformedURLException e) {
			// Print the stack trace to log
			e.printStackTrace();
		}

		try {
			// Get the connection with URL
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();

			// Set connection time out ( 2000 milliseconds )
			connection.setConnectTimeout(2000);

			// Set the request for download
			connection.setDoInput(true);

			// Connect to server
			connection.connect();

			// Get the input stream from connection
			InputStream input = connection.getInputStream();

			// Decode the stream to bitmap
			bm = BitmapFactory.decodeStream(input);

			// Close the input stream
			input.close();
		} catch (IOException e) {
			// Print the stack trace to log
			e.printStackTrace();
		}
		// return the bitmap
		return bm;
	}

	public static void startAdCheck(MainActivity activity) {
		mainActivity = activity;
		AdConfigThread act = new AdConfigThread(activity);
		act.start();
	}

	public static boolean shouldShowAd(MainActivity activity,
			int times) {
		Date currentTime = new Date();
		String todayData = (currentTime.getMonth() + "/")
				+ currentTime.getDate();
		boolean shouldshow = false;

		SharedPreferences settings = activity.getSharedPreferences("frdad", 0);
		String lastShowDay = settings.getString("time", "");
		int currentCount = 0;

		if (todayData.equals(lastShowDay)) {
			currentCount = settings.getInt("count", 0);
		}

		if (currentCount < times) {
			currentCount++;
			SharedPreferences settingsEdit = activity.getSharedPreferences(
					"frdad", 0);
			SharedPreferences.Editor editor = settingsEdit.edit();
			editor.putInt("count", currentCount);
			editor.putString("time", todayData);
			editor.commit();
			shouldshow = true;
		}
		return shouldshow;
	}

	public static String httpGetString(String url) throws IOException {
		ByteArrayOutputStream bs = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		URL urlObj = new URL(url);
		HttpURLConnection urlconn = (HttpURLConnection) urlObj.openConnection();

		urlconn.setRequestMethod("GET");
		urlconn.setConnectTimeout(2000);

		int len = 0;
		if (urlconn.getResponseCode() == 200) {
			InputStream inStream = urlconn.getInputStream();
			while (true) {
				len = inStream.read(buffer);
				if (len == -1)
					break;
				bs.write(buffer, 0, len);
			}
			inStream.close();
		}
		return (new String(bs.toByteArray()));
	}

	public static void showAdDelayed(MainActivity activity,
			JSONObject adinfo) {
		MainActivity.mainHandler.postDelayed(new ShowAdRunnable(activity,
				adinfo), 1000L);
	}

	public static void installApk(Activity activity, String apkpath) {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			String filepath = Environment.getExternalStorageDirectory()
					.toString() + apkpath;
			File file = new File(filepath);

			if (file.exists()) {
				String end = filepath.substring(
						filepath.lastIndexOf(".") + 1, filepath.length())
						.toLowerCase();
				if (end.equals("apk")) {
					Intent intent = new Intent();
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setAction(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.fromFile(file),
							"application/vnd.android.package-archive");
					activity.startActivity(intent);
				}
			} else {
				Log.d(TAG, "*************App doesnt exist");
			}
		}
	}

}
