/*
 * Drives level 1 end to end through Play, starting from the welcome screen and tapping the tent
 * that opens the roulette. toLevel1 sets the shared fields p and level, and every test calls it
 * first. spin drags the wheel, polls its body until it sleeps and then reads the chosen animal
 * number. The tests check the animal and title sounds and the title frame, the photo saved in the
 * language's photo directory, and the album's order, deletion and sharing. seed fills that
 * directory with screenshots under given names, and pages reads the album's file names back.
 */
package com.ralbetec.jalnoren.circus.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.util.LanguageUtil;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.circus.Play;
import com.ralbetec.jalnoren.circus.R;
import com.ralbetec.jalnoren.circus.business.S1_RouletteBo;
import com.wiyun.engine.box2d.dynamics.Body;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.PageControl;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

import org.jbox2d.common.Vec2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Level 1 (roulette, animals, photo) and the album, reached from the welcome screen's tent. */
@RunWith(RobolectricTestRunner.class)
public class Level1Test {
    /**
     * Indexed by the chosen animal number minus one, so 1 is Ostrich and 22 is Lion; the tests
     * lowercase these names to build sound names such as s1_ostrich.
     */
    static final String[] NAMES = {"Ostrich", "Snail", "Koala", "Panda", "Squirrel", "Parrot", "Duck", "Goat", "Owl",
            "Bear", "Orangutan", "Rhinoceros", "Fox", "Crow", "Zebra", "Pigeon", "Deer", "Leopard", "Cock", "Tiger",
            "Snake", "Lion"};
    Play p;
    S1_RouletteLayer level;

    /**
     * Resolves a raw sound id from its name through the Director's context; Android's
     * getIdentifier returns 0 when no such resource exists.
     */
    static int raw(String name) {
        android.content.Context c = Director.getInstance().getContext();
        return c.getResources().getIdentifier(name, "raw", c.getPackageName());
    }

    static File photoDir() {
        // The language code is appended to PHOTO_PATH without a separator.
        return new File(Const.PHOTO_PATH + LanguageUtil.language());
    }

    /** Welcome screen (through the loading layer), then the tent3. */
    void toLevel1() {
        p = Play.start(true);
        p.waitSeconds(3);
        p.tap(620, 140);
        p.waitSeconds(3);
        level = Play.find(S1_RouletteLayer.class);
    }

    /** The wheel of the level's physics layer (its one dynamic body). */
    Body wheel() {
        S1_Box2DLayer l = Play.find(S1_Box2D_MyLayer.class);
        // Walks the body list until a body of type 2, which is dynamic in Box2D's order (static 0,
        // kinematic 1, dynamic 2).
        Body b = l.mWorld.getFirstBody();
        while (b.getType() != 2) b = b.getNext();
        return b;
    }

    /** Drags the wheel and waits until it sleeps; returns the animal chosen. */
    int spin(float y1, float y2) {
        // All drags run along x 150; the spins in the tests go up (380 to 100) or down (380 to
        // 300), and the result is read 2 s after the wheel sleeps.
        p.drag(150, y1, 150, y2);
        waitForTheWheelToSleep();
        p.waitSeconds(2);
        return level.bo.animals.num;
    }

    void waitForTheWheelToSleep() {
        // Polls at most 40 times at 0.5 s intervals, so it returns after 20 s even if the wheel is
        // still awake.
        for (int i = 0; i < 40 && wheel().isAwake(); i++) p.waitSeconds(0.5);
    }

    void seed(String... names) {
        File dir = photoDir();
        dir.mkdirs();
        // Empties the directory first, so each test sees only the files it names; with no names
        // the album starts empty.
        for (File f : dir.listFiles()) f.delete();
        for (String n : names) {
            // Each file is a 296 by 385 screenshot from the screen origin, saved under the exact
            // name given.
            Director.getInstance().makeScreenshot(new File(dir, n).getPath(), WYRect.make(0, 0, 296, 385));
        }
    }

    List<String> pages() {
        List<String> l = new ArrayList<>();
        // Treats every child of the PageControl as a Sprite and returns the base names of their
        // texture files, in child order.
        for (Node n : Play.find(PageControl.class).getChildren()) {
            l.add(new File(((Sprite) n).getTexture().getPath()).getName());
        }
        return l;
    }

    @Test
    public void spinsChooseAnimalsWithSoundsAndTitleAndATapReplays() {
        toLevel1();
        S1_RouletteBo bo = level.bo;
        // Marks the effects list, so only sounds played from this spin onward are checked.
        int from = AudioManager.effects.size();
        int first = spin(380, 100);
        String name = NAMES[first - 1];
        assertTrue(bo.animals.isVisible());
        List<Integer> played = AudioManager.effects.subList(from, AudioManager.effects.size());
        assertTrue(played.contains(raw("s1_" + name.toLowerCase())));
        assertTrue(played.contains(raw("s1_" + name.toLowerCase() + "_title")));
        // The title sprite must show the frame that has the animal's name in the title atlas; the
        // rects are compared as strings.
        WYRect title = SYZwoptexManager.getFrameRect("img/layer1/title.plist", name + ".png");
        assertEquals(title.toString(), bo.photo.title.getTextureRect().toString());
        from = AudioManager.effects.size();
        // Tapping (528, 178) replays the animal's call; 1.5 s later a spin in the other direction
        // must land on a different animal.
        p.tap(528, 178);
        assertTrue(AudioManager.effects.subList(from, AudioManager.effects.size()).contains(raw("s1_" + name.toLowerCase())));
        p.waitSeconds(1.5);
        assertNotEquals(first, spin(380, 300));
    }

    @Test
    public void aDragTheSystemCancelsLetsTheNextDragSpinAgain() {
        toLevel1();
        // The drag ends with ACTION_CANCEL instead of ACTION_UP, and the test then checks that the
        // next drag still plays the roulette sound.
        p.down(150, 380);
        p.touch(MotionEvent.ACTION_MOVE, 150, 240);
        p.touch(MotionEvent.ACTION_CANCEL, 150, 100);
        waitForTheWheelToSleep();
        p.waitSeconds(3.5);
        int from = AudioManager.effects.size();
        spin(380, 100);
        assertTrue(AudioManager.effects.subList(from, AudioManager.effects.size()).contains(raw("s1_roulette")));
    }

    @Test
    public void anAnimalChosenWithinHalfASecondOfTheLastStopsItsCall() {
        toLevel1();
        S1_Box2DLayer l = Play.find(S1_Box2D_MyLayer.class);
        // Gives the layer the wheel body and puts it to sleep, so chooseAnimals reads the current
        // angle without any drag.
        l.body = wheel();
        l.body.setAwake(false);
        // The first choice at angle 0 is Ostrich; 0.2 s later the wheel is set to 170 degrees
        // (Orangutan), and the second choice must keep the ostrich call from playing after the
        // mark.
        l.chooseAnimals(0);
        p.waitSeconds(0.2);
        l.body.getJBody().setTransform(new Vec2(0, 0), (float) Math.toRadians(170));
        l.body.setAwake(false);
        int from = AudioManager.effects.size();
        l.chooseAnimals(0);
        p.waitSeconds(2);
        List<Integer> played = AudioManager.effects.subList(from, AudioManager.effects.size());
        assertTrue(played.contains(raw("s1_orangutan")));
        assertFalse(played.contains(raw("s1_ostrich")));
    }

    @Test
    public void sectorIsTheWheelAngleIn22Slices() {
        toLevel1();
        S1_Box2DLayer l = Play.find(S1_Box2D_MyLayer.class);
        l.body = wheel();
        // Each slice is 360/22, about 16.36 degrees. So 16.3 is still sector 1 and 16.4 is sector
        // 2, 170 gives 11, -30 wraps to 330 (sector 21), 359.9 gives 22, and 725 wraps to 5
        // (sector 1).
        float[] degrees = {0, 16.3f, 16.4f, 170, -30, 359.9f, 725};
        int[] sectors = {1, 1, 2, 11, 21, 22, 1};
        for (int i = 0; i < degrees.length; i++) {
            l.body.getJBody().setTransform(new Vec2(0, 0), (float) Math.toRadians(degrees[i]));
            l.body.setAwake(false);
            l.chooseAnimals(0);
            assertEquals("at " + degrees[i], sectors[i], l.num);
        }
    }

    @Test
    public void photoIsSavedShownAndShrinksAway() {
        toLevel1();
        seed();
        S1_RouletteBo bo = level.bo;
        String name = NAMES[spin(380, 100) - 1];
        // (750, 50) is the shutter, which stays disabled while the photo is taken.
        p.tap(750, 50);
        assertFalse(bo.photoBtn.isEnabled());
        p.waitSeconds(3);
        File[] files = photoDir().listFiles();
        assertEquals(1, files.length);
        // The saved name is the animal's name, an underscore, 14 digits and .png.
        assertTrue(files[0].getName(), files[0].getName().matches(name + "_\\d{14}\\.png"));
        assertEquals(files[0].getPath(), new File(bo.img.getTexture().getPath()).getPath());
        assertNotNull(bo.img.getParent());
        // After 2 more seconds the shown photo has left the scene, and the photo button, album
        // button and touch input all work again.
        p.waitSeconds(2);
        assertNull(bo.img.getParent());
        assertTrue(bo.photoBtn.isEnabled() && bo.showAlbum.isEnabled() && level.isTouchEnabled());
    }

    @Test
    public void withoutAnSdCardTheShutterSavesNothingAndTheControlsComeBack() {
        toLevel1();
        seed();
        S1_RouletteBo bo = level.bo;
        spin(380, 100);
        // Robolectric reports the external storage as removed from here on.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        p.tap(750, 50);
        p.waitSeconds(3);
        assertEquals(0, photoDir().listFiles().length);
        assertTrue(bo.photoBtn.isEnabled() && bo.showAlbum.isEnabled() && level.isTouchEnabled());
    }

    @Test
    public void emptyAlbumSaysNoImageAndBackReturns() {
        toLevel1();
        seed();
        // (750, 330) opens the album, which shows only the noImage label when the directory is
        // empty; (50, 430) is its back button.
        p.tap(750, 330);
        assertEquals(p.activity().getString(R.string.noImage), Play.find(Label.class).getText());
        p.tap(50, 430);
        assertNotNull(Play.find(S1_RouletteLayer.class));
    }

    @Test
    public void albumSortsByTheNumberAfterTheNameNewestFirst() {
        toLevel1();
        // The album sorts by the number after the name, so 1000, 900, 20 comes out Duck, Zebra,
        // Bear, even though Bear sorts first by name and "900" sorts above "1000" as text.
        seed("Bear_20.png", "Duck_1000.png", "Zebra_900.png");
        p.tap(750, 330);
        assertEquals(List.of("Duck_1000.png", "Zebra_900.png", "Bear_20.png"), pages());
        p.waitSeconds(1.2);
        // 1.2 s after the album opens, the last effect played is the title call of the first page.
        assertEquals(raw("s1_duck_title"), (int) AudioManager.effects.get(AudioManager.effects.size() - 1));
    }

    @Test
    public void albumSwipesDeletesAndShares() {
        toLevel1();
        seed("Lion_20240101100000.png", "Owl_20240101110000.png");
        p.tap(750, 330);
        p.waitSeconds(1.2);
        int from = AudioManager.effects.size();
        // Swiping left from x 500 to x 200 moves from Owl (the newer number) to Lion, playing the
        // page-move sound and then Lion's title call, in that order.
        p.drag(500, 240, 200, 240);
        assertEquals(List.of(raw("s1_picmove"), raw("s1_lion_title")), AudioManager.effects.subList(from, from + 2));
        // (700, 60) deletes the current page once the dialog is confirmed, which leaves Owl; (700,
        // 430) shares the current page through a chooser wrapping ACTION_SEND.
        p.tap(700, 60);
        p.dialog(true);
        p.waitSeconds(1.2);
        assertEquals(List.of("Owl_20240101110000.png"), pages());
        p.tap(700, 430);
        Intent chooser = shadowOf(p.activity()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/Owl_20240101110000.png"));
    }

    @Test
    public void backButtonReturnsToWelcome() {
        toLevel1();
        // (750, 430) is the level's back button; the welcome screen brings back bgmusic_1.
        p.tap(750, 430);
        p.waitSeconds(1);
        assertNotNull(Play.find(WelcomeLayer.class));
        assertEquals(raw("bgmusic_1"), AudioManager.music);
    }
}
