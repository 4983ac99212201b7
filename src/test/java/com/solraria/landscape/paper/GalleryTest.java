/*
 * Robolectric tests for the bundled gallery and its show screen. The first test checks that
 * WaterfallGallery's two-column grid holds the drawables waterfall1 to waterfall31 in order. It
 * then opens the first cell in WaterfallShowActivity and checks that the offCard click puts the 31
 * items back. The other two tests build WaterfallShowActivity directly, with and without a
 * wallcyId extra. OnlineTest also uses waitFor, for work that finishes off the main thread.
 */
package com.solraria.landscape.paper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3 and 4: the bundled gallery, and setting a bundled wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /** Runs the main looper until Glide's background work has come back and {@code done} holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each pass, so this returns at once if it already holds.
        // Otherwise it makes up to 1000 passes, each running queued main-thread work and then
        // sleeping 10 ms so other threads can progress.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void showsThe31BundledImagesInTwoColumnsAndOpensOne() throws Exception {
        WaterfallGallery gallery = Robolectric.buildActivity(WaterfallGallery.class).setup().get();
        RecyclerView grid = gallery.findViewById(R.id.wallyRec);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        List<Integer> expected = new ArrayList<>();
        for (int i = 1; i <= 31; i++) {
            // getIdentifier gives 0 for a name with no drawable, and List equality is ordered, so
            // the adapter must hold exactly these 31 ids with waterfall1 first.
            expected.add(gallery.getResources().getIdentifier("waterfall" + i, "drawable", gallery.getPackageName()));
        }
        assertEquals(expected, ((WaterfallAdapter) grid.getAdapter()).wallcyAdapterArrayList);

        // Lets the grid lay out; findViewHolderForAdapterPosition gives null for a position with
        // no bound holder.
        shadowOf(getMainLooper()).idle();
        RecyclerView.ViewHolder first = grid.findViewHolderForAdapterPosition(0);
        ImageView cell = first.itemView.findViewById(R.id.wallcyThingImg);
        waitFor(() -> cell.getDrawable() != null);

        first.itemView.performClick();
        Intent show = shadowOf(gallery).getNextStartedActivity();
        assertEquals(WaterfallShowActivity.class.getName(), show.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing extra fails this check.
        assertEquals(R.drawable.waterfall1, show.getIntExtra("wallcyId", 0));

        // Clearing the adapter first shows that the offCard click sets a new one; if the click did
        // nothing, getAdapter() would be null below.
        grid.setAdapter(null);
        gallery.findViewById(R.id.offCard).performClick();
        assertEquals(31, grid.getAdapter().getItemCount());
    }

    @Test
    public void setsTheWallpaperAtScreenWidthKeepingTheAspectRatio() {
        Intent intent = new Intent().putExtra("wallcyId", R.drawable.waterfall7);
        WaterfallShowActivity show = Robolectric.buildActivity(WaterfallShowActivity.class, intent).setup().get();
        show.findViewById(R.id.MakeItWally).performClick();

        Bitmap set = shadowOf(WallpaperManager.getInstance(show)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(set);
        Bitmap image = BitmapFactory.decodeResource(show.getResources(), R.drawable.waterfall7);
        int screenWidth = show.getResources().getDisplayMetrics().widthPixels;
        assertEquals(screenWidth, set.getWidth());
        // The height must follow the image's ratio: for an image 1080 wide and 1920 high on a
        // 320-pixel screen, 320 * 1920 / 1080 is about 568.9, and the delta of 1 allows for a
        // whole-pixel height.
        assertEquals(screenWidth * image.getHeight() / (float) image.getWidth(), set.getHeight(), 1);
        assertEquals("Wallpaper set to home screen", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAnIdShowsTheFirstWallpaper() {
        WaterfallShowActivity show = Robolectric.buildActivity(WaterfallShowActivity.class).setup().get();
        ImageView image = show.findViewById(R.id.wallcyImg);
        // getCreatedFromResId names the resource the drawable came from, so this proves the
        // fallback to waterfall1.
        assertEquals(R.drawable.waterfall1, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
