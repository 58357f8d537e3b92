/*
 * Checks how BBCameraCore picks a preview size and a picture size from offered camera sizes
 * against a target width and height; each test builds its own size list and compares the chosen
 * size as "WxH" text.
 */
package com.jalnoren.plugin.camera.widget;

import static org.junit.Assert.assertEquals;

import android.hardware.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BBCameraCoreTest {
    /**
     * Camera.Size is an inner class, so an instance of Camera is needed to build sizes;
     * Robolectric supplies camera 0.
     */
    private final Camera camera = Camera.open(0);

    /**
     * Takes flat width,height pairs; an odd count reads past the end of the array.
     */
    private List<Camera.Size> sizes(int... widthHeight) {
        List<Camera.Size> sizes = new ArrayList<Camera.Size>();
        for (int i = 0; i < widthHeight.length; i += 2) {
            sizes.add(camera.new Size(widthHeight[i], widthHeight[i + 1]));
        }
        return sizes;
    }

    private static String text(Camera.Size size) {
        return size.width + "x" + size.height;
    }

    @Test
    public void previewTakesTheNearestHeightOfTheGameRatio() {
        // 1000/560 is about 1.786, and 1280x720 and 1920x1080 are both about 1.778; among those,
        // height 720 is 160 from 560 and 1080 is 520 away.
        assertEquals("1280x720", text(BBCameraCore.getOptimalPreviewSize(sizes(800, 600, 1280, 720, 1920, 1080), 1000, 560)));
    }

    @Test
    public void previewTakesTheNearestHeightOfAllWhenNoneHasTheRatio() {
        // Neither size is near 1280/720's 1.78 (both are 1.33), so height decides overall: 600 is
        // 120 from 720, and 480 is 240.
        assertEquals("800x600", text(BBCameraCore.getOptimalPreviewSize(sizes(640, 480, 800, 600), 1280, 720)));
    }

    @Test
    public void pictureTakesTheSmallestOfTheRatioThatCoversTheGame() {
        // 1600x900 is covered by 1600x1200, 3840x2160 and 1920x1080, but 1600x1200 is 4:3, so the
        // smaller 16:9 one, 1920x1080, wins.
        assertEquals("1920x1080", text(BBCameraCore.getOptimalPictureSize(sizes(1280, 720, 1600, 1200, 3840, 2160, 1920, 1080), 1600, 900)));
    }

    @Test
    public void pictureTakesTheLargestWhenNoneCoversTheGame() {
        // No size reaches 4000x2250, so the largest offered, 3840x2160, is expected.
        assertEquals("3840x2160", text(BBCameraCore.getOptimalPictureSize(sizes(1280, 720, 3840, 2160, 1920, 1080), 4000, 2250)));
    }
}
