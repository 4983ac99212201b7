/*
 * Robolectric tests for the online gallery and its show screen, run against FeedServer on loopback
 * port 443 from a temporary folder of copied bundled images. Before each test the feed starts with
 * waterfall1 and waterfall2 and the gallery is built; fetchFeed clicks onCard and waits for the
 * spinner to hide. The tests cover the listed links, refetching, a stopped feed, a feed without
 * wallpapers, and setting or failing to load a linked image in OnlineWaterfallShow. Conscrypt is
 * off, so the JVM's own TLS providers carry the app's HTTPS.
 */
package com.solraria.landscape.paper;

import static android.os.Looper.getMainLooper;
import static com.solraria.landscape.paper.GalleryTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpsServer;

import feed.FeedServer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

/** Jobs 5 and 6: the online gallery from the feed stand-in, and setting an online wallpaper. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class OnlineTest {
    /**
     * FeedServer builds each link from the request's Host header plus /img/, so this prefix holds
     * only when the app asks for that host.
     */
    private static final String IMAGES = "https://wallpapers.example/img/";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpsServer feed;
    private WaterfallGallery gallery;
    private RecyclerView grid;
    private ProgressBar spinner;

    /** Puts bundled images in the feed's folder, for it to link and serve. */
    private void serve(String... names) throws Exception {
        for (String name : names) {
            // The source path is relative, so the tests must run from the project's root;
            // Files.copy throws if the name is already in the folder.
            Files.copy(Paths.get("src/main/res/drawable", name), folder.getRoot().toPath().resolve(name));
        }
    }

    @Before
    public void startFeed() throws Exception {
        serve("waterfall1.png", "waterfall2.png");
        feed = FeedServer.start(folder.getRoot(), 443);
        gallery = Robolectric.buildActivity(WaterfallGallery.class).setup().get();
        grid = gallery.findViewById(R.id.wallyRec);
        spinner = gallery.findViewById(R.id.psb);
    }

    @After
    public void stopFeed() {
        feed.stop(0);
    }

    private void fetchFeed() throws Exception {
        gallery.findViewById(R.id.onCard).performClick();
        // The spinner shows at once on the click, before any reply.
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // It hides again once the fetch ends, whether it worked or failed.
        waitFor(() -> spinner.getVisibility() == View.GONE);
    }

    @Test
    public void listsTheFeedsLinksAndOpensOne() throws Exception {
        fetchFeed();
        WaterfallAdapterOnline online = (WaterfallAdapterOnline) grid.getAdapter();
        // FeedServer sorts the file names, which fixes this order.
        assertEquals(Arrays.asList(IMAGES + "waterfall1.png", IMAGES + "waterfall2.png"), online.wallciesLinkos);

        shadowOf(getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent show = shadowOf(gallery).getNextStartedActivity();
        assertEquals(OnlineWaterfallShow.class.getName(), show.getComponent().getClassName());
        assertEquals(IMAGES + "waterfall2.png", show.getStringExtra("wallcyUrl"));
    }

    @Test
    public void fetchingAgainEmptiesTheShownGridFirst() throws Exception {
        // With six images the grid holds more than it shows; the second click must leave it with
        // no children right away, even after a scroll.
        serve("waterfall3.png", "waterfall4.png", "waterfall5.png", "waterfall6.png");
        fetchFeed();
        shadowOf(getMainLooper()).idle();
        gallery.findViewById(R.id.onCard).performClick();
        grid.scrollBy(0, 300);
        assertEquals(0, grid.getChildCount());
    }

    @Test
    public void withTheFeedDownToastsAndKeepsTheBundledGrid() throws Exception {
        // With the server stopped the request fails, and the bundled adapter must stay.
        feed.stop(0);
        fetchFeed();
        assertEquals("Unable to load wallpapers, check your Internet connection and try again", ShadowToast.getTextOfLatestToast());
        assertTrue(grid.getAdapter() instanceof WaterfallAdapter);
    }

    @Test
    public void aFeedWithoutWallpapersSetsNoAdapter() throws Exception {
        feed.removeContext(FeedServer.FEED_PATH);
        feed.createContext(FeedServer.FEED_PATH, exchange -> {
            // The length given must equal the body's 2 bytes.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        fetchFeed();
        assertTrue(grid.getAdapter() instanceof WaterfallAdapter);
    }

    private OnlineWaterfallShow show(String link) {
        return Robolectric.buildActivity(OnlineWaterfallShow.class, new Intent().putExtra("wallcyUrl", link)).setup().get();
    }

    private Bitmap wallpaper() {
        return shadowOf(WallpaperManager.getInstance(gallery)).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    @Test
    public void setsTheLinkedImageAsWallpaper() throws Exception {
        OnlineWaterfallShow show = show(IMAGES + "waterfall2.png");
        ImageView image = show.findViewById(R.id.wallcyImg);
        waitFor(() -> image.getDrawable() != null);

        // The image loads off the main thread, so the test waits for its toast before reading the
        // wallpaper.
        show.findViewById(R.id.OMakeItWally).performClick();
        waitFor(() -> "Wallpaper set to home screen".equals(ShadowToast.getTextOfLatestToast()));
        Bitmap set = wallpaper();
        assertEquals(90, set.getWidth());
        assertEquals(160, set.getHeight());
    }

    @Test
    public void aLinkThatFailsToLoadToastsAndSetsNothing() throws Exception {
        // missing.png is not in the folder, so FeedServer answers 404 and no wallpaper may be
        // recorded.
        show(IMAGES + "missing.png").findViewById(R.id.OMakeItWally).performClick();
        waitFor(() -> "Failed to load image....".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(wallpaper());
    }
}
