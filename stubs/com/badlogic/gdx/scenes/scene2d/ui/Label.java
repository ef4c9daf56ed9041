// Stand-in for libgdx's Label (2012 API): an actor holding text and its style; draws nothing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Label extends Actor {
	public static class LabelStyle {
		public BitmapFont font;
		public Color fontColor;

		public LabelStyle(BitmapFont font, Color fontColor) {
			this.font = font;
			this.fontColor = fontColor;
		}
	}

	private CharSequence text;
	private final LabelStyle style;
	private int alignment;

	public Label(CharSequence text, LabelStyle style) {
		this(text, style, null);
	}

	public Label(CharSequence text, LabelStyle style, String name) {
		super(name);
		this.text = text;
		this.style = style;
	}

	public void setText(CharSequence text) {
		this.text = text;
	}

	public CharSequence getText() {
		return text;
	}

	/**
	 * Alignment is only stored here, while libgdx uses it to lay out the text.
	 */
	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}
}
