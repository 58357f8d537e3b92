// Stand-in for the engine's com.wiyun.engine.nodes.ColorLayer: a layer filled with one colour.
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYColor4B;

public class ColorLayer extends Layer {
    WYColor3B color = WYColor3B.make(0, 0, 0);

    public ColorLayer() {
    }

    public ColorLayer(WYColor4B c) {
        color = WYColor3B.make(c.r, c.g, c.b);
        alpha = c.a;
    }

    public void setColor(WYColor3B color) {
        this.color = color;
    }

    @Override
    protected String describe() {
        return super.describe() + " colour=" + color.r + "," + color.g + "," + color.b + " alpha=" + alpha;
    }
}
