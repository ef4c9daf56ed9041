// Stand-in for libgdx's Box2D World (2012 API), handing the physics to jbox2d.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;
import com.badlogic.gdx.math.Vector2;

public class World {
	final org.jbox2d.dynamics.World w;

	public World(Vector2 g, boolean doSleep) {
		w = new org.jbox2d.dynamics.World(new Vec2(g.x, g.y));
		w.setAllowSleep(doSleep);
	}

	public void step(float t, int vi, int pi) {
		w.step(t, vi, pi);
	}

	public Body createBody(BodyDef d) {
		org.jbox2d.dynamics.BodyDef j = new org.jbox2d.dynamics.BodyDef();
		j.type = org.jbox2d.dynamics.BodyType.values()[d.type.ordinal()];
		j.position.set(d.position.x, d.position.y);
		j.bullet = d.bullet;
		return new Body(w.createBody(j));
	}

	public void destroyBody(Body b) {
		w.destroyBody(b.b);
	}

	public void setContactListener(final ContactListener l) {
		final Contact c = new Contact();
		final Manifold m = new Manifold();
		final ContactImpulse i = new ContactImpulse();
		w.setContactListener(l == null ? null : new org.jbox2d.callbacks.ContactListener() {
			public void beginContact(org.jbox2d.dynamics.contacts.Contact j) {
				c.c = j;
				l.beginContact(c);
			}

			public void endContact(org.jbox2d.dynamics.contacts.Contact j) {
				c.c = j;
				l.endContact(c);
			}

			// Both solve callbacks get the same empty Manifold or ContactImpulse and ignore the
			// jbox2d data, unlike libgdx, whose objects expose contact points and impulses.
			public void preSolve(org.jbox2d.dynamics.contacts.Contact j, org.jbox2d.collision.Manifold o) {
				c.c = j;
				l.preSolve(c, m);
			}

			public void postSolve(org.jbox2d.dynamics.contacts.Contact j, org.jbox2d.callbacks.ContactImpulse o) {
				c.c = j;
				l.postSolve(c, i);
			}
		});
	}
}
