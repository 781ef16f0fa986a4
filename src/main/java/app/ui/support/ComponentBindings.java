/*
 * Groups the host, renderer, layout and input source given at construction with an initially empty
 * listener map; the references are final, but the map's entries can change.
 */
package app.ui.support;

import androidx.collection.ArrayMap;
import core.Host;
import core.Layout;
import core.Renderer;
import input.InputSource;

public final class ComponentBindings {
    public final Host host;
    public final Renderer renderer;
    public final Layout layout;
    public final InputSource inputs;
    public final ArrayMap listeners = new ArrayMap();

    public ComponentBindings(Host host, Renderer renderer, Layout layout, InputSource inputs) {
        this.host = host;
        this.renderer = renderer;
        this.layout = layout;
        this.inputs = inputs;
    }
}
