package com.ralbetec.jalnoren.base;

import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.box.BoxLayer1;
import com.ralbetec.jalnoren.circus.R;
import com.ralbetec.jalnoren.circus.layer.WelcomeLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.transitions.ColorFadeTransition;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

/**
 * Base of the scenes' business objects: background, atlas frames, the back, return and sound
 * buttons, and effects.
 */
public class SYBo implements Const {

    /** The back button made by addBackButton. */
    public SYButton back;

    /**
     * Set by addSoundButton. switchSound reads them, so that button must be added first.
     */
    SYButton sound;
    int music;
    boolean musicOn;

    /**
     * The texture as the layer's backmost sprite, centred on the layer.
     */
    public void addBackground(Texture2D tex, SYLayer layer) {
        Sprite bg = (Sprite) Sprite.make(tex).autoRelease();
        bg.setPosition(layer.getWidth() / 2, layer.getHeight() / 2);
        // Z order -1 keeps the background behind children added at the default order 0.
        layer.addChild(bg, -1);
    }

    /**
     * One rect per frame name, in the order of the names, read from the plist atlas of tex.
     */
    public WYRect[] getWYRects(String plistPath, Texture2D tex, String[] frameNames) {
        // tex is not read. The rects come from the plist alone, and an atlas that cannot be read
        // throws.
        WYRect[] rects = new WYRect[frameNames.length];
        for (int i = 0; i < frameNames.length; i++) {
            rects[i] = SYZwoptexManager.getFrameRect(plistPath, frameNames[i]);
        }
        return rects;
    }

    /**
     * The back button at x, y on top of the layer; it leads to backToWelcome.
     */
    public void addBackButton(Layer layer, float x, float y) {
        // The selector names backToWelcome(float) as text, so renaming that method breaks the
        // button without a compile error.
        back = (SYButton) SYButton.make(Textures.back, new TargetSelector(this,
                "backToWelcome(float)", new Object[] { 0f })).autoRelease();
        back.setPosition(x, y);
        // Z order 500 keeps the button above children added at lower orders.
        layer.addChild(back, 500);
    }

    /**
     * Back to the welcome screen with its music.
     */
    public void backToWelcome(float f) {
        AudioManager.playEffect(R.raw.crab);
        // The current music is stopped before the welcome music starts.
        AudioManager.stopBackgroundMusic();
        AudioManager.playBackgroundMusic(R.raw.bgmusic_1);
        Scene scene = Scene.make();
        scene.addChild(new WelcomeLayer());
        // A fade through white lasting half a second.
        Director.getInstance().replaceScene(
                ColorFadeTransition.make(0.5f, scene, WYColor3B.make(255, 255, 255)));
    }

    /**
     * The return button in the top-left corner of the welcome screen; it leads back to the box
     * home.
     */
    public void addReturnButton(WelcomeLayer layer) {
        SYButton button = (SYButton) SYButton.make(Textures.back, new TargetSelector(this,
                "backToBox(float)", new Object[] { 0f })).autoRelease();
        button.setPosition(50, layer.getHeight() - 50);
        layer.addChild(button, 500);
    }

    /** Reached by the return button. */
    public void backToBox(float f) {
        AudioManager.playEffect(R.raw.crab);
        AudioManager.stopBackgroundMusic();
        // The box home's textures are loaded first, because BoxLayer1's constructor draws with
        // them.
        Textures.loadBoxLayer1();
        Scene scene = Scene.make();
        scene.addChild(new BoxLayer1());
        Director.getInstance().replaceScene(
                ColorFadeTransition.make(0.5f, scene, WYColor3B.make(255, 255, 255)));
    }

    /**
     * The sound button at x, y: sound_on while the music plays; a tap stops the music and shows
     * sound_off, the next tap plays musicResId again and shows sound_on.
     */
    public void addSoundButton(WelcomeLayer layer, float x, float y, int musicResId) {
        music = musicResId;
        // The music is taken to be playing when the button is added, so the first tap stops it.
        musicOn = true;
        sound = (SYButton) SYButton.make(Textures.sound_on, new TargetSelector(this,
                "switchSound(float)", new Object[] { 0f })).autoRelease();
        sound.setPosition(x, y);
        layer.addChild(sound, 500);
    }

    /** Reached by the sound button. */
    public void switchSound(float f) {
        // The flag flips first, so it always tells what the button now shows.
        musicOn = !musicOn;
        if (musicOn) {
            AudioManager.playBackgroundMusic(music);
            sound.setTexture(Textures.sound_on);
        } else {
            AudioManager.stopBackgroundMusic();
            sound.setTexture(Textures.sound_off);
        }
    }

    /**
     * Plays an effect at the given volume (0 to 1). The engine has one volume for all effects, so
     * the effects after it play at this volume too.
     */
    public void playEffect(int resId, float volume) {
        AudioManager.setEffectVolume(volume);
        AudioManager.playEffect(resId, 3);
    }
}
