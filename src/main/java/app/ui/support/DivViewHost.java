package app.ui.support;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.Map;

/**
 * Hosts a div's views and keeps the values of its variables by name.
 */
public class DivViewHost extends FrameLayout {
    /**
     * Plain HashMap: it has no thread safety, and setting the same name again replaces its value.
     */
    public final Map<String, String> variables = new HashMap<>();
    /** A Function1 of View that releases a view when it is Releasable. */
    public final Object releaseViewVisitor = (Function1<View, Unit>) view -> {
        if (view instanceof Releasable) {
            ((Releasable) view).release();
        }
        // Function1 must return a value, so Unit is returned; views that are not Releasable are
        // skipped.
        return Unit.INSTANCE;
    };

    public DivViewHost(Context context) {
        super(context);
    }

    /**
     * Returns this host itself.
     */
    public View getView() {
        return this;
    }

    public void setVariable(String name, String value) {
        variables.put(name, value);
    }
}
