/*
 * One object serves many callback interfaces, and the constructor's kind selects what validate and
 * dispatchTo do. validate checks strings for non-emptiness or longs for being non-negative, and it
 * accepts anything for kinds 15 and 16. dispatchTo calls one of three methods on a listener
 * according to kind. The remaining callbacks return fixed answers or forward to static helpers.
 */
package app.ui;

import app.core.EventListener;
import app.layout.LimitProvider;
import app.media.MediaCallback;
import app.validation.ListValidator;
import app.validation.Validator;
import app.validation.ValueValidator;

import com.google.android.material.textfield.w_2;
import com.yandex.mobile.ads.impl.mp;

import java.util.List;
import java.util.UUID;

public final class TypedDispatcher implements w_2, mp, com.monetization.ads.exo.drm.g_2.b_2, com.monetization.ads.exo.drm.m_2.c_2,
        EventListener, MediaCallback, ValueValidator, ListValidator, Validator, LimitProvider {
   // selects which behaviour the shared callbacks perform
   public final int kind;

   public TypedDispatcher(int kind) {
      this.kind = kind;
   }

   /**
    * Hands the UUID to a static factory and returns whatever it builds.
    */
   @Override
   public final com.monetization.ads.exo.drm.m_2 a(UUID uuid) {
      return com.monetization.ads.exo.drm.n_2.d(uuid);
   }

   @Override
   public final void a(boolean flag) {
   }

   /**
    * Kinds 20, 21 and 22 cast the value to String and pass only if it has at least one character.
    * Kinds 25 to 28, and any kind not listed, cast to Long and pass for zero or more, so 0 passes
    * and -1 fails. A value of the wrong type throws ClassCastException, and a null value throws
    * NullPointerException.
    */
   @Override
   public final boolean validate(Object value) {
      boolean valid = false;
      long number;
      switch (this.kind) {
         case 15:
            return true;
         case 16:
            return true;
         case 20:
            return !((String)value).isEmpty();
         case 21:
            if (((String)value).length() > 0) {
               valid = true;
            }

            return valid;
         case 22:
            if (((String)value).length() > 0) {
               valid = true;
            }

            return valid;
         case 25:
            number = (Long)value;
            if (number >= 0L) {
               valid = true;
            }

            return valid;
         case 26:
            number = (Long)value;
            if (number >= 0L) {
               valid = true;
            }

            return valid;
         case 27:
            number = (Long)value;
            if (number >= 0L) {
               valid = true;
            }

            return valid;
         case 28:
            number = (Long)value;
            if (number >= 0L) {
               valid = true;
            }

            return valid;
         default:
            number = (Long)value;
            if (number >= 0L) {
               valid = true;
            }

            return valid;
      }
   }

   /**
    * Reports no limit by returning the largest int.
    */
   @Override
   public final int getLimit() {
      return Integer.MAX_VALUE;
   }

   /**
    * Accepts any list without looking at its contents.
    */
   @Override
   public final boolean isValid(List list) {
      return true;
   }

   @Override
   public final void release() {
      com.monetization.ads.exo.drm.g_2.b_2.b();
   }

   /**
    * Kind 2 calls c, kind 3 calls b, and any other kind calls a. The listener must be of the type
    * it is cast to here.
    */
   @Override
   public final void dispatchTo(Object listener) {
      switch (this.kind) {
         case 2:
            ((com.monetization.ads.exo.drm.f_2.a_2)listener).c();
            break;
         case 3:
            ((com.monetization.ads.exo.drm.f_2.a_2)listener).b();
            break;
         default:
            ((com.monetization.ads.exo.drm.f_2.a_2)listener).a();
      }

   }
}
