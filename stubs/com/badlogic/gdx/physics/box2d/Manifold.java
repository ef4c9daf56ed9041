// Stand-in for libgdx's Box2D Manifold (2012 API): a type only.
package com.badlogic.gdx.physics.box2d;

public class Manifold {
}
