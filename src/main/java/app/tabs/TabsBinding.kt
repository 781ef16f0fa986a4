/*
 * Holds one mutable selected tab value that starts at zero.
 */
package app.tabs

class TabsBinding {
    var selectedTab: Long = 0
}
