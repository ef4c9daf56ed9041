// Stand-in for libgdx's Application (2012 API): only runnable posting.
package com.badlogic.gdx;

public interface Application {
	void postRunnable(Runnable runnable);
}
