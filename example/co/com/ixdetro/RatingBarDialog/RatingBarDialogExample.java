package co.com.ixdetro.RatingBarDialog;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Does App Inventor's part: a screen holds a RatingBarDialog and prints its events; Show opens
 * the dialog, then the user sets -Drating stars and presses -Dpress (accept or cancel).
 */
@RunWith(RobolectricTestRunner.class)
public class RatingBarDialogExample {

    /** A screen whose event handler prints each event with its arguments. */
    public static class Screen extends Form {
        @Override
        public void dispatchEvent(Component component, String eventName, Object... args) {
            System.out.println("when RatingBarDialog1." + eventName + " " + Arrays.toString(args));
        }
    }

    @Test
    public void run() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // Show takes title, star count, cancel label, accept label and star color. A missing or
        // non-numeric -Dstars gives 5, and a missing -Dtitle gives "Rate us".
        new RatingBarDialog(screen).Show(System.getProperty("title", "Rate us"),
                Integer.getInteger("stars", 5), "Cancel", "Accept", 0xFFFFA000);
        // This is the most recently shown dialog, so it is only the right one if Show has already
        // shown it.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The RatingBar must be the first child of the dialog's view, or this cast fails.
        RatingBar bar = (RatingBar) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
        Button accept = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button cancel = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        System.out.println(shadowOf(dialog).getTitle() + ": " + bar.getRating() + " of "
                + bar.getNumStars() + " stars; " + accept.getText() + ", " + cancel.getText());
        // A -Drating that is not a number throws NumberFormatException here.
        bar.setRating(Float.parseFloat(System.getProperty("rating", "4")));
        (System.getProperty("press", "accept").equals("cancel") ? cancel : accept).performClick();
        // Drains the main looper so work posted by the click, including the event print, runs
        // before run returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
