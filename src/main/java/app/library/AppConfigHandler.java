/*
 * Applies the remote app config to a LibraryViewModel, the receiver bound in the constructor. When
 * the config holds an "alert" object whose "version" rule matches the app version "1.5.1", it
 * posts a show-alert ActionEvent on the view model's events, carrying the whole alert as JSON
 * text. When it holds a "defaultPages" array, the object entries of that array replace the view
 * model's defaultPages. A null config changes nothing.
 */
package app.library;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.valnetra.dontpad.home.HomeActivity;
import com.valnetra.livedata.MutableValueLiveData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.text.StringsKt;
import app.device.ActionEvent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppConfigHandler extends FunctionReferenceImpl implements Function1 {
    public AppConfigHandler(Object obj) {
        // Binds the view model as the receiver; invoke reads it back from this.receiver, so the
        // bound object must be a LibraryViewModel.
        super(1, obj, LibraryViewModel.class, "handleAppConfig", "handleAppConfig(Lorg/json/JSONObject;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        try {
            JSONObject config = (JSONObject) obj;
            LibraryViewModel libraryViewModel = (LibraryViewModel) this.receiver;
            JSONArray pages = null;
            JSONObject alert = config == null ? null : config.optJSONObject("alert");
            int index = 0;
            if (alert != null) {
                String version = alert.optString("version");
                if (version != null && version.length() != 0) {
                    // "+x" matches this version and newer ones, "-x" this version and older ones
                    int direction;
                    // The comparison below is a plain character-by-character String compareTo, not
                    // a numeric one. Example: "+1.4.0" becomes "1.4.0", which sorts before
                    // "1.5.1", so the alert is shown. An empty or missing version never shows it.
                    if (StringsKt.startsWith(version, "+", false)) {
                        version = StringsKt.drop(version, 1);
                        direction = 1;
                    } else if (StringsKt.startsWith(version, "-", false)) {
                        version = StringsKt.drop(version, 1);
                        direction = -1;
                    } else {
                        direction = 0;
                    }
                    if (Intrinsics.areEqual(version, "1.5.1") || (direction == 1 && version.compareTo("1.5.1") < 0) || (direction == -1 && version.compareTo("1.5.1") > 0)) {
                        MutableValueLiveData<ActionEvent> mutableValueLiveData = libraryViewModel.events;
                        HomeActivity.Companion companion = HomeActivity.companion;
                        HomeActivity.Companion companion2 = HomeActivity.companion;
                        int action = HomeActivity.ACTION_SHOW_ALERT;
                        JSONObject data = new JSONObject();
                        data.put("PARAM_DATA", alert.toString());
                        mutableValueLiveData.setValue(new ActionEvent(action, data));
                    }
                }
            }
            // A missing array leaves defaultPages untouched, while an empty one resets it to an
            // empty list.
            if (config != null) {
                pages = config.optJSONArray("defaultPages");
            }
            if (pages != null) {
                ArrayList arrayList = new ArrayList<>();
                int length = pages.length();
                if (length > 0) {
                    while (true) {
                        int next = index + 1;
                        // Non-object elements make optJSONObject return null and are skipped, so
                        // the list can be shorter than the array.
                        Object page = pages.optJSONObject(index);
                        if (page != null) {
                            arrayList.add(page);
                        }
                        if (next >= length) {
                            break;
                        }
                        index = next;
                    }
                }
                libraryViewModel.defaultPages.setValue(arrayList);
            }
            return Unit.INSTANCE;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Throws any Throwable unchanged and undeclared, checked ones included; the RuntimeException
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
