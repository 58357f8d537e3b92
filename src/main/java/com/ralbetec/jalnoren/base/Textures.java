/*
 * Registry of engine textures held in public static fields, filled by one load method per screen:
 * welcome, roulette, magic box and layer 3. Each loader reads PNG assets by path through
 * Texture2DUtil and assigns the matching fields, so a field only holds a texture after its loader
 * has run. unloadWelcome clears the engine's whole TextureManager but does not reset these fields.
 * Box-scene textures come from the inherited BoxTextures.
 */
package com.ralbetec.jalnoren.base;

import com.ralbetec.jalnoren.base.util.LanguageUtil;
import com.ralbetec.jalnoren.base.util.Texture2DUtil;
import com.ralbetec.jalnoren.box.BoxTextures;
import com.ralbetec.jalnoren.circus.Sounds;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.opengl.TextureManager;

/**
 * Extends BoxTextures so box textures such as box_rest_bg are also reached through this class, as
 * RestLayer does.
 */
public class Textures extends BoxTextures {

    /**
     * Roulette screen textures, assigned in loadRouletteLayer.
     */
    public static Texture2D s1_bg;
    public static Texture2D s1_photo;
    public static Texture2D s1_zhuanpan;
    public static Texture2D s1_animals1;

    public static Texture2D s1_animals2;

    public static Texture2D s1_animals3;

    public static Texture2D s1_animals4;

    public static Texture2D s1_animals5;

    public static Texture2D s1_animals6;

    public static Texture2D s1_camera;
    /**
     * Magic box screen textures, assigned in loadMagicBoxLayer.
     */
    public static Texture2D s2_bg;
    public static Texture2D s2_bg_1;
    public static Texture2D s2_bg_2;
    public static Texture2D s2_animals;
    public static Texture2D s2_where;

    public static Texture2D s2_box;

    /**
     * Layer-3 backgrounds, loaded with the anti-aliasing variant in loadRohanLayer.
     */
    public static Texture2D s3_bg1;
    public static Texture2D s3_bg2;
    public static Texture2D s3_bg3;
    public static Texture2D s3_bg4;
    public static Texture2D s3_bg5;

    /**
     * Layer-3 sprites, loaded with plain makePNG.
     */
    public static Texture2D s3_tiger;
    public static Texture2D s3_ball;
    public static Texture2D s3_animals;
    public static Texture2D s3_lion;
    public static Texture2D s3_monkey;
    public static Texture2D s3_num;
    public static Texture2D s3_animalsDown;
    public static Texture2D s3_birds;
    public static Texture2D s3_fail;
    public static Texture2D s3_sprite;

    /**
     * Welcome screen textures, assigned in loadWelcome together with the two sound toggle icons.
     */
    public static Texture2D ball;
    public static Texture2D fan;
    public static Texture2D tree;
    public static Texture2D welcome_bg;
    public static Texture2D stars;
    public static Texture2D fire;
    public static Texture2D sound_off;
    public static Texture2D sound_on;
    /**
     * Roulette screen buttons, assigned in loadRouletteLayer.
     */
    public static Texture2D back_btn;
    public static Texture2D share_btn;
    public static Texture2D delet_btn;
    public static Texture2D title;
    
    /**
     * Assigned by both loadWelcome and loadMagicBoxLayer from the same path, so either loader
     * makes it available.
     */
    public static Texture2D back;
    
    public static Texture2D s1_albumBg;
    /**
     * Layer-3 buttons, assigned in loadRohanLayer.
     */
    public static Texture2D refersh;
    public static Texture2D home;
    public static Texture2D arrow;
    
    // 首页滑动点
    public static Texture2D dot1;
    public static Texture2D dot2;

    /**
     * Photo controls and particle images for the roulette screen, assigned in loadRouletteLayer.
     */
    public static Texture2D picture;
    public static Texture2D take_pic;
    
    public static Texture2D particle1;
    public static Texture2D particle2;

    
    /**
     * 自定义实现，加载welcome层的图片资源
     */
    public static void loadWelcome() {

        // The roulette screen's sounds are loaded here too, alongside the welcome images.
        Sounds.loadRouletteLayerSounds();
        ball = Texture2DUtil.makePNG("img/welcome/welcome.png");
        fan = Texture2DUtil.makePNG("img/welcome/Fan.png");
        tree = Texture2DUtil.makePNG("img/welcome/tree.png");
        // The path embeds LanguageUtil.language(), so each language needs its own
        // img/welcome/<language>/background.png asset.
        welcome_bg = Texture2DUtil.makePNG("img/welcome/"
                + LanguageUtil.language() + "/background.png");
        fire = Texture2DUtil.makePNG("img/welcome/fire.png");
        stars = Texture2DUtil.makePNG("img/welcome/stars.png");

        sound_off = Texture2DUtil.makePNG("img/sound_off.png");
        sound_on = Texture2DUtil.makePNG("img/sound_on.png");
        // Also loaded by loadMagicBoxLayer, so the welcome screen can use it without that loader.
        back = Texture2DUtil.makePNG("img/layer2/back.png");
    }

    public static void loadRouletteLayer() {
        s1_bg = Texture2DUtil.makePNG("img/layer1/background.png");
        s1_photo = Texture2DUtil.makePNG("img/layer1/photo.png");
        s1_zhuanpan = Texture2DUtil.makePNG("img/layer1/zhuanp.png");
        s1_animals1 = Texture2DUtil.makePNG("img/layer1/S1_Animals1.png");
        s1_animals2 = Texture2DUtil.makePNG("img/layer1/S1_Animals2.png");
        s1_animals3 = Texture2DUtil.makePNG("img/layer1/S1_Animals3.png");
        s1_animals4 = Texture2DUtil.makePNG("img/layer1/S1_Animals4.png");
        s1_animals5 = Texture2DUtil.makePNG("img/layer1/S1_Animals5.png");
        s1_animals6 = Texture2DUtil.makePNG("img/layer1/S1_Animals6.png");
        s1_camera = Texture2DUtil.makePNG("img/layer1/camera.png");
        s1_albumBg = Texture2DUtil.makePNG("img/layer1/album_bg.png");
        
        back_btn = Texture2DUtil.makePNG("img/layer1/back_btn.png");
        share_btn = Texture2DUtil.makePNG("img/layer1/share_btn.png");
        delet_btn = Texture2DUtil.makePNG("img/layer1/delet_btn.png");
        
        // The title uses the per-language welcome folder, even though it is loaded with the
        // roulette screen.
        title = Texture2DUtil.makePNG("img/welcome/"
                + LanguageUtil.language() + "/title.png");
        
        dot1  = Texture2DUtil.makePNG("img/layer1/dot1.png");
        dot2  = Texture2DUtil.makePNG("img/layer1/dot2.png");
        
        picture = Texture2DUtil.makePNG("img/layer1/picture.png");
        take_pic = Texture2DUtil.makePNG("img/layer1/take_pic.png");
        
        particle1 = Texture2DUtil.makePNG("img/layer1/particle1.png");
        particle2 = Texture2DUtil.makePNG("img/layer1/particle2.png");
    }

    public static void loadMagicBoxLayer() {
        s2_bg = Texture2DUtil.makePNG("img/layer2/background.png");
        s2_bg_1 = Texture2DUtil.makePNG("img/layer2/curtain.png");
        s2_bg_2 = Texture2DUtil.makePNG("img/layer2/curtainTop.png");
        s2_animals = Texture2DUtil.makePNG("img/layer2/S2_Animals.png");
        s2_box = Texture2DUtil.makePNG("img/layer2/S2_Box.png");
        s2_where = Texture2DUtil.makePNG("img/layer2/where.png");
        // Reassigns back from the same path used in loadWelcome.
        back = Texture2DUtil.makePNG("img/layer2/back.png");
    }

    public static void loadRohanLayer() {

        // The arrow and the five backgrounds use makePNG_AntiAlias, while the sprites below use
        // plain makePNG.
        arrow = Texture2DUtil.makePNG_AntiAlias("img/layer3/arrow.png");
        s3_bg1 = Texture2DUtil.makePNG_AntiAlias("img/layer3/1.png");
        s3_bg2 = Texture2DUtil.makePNG_AntiAlias("img/layer3/2.png");
        s3_bg3 = Texture2DUtil.makePNG_AntiAlias("img/layer3/3.png");
        s3_bg4 = Texture2DUtil.makePNG_AntiAlias("img/layer3/4.png");
        s3_bg5 = Texture2DUtil.makePNG_AntiAlias("img/layer3/5.png");
        s3_tiger = Texture2DUtil.makePNG("img/layer3/S3_Tiger.png");
        s3_ball = Texture2DUtil.makePNG("img/layer3/S3_ball.png");
        s3_animals = Texture2DUtil.makePNG("img/layer3/S3_Animals.png");
        s3_lion = Texture2DUtil.makePNG("img/layer3/S3_lion.png");
        s3_monkey = Texture2DUtil.makePNG("img/layer3/monkey.png");
        s3_num = Texture2DUtil.makePNG("img/layer3/S3_num.png");
        s3_animalsDown = Texture2DUtil.makePNG("img/layer3/S3_AnimalsDown.png");
        s3_birds = Texture2DUtil.makePNG("img/layer3/S3_Birds.png");
        s3_fail = Texture2DUtil.makePNG("img/layer3/S3_Fail.png");
        s3_sprite = Texture2DUtil.makePNG("img/layer3/S3_Sprite.png");

        refersh = Texture2DUtil.makePNG("img/layer3/refersh.png");
        home = Texture2DUtil.makePNG("img/layer3/home.png");
    }

    /**
     * 自定义实现，释放welcome层的图片资源
     */
    public static void unloadWelcome(int i) {
        // Removes every texture held by the TextureManager, not just the welcome ones, including
        // the box textures. Other screens therefore need their loaders called again before
        // drawing, and the static fields keep their old references.
        TextureManager.getInstance().removeAllTextures();
    }

}
