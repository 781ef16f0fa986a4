/*
 * Inflates activity_add_update_record with no parent and looks up each view once by id, keeping it
 * in a final field for the screen to read directly. Because the constructor is private, inflate is
 * the only way to build one. getRoot returns the inflated tree for setContentView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.mysecret.diary.R;

/**
 * Views of activity_add_update_record, one field per view id the screen uses.
 */
public final class ActivityAddUpdateRecordBinding {
   private final View root;
   public final RelativeLayout addPhotoRl;
   public final TextView addPhoto;
   public final ImageView imagePreview;
   public final EditText nameEt;
   public final EditText massage;
   public final Spinner spinner;
   public final Button btnNewCategory;
   public final LinearLayout catAddNewLayout;
   public final EditText catAddNew;
   public final Button addNewCatBtn;

   /**
    * findViewById returns null for an id the layout lacks, so a missing view leaves its field null
    * instead of raising an error here.
    */
   private ActivityAddUpdateRecordBinding(View root) {
      this.root = root;
      addPhotoRl = root.findViewById(R.id.addPhotoRl);
      addPhoto = root.findViewById(R.id.addPhoto);
      imagePreview = root.findViewById(R.id.imagePreview);
      nameEt = root.findViewById(R.id.nameEt);
      massage = root.findViewById(R.id.massage);
      spinner = root.findViewById(R.id.spinner);
      btnNewCategory = root.findViewById(R.id.btnNewCategory);
      catAddNewLayout = root.findViewById(R.id.catAddNewLayout);
      catAddNew = root.findViewById(R.id.catAddNew);
      addNewCatBtn = root.findViewById(R.id.addNewCatBtn);
   }

   public View getRoot() {
      return root;
   }

   public static ActivityAddUpdateRecordBinding inflate(LayoutInflater inflater) {
      // With no parent, the root's own layout_ attributes are not applied until something attaches
      // it.
      return new ActivityAddUpdateRecordBinding(inflater.inflate(R.layout.activity_add_update_record, null, false));
   }
}
