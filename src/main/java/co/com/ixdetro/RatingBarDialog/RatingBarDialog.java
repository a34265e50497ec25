package co.com.ixdetro.RatingBarDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;

/**
 * Rating Dialog
 *
 */
@DesignerComponent(version = RatingBarDialog.VERSION,
    description = "Rating Dialog developed by Sam Rivera",
    category = ComponentCategory.EXTENSION,
    nonVisible = true,
    iconName = "https://icons.example/rating_dialog.png")
@SimpleObject(external = true)
public class RatingBarDialog extends AndroidNonvisibleComponent implements Component {

    private static final String LOG_TAG = "Rating Dialog";
    private ComponentContainer container;
    private Context context;
    public static final int VERSION = 1;

    /**
     * Builds the RatingBarDialog
     * @param container the container holding this component
     */
    public RatingBarDialog(ComponentContainer container) {
        super(container.$form());
        this.container = container;
        // The context is kept once so each dialog is built on the screen that owns this component.
        this.context = container.$context();
        Log.d(LOG_TAG, "Rating Dialog created");
    }

    /**
     * Shows a Rating Bar Dialog
     * @param title The title of the RatingBar Dialog
     * @param numberStars The number of stars in the RatingBar
     * @param cancelText The text for the Cancel Button
     * @param acceptText The text for the Accept Button
     * @param color The color of the selected stars in the RatingBar
     */
    @SimpleFunction(description = "Method for displaying a Rating Bar in a Dialog. Parameters: String title: Text to be shown in the title of the Rating Bar Dialog. number numberStars: The number of stars shown in the Rating Bar. String acceptText: Text to be shown in the Accept Button.  String cancelText: Text to be shown in the Cancel Button. number color: Specify the color of the stars when are selected.")
    public void Show(String title, int numberStars, String cancelText, String acceptText, int color) {
        // The block-facing name forwards to showRatingBar, so both names show the same dialog.
        showRatingBar(title, numberStars, cancelText, acceptText, color);
    }

    /**
     * Each call builds and shows a new dialog; nothing here keeps the earlier one, so two calls
     * stack two dialogs.
     */
    public void showRatingBar(String title, int numberStars, String cancelText, String acceptText, int color){
        // The light Material dialog theme is set here, so the look does not follow the app's own
        // theme.
        AlertDialog.Builder popDialog = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog);
        final RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(numberStars);
        // A step of 1 keeps the rating whole: dragging snaps to full stars, so AfterRating gets
        // values such as 3.0 and never 3.5.
        ratingBar.setStepSize(1F);
        // Every star starts filled, so pressing accept without touching the bar reports
        // numberStars as the rating (for example 5 for five stars).
        ratingBar.setRating(numberStars);
        ((LayerDrawable) ratingBar.getProgressDrawable()).getDrawable(2)
                .setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams parameters = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(parameters);
        layout.setGravity(Gravity.CENTER);
        // The bar is centred inside a full-size layout, so its natural width holds the stars
        // instead of stretching them.
        layout.addView(ratingBar);
        popDialog.setIcon(android.R.drawable.btn_star_big_on);
        popDialog.setTitle(title);
        popDialog.setView(layout);
        // Accept reads the bar when pressed and fires AfterRating before closing the dialog, so
        // the event sees the final value.
        popDialog.setPositiveButton(acceptText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AfterRating(ratingBar.getRating());
                    dialog.dismiss();
                }
            }).setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    AfterCancel();
                    dialog.cancel();
                }
            });
        popDialog.create();
        popDialog.show();
    }

    /**
     * AfterRating event. Event triggered after the user has clicked the accept button in the Rating Bar Dialog
     * @param value The rating selected by the user
     */
    @SimpleEvent
    public void AfterRating(float value) {
        EventDispatcher.dispatchEvent(this, "AfterRating", value);
    }

    /**
     * AfterCancel event. Event triggered after the user has clicked the cancel button in the Rating Bar Dialog
     */
    @SimpleEvent
    public void AfterCancel(){
        EventDispatcher.dispatchEvent(this, "AfterCancel");
    }
}
