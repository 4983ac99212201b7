/*
 * Robolectric tests for WaterfallHomeActivity's buttons and the RateDia dialog that its rate
 * button opens. Each test gets a fresh home screen from openHome. nextStarted reads the class of
 * the next activity it started, and openRateDialog clicks the rate button and returns the dialog
 * then shown. The dialog tests set the rating bar and check the face image, the toasts, and
 * whether the store page opens, which needs four stars or more.
 */
package com.solraria.landscape.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.startapp.sdk.adsbase.StartAppAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2 and 8: the home screen and the rating dialog that it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private WaterfallHomeActivity home;

    @Before
    public void openHome() {
        home = Robolectric.buildActivity(WaterfallHomeActivity.class).setup().get();
    }

    private String nextStarted() {
        // getNextStartedActivity consumes the intent, so back-to-back calls see successive starts;
        // with none started this throws a NullPointerException.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    private RateDia openRateDialog() {
        home.findViewById(R.id.rateBtn).performClick();
        // The cast fails if the latest dialog shown is of another type.
        return (RateDia) ShadowDialog.getLatestDialog();
    }

    @Test
    public void buttonsOpenGalleryPolicyAndAFixedRatingDialog() {
        home.findViewById(R.id.StartBtn).performClick();
        assertEquals(WaterfallGallery.class.getName(), nextStarted());
        home.findViewById(R.id.PPBtn).performClick();
        assertEquals(Policy.class.getName(), nextStarted());

        RateDia dialog = openRateDialog();
        assertTrue(dialog.isShowing());
        // Not cancelable: back or a touch outside won't close it, only its buttons.
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void backTellsStartAppThenCloses() {
        home.onBackPressed();
        // assertSame checks that this very activity was handed over before it finished.
        assertSame(home, StartAppAd.backPressedIn);
        assertTrue(home.isFinishing());
    }

    @Test
    public void eachRatingBandShowsItsFace() {
        RateDia dialog = openRateDialog();
        RatingBar bar = dialog.findViewById(R.id.ratingBar);
        ImageView face = dialog.findViewById(R.id.ratingImg);
        // Indexed by stars minus one: 1 star shows dispointed, 3 shows okay, 5 shows great.
        int[] faces = {R.drawable.dispointed, R.drawable.reculant, R.drawable.okay, R.drawable.nice, R.drawable.great};
        for (int stars = 5; stars >= 1; stars--) {
            bar.setRating(stars);
            assertEquals("rating " + stars, faces[stars - 1], shadowOf(face.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void rateWithoutARatingAsksForOneAndStays() {
        RateDia dialog = openRateDialog();
        dialog.findViewById(R.id.goRateBtn).performClick();
        // The expected text ends with a space and must match exactly.
        assertEquals("You did not choose a rating yet ", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Null means the click started no activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void fourStarsOrMoreOpenTheStorePage() {
        RateDia dialog = openRateDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4);
        dialog.findViewById(R.id.goRateBtn).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        // The intent must name the store app's package as well as the page's address.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.solraria.landscape.paper", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void belowFourStarsThanksAndMaybeLaterCloses() {
        RateDia dialog = openRateDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(3.5f);
        dialog.findViewById(R.id.goRateBtn).performClick();
        assertEquals("Thank you for rating us", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        // A new dialog is needed because the last one was dismissed; maybeBtn closes it without
        // rating.
        dialog = openRateDialog();
        dialog.findViewById(R.id.maybeBtn).performClick();
        assertFalse(dialog.isShowing());
    }
}
