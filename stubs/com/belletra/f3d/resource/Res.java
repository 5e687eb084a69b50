// Stand-in for the belletra f3d engine's resource store: not the real engine.
package com.belletra.f3d.resource;

import android.content.Context;

import com.threed.jpct.Object3D;

import org.w3c.dom.Document;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/** Loaded resources: the models by name and the parsed XML assets. */
public class Res {
	public static final Map<String, Object3D> models = new HashMap<String, Object3D>();
	public static final Xml xml = new Xml();
	static Context context;

	public static void init(Context appContext) {
		context = appContext;
	}

	/** XML assets, parsed once and kept by path. */
	public static class Xml {
		private final Map<String, Document> docs = new HashMap<String, Document>();

		/** Parses the asset at that path (once); a missing or broken asset throws. */
		public synchronized Document load(String path) {
			Document doc = docs.get(path);
			if (doc == null) {
				try (InputStream in = context.getAssets().open(path)) {
					doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
				} catch (Exception e) {
					throw new RuntimeException("cannot load " + path, e);
				}
				docs.put(path, doc);
			}
			return doc;
		}
	}
}
