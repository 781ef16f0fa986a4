package app.video;

import android.content.Context;
import android.view.View;

/**
 * View shown in place of content that is not ready yet.
 */
public class PlaceholderView extends View {
    /**
     * Only a Context constructor, so this view cannot be inflated from XML.
     */
    public PlaceholderView(Context context) {
        super(context);
    }
}
