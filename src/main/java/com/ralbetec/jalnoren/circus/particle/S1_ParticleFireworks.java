/*
 * A one-second burst of up to 300 additive particles fired straight up within ±5 degrees at 700 ±
 * 400 speed, then pulled down by gravity so they arc like fireworks.
 */
package com.ralbetec.jalnoren.circus.particle;

import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class S1_ParticleFireworks extends QuadParticleSystem {

	public static ParticleSystem make()
	{
		return new S1_ParticleFireworks();
	}
	
	public S1_ParticleFireworks()
	{
		this(300);
	}
	
	public S1_ParticleFireworks( int p)
	{
		super(p);
		this.setDuration(1);
		
		setParticleGravity(0, -370);
		
		setDirectionAngleVariance(90, 5);
		
		setSpeedVariance(700, 400);
		
		setLifeVariance(3.5f, 1);

		// 300 / 3.5 gives about 85.7 per second, so roughly 86 particles leave during the
		// one-second duration.
		setEmissionRate(getMaxParticleCount()/getLife());
		
		setStartColorVariance(0.5f,0.5f,0.5f,1.0f,0.5f, 0.5f, 0.5f, 1.0f);
		
		setEndColorVariance(0.1f,0.1f,0.1f,0.2f,0.3f, 0.3f, 0.3f, 0.4f);

		setStartSizeVariance(8.0f,2);

		setEndSizeVariance(-1,0);

		setBlendAdditive(true);
		
	}
	
}
