/*
 * A 0.2-second additive burst of particles sent in all directions at one speed, so they spread as
 * an expanding ring.
 */
package com.ralbetec.jalnoren.circus.particle;

import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class S2_ParticleRing extends QuadParticleSystem
{

	public static ParticleSystem make()
	{
		return new S2_ParticleRing();
	}
	
	public S2_ParticleRing()
	{
		this(150);
	}
	
	public S2_ParticleRing( int p)
	{
		super(p);
		this.setDuration(0.2f);
		
		setDirectionAngleVariance(90, 360);
		
		setSpeedVariance(128, 0);
		
		setRadialAccelerationVariance(-60, 0);
		
		setTangentialAccelerationVariance(15, 0);
		
		setLifeVariance(2, 0);
		
		setStartSizeVariance(30,10);

		
		// At 10000 per second for 0.2 seconds, 2000 would be due, so the 150-particle pool fills
		// almost at once.
		setEmissionRate(10000);
		setStartColorVariance(0.5f,0.5f,0.5f,1.0f,0.5f, 0.5f, 0.5f, 1.0f);
		
		setEndColorVariance(0.1f,0.1f,0.1f,0.2f,0.3f, 0.3f, 0.3f, 0.4f);
		setBlendAdditive(true);
	}

}
