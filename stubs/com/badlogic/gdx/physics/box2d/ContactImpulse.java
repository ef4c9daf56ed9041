// Stand-in for libgdx's Box2D ContactImpulse (2012 API): a type only.
package com.badlogic.gdx.physics.box2d;

public class ContactImpulse {
}
