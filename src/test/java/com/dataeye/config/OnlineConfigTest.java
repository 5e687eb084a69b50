package com.dataeye.config;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dataeye.model.ConfigPayload;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Online config and channel: channel files, the config saved and loaded back, the callback on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class OnlineConfigTest {
	private final Context context = RuntimeEnvironment.getApplication();

	private static ConfigPayload payload(String etag, String key, Object value) {
		ConfigPayload p = new ConfigPayload();
		p.etag = etag;
		p.params.put(key, value);
		return p;
	}

	@Test
	public void channelConfigAndCallback() throws Exception {
		// mmiap.xml is read from the app's class path root: the first <channel> counts
		File mmiap = new File(new File(getClass().getClassLoader().getResource("hosts").toURI()).getParentFile(), "mmiap.xml");
		assertEquals("", ChannelUtils.getChannelFromMM(context));
		Files.writeString(mmiap.toPath(), "<data><channel>3003</channel><channel>9</channel></data>");
		try {
			assertEquals("3003", ChannelUtils.getChannelFromMM(context));
		} finally {
			mmiap.delete();
		}
		// the channel the game ships in its assets
		assertEquals("official", ChannelUtils.getChannelFromAssets(context));

		SharedPrefs.init(context);
		OnlineConfig.saveConfig(payload("e1", "showAd", 1));
		assertEquals("e1", OnlineConfig.getEtag());
		assertEquals("{showAd=1}", OnlineConfig.configParams.toString());

		List<String> heard = new ArrayList<>();
		OnlineConfig.setListener(() -> heard.add("listener"));
		Thread test = Thread.currentThread();
		OnlineConfig.postCallback(true, changed -> heard.add(changed + (Thread.currentThread() == test ? "" : " off main")));
		OnlineConfig.postCallback(false, changed -> heard.add(changed + ""));
		assertTrue(heard.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[true, listener, false]", heard.toString());
		OnlineConfig.setListener(null);
	}

	@Test
	public void savedConfigLoadsBack() {
		SharedPrefs.init(context);
		context.getSharedPreferences("dataeye", Context.MODE_PRIVATE).edit().clear().commit();
		OnlineConfig.configParams = null;
		OnlineConfig.loadConfigParams();
		assertNull(OnlineConfig.configParams);
		assertEquals("", OnlineConfig.getEtag());
		OnlineConfig.saveConfig(payload("e2", "level", "hard"));
		OnlineConfig.configParams = null;
		OnlineConfig.loadConfigParams();
		assertEquals("{level=hard}", OnlineConfig.configParams.toString());
		OnlineConfig.saveConfig(payload("e3", "x", 2));
		assertEquals("e3", OnlineConfig.getEtag());
		assertEquals("{x=2}", OnlineConfig.configParams.toString());
	}
}
