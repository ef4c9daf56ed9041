// Stand-in for libgdx's TextureAtlas (2012 API): reads the text pack file for region names and sizes; loads no image.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class TextureAtlas {
	public static class AtlasRegion extends TextureRegion {
		public String name;

		public AtlasRegion(String name, int width, int height) {
			super(width, height);
			this.name = name;
		}
	}

	private final List<AtlasRegion> regions = new ArrayList<>();

	/**
	 * Only names and size lines are kept and no page image is loaded. libgdx instead loads each
	 * page texture and also reads xy, orig, offset and index.
	 */
	public TextureAtlas(FileHandle packFile) {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(packFile.read(), StandardCharsets.UTF_8))) {
			boolean pageNext = true;
			AtlasRegion cur = null;
			for (String line; (line = in.readLine()) != null;) {
				if (line.trim().isEmpty()) {
					pageNext = true;
				} else if (pageNext) {
					pageNext = false;
					cur = null;
				} else if (Character.isWhitespace(line.charAt(0))) {
					String[] kv = line.trim().split(":", 2);
					if (cur != null && kv.length == 2 && kv[0].trim().equals("size")) {
						String[] wh = kv[1].split(",");
						cur.regionWidth = Integer.parseInt(wh[0].trim());
						cur.regionHeight = Integer.parseInt(wh[1].trim());
					}
				} else if (cur != null || line.indexOf(':') < 0) {
					regions.add(cur = new AtlasRegion(line.trim(), 0, 0));
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("Cannot read " + packFile.path(), e);
		}
	}

	public AtlasRegion findRegion(String name) {
		for (AtlasRegion r : regions)
			if (r.name.equals(name)) return r;
		return null;
	}

	public Sprite createSprite(String name) {
		AtlasRegion r = findRegion(name);
		return r == null ? null : new Sprite(r);
	}
}
