/*
 * Checks RatingBarDialog against a Robolectric-built screen that records dispatched events instead
 * of running them. Before each test, show builds the screen and calls Show, then pulls the latest
 * AlertDialog and its RatingBar out of the Robolectric shadows into fields the tests read. press
 * clicks one button, drains the main looper and requires the dialog to be closed before the
 * recorded events are compared.
 */
package co.com.ixdetro.RatingBarDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** RatingBarDialog on a screen: the dialog that Show opens and the events of its buttons. */
@RunWith(RobolectricTestRunner.class)
public class RatingBarDialogTest {

    /** A screen that records each event it receives with its arguments. */
    public static class Screen extends Form {
        /**
         * Flat list of each event name followed by its arguments, so one AfterRating with 3f is
         * recorded as [AfterRating, 3f].
         */
        final List<Object> events = new ArrayList<>();

        @Override
        public void dispatchEvent(Component component, String eventName, Object... args) {
            events.add(eventName);
            events.addAll(List.of(args));
        }
    }

    private Screen screen;
    private AlertDialog dialog;
    private RatingBar bar;

    @Before
    public void show() {
        screen = Robolectric.buildActivity(Screen.class).setup().get();
        // Five stars and opaque red, which the first test expects back as the star count, the
        // initial rating and the tint.
        new RatingBarDialog(screen).Show("Rate us", 5, "No", "Yes", 0xFFFF0000);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The bar is taken as the first child of the dialog's view, so a change to that layout
        // breaks every test here.
        bar = (RatingBar) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
    }

    private void press(int button) {
        dialog.getButton(button).performClick();
        // Idling runs work posted to the main looper by the click, so the events may be recorded
        // before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void showOpensDialogWithTitleButtonsAndFilledStars() {
        assertTrue(dialog.isShowing());
        assertEquals("Rate us", shadowOf(dialog).getTitle().toString());
        assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("No", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals(5, bar.getNumStars());
        assertEquals(5f, bar.getRating(), 0f);
        // Layer 2 of the RatingBar's progress drawable holds the filled stars, which must be
        // tinted with SRC_ATOP.
        assertEquals(new PorterDuffColorFilter(0xFFFF0000, PorterDuff.Mode.SRC_ATOP),
                ((LayerDrawable) bar.getProgressDrawable()).getDrawable(2).getColorFilter());
    }

    @Test
    public void acceptFiresAfterRatingWithWholeStars() {
        // A rating of 3.4 must arrive as 3f.
        bar.setRating(3.4f);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of("AfterRating", 3f), screen.events);
    }

    @Test
    public void cancelFiresAfterCancelAlone() {
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(List.of("AfterCancel"), screen.events);
    }
}
