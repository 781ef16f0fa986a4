// Stand-in for a shrunk listener interface of material's text field (w_2) whose methods no caller
// here uses.
package com.google.android.material.textfield;

public interface w_2 {
}
