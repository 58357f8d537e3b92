/*
 * An endless, additive, star-textured emitter with up to 50 particles sent in every direction.
 * Negative radial acceleration pulls them back toward the emitter while tangential acceleration
 * makes them swirl.
 */
package com.ralbetec.jalnoren.circus.particle;

import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class S1_CameraParticle extends QuadParticleSystem{

	public static ParticleSystem make()
	{
		return new S1_CameraParticle();
	}
	
	protected  S1_CameraParticle()
	{
		this(50);
	}
	
	protected S1_CameraParticle(int particleCount)
	{
		super(particleCount);

        // A duration of -1 keeps the emitter running with no set end.
        setDuration(-1);

		//speed of particles, +- speed
        setSpeedVariance(20, 10);

		//radial
        setRadialAccelerationVariance(-120, 0);
		//tangential
        setTangentialAccelerationVariance(30, 0);

        setDirectionAngleVariance(0, 360);

		//life of particles in seconds
        setLifeVariance(1, 2);

        setStartColorVariance(0.5f,0.5f,0.5f,1.0f,0.5f, 0.5f, 0.5f, 1.0f);

        setEndColorVariance(0.1f,0.1f,0.1f,0.2f,0.1f,0.1f,0.1f,0.2f);

		//size, in pixels
        setStartSizeVariance(10,2);
        setEndSizeVariance(-1,0);

		//emits per second
        setEmissionRate(getMaxParticleCount()/getLife());
		
		//texture
		setTexture(Textures.stars);
		
		setBlendAdditive(true);
	}
}
