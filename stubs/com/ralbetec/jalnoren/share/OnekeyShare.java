// Stand-in for the share SDK's one-key share panel (not in the repo): show() hands the share to
// Android as an ACTION_SEND chooser with the text and the image. Android tells neither which app
// took it nor whether it was sent, so the callback hears only of a chooser that could not open.
package com.ralbetec.jalnoren.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class OnekeyShare {
    private String title;
    private String text;
    private String imagePath;
    private OneKeyShareCallback callback;

    /** The SDK's progress notification; Android's chooser shows none. */
    public void setNotification(int iconResId, String title) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Link of the title, for platforms that show one; ACTION_SEND has no place for it. */
    public void setTitleUrl(String url) {
    }

    public void setText(String text) {
        this.text = text;
    }

    /** Link of the share, for platforms that show one; ACTION_SEND has no place for it. */
    public void setUrl(String url) {
    }

    public void setImagePath(String path) {
        imagePath = path;
    }

    /** The image's web address, for platforms that fetch it themselves; the local file is sent. */
    public void setImageUrl(String url) {
    }

    /** Silent shares skip the editing page; the chooser has none. */
    public void setSilent(boolean silent) {
    }

    public void setCallback(OneKeyShareCallback callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text);
        if (new File(imagePath).isFile()) {
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        } else {
            send.setType("text/plain");
        }
        try {
            context.startActivity(Intent.createChooser(send, title));
        } catch (RuntimeException e) {
            callback.onError(e);
        }
    }
}
