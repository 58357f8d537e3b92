// Stand-in for the engine's com.wiyun.engine.box2d.Box2DRender: remembers which texture each fixture shows.
package com.wiyun.engine.box2d;

import com.wiyun.engine.box2d.dynamics.Fixture;
import com.wiyun.engine.opengl.Texture2D;

import java.util.LinkedHashMap;
import java.util.Map;

public class Box2DRender {
    private final Map<Fixture, Texture2D> textures = new LinkedHashMap<>();

    public static Box2DRender make() {
        return new Box2DRender();
    }

    public void bindTexture(Fixture f, Texture2D tex) {
        // Only records which texture goes with the fixture, unlike the engine's render, which
        // draws that texture over the fixture's body.
        textures.put(f, tex);
    }

    /** The bound textures with their bodies' position (pixels) and angle (degrees). */
    String describe() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Fixture, Texture2D> e : textures.entrySet()) {
            org.jbox2d.dynamics.Body b = e.getKey().getBody().getJBody();
            sb.append(" [").append(e.getValue().getPath()).append(" at (")
                    .append(Math.round(b.getPosition().x * Box2D.PTM)).append(',')
                    .append(Math.round(b.getPosition().y * Box2D.PTM)).append(") angle=")
                    .append(Math.round(Math.toDegrees(b.getAngle()))).append(b.isAwake() ? " awake]" : " asleep]");
        }
        return sb.toString();
    }
}
