/*
 * Shows one of 22 numbered animals on a single sprite and loops its four-frame animation with a
 * matching sound until a touch or another call interrupts it. The constructor loads the frames for
 * every animal from six sheets through S1_RouletteBo. chooseAnimals sets the still frame and
 * anchor for a number, updates the shared roulette state (bo.num, the photo title and the particle
 * effect), and schedules animalsAction for half a second later. animalsAction runs the animation
 * and the sound together, waits 6 seconds and then calls itself again. It keeps the newest actions
 * in fields so that killAction can stop them. killAction, which a touch on the sprite also
 * reaches, cancels whatever is pending or running once isPlay is set, silences the current animal,
 * and then either replays it or switches to another number.
 */
package com.ralbetec.jalnoren.circus.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.circus.R;
import com.ralbetec.jalnoren.circus.business.S1_RouletteBo;
import com.ralbetec.jalnoren.circus.callback.S1_AnimalsCallBack;
import com.ralbetec.jalnoren.circus.layer.S1_Box2DLayer;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.Spawn;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

//所有动物精灵与触摸的类
public class S1_Animals extends SYSprite {
        /**
         * Frame rectangles in the s1_animals1 sheet, four per animal, in the order the constructor
         * names them. Indexes 0–3, 4–7, 8–11 and 12–15 serve numbers 1 to 4.
         */
        public WYRect[] rects1;

        /**
         * Frames in the s1_animals2 sheet for numbers 5 to 8, four indexes each in the same block
         * layout as rects1.
         */
        public WYRect[] rects2;

        /**
         * Frames in the s1_animals3 sheet for numbers 9 to 12, in blocks of four starting at 0, 4,
         * 8 and 12.
         */
        public WYRect[] rects3;

        /**
         * Frames in the s1_animals4 sheet for numbers 13 to 16, in blocks of four starting at 0,
         * 4, 8 and 12.
         */
        public WYRect[] rects4;

        /**
         * Frames in the s1_animals5 sheet for numbers 17 to 20, in blocks of four starting at 0,
         * 4, 8 and 12.
         */
        public WYRect[] rects5;

        /**
         * Frames in the s1_animals6 sheet for numbers 21 and 22 only. It has eight entries, so
         * index 4 is the last block used.
         */
        public WYRect[] rects6;

        /**
         * Shared roulette object supplied at construction. This sprite writes its num, sets the
         * title on its photo, triggers its particles and turns off touches on its layer.
         */
        public S1_RouletteBo bo;

        /**
         * Set to true by killAction and by animalsAction, and no code in this class sets it back
         * to false. Once it is true, every later killAction takes the stop-and-restart branch.
         */
        public boolean isPlay = false;

        /**
         * Copies of the construction position, which is also applied with setPosition.
         */
        public float x, y;

        //标识动物种类的值
        public int num;

        /**
         * The one-shot start created by the latest chooseAnimals call. It is replaced on each
         * call, so it always refers to the most recent pending start.
         */
        public TargetSelector delayedAction;
        
        public TargetSelector tar2;

        /**
         * Animation-plus-sound step of the running cycle. killAction stops it alongside the
         * sequence.
         */
        public Spawn spawn;

        /**
         * Whole running cycle (spawn, 6 s delay, self call). killAction stops it and then sets it
         * to null.
         */
        public Sequence sequence;

        public RepeatForever rf;

        /**
         * Set only through killAction. animalsAction disables touches on it, so it must hold a
         * layer before the first cycle starts.
         */
        public S1_Box2DLayer layer;

        /**
         * Animate action of the running cycle, rebuilt on every call to animalsAction.
         */
        public Animate animate;

        /**
         * cf re-enters animalsAction at the end of a cycle, and sf plays the animal's sound at the
         * start of one.
         */
        public CallFunc cf, sf;

        public boolean isSound = false;

        public WYRect rect;

        public int i;

        //指定轮盘下通用的精灵构造函数
        public static S1_Animals make(Texture2D t, WYRect r, float x, float y, S1_RouletteBo bo, int num) {
                // Passes every argument straight to the constructor, so the sprite starts hidden
                // and touch-enabled at (x, y).
                return new S1_Animals(t, r, x, y, bo, num);
        }

        /**
         * Builds the sprite from t and r, keeps the roulette object and loads all the animal
         * frames up front, so later switches only swap textures and rectangles. The num field
         * stays 0 until chooseAnimals first sets it.
         */
        public S1_Animals(Texture2D t, WYRect r, float x, float y, S1_RouletteBo bo, int num) {
                super(t, r, x, y);
                this.x = x;
                this.y = y;
                this.bo = bo;
                setPosition(x, y);
                // Hidden until chooseAnimals has picked a frame and calls setVisible(true).
                setVisible(false);
                setTouchEnabled(true);

                //初始化每个动物
                rects1 = bo.getWYRects("img/layer1/S1_Animals1.plist", Textures.s1_animals1,
                                new String[]{"Ostrich0001.png", "Ostrich0002.png", "Ostrich0003.png", "Ostrich0004.png",
                                "Snail0001.png", "Snail0002.png", "Snail0003.png", "Snail0004.png", "Koala0001.png", "Koala0002.png",
                                "Koala0003.png", "Koala0004.png", "Panda0001.png", "Panda0002.png", "Panda0003.png", "Panda0004.png"});
                // Each call reads one plist and texture pair. chooseAnimals and animalsAction
                // index the returned array in blocks of four, so it must keep the order of these
                // names.
                rects2 = bo.getWYRects("img/layer1/S1_Animals2.plist", Textures.s1_animals2,
                                new String[]{"Squirrel0001.png", "Squirrel0002.png", "Squirrel0003.png", "Squirrel0004.png",
                                "Parrot0001.png", "Parrot0002.png", "Parrot0003.png", "Parrot0004.png", "Duck0001.png", "Duck0002.png",
                                "Duck0003.png", "Duck0004.png", "Goat0001.png", "Goat0002.png", "Goat0003.png", "Goat0004.png"});
                rects3 = bo.getWYRects("img/layer1/S1_Animals3.plist", Textures.s1_animals3,
                                new String[]{"Owl0001.png", "Owl0002.png", "Owl0003.png", "Owl0004.png", "Bear0001.png", "Bear0002.png",
                                "Bear0003.png", "Bear0004.png", "Orangutan0001.png", "Orangutan0002.png", "Orangutan0003.png",
                                "Orangutan0004.png", "Rhinoceros0001.png", "Rhinoceros0002.png", "Rhinoceros0003.png",
                                "Rhinoceros0004.png"});
                rects4 = bo.getWYRects("img/layer1/S1_Animals4.plist", Textures.s1_animals4,
                                new String[]{"Fox0001.png", "Fox0002.png", "Fox0003.png", "Fox0004.png", "Crow0001.png", "Crow0002.png",
                                "Crow0003.png", "Crow0004.png", "Zebra0001.png", "Zebra0002.png", "Zebra0003.png", "Zebra0004.png",
                                "Pigeon0001.png", "Pigeon0002.png", "Pigeon0003.png", "Pigeon0004.png"});
                rects5 = bo.getWYRects("img/layer1/S1_Animals5.plist", Textures.s1_animals5,
                                new String[]{"Deer0001.png", "Deer0002.png", "Deer0003.png", "Deer0004.png", "Leopard0001.png",
                                "Leopard0002.png", "Leopard0003.png", "Leopard0004.png", "Chicken0001.png", "Chicken0002.png",
                                "Chicken0003.png", "Chicken0004.png", "Tiger0001.png", "Tiger0002.png", "Tiger0003.png",
                                "Tiger0004.png"});
                // Only two animals are listed here, giving eight rectangles. Numbers 21 and 22 use
                // index blocks 0–3 and 4–7.
                rects6 = bo.getWYRects("img/layer1/S1_Animals6.plist", Textures.s1_animals6,
                                new String[]{"Snake0001.png", "Snake0002.png", "Snake0003.png", "Snake0004.png", "Lion0001.png",
                                "Lion0002.png", "Lion0003.png", "Lion0004.png"});
        }

        /**
         * Shows animal num as its still frame and then starts the delayed loop. The sheet and
         * index follow from num: sheet (num - 1) / 4 + 1 and index ((num - 1) % 4) * 4. For num 10
         * that is 9 / 4 + 1 = 3 and 9 % 4 * 4 = 4, so rects3[4]; for num 22 it is sheet 6, index
         * 4. A num outside 1–22 matches no case and leaves the previous texture and anchor, while
         * the steps after the switch still run.
         */
        public void chooseAnimals(int num) {
                // Stored first because killAction stops sounds and replays by this field, not by
                // its own num argument.
                this.num = num;
                switch (num) {
                        case 1:
                                this.setTexture(Textures.s1_animals1);
                                this.setTextureRect(rects1[0]);
                                // The anchor differs per animal, e.g. (0.5, 0.9) for number 2 and
                                // (0.7, 0.6) for number 19. animalsAction never changes it, so the
                                // anchor holds for every frame of the loop.
                                setAnchor(0.5f, 0.5f);
                                break;
                        case 2:
                                this.setTexture(Textures.s1_animals1);
                                this.setTextureRect(rects1[4]);
                                setAnchor(0.5f, 0.9f);
                                break;
                        case 3:
                                this.setTexture(Textures.s1_animals1);
                                this.setTextureRect(rects1[8]);
                                setAnchor(0.5f, 0.5f);
                                break;
                        case 4:
                                this.setTexture(Textures.s1_animals1);
                                this.setTextureRect(rects1[12]);
                                setAnchor(0.5f, 0.5f);
                                break;

                        case 5:
                                this.setTexture(Textures.s1_animals2);
                                this.setTextureRect(rects2[0]);
                                setAnchor(0.4f, 0.5f);
                                break;

                        case 6:
                                this.setTexture(Textures.s1_animals2);
                                this.setTextureRect(rects2[4]);
                                setAnchor(0.5f, 0.5f);
                                break;
                        case 7:
                                this.setTexture(Textures.s1_animals2);
                                this.setTextureRect(rects2[8]);
                                setAnchor(0.5f, 0.5f);
                                break;
                        case 8:
                                this.setTexture(Textures.s1_animals2);
                                this.setTextureRect(rects2[12]);
                                setAnchor(0.5f, 0.4f);
                                break;

                        case 9:
                                this.setTexture(Textures.s1_animals3);
                                this.setTextureRect(rects3[0]);
                                setAnchor(0.5f, 0.6f);
                                break;

                        case 10:
                                this.setTexture(Textures.s1_animals3);
                                this.setTextureRect(rects3[4]);
                                setAnchor(0.5f, 0.4f);
                                break;
                        case 11:
                                this.setTexture(Textures.s1_animals3);
                                this.setTextureRect(rects3[8]);
                                setAnchor(0.5f, 0.4f);
                                break;
                        case 12:
                                this.setTexture(Textures.s1_animals3);
                                this.setTextureRect(rects3[12]);
                                setAnchor(0.5f, 0.5f);
                                break;

                        case 13:
                                this.setTexture(Textures.s1_animals4);
                                this.setTextureRect(rects4[0]);
                                setAnchor(0.5f, 0.4f);
                                break;

                        case 14:
                                this.setTexture(Textures.s1_animals4);
                                this.setTextureRect(rects4[4]);
                                setAnchor(0.5f, 0.6f);
                                break;
                        case 15:
                                this.setTexture(Textures.s1_animals4);
                                this.setTextureRect(rects4[8]);
                                setAnchor(0.5f, 0.5f);
                                break;
                        case 16:
                                this.setTexture(Textures.s1_animals4);
                                this.setTextureRect(rects4[12]);
                                setAnchor(0.5f, 0.5f);
                                break;

                        case 17:
                                this.setTexture(Textures.s1_animals5);
                                this.setTextureRect(rects5[0]);
                                setAnchor(0.5f, 0.4f);
                                break;

                        case 18:
                                this.setTexture(Textures.s1_animals5);
                                this.setTextureRect(rects5[4]);
                                setAnchor(0.5f, 0.5f);
                                break;

                        case 19:
                                this.setTexture(Textures.s1_animals5);
                                this.setTextureRect(rects5[8]);
                                setAnchor(0.7f, 0.6f);
                                break;
                        case 20:
                                this.setTexture(Textures.s1_animals5);
                                this.setTextureRect(rects5[12]);
                                setAnchor(0.5f, 0.4f);
                                break;

                        case 21:
                                this.setTexture(Textures.s1_animals6);
                                this.setTextureRect(rects6[0]);
                                setAnchor(0.5f, 0.5f);
                                break;
                        case 22:
                                this.setTexture(Textures.s1_animals6);
                                this.setTextureRect(rects6[4]);
                                setAnchor(0.5f, 0.4f);
                                break;
                }

                // Publishes the chosen number on the shared roulette object in the same step that
                // sets the photo title from it.
                bo.num = num;

                //显示照相框
                bo.photo.setTitle(num);
                // Made visible only after the texture, rectangle and anchor are set, so the sprite
                // appears with the new animal's frame.
                this.setVisible(true);

                //播放庆祝特效
                bo.playParticle();

                // Delaying by 0.5 seconds lets the particle effect and title appear before the
                // animation starts; the num passed here is captured now, not read later from the
                // field; killAction unschedules it when another animal comes first.
                delayedAction = new TargetSelector(this, "animalsAction(float , int)", new Object[]{0f, num});
                // scheduleOnce fires a single time with dt 0 and this num. Repetition comes only
                // from the cf step that animalsAction adds to its sequence.
                scheduleOnce(delayedAction, 0.5f);
        }

        /**
         * Plays one pass of the animal's four frames together with its sound, waits 6 seconds,
         * then calls itself again through cf, so the loop runs until killAction stops sequence.
         */
        public void animalsAction(float dt, int num) {
                // Marks the sprite as playing, so any later killAction stops these actions instead
                // of treating the sprite as fresh.
                isPlay = true;
                // Both layers stop taking touches while an animal plays. This runs again on every
                // cycle, and layer must already have been passed to killAction.
                layer.setTouchEnabled(false);
                bo.layer.setTouchEnabled(false);

                // Frames are added by the case for num. With num outside 1–22 no frames are added.
                Animation anim = new Animation(0, 0.0f);
                switch (num) {
                        case 1:
                                // Each animal plays frames 0, 1, 2 and 3 of its block and returns
                                // to frame 0. At 0.2 s per frame, the five frames take 1 s, and
                                // each pass ends on the still pose that chooseAnimals set.
                                anim.addFrame(0.2f, rects1[0], rects1[1], rects1[2], rects1[3], rects1[0]);
                                break;
                        case 2:
                                anim.addFrame(0.2f, rects1[4], rects1[5], rects1[6], rects1[7], rects1[4]);
                                break;
                        case 3:
                                anim.addFrame(0.2f, rects1[8], rects1[9], rects1[10], rects1[11], rects1[8]);
                                break;
                        case 4:
                                anim.addFrame(0.2f, rects1[12], rects1[13], rects1[14], rects1[15], rects1[12]);
                                break;
                        case 5:
                                anim.addFrame(0.2f, rects2[0], rects2[1], rects2[2], rects2[3], rects2[0]);
                                break;
                        case 6:
                                anim.addFrame(0.2f, rects2[4], rects2[5], rects2[6], rects2[7], rects2[4]);
                                break;
                        case 7:
                                anim.addFrame(0.2f, rects2[8], rects2[9], rects2[10], rects2[11], rects2[8]);
                                break;
                        case 8:
                                anim.addFrame(0.2f, rects2[12], rects2[13], rects2[14], rects2[15], rects2[12]);
                                break;
                        case 9:
                                anim.addFrame(0.2f, rects3[0], rects3[1], rects3[2], rects3[3], rects3[0]);
                                break;
                        case 10:
                                anim.addFrame(0.2f, rects3[4], rects3[5], rects3[6], rects3[7], rects3[4]);
                                break;
                        case 11:
                                anim.addFrame(0.2f, rects3[8], rects3[9], rects3[10], rects3[11], rects3[8]);
                                break;
                        case 12:
                                anim.addFrame(0.2f, rects3[12], rects3[13], rects3[14], rects3[15], rects3[12]);
                                break;
                        case 13:
                                anim.addFrame(0.2f, rects4[0], rects4[1], rects4[2], rects4[3], rects4[0]);
                                break;
                        case 14:
                                anim.addFrame(0.2f, rects4[4], rects4[5], rects4[6], rects4[7], rects4[4]);
                                break;
                        case 15:
                                anim.addFrame(0.2f, rects4[8], rects4[9], rects4[10], rects4[11], rects4[8]);
                                break;
                        case 16:
                                anim.addFrame(0.2f, rects4[12], rects4[13], rects4[14], rects4[15], rects4[12]);
                                break;
                        case 17:
                                anim.addFrame(0.2f, rects5[0], rects5[1], rects5[2], rects5[3], rects5[0]);
                                break;
                        case 18:
                                anim.addFrame(0.2f, rects5[4], rects5[5], rects5[6], rects5[7], rects5[4]);
                                break;
                        case 19:
                                anim.addFrame(0.2f, rects5[8], rects5[9], rects5[10], rects5[11], rects5[8]);
                                break;
                        case 20:
                                anim.addFrame(0.2f, rects5[12], rects5[13], rects5[14], rects5[15], rects5[12]);
                                break;
                        case 21:
                                anim.addFrame(0.2f, rects6[0], rects6[1], rects6[2], rects6[3], rects6[0]);
                                break;
                        case 22:
                                anim.addFrame(0.2f, rects6[4], rects6[5], rects6[6], rects6[7], rects6[4]);
                                break;
                }

                animate = (Animate) Animate.make(anim, true).autoRelease();
                // cf and sf carry num as an argument rather than reading this.num, so every cycle
                // of a loop keeps the animal it started with.
                cf = (CallFunc) CallFunc.make(new TargetSelector(this, "animalsAction(float , int)", new Object[]{0f, num})).autoRelease();
                sf = (CallFunc) CallFunc.make(new TargetSelector(this, "playSound(float , int)", new Object[]{0f, num})).autoRelease();
                // Spawn runs the animation and the sound call at the same time, so the sound
                // starts with the first frame.
                spawn = (Spawn) Spawn.make(animate, sf).autoRelease();
                // 动画播完后等待 6 秒再重新调用 animalsAction，形成循环
                sequence = (Sequence) Sequence.make(spawn, DelayTime.make(6), cf).autoRelease();
                // One cycle lasts about 1 s of animation plus the 6 s delay, 7 s in all. Each
                // cycle replaces animate, cf, sf, spawn and sequence with fresh actions, so these
                // fields always refer to the cycle that killAction has to stop.
                this.runAction(sequence);

                // Attaches an S1_AnimalsCallBack, built from this sprite and the same num, to the
                // spawn step rather than to the whole sequence. It is set after runAction has
                // started the sequence.
                spawn.setCallback(new S1_AnimalsCallBack(this, num));
        }

        /**
         * Restarts or switches the shown animal. If a is 1, it replays the current animal
         * (this.num) at once, skipping chooseAnimals and its 0.5 s delay; any other a shows animal
         * num through chooseAnimals. Example: while 5 plays, (0, 9, l) stops 5's sounds and
         * chooseAnimals(9) schedules 9, whereas (1, 9, l) stops 5 and restarts 5, ignoring 9.
         */
        public void killAction(int a, int num, S1_Box2DLayer layer) {
                // Stored before anything else because animalsAction and wyTouchesBegan both use
                // this layer.
                this.layer = layer;
                // isPlay is false only before the first call, so the else branch covers the very
                // first animal, when there is no action or pending start to cancel.
                if (isPlay) {
                        // Cancels a start still waiting from chooseAnimals, so it cannot later
                        // begin a second loop alongside the one started below.
                        unschedule(delayedAction);
                        // Both the whole cycle and its animation-and-sound step are stopped before
                        // a new loop begins.
                        stopAction(sequence);
                        stopAction(spawn);
                        sequence = null;
                        // Uses the field, which holds the animal currently shown, and not the num
                        // argument, which may already be the next animal.
                        stopSound(this.num);
                        if (a == 1) {
                                this.animalsAction(0.0f, this.num);
                        } else {
                                isPlay = true;
                                chooseAnimals(num);
                        }
                } else {
                        isPlay = true;
                        chooseAnimals(num);
                }
        }

        /**
         * Reached through sf at the start of each cycle. It plays the call sound for num 1–22
         * (number 19 uses s1_cock), and any other num plays nothing. dt is ignored, and 3 is
         * passed unchanged to AudioManager.playEffect for every animal.
         */
        public void playSound(float dt, int num) {
                switch (num) {
                        case 1:
                                AudioManager.playEffect(R.raw.s1_ostrich, 3);
                                break;
                        case 2:
                                AudioManager.playEffect(R.raw.s1_snail, 3);
                                break;
                        case 3:
                                AudioManager.playEffect(R.raw.s1_koala, 3);
                                break;
                        case 4:
                                AudioManager.playEffect(R.raw.s1_panda, 3);
                                break;
                        case 5:
                                AudioManager.playEffect(R.raw.s1_squirrel, 3);
                                break;
                        case 6:
                                AudioManager.playEffect(R.raw.s1_parrot, 3);
                                break;
                        case 7:
                                AudioManager.playEffect(R.raw.s1_duck, 3);
                                break;
                        case 8:
                                AudioManager.playEffect(R.raw.s1_goat, 3);
                                break;
                        case 9:
                                AudioManager.playEffect(R.raw.s1_owl, 3);
                                break;
                        case 10:
                                AudioManager.playEffect(R.raw.s1_bear, 3);
                                break;
                        case 11:
                                AudioManager.playEffect(R.raw.s1_orangutan, 3);
                                break;
                        case 12:
                                AudioManager.playEffect(R.raw.s1_rhinoceros, 3);
                                break;
                        case 13:
                                AudioManager.playEffect(R.raw.s1_fox, 3);
                                break;
                        case 14:
                                AudioManager.playEffect(R.raw.s1_crow, 3);
                                break;
                        case 15:
                                AudioManager.playEffect(R.raw.s1_zebra, 3);
                                break;
                        case 16:
                                AudioManager.playEffect(R.raw.s1_pigeon, 3);
                                break;
                        case 17:
                                AudioManager.playEffect(R.raw.s1_deer, 3);
                                break;
                        case 18:
                                AudioManager.playEffect(R.raw.s1_leopard, 3);
                                break;
                        case 19:
                                AudioManager.playEffect(R.raw.s1_cock, 3);
                                break;
                        case 20:
                                AudioManager.playEffect(R.raw.s1_tiger, 3);
                                break;
                        case 21:
                                AudioManager.playEffect(R.raw.s1_snake, 3);
                                break;
                        case 22:
                                AudioManager.playEffect(R.raw.s1_lion, 3);
                                break;
                }
        }

        /**
         * Stops both the call sound and the title sound of animal num, so killAction silences
         * whichever of the two is still playing. A num outside 1–22 stops nothing.
         */
        public void stopSound(int num) {
                switch (num) {
                        case 1:
                                AudioManager.stopEffect(R.raw.s1_ostrich);
                                AudioManager.stopEffect(R.raw.s1_ostrich_title);
                                break;
                        case 2:
                                AudioManager.stopEffect(R.raw.s1_snail);
                                AudioManager.stopEffect(R.raw.s1_snail_title);
                                break;
                        case 3:
                                AudioManager.stopEffect(R.raw.s1_koala);
                                AudioManager.stopEffect(R.raw.s1_koala_title);
                                break;
                        case 4:
                                AudioManager.stopEffect(R.raw.s1_panda);
                                AudioManager.stopEffect(R.raw.s1_panda_title);
                                break;
                        case 5:
                                AudioManager.stopEffect(R.raw.s1_squirrel);
                                AudioManager.stopEffect(R.raw.s1_squirrel_title);
                                break;
                        case 6:
                                AudioManager.stopEffect(R.raw.s1_parrot);
                                AudioManager.stopEffect(R.raw.s1_parrot_title);
                                break;
                        case 7:
                                AudioManager.stopEffect(R.raw.s1_duck);
                                AudioManager.stopEffect(R.raw.s1_duck_title);
                                break;
                        case 8:
                                AudioManager.stopEffect(R.raw.s1_goat);
                                AudioManager.stopEffect(R.raw.s1_goat_title);
                                break;
                        case 9:
                                AudioManager.stopEffect(R.raw.s1_owl);
                                AudioManager.stopEffect(R.raw.s1_owl_title);
                                break;
                        case 10:
                                AudioManager.stopEffect(R.raw.s1_bear);
                                AudioManager.stopEffect(R.raw.s1_bear_title);
                                break;
                        case 11:
                                AudioManager.stopEffect(R.raw.s1_orangutan);
                                AudioManager.stopEffect(R.raw.s1_orangutan_title);
                                break;
                        case 12:
                                AudioManager.stopEffect(R.raw.s1_rhinoceros);
                                AudioManager.stopEffect(R.raw.s1_rhinoceros_title);
                                break;
                        case 13:
                                AudioManager.stopEffect(R.raw.s1_fox);
                                AudioManager.stopEffect(R.raw.s1_fox_title);
                                break;
                        case 14:
                                AudioManager.stopEffect(R.raw.s1_crow);
                                AudioManager.stopEffect(R.raw.s1_crow_title);
                                break;
                        case 15:
                                AudioManager.stopEffect(R.raw.s1_zebra);
                                AudioManager.stopEffect(R.raw.s1_zebra_title);
                                break;
                        case 16:
                                AudioManager.stopEffect(R.raw.s1_pigeon);
                                AudioManager.stopEffect(R.raw.s1_pigeon_title);
                                break;
                        case 17:
                                AudioManager.stopEffect(R.raw.s1_deer);
                                AudioManager.stopEffect(R.raw.s1_deer_title);
                                break;
                        case 18:
                                AudioManager.stopEffect(R.raw.s1_leopard);
                                AudioManager.stopEffect(R.raw.s1_leopard_title);
                                break;
                        case 19:
                                AudioManager.stopEffect(R.raw.s1_cock);
                                AudioManager.stopEffect(R.raw.s1_cock_title);
                                break;
                        case 20:
                                AudioManager.stopEffect(R.raw.s1_tiger);
                                AudioManager.stopEffect(R.raw.s1_tiger_title);
                                break;
                        case 21:
                                AudioManager.stopEffect(R.raw.s1_snake);
                                AudioManager.stopEffect(R.raw.s1_snake_title);
                                break;
                        case 22:
                                AudioManager.stopEffect(R.raw.s1_lion);
                                AudioManager.stopEffect(R.raw.s1_lion_title);
                                break;
                }
        }

        /**
         * Plays the title sound for num 1–22, the same resources that stopSound stops alongside
         * the call sound. Any other num plays nothing.
         */
        public void playTitleSound(int num) {
                switch (num) {
                        case 1:
                                AudioManager.playEffect(R.raw.s1_ostrich_title, 3);
                                break;
                        case 2:
                                AudioManager.playEffect(R.raw.s1_snail_title, 3);
                                break;
                        case 3:
                                AudioManager.playEffect(R.raw.s1_koala_title, 3);
                                break;
                        case 4:
                                AudioManager.playEffect(R.raw.s1_panda_title, 3);
                                break;
                        case 5:
                                AudioManager.playEffect(R.raw.s1_squirrel_title, 3);
                                break;
                        case 6:
                                AudioManager.playEffect(R.raw.s1_parrot_title, 3);
                                break;
                        case 7:
                                AudioManager.playEffect(R.raw.s1_duck_title, 3);
                                break;
                        case 8:
                                AudioManager.playEffect(R.raw.s1_goat_title, 3);
                                break;
                        case 9:
                                AudioManager.playEffect(R.raw.s1_owl_title, 3);
                                break;
                        case 10:
                                AudioManager.playEffect(R.raw.s1_bear_title, 3);
                                break;
                        case 11:
                                AudioManager.playEffect(R.raw.s1_orangutan_title, 3);
                                break;
                        case 12:
                                AudioManager.playEffect(R.raw.s1_rhinoceros_title, 3);
                                break;
                        case 13:
                                AudioManager.playEffect(R.raw.s1_fox_title, 3);
                                break;
                        case 14:
                                AudioManager.playEffect(R.raw.s1_crow_title, 3);
                                break;
                        case 15:
                                AudioManager.playEffect(R.raw.s1_zebra_title, 3);
                                break;
                        case 16:
                                AudioManager.playEffect(R.raw.s1_pigeon_title, 3);
                                break;
                        case 17:
                                AudioManager.playEffect(R.raw.s1_deer_title, 3);
                                break;
                        case 18:
                                AudioManager.playEffect(R.raw.s1_leopard_title, 3);
                                break;
                        case 19:
                                AudioManager.playEffect(R.raw.s1_cock_title, 3);
                                break;
                        case 20:
                                AudioManager.playEffect(R.raw.s1_tiger_title, 3);
                                break;
                        case 21:
                                AudioManager.playEffect(R.raw.s1_snake_title, 3);
                                break;
                        case 22:
                                AudioManager.playEffect(R.raw.s1_lion_title, 3);
                                break;
                }
        }

        /**
         * Converts the touch point from screen to GL coordinates through Director before hitTest.
         * A hit calls killAction(1, num, layer) with the stored values, which restarts the current
         * animal, and then disables the sprite. If no animal has been chosen yet, killAction calls
         * chooseAnimals with num 0, which matches no case. The method returns true whether or not
         * the point hit the sprite.
         */
        @Override
        public boolean wyTouchesBegan(MotionEvent event) {
                WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
                if (hitTest(p.x, p.y)) {
                        this.killAction(1, num, layer);
                        setEnabled(false);
                }
                return true;
        }
}
