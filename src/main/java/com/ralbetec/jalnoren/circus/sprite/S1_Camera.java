/*
 * Wraps a texture in a sprite with a particle emitter centred on it and records which of 22
 * numbered animals it refers to. The constructor adds the emitter right after the base sprite is
 * built, so getWidth and getHeight already reflect t when the emitter is placed. chooseAnimals
 * stores the number and its English name, using the same numbering as S1_Animals, with number 19
 * named Cock.
 */
package com.ralbetec.jalnoren.circus.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.circus.particle.S1_CameraParticle;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;

public class S1_Camera extends SYSprite {
        /**
         * Created in addParticleSystem and added as a child of this sprite, so it is drawn and
         * positioned with it.
         */
        public ParticleSystem emitter;

        /**
         * Last number passed to chooseAnimals, stored even when it matches no case.
         */
        public int num;
        /**
         * Null until chooseAnimals matches a case. A number outside 1–22 leaves the previous name
         * in place.
         */
        public String name;

        /**
         * Returns the base Sprite type; callers that need the S1_Camera fields should use makeCamera.
         */
        public static Sprite make(Texture2D t) {
                return makeCamera(t);
        }

        public static S1_Camera makeCamera(Texture2D t) {
                return new S1_Camera(t);
        }

        public S1_Camera(Texture2D t) {
                super(t);
                addParticleSystem();
        }

        /**
         * Each call creates a new emitter, adds it and points emitter at it, and the constructor
         * calls it once. The position is half the sprite's size in its own coordinates, so a 200 ×
         * 100 texture puts it at (100, 50).
         */
        public void addParticleSystem() {
                emitter = S1_CameraParticle.make();
                emitter.setPosition(getWidth() / 2, getHeight() / 2);
                addChild(emitter);
        }

        /**
         * Maps i from 1 to 22 onto an English animal name and keeps i in num regardless of whether
         * a case matched.
         */
        public void chooseAnimals(int i) {
                this.num = i;
                switch (i) {
                        case 1:
                                name = "Ostrich";
                                break;

                        case 2:
                                name = "Snail";
                                break;

                        case 3:
                                name = "Koala";

                                break;
                        case 4:
                                name = "Panda";

                                break;

                        case 5:
                                name = "Squirrel";

                                break;
                        case 6:
                                name = "Parrot";

                                break;
                        case 7:
                                name = "Duck";

                                break;
                        case 8:
                                name = "Goat";

                                break;
                        case 9:
                                name = "Owl";

                                break;
                        case 10:
                                name = "Bear";

                                break;
                        case 11:
                                name = "Orangutan";

                                break;
                        case 12:
                                name = "Rhinoceros";

                                break;
                        case 13:
                                name = "Fox";

                                break;
                        case 14:
                                name = "Crow";

                                break;
                        case 15:
                                name = "Zebra";

                                break;
                        case 16:
                                name = "Pigeon";

                                break;
                        case 17:
                                name = "Deer";

                                break;
                        case 18:
                                name = "Leopard";

                                break;
                        case 19:
                                name = "Cock";

                                break;
                        case 20:
                                name = "Tiger";

                                break;

                        case 21:
                                name = "Snake";

                                break;

                        case 22:
                                name = "Lion";

                                break;
                }
        }
}
