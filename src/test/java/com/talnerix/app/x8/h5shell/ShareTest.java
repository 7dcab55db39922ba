/*
 * Checks that x8shell.share opens a chooser wrapping an ACTION_SEND intent built from the JSON's
 * title, content and url. It also checks that text which is not JSON still starts an activity.
 */
package com.talnerix.app.x8.h5shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

public class ShareTest extends WithHost {

    @Test
    public void shareOpensTheShareSheetWithTitleContentAndUrl() throws Exception {
        host.page().share("{\"title\":\"Come play\",\"content\":\"Level 12\",\"url\":\"https://game.example/h5/\"}");
        host.settle();
        Intent chooser = shadowOf(host.controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Come play", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is the content and the url joined by one space.
        assertEquals("Level 12 https://game.example/h5/", send.getStringExtra(Intent.EXTRA_TEXT));

        // A share request that cannot be parsed still starts an activity instead of failing.
        host.page().share("not json");
        host.settle();
        assertNotNull(shadowOf(host.controller.get()).getNextStartedActivity());
    }
}
