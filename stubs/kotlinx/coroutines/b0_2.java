// Stand-in for the shrunk helper class into which DivKit's error logging for a view and its
// template list-field reader were merged.
package kotlinx.coroutines;

import android.util.Log;
import android.view.View;

import app.css.values.ListValidator;
import app.json.ErrorLogger;
import fields.TemplateListField;
import kotlin.jvm.functions.Function2;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import parsing.ParsingEnvironment;

import java.util.ArrayList;
import java.util.List;

public final class b0_2 {
    private b0_2() {
    }

    /** Logs an error met while binding the given view; never throws. */
    public static void Q1(View view, Throwable error) {
        Log.e("DivView", "Error in " + view, error);
    }

    /**
     * Reads json[key] as a list of templates made by creator. When the key is absent, or the list
     * is bad (logged), the parent's field is used, else a field that is not set.
     */
    public static TemplateListField m2(JSONObject json, String key, boolean topLevel, TemplateListField parent,
            Function2<ParsingEnvironment, JSONObject, ?> creator, ListValidator validator, ErrorLogger logger,
            ParsingEnvironment env) {
        JSONArray array = json.optJSONArray(key);
        if (array != null) {
            try {
                List<Object> templates = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    templates.add(creator.invoke(env, array.getJSONObject(i)));
                }
                if (validator.isValid(templates)) {
                    return new TemplateListField(templates);
                }
                logger.logError(new IllegalArgumentException("Value for key '" + key + "' is not valid: " + array));
            } catch (JSONException e) {
                logger.logError(e);
            }
        }
        return parent != null ? parent : new TemplateListField(null);
    }
}
