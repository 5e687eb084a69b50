package com.belletra.jsbc.engine;

import android.content.res.AssetManager;

import com.threed.jpct.ad;
import com.threed.jpct.aj;

import java.io.IOException;
import java.io.InputStream;

public class ShaderAssetLoader extends aj {

	private AssetManager assets;

	public ShaderAssetLoader(AssetManager am) {
		assets = am;
	}

	/**
	 * Returns the source for a shader.
	 */
	@Override
	public String a(String shader) throws IOException {
		String file = "shader";
		if (shader.contains("Fragment")) {
			file += shader.replace(".src", ".frag");
		} else {
			file += shader.replace(".src", ".vert");
		}
		InputStream is = assets.open(file, AssetManager.ACCESS_BUFFER);

		String src = ad.a(is);
		is.close();

		return src;
	}
}
