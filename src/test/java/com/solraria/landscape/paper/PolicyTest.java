/*
 * Robolectric test of the Policy screen: its WebView loads the policy page, and the back arrow
 * steps back through the WebView's history while there is any, and only then finishes the
 * activity.
 */
package com.solraria.landscape.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Job 7: the privacy policy in a WebView, and its back arrow. */
@RunWith(RobolectricTestRunner.class)
public class PolicyTest {
    @Test
    public void loadsThePolicyAndTheArrowGoesBackBeforeClosing() {
        Policy policy = Robolectric.buildActivity(Policy.class).setup().get();
        ShadowWebView web = shadowOf((WebView) policy.findViewById(R.id.Privacy_page));
        assertEquals("https://policy.example/view/app-privacy", web.getLastLoadedUrl());

        View arrow = policy.findViewById(R.id.PrivacybackArrow);
        // The shadow reports what setCanGoBack set, so this picks each click's branch.
        web.setCanGoBack(true);
        arrow.performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(policy.isFinishing());

        web.setCanGoBack(false);
        arrow.performClick();
        // The count stays at 1: with no history the click closes the screen instead.
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(policy.isFinishing());
    }
}
