/*
 * Tests sharing the game to remove the ads. Play starts the app against a service that answers
 * from the directory in the service.dir property. reenterWelcome visits level 2 and comes back, so
 * a new welcome screen is built. banner looks for an AdViewLayout in the activity's content, and
 * sent takes the ACTION_SEND out of the last chooser. The tests cover holding the button to share,
 * a completed share removing the banner and the button, closed settings hiding the button while
 * sharing still uses the default image, and ads staying on when sharing is closed.
 */
package com.ralbetec.jalnoren.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.kyview.AdViewLayout;
import com.ralbetec.jalnoren.box.BoxConst;
import com.ralbetec.jalnoren.circus.Play;

import makerservice.MakerService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** Share to remove the ads (settings from the service stand-in, example/service unless set). */
@RunWith(RobolectricTestRunner.class)
public class ShareNoAdTest {
    /**
     * TemporaryFolder gives each test a fresh directory that is deleted afterwards; its root holds
     * the settings files the service serves.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Level 2 and back: a new welcome screen, built with the settings the first one fetched. */
    private static void reenterWelcome(Play p) {
        p.waitSeconds(0.1);
        // (200, 158) opens level 2 and (50, 430) is its back button.
        p.tap(200, 158);
        p.waitSeconds(2);
        p.tap(50, 430);
        p.waitSeconds(1);
    }

    /** Starts with the service stand-in answering from serviceDir. */
    private static Play start(File serviceDir) {
        // Sets the property only for the start, then restores the earlier value in finally, even
        // if the start throws; an unset property comes back as an empty string.
        String dir = System.getProperty("service.dir", "");
        System.setProperty("service.dir", serviceDir.getPath());
        try {
            return Play.start(true);
        } finally {
            System.setProperty("service.dir", dir);
        }
    }

    private static boolean banner(Play p) {
        // Looks only at direct children of the activity's content frame.
        ViewGroup content = p.activity().findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof AdViewLayout) return true;
        }
        return false;
    }

    /** The ACTION_SEND inside the chooser started last, or null. */
    private static Intent sent(Play p) {
        Intent chooser = shadowOf(p.activity()).getNextStartedActivity();
        // Robolectric's getNextStartedActivity removes the intent it returns, so a second call
        // sees the next start or null.
        return chooser == null ? null : (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static Uri imageFile(String name) {
        return Uri.fromFile(new File(BoxConst.SDCARD_IMG_PATH + name));
    }

    @Test
    public void holdingTheButtonSharesAndACompletedShareRemovesTheAds() {
        Play p = Play.start(true);
        reenterWelcome(p);
        assertTrue(banner(p));
        String screen = p.show();
        assertTrue(screen.contains("ShareNoAdButton"));
        assertFalse(screen.contains("hold_delay"));
        // A plain tap only shows the hold_delay hint and starts nothing; holding for 2.5 s starts
        // the share.
        p.tap(380, 48);
        assertTrue(p.show().contains("hold_delay"));
        assertNull(sent(p));
        p.down(380, 48);
        p.waitSeconds(2.5);
        p.up(380, 48);
        Intent send = sent(p);
        assertEquals("Come to the circus with me! Share it and the ads are gone.", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(imageFile("noad/en/share.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Completing the share removes both the banner and the button, and re-entering the welcome
        // screen keeps them gone.
        new OneKeyShareCallback().onComplete();
        assertFalse(banner(p) || p.show().contains("ShareNoAdButton"));
        reenterWelcome(p);
        assertFalse(banner(p) || p.show().contains("ShareNoAdButton"));
    }

    @Test
    public void closedSharingShowsNoOverlayAndAMissingImageSharesTheDefault() throws Exception {
        File en = tmp.newFolder("en");
        // Settings with open set to 0 and an ad_img the service does not hold: the button stays
        // hidden, yet share uses content c and falls back to the default image.
        Files.write(new File(en, "checkNoAd.php").toPath(),
                "{\"open\":\"0\",\"title\":\"t\",\"content\":\"c\",\"ad_img\":\"noad/en/gone.png\"}".getBytes());
        Play p = start(tmp.getRoot());
        reenterWelcome(p);
        assertTrue(banner(p));
        assertFalse(p.show().contains("ShareNoAdButton"));
        ShareNoAdBo.share();
        p.waitSeconds(0.1);
        Intent send = sent(p);
        assertEquals("c", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(imageFile("img/noad/en/default.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        File copied = new File(BoxConst.SDCARD_IMG_PATH + "img/noad/en/default.png");
        assertTrue(copied.length() > 0);
        // With the mtime zeroed, a second copyShareImg must leave the copied file untouched.
        copied.setLastModified(0);
        ShareNoAdBo.copyShareImg();
        assertEquals("copied once", 0, copied.lastModified());
        // fetched with the settings, then again by the share that found it missing
        assertEquals(2, Collections.frequency(MakerService.requests(), "GET /img/noad/en/gone.png"));
    }

    @Test
    public void adsGoOnlyWhenSharingIsOpenAndDone() {
        // With no settings, sharing is closed, so setSharedOver alone does not turn the ads off.
        start(tmp.getRoot()); // the service has no settings
        assertFalse(ShareNoAdBo.isOpen());
        assertFalse(ShareNoAdBo.isSharedOver());
        assertTrue(ShareNoAdBo.isAdShowed());
        ShareNoAdBo.setSharedOver();
        assertTrue(ShareNoAdBo.isSharedOver());
        assertTrue(ShareNoAdBo.isAdShowed());
    }
}
