/*
 * A bubble whose position lives in its sprites: getX and getY read the centre back from mSprite.
 * createBody builds a matching circle body once the sprite is placed. Grid code gives it curPos,
 * and the contact listener finds it through the body's user data.
 */
package kr.allatec.actor;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

import kr.allatec.bs.Assets;

public class Bubble extends Actor {
	public static final float RADIUS = 0.75f;
	// bubblenum 0..8 are colours, 9..11 bombs. curPos is the grid cell; colPos the cell hit (GameContact).
	public int bubblenum, curPosX, curPosY, colPosX, colPosY, effectCnt;
	public boolean fixed;
	public Sprite mSprite, mSprite2;
	/**
	 * The six frames of the pop effect; GameLogic.update drops a bubble from its effect list after
	 * six frames.
	 */
	public Sprite[] mEffect = new Sprite[6];

	public Bubble(String name, int bubblenum, float x, float y) {
		super(name);
		this.bubblenum = bubblenum;
		mSprite = Assets.atlas.createSprite("ball" + bubblenum);
		mSprite2 = Assets.atlas.createSprite("mark" + bubblenum);
		for (int i = 0; i < 6; i++)
			mEffect[i] = Assets.atlas.createSprite("effect" + i);
		setPosition(x, y);
	}

	/**
	 * Takes the centre, not the corner: every sprite is 1.5 x 1.5, so x 7.5625 puts its left edge
	 * at 6.8125. The body is not moved here.
	 */
	public void setPosition(float x, float y) {
		mSprite.setBounds(x - RADIUS, y - RADIUS, RADIUS * 2, RADIUS * 2);
		mSprite2.setBounds(x - RADIUS, y - RADIUS, RADIUS * 2, RADIUS * 2);
		for (int i = 0; i < 6; i++)
			mEffect[i].setBounds(x - RADIUS, y - RADIUS, RADIUS * 2, RADIUS * 2);
	}

	public float getX() {
		return mSprite.getX() + RADIUS;
	}

	public float getY() {
		return mSprite.getY() + RADIUS;
	}

	public void createBody(World world, BodyDef.BodyType type, boolean sensor) {
		BodyDef def = new BodyDef();
		def.type = type;
		// Box2D's bullet flag gives the fast-moving shot continuous collision, so it does not pass
		// through static bubbles between steps.
		def.bullet = type == BodyDef.BodyType.DynamicBody;
		def.position.set(getX(), getY());
		body = world.createBody(def);
		CircleShape shape = new CircleShape();
		shape.setRadius(RADIUS);
		FixtureDef fixture = new FixtureDef();
		fixture.shape = shape;
		// Restitution 1 and friction 0 let the shot bounce off a wall at the same speed.
		fixture.restitution = 1;
		fixture.friction = 0;
		fixture.isSensor = sensor;
		body.createFixture(fixture);
		// The fixture holds its own copy of the shape, so the native shape can be freed at once.
		shape.dispose();
		body.setUserData(this);
	}
}
