/*
 * Static loaders that preload sound effects into the engine's AudioManager, one method per scene,
 * so the effects are ready before that scene plays them. Every call except the single welcome
 * sound passes the same second argument, 3.
 */
package com.ralbetec.jalnoren.circus;

import com.wiyun.engine.sound.AudioManager;

public class Sounds {
	/** 预加载欢迎界面所需的声音文件 */
	public static void loadWelcomeSounds(){
		// crab is the click sound played by buttons such as the album's back, share and delete
		// buttons.
		AudioManager.preloadEffect(R.raw.crab);
	}
	
	//加载第一关声音
	public static void loadRouletteLayerSounds() {
		 // Loads the first level's sounds in three groups: 22 animal sounds, six action effects,
		 // and the 22 matching title sounds.
		 AudioManager.preloadEffect(R.raw.s1_bear,3);
		 AudioManager.preloadEffect(R.raw.s1_cock,3);
		 AudioManager.preloadEffect(R.raw.s1_crow,3);
		 AudioManager.preloadEffect(R.raw.s1_deer,3);
		 AudioManager.preloadEffect(R.raw.s1_duck,3);
		 AudioManager.preloadEffect(R.raw.s1_fox,3);
		 AudioManager.preloadEffect(R.raw.s1_goat,3);
		 AudioManager.preloadEffect(R.raw.s1_koala,3);
		 AudioManager.preloadEffect(R.raw.s1_leopard,3);
		 AudioManager.preloadEffect(R.raw.s1_lion,3);
		 AudioManager.preloadEffect(R.raw.s1_orangutan,3);
		 AudioManager.preloadEffect(R.raw.s1_ostrich,3);
		 AudioManager.preloadEffect(R.raw.s1_owl,3);
		 AudioManager.preloadEffect(R.raw.s1_panda,3);
		 AudioManager.preloadEffect(R.raw.s1_parrot,3);
		 AudioManager.preloadEffect(R.raw.s1_pigeon,3);
		 AudioManager.preloadEffect(R.raw.s1_rhinoceros,3);
		 AudioManager.preloadEffect(R.raw.s1_snail,3);
		 AudioManager.preloadEffect(R.raw.s1_snake,3);
		 AudioManager.preloadEffect(R.raw.s1_squirrel,3); 
		 AudioManager.preloadEffect(R.raw.s1_tiger,3);
		 AudioManager.preloadEffect(R.raw.s1_zebra,3);
		 // s1_delpic is also played by the album's delete confirmation.
		 AudioManager.preloadEffect(R.raw.s1_camerajump,3);
		 AudioManager.preloadEffect(R.raw.s1_delpic,3);
		 AudioManager.preloadEffect(R.raw.s1_particle,3);
		 AudioManager.preloadEffect(R.raw.s1_picmove,3);
		 AudioManager.preloadEffect(R.raw.s1_roulette,3);
		 AudioManager.preloadEffect(R.raw.s1_takepic,3);
		 // These 22 title sounds are the ones S1_AlbumBo.titleSound chooses from, using the animal
		 // name at the start of a photo file name.
		 AudioManager.preloadEffect(R.raw.s1_bear_title,3);
		 AudioManager.preloadEffect(R.raw.s1_cock_title,3);
		 AudioManager.preloadEffect(R.raw.s1_crow_title,3);
		 AudioManager.preloadEffect(R.raw.s1_deer_title,3);
		 AudioManager.preloadEffect(R.raw.s1_duck_title,3);
		 AudioManager.preloadEffect(R.raw.s1_fox_title,3);
		 AudioManager.preloadEffect(R.raw.s1_goat_title,3);
		 AudioManager.preloadEffect(R.raw.s1_koala_title,3);
		 AudioManager.preloadEffect(R.raw.s1_leopard_title,3);
		 AudioManager.preloadEffect(R.raw.s1_lion_title,3);
		 AudioManager.preloadEffect(R.raw.s1_orangutan_title,3);
		 AudioManager.preloadEffect(R.raw.s1_ostrich_title,3);
		 AudioManager.preloadEffect(R.raw.s1_owl_title,3);
		 AudioManager.preloadEffect(R.raw.s1_panda_title,3);
		 AudioManager.preloadEffect(R.raw.s1_parrot_title,3);
		 AudioManager.preloadEffect(R.raw.s1_pigeon_title,3);
		 AudioManager.preloadEffect(R.raw.s1_rhinoceros_title,3);
		 AudioManager.preloadEffect(R.raw.s1_snail_title,3);
		 AudioManager.preloadEffect(R.raw.s1_snake_title,3);
		 AudioManager.preloadEffect(R.raw.s1_squirrel_title,3); 
		 AudioManager.preloadEffect(R.raw.s1_tiger_title,3);
		 AudioManager.preloadEffect(R.raw.s1_zebra_title,3);
	}
	
	
	//加载魔术盒关卡声音
	public static void loadMagicBoxLayerSounds(){
		// Besides its own cry and s2 effects, this loader repeats five s1 animal sounds that the
		// first-level loader also loads, so they are available whichever loader has run.
		AudioManager.preloadEffect(R.raw.cry1,3);
		AudioManager.preloadEffect(R.raw.cry2,3);
		AudioManager.preloadEffect(R.raw.cry3,3);
		AudioManager.preloadEffect(R.raw.s2_bingo,3);
		AudioManager.preloadEffect(R.raw.s2_curdown,3);
		AudioManager.preloadEffect(R.raw.s2_curup,3);
		AudioManager.preloadEffect(R.raw.s2_egg,3);
		AudioManager.preloadEffect(R.raw.s2_wrong,3);
		AudioManager.preloadEffect(R.raw.s2_animals, 3);
		AudioManager.preloadEffect(R.raw.s2_box_close,3);
		AudioManager.preloadEffect(R.raw.s2_box_close2,3);
		// s3_droupdown1 is loaded here and again in loadRohanLayerSounds.
		AudioManager.preloadEffect(R.raw.s3_droupdown1,3);
		 AudioManager.preloadEffect(R.raw.s1_squirrel,3); 
		 AudioManager.preloadEffect(R.raw.s1_snail,3);
		 AudioManager.preloadEffect(R.raw.s1_snake,3);
		 AudioManager.preloadEffect(R.raw.s1_duck,3);
		 AudioManager.preloadEffect(R.raw.s1_cock,3);
	}
	
	
	/**
	 * Loads s1_crow together with the s3 catching, throwing and dropping effects.
	 */
	public static void loadRohanLayerSounds(){
		 
		 AudioManager.preloadEffect(R.raw.s1_crow,3);
		AudioManager.preloadEffect(R.raw.s3_droupdown2,3);
		AudioManager.preloadEffect(R.raw.s3_catch,3);
		AudioManager.preloadEffect(R.raw.s3_droupdown1,3);
		AudioManager.preloadEffect(R.raw.s3_jump,3);
		AudioManager.preloadEffect(R.raw.s3_throw,3);
		AudioManager.preloadEffect(R.raw.s3_charge,3);
	}
}
