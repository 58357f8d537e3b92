// Stand-in for the engine's com.wiyun.engine.particle.QuadParticleSystem.
package com.wiyun.engine.particle;

public class QuadParticleSystem extends ParticleSystem {

    protected QuadParticleSystem(int numberOfParticles) {
        super(numberOfParticles);
    }
}
