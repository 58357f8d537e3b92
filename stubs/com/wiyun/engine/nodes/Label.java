// Stand-in for the engine's com.wiyun.engine.nodes.Label: a line of text (its size estimated from the font size).
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor3B;

public class Label extends Node {
    String text;
    float fontSize;

    protected Label(String text, float fontSize) {
        this.fontSize = fontSize;
        setText(text);
    }

    public static Label make(String text, float fontSize) {
        return new Label(text, fontSize);
    }

    public void setText(String text) {
        this.text = text;
        setContentSize(text.length() * fontSize * 0.6f, fontSize);
    }

    public String getText() {
        return text;
    }

    /**
     * Ignored here, unlike the engine, which tints text.
     */
    public void setColor(WYColor3B color) {
    }

    @Override
    protected String describe() {
        return super.describe() + " \"" + text + "\"";
    }
}
