/*
 * Reacts to a modal window's events using two JSON action descriptions. An outside touch runs
 * secondaryAction, a back press runs primaryAction, and a timeout does nothing. handleAction reads
 * the action's type to dismiss the modal or to open a store page or link. When the listener's own
 * type is 0, it also dismisses the modal afterwards.
 */
package app.library;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.valnetra.dontpad.home.HomeActivity;

import app.di.AppModule;

import kotlin.jvm.internal.Intrinsics;

import links.LinkOpener;

import ui.modal.ModalWindow;

import java.util.Objects;

import org.json.JSONObject;

public final class ModalActionListener implements ModalWindow.ModalCallback {
    public final JSONObject primaryAction;
    public final JSONObject secondaryAction;
    public final HomeActivity activity;
    /**
     * When 0, the close icon and every handled action dismiss the modal; other values leave
     * closing to the action itself.
     */
    public final int type;


    @Override
    public void onCloseIconClick(ModalWindow modal) {
        Intrinsics.checkNotNullParameter(modal, "modal");
        if (type == 0) {
            modal.dismiss();
        }
    }

    @Override
    public void onOutsideTouch(ModalWindow modal) {
        Intrinsics.checkNotNullParameter(modal, "modal");
        handleAction(secondaryAction, modal);
    }

    @Override
    public void onBackPressed(ModalWindow modal) {
        Intrinsics.checkNotNullParameter(modal, "modal");
        handleAction(primaryAction, modal);
    }

    @Override
    public void onTimeout(ModalWindow modal) {
    }

    public ModalActionListener(int type, JSONObject primaryAction, JSONObject secondaryAction, HomeActivity activity) {
        this.type = type;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.activity = activity;
    }

    // Action type 0 closes the modal, 1 opens the app's store page, 2 opens the "appRl" link.
    public final void handleAction(JSONObject action, ModalWindow modal) {
        // optInt returns 0 when the key is missing, so an action with no type dismisses the modal;
        // only a null action yields null, which opens nothing.
        Integer modalAction = action == null ? null : action.optInt("type");
        if (modalAction == null || modalAction != 0) {
            if (modalAction != null && modalAction == 1) {
                Activity activity = this.activity;
                HomeActivity.Companion companion = HomeActivity.Companion;
                String packageName = activity.getApplicationContext().getPackageName();
                Uri uri = Uri.parse(Intrinsics.stringPlus("market://details?id=", packageName));
                Intrinsics.checkNotNullExpressionValue(uri, "parse(\"market://details?id=$packageName\")");
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.addFlags(1208483840);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(Intrinsics.stringPlus("http://play.google.com/store/apps/details?id=", packageName))));
                }
            } else if (modalAction != null && modalAction == 2) {
                AppModule module = AppModule.INSTANCE;
                LinkOpener linkOpener = new LinkOpener();
                String link = action.optString("appRl");
                Intrinsics.checkNotNullExpressionValue(link, "action.optString(\"appRl\")");
                Objects.requireNonNull(linkOpener);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                // The application context has no task of its own to start the activity in.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                module.getApp().startActivity(intent);
            }
        } else {
            modal.dismiss();
        }

        // Applies on every path, including a null action.
        if (type == 0) {
            modal.dismiss();
        }
    }
}
