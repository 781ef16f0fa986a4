// Stand-in for the integration inspector screen of Yandex's ads debug panel (not served): d is its
// close button's click, which ends the screen.
package com.yandex.mobile.ads.features.debugpanel.ui;

import android.app.Activity;
import android.view.View;

public class IntegrationInspectorActivity extends Activity {
   public static void d(IntegrationInspectorActivity activity, View view) {
      activity.finish();
   }
}
