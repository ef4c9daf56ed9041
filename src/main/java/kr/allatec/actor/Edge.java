/*
 * Builds a static line body between two points for the shot to bounce off. Its name is what the
 * contact code tells it apart by.
 */
package kr.allatec.actor;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.World;

public class Edge extends Actor {

	public Edge(World world, String name, float x1, float y1, float x2, float y2) {
		super(name);
		// A default BodyDef is static at the origin, so the line sits at the given world
		// coordinates.
		body = world.createBody(new BodyDef());
		EdgeShape shape = new EdgeShape();
		shape.set(x1, y1, x2, y2);
		body.createFixture(shape, 0);
		shape.dispose();
		body.setUserData(this);
	}
}
