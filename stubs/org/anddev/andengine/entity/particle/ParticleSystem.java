// Stand-in for the AndEngine engine (no renderer): ParticleSystem, kept as a plain entity; no particles are simulated.
package org.anddev.andengine.entity.particle;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.emitter.IParticleEmitter;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;
import org.anddev.andengine.entity.particle.modifier.IParticleModifier;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class ParticleSystem extends Entity {

	private final IParticleEmitter mEmitter;
	private final float mMinRate;
	private final float mMaxRate;
	private final int mMaxParticles;
	private final TextureRegion mTextureRegion;
	private final ArrayList<IParticleInitializer> mInitializers = new ArrayList<IParticleInitializer>();
	private final ArrayList<IParticleModifier> mModifiers = new ArrayList<IParticleModifier>();

	public ParticleSystem(final IParticleEmitter pEmitter, final float pMinRate, final float pMaxRate, final int pMaxParticles,
			final TextureRegion pTextureRegion) {
		super(0, 0);
		this.mEmitter = pEmitter;
		this.mMinRate = pMinRate;
		this.mMaxRate = pMaxRate;
		this.mMaxParticles = pMaxParticles;
		this.mTextureRegion = pTextureRegion;
	}

	public void addParticleInitializer(final IParticleInitializer pInitializer) { this.mInitializers.add(pInitializer); }
	public void addParticleModifier(final IParticleModifier pModifier) { this.mModifiers.add(pModifier); }

	public IParticleEmitter getParticleEmitter() { return this.mEmitter; }
	public float getMinRate() { return this.mMinRate; }
	public float getMaxRate() { return this.mMaxRate; }
	public int getMaxParticles() { return this.mMaxParticles; }
	public TextureRegion getTextureRegion() { return this.mTextureRegion; }
	public ArrayList<IParticleInitializer> getParticleInitializers() { return new ArrayList<IParticleInitializer>(this.mInitializers); }
	public ArrayList<IParticleModifier> getParticleModifiers() { return new ArrayList<IParticleModifier>(this.mModifiers); }

	@Override
	protected void describeExtra(final StringBuilder pOut) {
		if (this.mEmitter instanceof PointParticleEmitter) {
			final PointParticleEmitter e = (PointParticleEmitter) this.mEmitter;
			pOut.append(" emitter@(").append(fmt(e.getX())).append(',').append(fmt(e.getY())).append(')');
		}
		pOut.append(" max=").append(this.mMaxParticles);
	}
}
