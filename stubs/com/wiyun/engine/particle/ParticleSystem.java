// Stand-in for the engine's com.wiyun.engine.particle.ParticleSystem: keeps its settings and running state only.
package com.wiyun.engine.particle;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;

public abstract class ParticleSystem extends Node {
    final int maxParticles;
    Texture2D texture;
    float duration = -1, life, elapsed;
    boolean active = true;

    protected ParticleSystem(int maxParticles) {
        this.maxParticles = maxParticles;
    }

    public void stopSystem() {
        active = false;
    }

    public void resetSystem() {
        active = true;
        elapsed = 0;
    }

    /** A system with a duration (not -1) stops by itself once it has run that long. */
    @Override
    protected void onFrame(float dt) {
        elapsed += dt;
        if (active && duration >= 0 && elapsed >= duration) active = false;
    }

    @Override
    protected String describe() {
        return super.describe() + (texture == null ? "" : " " + texture.getPath()) + (active ? " running" : " stopped");
    }

    public void setTexture(Texture2D tex) {
        texture = tex;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public int getMaxParticleCount() {
        return maxParticles;
    }

    public float getLife() {
        return life;
    }

    /**
     * The variance is dropped in this stub; only the mean life is kept.
     */
    public void setLifeVariance(float life, float variance) {
        this.life = life;
    }

    /**
     * Ignored in this stub, like the setters below it, so nothing is emitted or drawn; the engine
     * uses these to spawn particles.
     */
    public void setEmissionRate(float rate) {
    }

    public void setSpeedVariance(float speed, float variance) {
    }

    public void setRadialAccelerationVariance(float accel, float variance) {
    }

    public void setTangentialAccelerationVariance(float accel, float variance) {
    }

    public void setDirectionAngleVariance(float angle, float variance) {
    }

    public void setStartColorVariance(float r, float g, float b, float a, float rVar, float gVar, float bVar, float aVar) {
    }

    public void setEndColorVariance(float r, float g, float b, float a, float rVar, float gVar, float bVar, float aVar) {
    }

    public void setStartSizeVariance(float size, float variance) {
    }

    public void setEndSizeVariance(float size, float variance) {
    }

    public void setBlendAdditive(boolean additive) {
    }

    public void setParticleGravity(float x, float y) {
    }
}
