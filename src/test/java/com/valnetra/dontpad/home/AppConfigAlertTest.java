/*
 * Puts an app_config page holding an alert on the page server and starts the app. Checks that the
 * alert becomes a modal showing its title and message. Then checks that clicking the main action,
 * of type 0, fades the modal out, detaches it and empties ModalManager's map.
 */
package com.valnetra.dontpad.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import app.pageedit.EditorTests;

import com.valnetra.dontpad.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.PageServer;
import ui.modal.ModalManager;
import ui.modal.ModalView;

@RunWith(RobolectricTestRunner.class)
public class AppConfigAlertTest {

    private PageServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void anAlertForThisVersionShowsAModalThatItsDismissActionCloses() throws Exception {
        server = EditorTests.startServer();
        // Written before startApp, so the config is already on the server when the app first reads
        // it.
        EditorTests.putPage("app_config", "{\"alert\": {\"version\": \"1.5.1\", \"type\": 1, \"title\": \"Notice\","
                + " \"message\": \"Read me\", \"mainAction\": {\"type\": 0, \"title\": \"OK\"}}}");

        EditorTests.startApp();
        // The modal is awaited because it appears only after the config answer arrives; the map's
        // first value is then taken as the one modal.
        EditorTests.waitFor(() -> !ModalManager.views.isEmpty());
        ModalView modal = ModalManager.views.values().iterator().next();
        assertTrue(modal.isAttachedToWindow());
        assertEquals("Notice", ((TextView) modal.findViewById(R.id.titleTextView)).getText().toString());
        assertEquals("Read me", ((TextView) modal.findViewById(R.id.messageTextView)).getText().toString());

        // The main action is of type 0, dismiss: the modal fades out and is removed.
        modal.findViewById(R.id.mainActionButton).performClick();
        // 400 ms of looper time lets the fade-out finish and the view be removed before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(modal.isAttachedToWindow());
        assertTrue(ModalManager.views.isEmpty());
    }
}
