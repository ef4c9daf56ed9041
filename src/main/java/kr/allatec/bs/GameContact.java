/*
 * Box2D contact listener that stops a flying bubble when it touches a resting bubble or the
 * ceiling. beginContact reads each body's user data as an Actor and matches on the name strings
 * "Bubble", "Move Bubble" and "ceiling". It writes the stop position and the fixed flag onto the
 * moving bubble. The actor fields are overwritten on every contact.
 */
package kr.allatec.bs;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

import kr.allatec.actor.Actor;
import kr.allatec.actor.Bubble;
import kr.allatec.actor.Edge;

public class GameContact implements ContactListener {

	public GameContact(GameLogic pLogic) {
		logic = pLogic;
	}
	
	GameLogic logic;
	Actor actor1, actor2;
	boolean bresetBonus = true;
	Bubble movebubble, bubble;
	Edge edge;
	
	@Override
	public void beginContact(Contact pContact) {
		// Every body's user data must be an Actor with a non-null name; otherwise the cast or the
		// name check throws.
		actor1 = (Actor)pContact.getFixtureA().getBody().getUserData();
		actor2 = (Actor)pContact.getFixtureB().getBody().getUserData();
		
		// Box2D does not fix which fixture is A or B, so both orders are tested.
		if( (actor1.name.equals("Bubble") && actor2.name.equals("Move Bubble")) ||
				(actor1.name.equals("Move Bubble") && actor2.name.equals("Bubble")) ){
			if( actor1.name.equals("Bubble") ) {
				bubble = (Bubble)actor1;
				movebubble = (Bubble)actor2;
			} else if( actor1.name.equals("Move Bubble") ) {
				bubble = (Bubble)actor2;
				movebubble = (Bubble)actor1;
			}
			
			// Copies the struck bubble's grid position so the moving bubble can be placed next to
			// it.
			movebubble.colPosX = bubble.curPosX;
			movebubble.colPosY = bubble.curPosY;
			movebubble.fixed = true;
			movebubble.body.setLinearVelocity(0, 0);
		}

		if( (actor1.name.equals("Move Bubble") && actor2.name.equals("ceiling")) ||
				(actor1.name.equals("ceiling") && actor2.name.equals("Move Bubble")) ){
			if( actor1.name.equals("Move Bubble") ) {
				movebubble = (Bubble)actor1;
				edge = (Edge)actor2;
			} else if( actor1.name.equals("ceiling") ) {
				movebubble = (Bubble)actor2;
				edge = (Edge)actor1;
			}
			
			// colPosX of -1 marks a ceiling hit rather than a bubble hit. Unlike the bubble case,
			// the velocity is not zeroed here.
			movebubble.colPosX = -1;
			movebubble.colPosY = 0;
			movebubble.fixed = true;
		}
	}

	@Override
	public void endContact(Contact pContact) {
		
	}

	@Override
	public void preSolve(Contact pContact, Manifold pManifold) {
		
	}

	@Override
	public void postSolve(Contact pContact, ContactImpulse pContactImpulse) {
		
	}

}
