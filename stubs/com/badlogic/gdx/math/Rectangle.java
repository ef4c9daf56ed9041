// Stand-in for libgdx's Rectangle (2012 API): the project only declares one.
package com.badlogic.gdx.math;

public class Rectangle {
}
