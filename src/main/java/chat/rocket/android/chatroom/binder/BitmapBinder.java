package chat.rocket.android.chatroom.binder;

import android.graphics.Bitmap;
import android.os.Binder;

/** Carries a bitmap through a Bundle ({@code putBinder}) to a screen of this process. */
public class BitmapBinder extends Binder {
    private final Bitmap bitmap;

    public BitmapBinder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
