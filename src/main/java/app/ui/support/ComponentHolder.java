/*
 * Implements Holder by keeping a final reference to its owning ComponentHost.
 */
package app.ui.support;

import holders.Holder;

public final class ComponentHolder implements Holder {
    public final ComponentHost owner;

    public ComponentHolder(ComponentHost owner) {
        this.owner = owner;
    }
}
