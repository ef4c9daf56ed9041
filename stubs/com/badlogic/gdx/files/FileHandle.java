// Stand-in for libgdx's FileHandle (2012 API): an internal file read from the Android assets.
package com.badlogic.gdx.files;

import android.app.Activity;
import com.badlogic.gdx.Gdx;
import java.io.IOException;
import java.io.InputStream;

public class FileHandle {
	private final String path;

	public FileHandle(String path) {
		this.path = path;
	}

	public InputStream read() {
		try {
			return ((Activity) Gdx.app).getAssets().open(path);
		} catch (IOException e) {
			throw new RuntimeException("Cannot read " + path, e);
		}
	}

	public String path() {
		return path;
	}
}
