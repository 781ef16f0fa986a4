/*
 * AppCompatEditText built from a Context alone, adding no behaviour of its own.
 */
package app.div.widget

import android.content.Context
import androidx.appcompat.widget.AppCompatEditText

class DivEditText(context: Context) : AppCompatEditText(context)
