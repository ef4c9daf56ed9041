// Stand-in for libgdx's Matrix4 (2012 API): nothing is drawn, so it holds nothing.
package com.badlogic.gdx.math;

public class Matrix4 {
}
