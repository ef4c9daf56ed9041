// Stand-in for libgdx's GL20 (2012 API): the GL10 calls under the GL20 name.
package com.badlogic.gdx.graphics;

public interface GL20 extends GL10 {
}
