/*
 * Checks, under Robolectric, the app's merged resources. The voice button module's R class must
 * point at the same ids as the app's resources, the recorder dialog layout must inflate with its
 * views, and localized strings must format their arguments in each language. It also checks that
 * drawables, raw files and animations load, and that the app theme and the directory menu are set
 * up. Every test reads the same application Resources, and the @Config qualifiers change which
 * values those Resources resolve.
 */
package chat.rocket.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.PopupMenu;

import androidx.appcompat.view.ContextThemeWrapper;

import java.io.InputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's own resources: the pinned ids of com.ralrivan.voicebutton.R, texts in both languages, art. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    @Test
    public void voiceButtonIdsNameTheSameResources() throws Exception {
        int checked = 0;
        // Each nested class, such as string, style, layout or id, is a resource type, and its
        // simple name must match the type of every id it holds.
        for (Class<?> type : com.ralrivan.voicebutton.R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // The fields are static ints, so they are read with a null receiver.
                int id = field.getInt(null);
                assertEquals(type.getSimpleName() + "." + field.getName(),
                        type.getSimpleName(), res.getResourceTypeName(id));
                String name = res.getResourceEntryName(id);
                // Dots in resource names become underscores in field names, so the style
                // "Theme.RecordDialog" is the field Theme_RecordDialog.
                assertEquals(field.getName(), name.replace('.', '_'));
                // Looking the name back up in the app package must give the same id, so each field
                // points at exactly the app's resource.
                assertEquals(id, res.getIdentifier(name, type.getSimpleName(), context.getPackageName()));
                checked++;
            }
        }
        // The field count is pinned, so adding or removing a resource in that R class fails here
        // until the number is updated.
        assertEquals(49, checked);
        // For names both R classes declare, the two must hold the same integer.
        assertEquals(R.string.app_name, com.ralrivan.voicebutton.R.string.app_name);
        assertEquals(R.style.like_toast_dialog_style, com.ralrivan.voicebutton.R.style.like_toast_dialog_style);
    }

    @Test
    public void recorderDialogInflatesWithItsIds() {
        // The layout is inflated under the dialog's theme, as the dialog would, and the null root
        // means no parent layout params are applied.
        View view = LayoutInflater.from(new ContextThemeWrapper(context, com.ralrivan.voicebutton.R.style.Theme_RecordDialog))
                .inflate(com.ralrivan.voicebutton.R.layout.dialog_recorder, null);
        assertNotNull(view.findViewById(com.ralrivan.voicebutton.R.id.iv_recorder_voice));
        assertNotNull(view.findViewById(com.ralrivan.voicebutton.R.id.tv_recorder_label));
        assertNotNull(view.findViewById(com.ralrivan.voicebutton.R.id.progressBar));
    }

    /** Chinese is the default (values/); English comes from values-en/, as after the language switch. */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void chineseTextsTakeTheirArguments() {
        assertEquals("已连接", context.getString(R.string.status_connected));
        // The formatted output must show each argument in its place; here 5 goes into the waiting
        // text.
        assertEquals("5 秒后重新连接", context.getString(R.string.status_waiting, 5));
        assertEquals("确定将群主转让给 张三 吗？", context.getString(R.string.dialog_msg_transfer_ownership, "张三"));
        assertEquals("文件大小超出上限（5 MB）", context.getString(R.string.max_file_size_exceeded, 5));
    }

    @Test
    @Config(qualifiers = "en")
    public void englishTextsTakeTheirArguments() {
        assertEquals("Connected", context.getString(R.string.status_connected));
        assertEquals("Reconnecting in 5 s", context.getString(R.string.status_waiting, 5));
        // The count is passed as a String.
        assertEquals("3 selected", context.getString(R.string.message_state_select_count, "3"));
        // The voice module's string must resolve to its English text under the en qualifier.
        assertEquals("Hold to talk", context.getString(com.ralrivan.voicebutton.R.string.str_recorder_normal));
    }

    @Test
    public void artLoads() throws Exception {
        // Every listed drawable or mipmap must load, and the entry name in the failure message
        // names the one that didn't.
        int[] drawables = {R.drawable.gps_point, R.drawable.shape_blue_6dp, R.drawable.listview_divider,
                R.drawable.ic_btn_remind, R.drawable.base_phoneu_game_sdk_drawable_transparent,
                R.mipmap.tab_message_choosed, R.mipmap.icon_pdf_tip, R.mipmap.ic_launcher};
        for (int id : drawables) {
            assertNotNull(res.getResourceEntryName(id), res.getDrawable(id, null));
        }
        Drawable voice = res.getDrawable(R.drawable.rc_an_voice_sent, null);
        assertTrue(voice instanceof AnimationDrawable);
        // The animation drawable for a sent voice message has exactly 3 frames.
        assertEquals(3, ((AnimationDrawable) voice).getNumberOfFrames());
        Bitmap launcher = BitmapFactory.decodeResource(res, R.mipmap.ic_launcher);
        // The launcher bitmap's decoded pixel width is pinned at the test's density.
        assertEquals(96, launcher.getWidth());
        // Try-with-resources closes both streams. Only the first byte of each raw file is compared
        // with a fixed character.
        try (InputStream coins = res.openRawResource(R.raw.coins); InputStream load = res.openRawResource(R.raw.load)) {
            assertTrue(coins.read() == 'R' && load.read() == 'G');
        }
        assertNotNull(AnimationUtils.loadAnimation(context, R.anim.rotate_anim_loading));
        assertNotNull(AnimationUtils.loadAnimation(context, R.anim.open_enter));
    }

    @Test
    public void themeHasNoWindowActionBarAndMenuHasSearch() {
        Context themed = new ContextThemeWrapper(context, R.style.AppTheme);
        // The attribute defaults to true here, so false can only come from AppTheme turning the
        // action bar off.
        TypedArray a = themed.obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.windowActionBar});
        assertFalse(a.getBoolean(0, true));
        // Returns the TypedArray to the framework once the value is read.
        a.recycle();
        // A PopupMenu supplies an empty Menu to inflate into without an activity, and the anchor
        // view is a throwaway.
        Menu menu = new PopupMenu(themed, new View(themed)).getMenu();
        new MenuInflater(themed).inflate(R.menu.directory, menu);
        assertNotNull(menu.findItem(R.id.action_search));
    }
}
